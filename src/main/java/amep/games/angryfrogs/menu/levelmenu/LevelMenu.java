/*
 * Builds the level-selection screen as three nested views, chosen by the static
 * currentVisualization: a grid of level groups, the numbered levels of one group, and the details
 * of one level. onRefresh rebuilds the whole layout from the static selection state (levelGroup,
 * levelSelectedIdGlobal) each time, and every navigation click changes that state and then calls
 * onRefresh again. The update buttons first check the stored username, asking for one through a
 * dialog when needed, then run either a full synchronization or a single-level download on a
 * background thread. handleNetworkError reports the result through Game's static message fields
 * and posts to the refresh handler so the screen is rebuilt. initialize must run before any
 * update, because it creates the rating bars and the handler that writes progress text into the
 * dialog.
 */
package amep.games.angryfrogs.menu.levelmenu;

import amep.games.angryfrogs.Constants;
import amep.games.angryfrogs.Game;
import amep.games.angryfrogs.GameHandler;
import amep.games.angryfrogs.GameNetwork;
import amep.games.angryfrogs.R;
import amep.games.angryfrogs.UserProfile;
import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.draw.MyRatingBar;
import amep.games.angryfrogs.draw.TextureManager;
import amep.games.angryfrogs.infoinit.ScreenInfo;
import amep.games.angryfrogs.infoinit.SystemInfo;
import amep.games.angryfrogs.menu.MenuManager;
import amep.games.angryfrogs.menu.MyMenu;
import amep.games.angryfrogs.util.Utils;
import amep.games.angryfrogs.util.ViewCreator;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

/**
 * Most navigation and progress state is held in static fields, so it is shared by every instance
 * and kept when the menu is closed and opened again.
 */
public class LevelMenu extends MyMenu {
	/**
	 * Number of levels in one group; group g covers global ids g*40+1 to g*40+40, cut off at the
	 * total level count.
	 */
	public static final int GROUPS_LEVEL_NUM = 40;
	/**
	 * Columns in the per-group grid; each level button is one eighth of the screen width wide.
	 */
	public static final int NUM_LEVEL_PER_ROW = 8;
	/**
	 * Zero-based index of the group on screen; it starts at -1 and gets a real value when a group
	 * tile is clicked or setCorrectGroup runs.
	 */
	public static int levelGroup =-1;
	/**
	 * One-based global id of the level shown in the level view; the play, rate, details and
	 * single-level update actions all read it.
	 */
	public static int levelSelectedIdGlobal = 1;
	/**
	 * Set by each onRefresh as the level count divided by GROUPS_LEVEL_NUM, rounded up.
	 */
	public static int TOTAL_GROUPS;
	
	public static int VISUALIZATION_GLOBAL = 0;
	public static int VISUALIZATION_GROUP = 1;
	public static int VISUALIZATION_LEVEL = 2;
	/**
	 * Back-key handling and onRefresh both branch on this value, so it must always equal one of
	 * the three constants above.
	 */
	public static int currentVisualization = VISUALIZATION_GLOBAL;

	/**
	 * Created in onCreate; handleNetworkError posts to it from the network thread so the menu is
	 * rebuilt after an update.
	 */
	public static Handler refresh;
	public static MyRatingBar myScore_RatingBar;
	private MyRatingBar myLevelRating_RatingBar;
	private int scoreStarHeight;
	private int ratingStarHeight;
	private boolean  updateAll = true;
	/**
	 * Holds the most recent progress dialog; the writeProgressMessage handler and
	 * handleNetworkError both act on it, so it has to be assigned before either runs.
	 */
	public static AlertDialog synchProgressDialog;
	public static Handler writeProgressMessage;    
	/**
	 * Text the writeProgressMessage handler copies into the progress dialog; set it first, then
	 * send the message.
	 */
	public static String progressMessage = "";
	public static Thread synchThread = null;
	public static Bitmap yellowStar;	
	public static BitmapDrawable yellowStarDrawable;

	/**
	 * Five drawables, handed with scoreNumStars to the MyRatingBar that shows the player's own
	 * score.
	 */
	public final int[] scoreStarImages = new int[] { 
		R.drawable.yellow_star_0,
		R.drawable.yellow_star_025,
		R.drawable.yellow_star_050,
		R.drawable.yellow_star_075,
		R.drawable.yellow_star_full,
	};	
	private final int scoreNumStars = 5;
	/**
	 * Same layout as scoreStarImages, but for the bar that shows the level's average rating.
	 */
	private final int[] ratingStarImages = new int[] { 
			R.drawable.green_star_0,
			R.drawable.green_star_025,
			R.drawable.green_star_050,
			R.drawable.green_star_075,
			R.drawable.green_star_full,
	};	private final int ratingNumStars = 5;

	//grafic
	public int colorPos;
	/**
	 * colorPos, colorScore and colorUsername are resolved colour values, while the two row fields
	 * below hold drawable resource ids used as row backgrounds.
	 */
	public int colorScore;
	public int colorUsername;
	public int colorRowEven;
	public int colorRowOdd;

	public LevelMenu() {
		super(1);
	}

	@Override
	public void initialize(Context c) {
		// Star size is a 32-unit base scaled by the screen width ratio, so a ratio of 1.5 gives
		// 48-pixel stars.
		scoreStarHeight = (int)(32*ScreenInfo.SCREEN_RATIO_WIDTH);
		ratingStarHeight =scoreStarHeight;
		// The score bar is kept in a static field, unlike the rating bar, so it is shared by all
		// instances.
		LevelMenu.myScore_RatingBar = new MyRatingBar(c, scoreStarImages, scoreStarHeight, scoreStarHeight,
				scoreNumStars);		
		myLevelRating_RatingBar = new MyRatingBar(c, ratingStarImages, ratingStarHeight, ratingStarHeight,
				ratingNumStars);
		// Yellow star bitmap drawn next to each group's star total in the group grid; setBounds
		// gives it a fixed square size.
		int yellowStarSize = (int) (32*ScreenInfo.SCREEN_RATIO_WIDTH);
		LevelMenu.yellowStar = TextureManager.createBitmaps(R.drawable.yellow_star_full,yellowStarSize , yellowStarSize);
		LevelMenu.yellowStarDrawable = new BitmapDrawable(LevelMenu.yellowStar);
		LevelMenu.yellowStarDrawable.setBounds(0, 0, yellowStarSize, yellowStarSize);
		// Runs on the thread that creates it and only copies progressMessage into
		// synchProgressDialog, so the dialog must exist before a message is sent.
		LevelMenu.writeProgressMessage = new Handler() 
		{	        
			public void handleMessage(Message msg)  
			{	            
				synchProgressDialog.setMessage(progressMessage); 
			}		
		};
	}

	@Override
	public void onCreate(final Context c) {
		// grafic  init
		this.colorPos = c.getResources().getColor(R.color.LightGreen) ;
		// Colours are read once here and reused by every highscore table built later.
		this.colorUsername = c.getResources().getColor(R.color.White) ;
		this.colorScore = c.getResources().getColor(R.color.Yellow);
		this.colorRowEven = R.drawable.row_even;
		this.colorRowOdd = R.drawable.row_odd;

		// Captures the Context of this onCreate call, so every later refresh posted to the handler
		// rebuilds with that same Context.
		LevelMenu.refresh =new Handler(){
			@Override  
			public void handleMessage(Message msg)  
			{
				onRefresh(c);
			}
		};
		onRefresh(c);
	}

	@Override
	public void onDestroy(Context c) {
		MenuManager.flushLayouts();
	}

	@Override
	public boolean onKeyDown(Context c, int keyCode, KeyEvent event) {
		return false;
	}

	/**
	 * Back climbs one level: level view to group view, group view to group grid, and the grid
	 * opens menu 0. The key is always consumed for back and never for other keys.
	 */
	@Override
	public boolean onKeyUp(Context c, int keyCode, KeyEvent event) {
		boolean returnValue = false;
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(currentVisualization==VISUALIZATION_GLOBAL){
				MenuManager.open(c, 0);
			}else if (currentVisualization==VISUALIZATION_GROUP){
				currentVisualization = VISUALIZATION_GLOBAL;
				onRefresh(c);
			}else if (currentVisualization==VISUALIZATION_LEVEL){
				currentVisualization = VISUALIZATION_GROUP;
				onRefresh(c);
			}
			returnValue = true;
		}
		return returnValue;
	}

	@Override
	public void onRefresh(final Context c) {

		// Ceiling division: 85 levels gives 85/40 = 2, and since 2*40 = 80 < 85 it becomes 3
		// groups.
		TOTAL_GROUPS = (LevelManager.getTotalLevelLength()/GROUPS_LEVEL_NUM);
		if(TOTAL_GROUPS*GROUPS_LEVEL_NUM<LevelManager.getTotalLevelLength()) TOTAL_GROUPS++;

		LinearLayout l = new LinearLayout(c);
		l.setBackgroundResource(R.drawable.backtrans);
		l.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));

		//spaceSize
		int standardEmptySpace = (int) (15*ScreenInfo.SCREEN_RATIO_HEIGHT);

		l.setOrientation(LinearLayout.VERTICAL);
		l.addView(getHeader(c));


		// Built in every view; it always targets all levels and is placed in the right-hand panel
		// at the end of this method.
		LinearLayout updateButton = getUpdateButton(c, true, c.getResources().getString(R.string.LevelMenu_Update));
		
		//empty space
		l.addView(getEmptySpaceHorizontal(c, standardEmptySpace));

		// Only this branch draws the group tiles; the two branches below add their own header with
		// previous/next buttons.
		if(currentVisualization==VISUALIZATION_GLOBAL){
			ScrollView sc = new ScrollView(c);
			LinearLayout ll = new LinearLayout(c);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.addView(getLevelGroups(c));
			sc.addView(ll);
			l.addView(sc);
		}else if (currentVisualization==VISUALIZATION_GROUP){
			//levels group header
			l.addView(getGroupHeader(c));

			//empty space
			l.addView(getEmptySpaceHorizontal(c, standardEmptySpace));

			ScrollView sc = new ScrollView(c);
			LinearLayout ll = new LinearLayout(c);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.addView(getLevelsOfTheGroup(c));
			sc.addView(ll);
			l.addView(sc);

		}else if (currentVisualization==VISUALIZATION_LEVEL){
			// The level view stacks the header, score and rating rows, the single-level update
			// button, the level details and the world highscore table in a scroll view.
			l.addView(getLevelHeader(c));

			//empty space
			l.addView(getEmptySpaceHorizontal(c, standardEmptySpace*2));

			LinearLayout ll = new LinearLayout(c);
			ll.addView(getLevelHeadersRow(c));

			//empty space
			ll.addView(getEmptySpaceHorizontal(c, standardEmptySpace));


			ll.addView(getUpdateButton(c, false, c.getResources().getString(R.string.LevelMenu_SingleLevel_Update)));
			//empty space
			ll.addView(getEmptySpaceHorizontal(c, standardEmptySpace*2));


			ll.setGravity(Gravity.CENTER_HORIZONTAL);
			ll.setOrientation(LinearLayout.VERTICAL);
			ll.addView(getLevelDetails(c));
			//empty space
			ll.addView(getEmptySpaceHorizontal(c, standardEmptySpace));

			ll.addView(getWorldHighscore(c));

			ScrollView sc = new ScrollView(c);
			sc.addView(ll);
			l.addView(sc);
		}

		// This replaces the background set when l was created, because the last call wins.
		l.setBackgroundResource(R.drawable.title_back);
		// Old children are removed first, so each refresh replaces the whole centre and right
		// panels instead of adding to them.
		MenuManager.removeAllChilds(MyMenu.root_center_menu);
		MyMenu.root_center_menu.addView(l);
		MyMenu.root_center_menu.setVisibility(View.VISIBLE);

		MenuManager.removeAllChilds(MyMenu.root_right);
		MyMenu.root_right.addView(updateButton);
		MyMenu.root_right.setVisibility(View.VISIBLE);
	}

	@Override
	public void onWindowFocusChanged(Context c, boolean hasFocus) {
	}

	private LinearLayout getHeader(Context c) {
		LinearLayout container = new LinearLayout(c);
		LinearLayout levelTitle = new LinearLayout(c);
		container.setOrientation(LinearLayout.HORIZONTAL);
		container.setGravity(Gravity.LEFT);

		TextView levelTitleString = new TextView(c);
		levelTitleString.setText(c.getResources().getString(R.string.LevelMenu_Levels));
		levelTitleString.setTextColor(c.getResources().getColor(R.color.White));
		levelTitleString.setTextSize(28);

		levelTitle.addView(levelTitleString);
		levelTitle.setGravity(Gravity.LEFT);
		levelTitle.setPadding((int)(10*ScreenInfo.SCREEN_RATIO_WIDTH), (int)(4*ScreenInfo.SCREEN_RATIO_WIDTH), 0, 0);

		container.setMinimumWidth((int)(ScreenInfo.DEVICE_SCREEN_WIDTH));
		container.addView(levelTitle);

		container.setPadding((int)(10*ScreenInfo.SCREEN_RATIO_WIDTH), (int)(3*ScreenInfo.SCREEN_RATIO_WIDTH), 0,0);

		return container;
	}
	/**
	 * Returns an empty row when the selected id has no LevelInfo.
	 */
	private LinearLayout getLevelHeadersRow(Context c) {
		LinearLayout container = new LinearLayout(c);
		container.setOrientation(LinearLayout.HORIZONTAL);
		
		LevelInfo info = LevelManager.getLevelInfo(levelSelectedIdGlobal);
		if(info==null)
			return container;
		
		// The cast turns the division into floating point: a score of 300 with a highscore of 600
		// gives 0.5*5 = 2.5 stars.
		LinearLayout yourscore = myScore_RatingBar.getRatingBar((float)info.getYourscore()/info.highscore*scoreNumStars);
		// avgRating is mapped from a 0..100 scale to 0..5 stars by dividing by 20, so 70 gives 3.5
		// stars.
		LinearLayout levelRating = myLevelRating_RatingBar.getRatingBar(info.avgRating/(100f/ratingNumStars));


		
	
		LinearLayout row1 = new LinearLayout(c);
		row1.setOrientation(LinearLayout.HORIZONTAL);
		row1.setGravity(Gravity.CENTER);
		LinearLayout row2 = new LinearLayout(c);
		row2.setOrientation(LinearLayout.HORIZONTAL);
		row2.setGravity(Gravity.CENTER);
		
		// Play and rate buttons each take one sixth of the screen width.
		int width = (int) (ScreenInfo.DEVICE_SCREEN_WIDTH/6f);
		LinearLayout play = getPlayButton(c,width);
		LinearLayout rate = getRateButton(c,width);
		
		row1.addView(yourscore);
		row1.addView(play);
		
		row2.addView(rate);
		row2.addView(levelRating);
		
		container.addView(row1);
		
		container.addView(getEmptySpaceHorizontal(c,(int) (15*ScreenInfo.SCREEN_RATIO_HEIGHT)));
		
		container.addView(row2);
		container.setGravity(Gravity.CENTER);
		return container;
	}

	/**
	 * Wraps a column three quarters of the screen wide inside a full-width row, so the column is
	 * centred.
	 */
	private LinearLayout getLevelDetails(final Context c) {
		LinearLayout container2 = new LinearLayout(c);
		container2.setMinimumWidth((int)(ScreenInfo.DEVICE_SCREEN_WIDTH));
		container2.setGravity(Gravity.CENTER);
		LinearLayout container = new LinearLayout(c);
		container.setOrientation(LinearLayout.VERTICAL);
		container.setGravity(Gravity.CENTER);
		container.setMinimumWidth((int)(ScreenInfo.DEVICE_SCREEN_WIDTH*0.75f));
		TextView title = new TextView(c);
		title.setText(c.getResources().getString(R.string.LevelMenu_LevelDetails));
		title.setTextSize(22);
		title.setTextColor(c.getResources().getColor(R.color.White));
		title.setGravity(Gravity.CENTER);
		container.addView(title);

		String author = c.getResources().getString(R.string.LevelMenu_SubMenu_LevelDetails_Author);
		String yourscore = c.getResources().getString(R.string.LevelMenu_SubMenu_LevelDetails_YourScore);
		String highscore = c.getResources().getString(R.string.LevelMenu_SubMenu_LevelDetails_Highscore);

		String[] details = new String[3];
		details[0] = author;
		details[1] = yourscore;
		details[2] = highscore;


		LevelInfo info = LevelManager.getLevelInfo(levelSelectedIdGlobal);
		// With no LevelInfo this returns the inner column, which holds only the title, not the
		// outer wrapper.
		if(info==null)
			return container;

		String[] detailsData = new String[3];
		// The leading spaces separate each value from its label in the same row.
		detailsData[0] = "   "+info.author;
		detailsData[1] = "   "+info.getYourscore();
		detailsData[2] = "   " + info.highscore;

		for(int i = 0;i<details.length;i++){
			String[] data = new String[2];
			data[0]=details[i];
			data[1]=detailsData[i];

			LinearLayout row = new LinearLayout(c);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER);
			TextView t = ViewCreator.createTextView(c, data[0]);
			t.setGravity(Gravity.CENTER);
			t.setTextColor(c.getResources().getColor(R.color.White));
			t.setTextSize(18);

			TextView t2 = ViewCreator.createTextView(c, data[1]);
			t2.setGravity(Gravity.CENTER);
			t2.setTextColor(c.getResources().getColor(R.color.Yellow));
			t2.setTextSize(20);

			row.addView(t);
			row.addView(t2);

			// Rows alternate between the even and odd backgrounds, starting with even at index 0.
			if(i%2==0){
				row.setBackgroundResource(colorRowEven);
			}else{
				row.setBackgroundResource(colorRowOdd);
			}

			container.addView(row);
		}
		container2.addView(container);
		return container2;
	}

	
	/**
	 * Each click builds a new dialog whose content is made fresh by getRatingLayout, so it shows
	 * the rating at the time of the click.
	 */
	private LinearLayout getRateButton(final Context c, int width) {
		Button rate = new Button(c);
		rate.setText(c.getResources().getString(R.string.LevelMenu_Rate));
		rate.setWidth(width);
		rate.setBackgroundResource(R.drawable.my_button_update_2);
		rate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog.Builder builder = new AlertDialog.Builder(c);
				builder.setView(getRatingLayout(c));
				builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

						dialog.cancel();
					}
				});
				AlertDialog alert = builder.create();
				alert.show();
			}
		});
		LinearLayout l = new LinearLayout(c);
		l.addView(rate);
		return l;
	}
	/**
	 * With no LevelInfo the dialog content stays an empty column.
	 */
	private LinearLayout getRatingLayout(final Context c) {
		LinearLayout container = new LinearLayout(c);
		container.setOrientation(LinearLayout.VERTICAL);
		LevelInfo info = LevelManager.getLevelInfo(levelSelectedIdGlobal);
		if(info!=null){
			float rating = info.avgRating;
			float yourRating = info.getYourRating();
			
			// The number of raters is shown in parentheses after the label.
			String text = c.getResources().getString(R.string.LevelMenu_SubMenu_Rating) + " ("+info.totNumRaters+") :";
			String text2 = c.getResources().getString(R.string.LevelMenu_SubMenu_RateNow);
			int textColor = c.getResources().getColor(R.color.White);
			
			TextView currRating = new TextView(c);
			currRating.setTextColor(textColor);
			currRating.setTextSize(20);
			currRating.setText(text);
			currRating.setGravity(Gravity.CENTER);
			
			LinearLayout l = myLevelRating_RatingBar.getRatingBar(rating/(100f/ratingNumStars));
			l.setPadding(0, (int)(5*ScreenInfo.SCREEN_RATIO_HEIGHT), 0, 0);
			container.addView(currRating);
			container.addView(l);
			container.setGravity(Gravity.CENTER);
			
			
			TextView youRate = new TextView(c);
			youRate.setTextColor(textColor);
			youRate.setTextSize(20);
			youRate.setText(text2);
			youRate.setGravity(Gravity.CENTER);
			container.addView(youRate);
			
			RatingBar ratingBar = new RatingBar(c);
			ratingBar.setRating(yourRating);
			ratingBar.setNumStars(ratingNumStars);
			ratingBar.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
				
				@Override
				public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
					// Adding 0.99 and truncating rounds any part star up: 2.5 becomes 3.49 and
					// then 3, while a whole 3.0 becomes 3.99 and stays 3. The snapped value is
					// shown and sent to LevelManager.vote for the selected level.
					float vote = ratingBar.getRating()+0.99f;
					ratingBar.setRating((int)vote);
					LevelManager.vote((int)vote,levelSelectedIdGlobal);
				}
			});
			container.addView(ratingBar);
			
		}
		
		
		
		
		return container;
	}
	private LinearLayout getPlayButton(final Context c, int width) {
		Button play = new Button(c);
		play.setText(c.getResources().getString(R.string.LevelMenu_Play));
		play.setWidth(width);
		play.setBackgroundResource(R.drawable.my_button_update_2);
		play.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The LevelInfo is passed through the static GameHandler.levelSelected before menu
				// 5 is opened, so the game reads it from there.
				GameHandler.levelSelected = LevelManager.getLevelInfo(levelSelectedIdGlobal);
				MenuManager.open(c, 5);
			}
		});
		LinearLayout l = new LinearLayout(c);
		l.addView(play);
		return l;
	}
	/**
	 * allLevels picks the style and, through updateAll, which update runs after the username
	 * check; only the single-level variant gets a fixed one-third-width size.
	 */
	private LinearLayout getUpdateButton(final Context c, final boolean allLevels, String text) {
		Button update = new Button(c);
		if(allLevels)
			update.setBackgroundResource(R.drawable.my_button_update_2);
		else{
			int width = (int) (ScreenInfo.DEVICE_SCREEN_WIDTH/3f);
			update.setBackgroundResource(R.drawable.my_button_update_3a1);
			update.setWidth(width);
		}
		update.setText(text);
		update.setTextSize(18);
		update.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stored in the field and not passed on, because the update may start later from
				// the username dialog's Ok button, which calls update without this flag.
				updateAll = allLevels;
				
				// check if needs to update username
				if(UserProfile.getUsernameSent() == UserProfile.USERNAME_SENT){

					//valid username ?
					String username = UserProfile.getUsername();
					// A username already marked as sent is checked again; if it now fails, it is
					// marked unsent and the user is asked for a new one instead of updating.
					String errorMsg = Utils.checkUsername(c,username);
					if(errorMsg != null){
						UserProfile.setUsernameSent(UserProfile.USERNAME_NOT_SENT, true);
						AlertDialog d = createInsertUsernameDialog(c);
						if(d!=null)
							d.show();
					}else{
						update(c); //ok username valid
					}
				}else{
					//username not send
					AlertDialog d = createInsertUsernameDialog(c);
					if(d!=null)
						d.show();
				}
			}
		});
		LinearLayout l = new LinearLayout(c);
		l.setGravity(Gravity.CENTER);
		l.addView(update);
		return l;
	}
	
	/**
	 * Builds a titled, scrollable table of position, username and score for the selected level,
	 * with fixed scaled column widths shared by the header and every row.
	 */
	private LinearLayout getWorldHighscore(Context c) {

		LinearLayout tabTopScores = new LinearLayout(c);
		int widthPos = (int) (120*ScreenInfo.SCREEN_RATIO_WIDTH);
		int widthUsername = (int) (300*ScreenInfo.SCREEN_RATIO_WIDTH);
		int widthScore = (int) (180*ScreenInfo.SCREEN_RATIO_WIDTH);
		int[] width = new int[]{widthPos,widthUsername,widthScore};
		int[] color = new int[]{colorPos,colorUsername,colorScore};
		// The minimum height keeps room for the table even when there are no scores.
		int heightTable = (int) (100*ScreenInfo.SCREEN_RATIO_HEIGHT);
		tabTopScores.setMinimumHeight(heightTable);
		tabTopScores.setGravity(Gravity.CENTER_HORIZONTAL);

		ScrollView tbScroll = new ScrollView(c);
		LinearLayout tableAll = new LinearLayout(c);
		LinearLayout tableHeader = new LinearLayout(c);
		LinearLayout table = new LinearLayout(c);
		TextView tableHeader3 = ViewCreator.createTextView(c, c.getResources().getString(R.string.LevelMenu_WorldHighscore));
		tableHeader3.setTextColor(c.getResources().getColor(R.color.White));
		tableHeader3.setTextSize(20);
		tableHeader3.setWidth(widthPos+widthUsername+widthScore);
		tableHeader3.setGravity(Gravity.CENTER);
		tableAll.addView(tableHeader3);
		tableAll.addView(tableHeader);
		LinearLayout headerRow = ViewCreator.createRow(c, true);
		headerRow.setMinimumWidth(widthPos+widthUsername+widthScore);

		tableAll.addView(table);
		table.setOrientation(LinearLayout.VERTICAL);
		tableAll.setOrientation(LinearLayout.VERTICAL);
		tableAll.setGravity(Gravity.CENTER);
		tbScroll.addView(tableAll);
		tabTopScores.addView(tbScroll);
		tableHeader.setOrientation(LinearLayout.HORIZONTAL);
		tableHeader.setGravity(Gravity.CENTER);
		
		// left column pos
		TextView pos2 = ViewCreator.createTextView(c, c.getResources().getString(R.string.LevelMenu_WorldHighscore_pos));
		TextView username2 = ViewCreator.createTextView(c, c.getResources().getString(R.string.LevelMenu_WorldHighscore_username));
		TextView score2 = ViewCreator.createTextView(c, c.getResources().getString(R.string.LevelMenu_WorldHighscore_score));
		pos2.setGravity(Gravity.CENTER);
		username2.setGravity(Gravity.CENTER);
		score2.setGravity(Gravity.CENTER);
		pos2.setTextSize(18);
		username2.setTextSize(18);
		score2.setTextSize(18);

		pos2.setTextColor(colorPos);
		username2.setTextColor(colorUsername);
		score2.setTextColor(colorScore);

		pos2.setWidth(widthPos);
		username2.setWidth(widthUsername);
		score2.setWidth(widthScore);

		tableHeader.addView(pos2);
		tableHeader.addView(username2);
		tableHeader.addView(score2);

		LevelInfo info = LevelManager.getLevelInfo(levelSelectedIdGlobal);



		// The scores are ordered before numbering, so the rank shown as (i+1) follows the order
		// that orderHighscores produces.
		WorldHighScore[] highscores = DBManager.getInstance().getHighscores(info);
		WorldHighScore.orderHighscores(highscores);
		for(int i = 0;i<highscores.length;i++){
			String pos = (i+1)+".";
			String username = highscores[i].username;
			String score = highscores[i].score+"";
			String[] row = new String[] {pos,username,score};

			LinearLayout rowLL = getRow(c, width , row, color);
			// Same alternating row backgrounds as the level details.
			if(i%2==0){ //table effect
				rowLL.setBackgroundResource(colorRowEven);
			}else{
				rowLL.setBackgroundResource(colorRowOdd);
			}
			table.addView(rowLL);
		}

		return tabTopScores;
	}

	/**
	 * Makes one TextView per entry in width, so data and color must have at least as many entries
	 * as width.
	 */
	private LinearLayout getRow(Context c, int[] width, String[] data, int[] color){
		LinearLayout row = new LinearLayout(c);
		for(int i = 0;i<width.length;i++){
			TextView t = ViewCreator.createTextView(c, data[i]);
			t.setGravity(Gravity.CENTER);
			t.setWidth(width[i]);
			t.setTextColor(color[i]);
			row.addView(t);
		}
		row.setGravity(Gravity.CENTER);
		return row;
	} 
	
	public LinearLayout getLevelPreview(Context c){
		return new LinearLayout(c);
	}
	
	
	
	
	
	
	
    /**
     * Spacer with only a minimum height; in a vertical layout it adds a gap of that size.
     */
    private LinearLayout getEmptySpaceHorizontal(Context c, int height) {
        LinearLayout emptySpace1 = new LinearLayout(c);
        emptySpace1.setMinimumHeight(height);
	    return emptySpace1;
    }
    
    /**
     * Horizontal counterpart used between the star icon and the star total.
     */
    private LinearLayout getEmptySpaceVertical(Context c, int width) {
        LinearLayout emptySpace1 = new LinearLayout(c);
        emptySpace1.setMinimumWidth(width);
	    return emptySpace1;
    }
	
	
	
	
	
	
	
	
	private LinearLayout getGroupHeader(final Context c) {

		LinearLayout titleGroup = new LinearLayout(c);
		titleGroup.setOrientation(LinearLayout.HORIZONTAL);
		titleGroup.setGravity(Gravity.CENTER);

		TextView titleGroupString = new TextView(c);
		// Range shown in the title; group 2 with 85 levels gives 81 to 120, cut to 81 to 85.
		int start = levelGroup*GROUPS_LEVEL_NUM+1;
		int end = levelGroup*GROUPS_LEVEL_NUM+GROUPS_LEVEL_NUM;
		int size = LevelManager.getTotalLevelLength(); 
		if(end>size) end = size;
		titleGroupString.setText(c.getResources().getString(R.string.LevelMenu_DetailsHeader_levels)+" "+start+" - "+end);
		titleGroupString.setTextColor(c.getResources().getColor(R.color.White));
		titleGroupString.setTextSize(22);
		titleGroupString.setGravity(Gravity.CENTER);

		Button prev = new Button(c);
		prev.setText("<");
		prev.setTextSize(20);
		prev.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Previous wraps from the first group to the last and next wraps from the last
				// back to 0, so levelGroup stays in 0..TOTAL_GROUPS-1.
				if(levelGroup>0)
					levelGroup--;
				else
					levelGroup=TOTAL_GROUPS-1;
				onRefresh(c);
			}
		});

		Button next = new Button(c);
		next.setText(">");
		next.setTextSize(20);
		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(levelGroup<TOTAL_GROUPS-1)
					levelGroup++;
				else
					levelGroup = 0;
				onRefresh(c);
			}
		});
		titleGroup.addView(prev);
		titleGroup.addView(titleGroupString);
		titleGroup.addView(next);

		int widthButton = (int) (90*ScreenInfo.SCREEN_RATIO_WIDTH);
		// The title gets the screen width minus three button widths, which leaves room for the two
		// arrow buttons and some spare space.
		int widthString =(int) (ScreenInfo.DEVICE_SCREEN_WIDTH-(widthButton*3f));
		
		prev.setWidth(widthButton);
		prev.setBackgroundResource(R.drawable.my_button_level_0_star);
		next.setWidth(widthButton);
		next.setBackgroundResource(R.drawable.my_button_level_0_star);
		titleGroupString.setWidth(widthString);
		
		titleGroup.setGravity(Gravity.CENTER);
		return titleGroup;
	}

	private LinearLayout getLevelHeader(final Context c) {
		LevelInfo levelSelected = LevelManager.getLevelInfo(levelSelectedIdGlobal);

		LinearLayout title = new LinearLayout(c);
		title.setOrientation(LinearLayout.HORIZONTAL);
		title.setGravity(Gravity.CENTER);

		TextView titleString = new TextView(c);
		titleString.setText(c.getResources().getString(R.string.LevelMenu_DetailsHeader_level) + " "  + levelSelected.id_global);
		titleString.setTextColor(c.getResources().getColor(R.color.White));
		titleString.setTextSize(22);
		titleString.setGravity(Gravity.CENTER);

		Button prev = new Button(c);
		prev.setText("<");
		prev.setTextSize(20);
		// The neighbours are looked up, with the same wrap-around the click handlers use, only to
		// hide an arrow whose target level is locked.
		LevelInfo levelPrev;
		if(levelSelected.id_global > 1){
			levelPrev = LevelManager.getLevelInfo(levelSelected.id_global-1);
		}else{
			levelPrev = LevelManager.getLevelInfo(LevelManager.getTotalLevelLength());
		}
		prev.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(levelSelectedIdGlobal>1)
					levelSelectedIdGlobal--;
				else
					levelSelectedIdGlobal=LevelManager.getTotalLevelLength();
				// Keeps levelGroup matched to the new level, so pressing back shows the group that
				// holds it.
				setCorrectGroup(levelSelectedIdGlobal);
				onRefresh(c);
			}

		});

		Button next = new Button(c);
		next.setText(">");
		next.setTextSize(20);

		LevelInfo levelNext;
		if(levelSelectedIdGlobal < LevelManager.getTotalLevelLength()){
			levelNext = LevelManager.getLevelInfo(levelSelectedIdGlobal+1);
		}else{
			levelNext = LevelManager.getLevelInfo(1);
		}
		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(levelSelectedIdGlobal<LevelManager.getTotalLevelLength())
					levelSelectedIdGlobal++;
				else
					levelSelectedIdGlobal = 1;
				setCorrectGroup(levelSelectedIdGlobal);
				onRefresh(c);
			}
		});

		title.addView(prev);
		if(LevelManager.isLocked(levelPrev.id_global))
			prev.setVisibility(View.INVISIBLE);
		title.addView(titleString);
		title.addView(next);
		if(LevelManager.isLocked(levelNext.id_global))
			next.setVisibility(View.INVISIBLE);


		int widthButton = (int) (90*ScreenInfo.SCREEN_RATIO_WIDTH);
		int widthString =(int) (ScreenInfo.DEVICE_SCREEN_WIDTH-(widthButton*3f));
		
		prev.setWidth(widthButton);
		prev.setBackgroundResource(R.drawable.my_button_level_0_star);
		next.setWidth(widthButton);
		next.setBackgroundResource(R.drawable.my_button_level_0_star);
		titleString.setWidth(widthString);
		
		title.setGravity(Gravity.CENTER);
		return title;
	}
	/**
	 * Scans the groups in order for the one whose range holds the id: id 81 matches i = 2
	 * (81..120). If no group matches, levelGroup stays as it was.
	 */
	private void setCorrectGroup(int id_global){

		// select the correct group given id global
		for(int i = 0;i<TOTAL_GROUPS;i++){
			int start = i*GROUPS_LEVEL_NUM+1;
			int end = i*GROUPS_LEVEL_NUM+GROUPS_LEVEL_NUM;
			if(id_global>=start && id_global<=end){
				levelGroup = i;
				break;
			}
		}
	}
	private LinearLayout getLevelGroups(final Context c){
		LinearLayout rootLL = new LinearLayout(c);
		rootLL.setOrientation(LinearLayout.VERTICAL);
		int dimLevelButton= (int)(ScreenInfo.DEVICE_SCREEN_WIDTH/4f);

		// Four tiles per row; the +1 adds a row for a final partial row, so with exactly 4 groups
		// the second row stays empty.
		int rows = TOTAL_GROUPS/4+1;
		int totalLevels = LevelManager.getTotalLevelLength();
		
		for(int i = 0;i<rows;i++){
			LinearLayout row = new LinearLayout(c);
			row.setOrientation(LinearLayout.HORIZONTAL);
			row.setGravity(Gravity.CENTER);

			for(int j = 0; j<4; j++){
				final int groupIndex = i*4+j;
				// Start id of the tile at row i, column j: row 1, column 1 gives 160 + 1 + 40 =
				// 201, the same as groupIndex*40+1.
				int start=i*GROUPS_LEVEL_NUM*4+1+GROUPS_LEVEL_NUM*j;
				int end=start+GROUPS_LEVEL_NUM-1;
				if(end>totalLevels) end=totalLevels;
				// Slots past the last group are skipped, so the last row can have fewer than four
				// tiles.
				if(TOTAL_GROUPS>groupIndex){
					LinearLayout l = new LinearLayout(c);
					l.setGravity(Gravity.CENTER);	
					l.setOrientation(LinearLayout.VERTICAL);
					TextView t1 = new TextView(c);
					t1.setText(c.getResources().getString(R.string.LevelMenu_DetailsHeader_levels) + "\n"+ start + " - "+end);
					t1.setGravity(Gravity.CENTER);
					t1.setTextSize(18);

					int[] totalStarsAchieved = LevelManager.getTotalStarsAchieved(start,end);
					TextView t2 = new TextView(c);
					// The two values from getTotalStarsAchieved are joined with a dot, and the
					// maximum is five stars per level, so a full 40-level group shows "/200".
					t2.setText(totalStarsAchieved[0]+"."+totalStarsAchieved[1]+"/"+(((end-start)+1)*5));
					t2.setGravity(Gravity.CENTER);
					
					TextView t3 = new TextView(c);

					t3.setBackgroundDrawable(LevelMenu.yellowStarDrawable);
					t3.setWidth(LevelMenu.yellowStarDrawable.getBitmap().getWidth());

					LinearLayout lS = new LinearLayout(c);
					lS.setOrientation(LinearLayout.HORIZONTAL);
					lS.setGravity(Gravity.CENTER);
					lS.addView(t3);
			        lS.addView(getEmptySpaceVertical(c, (int)(5*ScreenInfo.SCREEN_RATIO_WIDTH)));
					lS.addView(t2);

 
					t1.setTextColor(c.getResources().getColor(R.color.Black));
					t2.setTextColor(c.getResources().getColor(R.color.Black));

					l.addView(t1);
					l.addView(lS);

					l.setMinimumWidth(dimLevelButton);
					l.setMinimumHeight(dimLevelButton);

					// Tile backgrounds cycle through Constants.groupButtonsId by the group index
					// modulo its length.
					l.setBackgroundResource(Constants.groupButtonsId[groupIndex%Constants.groupButtonsId.length]);

					l.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							currentVisualization = VISUALIZATION_GROUP;
							levelGroup = groupIndex;
							onRefresh(c);
						}
					});
					row.addView(l);
				}
			}
			rootLL.addView(row);
		}
		return rootLL;
	}

	/**
	 * Lays out up to 48 slots (6 rows of 8), but only the first GROUPS_LEVEL_NUM slots that also
	 * fall before the last level become buttons.
	 */
	private LinearLayout getLevelsOfTheGroup(final Context c){
		LinearLayout rootLL = new LinearLayout(c);
		rootLL.setOrientation(LinearLayout.VERTICAL);
		int dimLevelButton= (int)(ScreenInfo.DEVICE_SCREEN_WIDTH/NUM_LEVEL_PER_ROW);
		int[] buttons = new int[] {R.drawable.my_button_level_0_star ,
				R.drawable.my_button_level_1_star , 
				R.drawable.my_button_level_2_star , 
				R.drawable.my_button_level_3_star , 
				R.drawable.my_button_level_4_star , 
				R.drawable.my_button_level_5_star
		};



		int size = LevelManager.getTotalLevelLength(); 
		int start = levelGroup*GROUPS_LEVEL_NUM+1;
		int end = start+GROUPS_LEVEL_NUM-1;
		if(end>size) end = size;

		// Stars and lock flags are fetched once for the whole range, then read per button by
		// global id.
		HashMap<Integer,Float> map = LevelManager.getIdGlobalStars(start,end);
		HashMap<Integer,Boolean> locked = LevelManager.getIdGlobalLocked(start,end);

		for(int i = 0;i<6;i++){
			LinearLayout row = new LinearLayout(c);
			row.setOrientation(LinearLayout.HORIZONTAL);

			for(int j = 0;j<NUM_LEVEL_PER_ROW;j++){
				// Zero-based global index: group 1, row 2, column 3 gives 2*8 + 3 + 40 = 59, which
				// is level id 60.
				final int levelIndex = i*NUM_LEVEL_PER_ROW+j+levelGroup*GROUPS_LEVEL_NUM;

				if(GROUPS_LEVEL_NUM>i*NUM_LEVEL_PER_ROW+j && levelIndex<size){
					int id_global=levelIndex+1;
					float stars = map.get(id_global);
					Button b = new Button(c);

					b.setGravity(Gravity.CENTER);
					b.setText((levelIndex+1)+"");
					b.setTextSize(18);
					b.setWidth(dimLevelButton);
					b.setHeight(dimLevelButton);

					if(!locked.get(id_global)){
						// The star count is truncated to pick one of the six backgrounds, so 3.75
						// stars shows the 3-star button.
						b.setBackgroundResource(buttons[(int)stars]);
						final int levelIdGlobal = id_global;
						b.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								currentVisualization = VISUALIZATION_LEVEL;
								levelSelectedIdGlobal = levelIdGlobal;
								onRefresh(c);

							}
						});
					}else{
						b.setBackgroundResource(R.drawable.my_button_levels_locked);

						final int levelIdGlobal = id_global;
						b.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								// The toast text appends the id of the previous level,
								// levelIdGlobal - 1, and is shown through Game's static toast
								// message.
								String msg = c.getResources().getString(R.string.LevelMenu_Level_Locked) + " " + (levelIdGlobal-1);
								Game.TOAST_MSG = msg;
								Game.sendEmptyMessage(Game.toast);
							}
						});
					}
					row.addView(b);
				}

			}
			rootLL.addView(row);

		}

		return rootLL;
	}
	

	
	
	/**
	 * Ok checks the typed name; an invalid name only shows the error toast, while a valid one is
	 * cleaned with fixString, saved, and then starts the pending update.
	 */
	public AlertDialog createInsertUsernameDialog(final Context c){
		
			ScrollView sc = new ScrollView(c);
			LinearLayout l = new LinearLayout(c);
			l.setOrientation(LinearLayout.VERTICAL);
			l.setGravity(Gravity.CENTER);
			final int width = (int)(ScreenInfo.DEVICE_SCREEN_WIDTH/2f);
			l.setMinimumWidth(width);
			TextView username = ViewCreator.createTextView(c, c.getResources().getString(R.string.LevelMenu_Update_username));
			username.setWidth(width);
			username.setGravity(Gravity.CENTER);
			final EditText usernameEdit = new EditText(c);
			usernameEdit.setWidth((int)(width*0.9f));
			usernameEdit.setText(UserProfile.getUsername());
			usernameEdit.setGravity(Gravity.CENTER);
			l.addView(username);
			l.addView(usernameEdit);
			sc.addView(l);
		
	        AlertDialog.Builder builder = new AlertDialog.Builder(c);
	        builder.setTitle(c.getResources().getString(R.string.Network_ConfirmProfile));
	        
	        builder.setView(sc);
	        builder.setNegativeButton(c.getResources().getString(R.string.Network_Cancel), new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int id) {
	                dialog.cancel();
	            }
	        });
	        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int id) {
	            	String username = usernameEdit.getEditableText().toString();
		    		String errorMsg = Utils.checkUsername(c,username);
		    		if(errorMsg!=null){
		    			Toast.makeText(c, errorMsg, Toast.LENGTH_LONG).show();
		    			return;
		    		}
		    		username = Utils.fixString(username);
		    		Toast.makeText(c, c.getResources().getString(R.string.Network_UsernameIS)+ " "+username, Toast.LENGTH_LONG).show();
		    		UserProfile.setUsername(username, true);
		    		update(c);
	            }
	        });
	        return builder.create();
	    }
	
	/**
	 * Picks the path from updateAll, which the last pressed update button set.
	 */
	private void update(Context c){
		if(updateAll){
			updateAll(c);
		}else{
			updateSingleLevel(c,levelSelectedIdGlobal);
		}
	}
	private void updateSingleLevel( final Context c, final int id_global){

		// first create the alertDialog
		String title= SystemInfo.context.getResources().getString(R.string.Network_Synch_Title);

		// This dialog gets no cancel listener, so cancelling it does not stop the single-level
		// download.
		synchProgressDialog = ProgressDialog.show(c, title, c.getResources().getString(R.string.Network_Synch_Wait), true,	true);
		new Thread(){
			public void run(){
				try {
					// The thread waits two seconds before the download starts; the progress dialog
					// is already showing.
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 
				int error = LevelNetwork.downloadAndInstallSingleLevel(c,LevelManager.getLevelInfo(id_global));
				// Runs on the background thread; handleNetworkError reports through Game messages
				// and the refresh handler.
				handleNetworkError(c, error);		

			}
		}.start();
	}
	
	private void updateAll(final Context c){
		// first create the alertDialog
		String msg = progressMessage;	
		// Cancelling the dialog only raises LevelNetwork.downloadToStop; the synchronization
		// thread keeps running until LevelNetwork reads the flag.
		OnCancelListener listn = new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				stopSynch();
			}
		};
		String title= SystemInfo.context.getResources().getString(R.string.Network_Synch_Title); 
		// The dialog is assigned before synchronize sends writeProgressMessage, which the handler
		// needs.
		synchProgressDialog = ProgressDialog.show(c,title, msg,true, true, listn);
		synchronize(c);
	}

	private void handleNetworkError(final Context c, int error){
		
		// On success a full update shows an alert with counts, while a single-level update shows
		// only a toast.
		if(error==GameNetwork.OK){
	    	if(updateAll){
				String msg = c.getResources().getString(R.string.Network_UpdateCompleteMsg);
				msg += "\n"+ c.getResources().getString(R.string.Network_LevelsDownloaded)+" "+LevelNetwork.totalNewLevelsDownloaded;

				if(LevelNetwork.totalUpdatedLevels !=null && LevelNetwork.totalUpdatedLevels.length>0){
					msg += "\n"+ c.getResources().getString(R.string.Network_LevelsUpdated)+" ";
					// Joins the updated level ids with ", " and adds the last one without a
					// separator, so {3, 7, 12} gives "3, 7, 12".
					for(int i = 0;i<LevelNetwork.totalUpdatedLevels.length-1;i++)
						msg += LevelNetwork.totalUpdatedLevels[i]+", ";
					msg += LevelNetwork.totalUpdatedLevels[LevelNetwork.totalUpdatedLevels.length-1];
				}

				Game.ALERT_TITLE=c.getResources().getString(R.string.Network_UpdateCompleteTitle);
				Game.ALERT_MSG=msg;
				Game.sendEmptyMessage(Game.alert);
	    	}else{
				Game.TOAST_MSG = c.getResources().getString(R.string.Network_UpdateCompleteMsg);
				Game.sendEmptyMessage(Game.toast);
	    	}
			
		}else if(error==GameNetwork.ERROR_USERNAME_ALREADY_EXIST){
			Game.ALERT_MSG=c.getResources().getString(R.string.Network_UsernameAlreadyExistMsg);
			Game.ALERT_TITLE=c.getResources().getString(R.string.Network_UsernameAlreadyExistTitle);
			Game.sendEmptyMessage(Game.alert);
		}else{
			Game.ALERT_MSG=c.getResources().getString(R.string.Network_UpdateErrorMsg);
			Game.ALERT_TITLE=c.getResources().getString(R.string.Network_UpdateErrorTitle);
			Game.sendEmptyMessage(Game.alert);
		}
		
		// The dialog is closed after the result message is queued, then the refresh rebuilds the
		// menu to show new levels and scores.
		if(synchProgressDialog!=null && synchProgressDialog.isShowing())
			synchProgressDialog.cancel();
		Game.sendEmptyMessage(refresh);
		
		// Only these two results change the stored username state; any other error leaves it as it
		// was.
		if(error==GameNetwork.ERROR_USERNAME_ALREADY_EXIST)
			UserProfile.setUsernameSent(UserProfile.USERNAME_NOT_SENT, true);
		else if(error==GameNetwork.OK)
			UserProfile.setUsernameSent(UserProfile.USERNAME_SENT, true);
		
	}
	
	private void synchronize(final Context c){
		// Clears any stop request from an earlier cancelled run before the new one starts.
		LevelNetwork.downloadToStop = false;
		progressMessage=SystemInfo.context.getResources().getString(R.string.Network_Synch_Wait);
		Game.sendEmptyMessage(writeProgressMessage);
		
		// Kept in a static field so the running synchronization thread can be reached from outside
		// this method.
		synchThread = new Thread(){
			public void run(){
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} 
				// The third argument passed to LevelManager.synchronize is false; the returned
				// code is one of the GameNetwork values that handleNetworkError checks.
				int error = LevelManager.synchronize(UserProfile.getUsername(),c,false);
				handleNetworkError(c, error);
			}
		};
		synchThread.start();

	}
	/**
	 * Only raises the shared flag; it does not interrupt or join synchThread.
	 */
	private void stopSynch(){
		LevelNetwork.downloadToStop = true;
	}
}
