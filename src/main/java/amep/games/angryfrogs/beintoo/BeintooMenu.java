/*
 * Builds the Beintoo screen inside the shared root_center_menu container, with a header, score and
 * coupon rows, and login and help buttons. onCreate and every button that changes state call
 * onRefresh, which rebuilds the whole view tree from the static fields of BeintooProfile rather
 * than updating views in place. The first getter call on BeintooProfile loads the profile from the
 * database, so the first refresh reads stored values. Enable, disable, login, upload and update
 * handlers change state through BeintooProfile or BeintooManager and then refresh, so the screen
 * shows the new values.
 */
package amep.games.angryfrogs.beintoo;

import amep.games.angryfrogs.R;
import amep.games.angryfrogs.infoinit.ScreenInfo;
import amep.games.angryfrogs.menu.MenuManager;
import amep.games.angryfrogs.menu.MyMenu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class BeintooMenu extends MyMenu {

	public BeintooMenu() {
		super(10);
	}

	public void initialize(Context c) {
	}

	public void onCreate(Context c) {
		onRefresh(c);
	}

	public void onDestroy(Context c) {
		MenuManager.flushLayouts();
	}

	public boolean onKeyDown(Context c, int keyCode, KeyEvent event) {
		// Key presses are not consumed here; this menu reacts only on key up.
		return false;
	}

	public boolean onKeyUp(Context c, int keyCode, KeyEvent event) {
		boolean ok = false;

		// --- BACK KEY ---
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back leaves this screen for the menu with id 0 and reports the key as handled.
			MenuManager.open(c, 0);
			ok = true;
		}

		// Any key other than back returns false, so the caller may still handle it.
		return ok;
	}

	public void onRefresh(final Context c) {
		LinearLayout l = new LinearLayout(c);
		l.setOrientation(LinearLayout.VERTICAL);

		// Base gap scaled by the screen height ratio and truncated, e.g. a ratio of 1.5 gives 22
		// pixels, so the gaps below are 66 and 44.
		int heightSpace = (int) (15 * ScreenInfo.SCREEN_RATIO_HEIGHT);

		// add an header with Beintoo info
		l.addView(getHeader(c));

		// add some space
		l.addView(getEmptySpaceHorizontal(c, 3 * heightSpace));

		// add some detail
		l.addView(getDetails(c));

		// add some space
		l.addView(getEmptySpaceHorizontal(c, 2 * heightSpace));

		LinearLayout buttonsL = new LinearLayout(c);
		buttonsL.setOrientation(LinearLayout.HORIZONTAL);
		buttonsL.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		buttonsL.setGravity(Gravity.CENTER);

		buttonsL.addView(getLoginButton(c));

		buttonsL.addView(getHelpButton(c));

		l.addView(buttonsL);

		// add a scrollview to the layout
		ScrollView sc = new ScrollView(c);
		// A ScrollView takes a single child, so everything is first gathered in l and then
		// wrapped, which lets the screen scroll on short displays.
		sc.addView(l);

		l.setBackgroundResource(R.drawable.title_back);

		// add the layout to the root of the screen
		MenuManager.removeAllChilds(root_center_menu);
		// The container was just emptied, so each refresh replaces the previous content instead of
		// stacking another copy below it.
		root_center_menu.addView(sc);
		root_center_menu.setVisibility(ViewGroup.VISIBLE);
	}

	public void onWindowFocusChanged(Context c, boolean hasFocus) {
	}

	private LinearLayout getEmptySpaceHorizontal(Context c, int height) {
		LinearLayout space = new LinearLayout(c);
		// An empty layout with only a minimum height serves as a vertical gap.
		space.setMinimumHeight(height);
		return space;
	}

	public LinearLayout getHeader(Context c) {

		LinearLayout l = new LinearLayout(c);
		l.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout lTitle = new LinearLayout(c);
		// Title and button halves each get at least half the screen width, which pushes the enable
		// or disable button to the right edge.
		lTitle.setMinimumWidth((int) (ScreenInfo.DEVICE_SCREEN_WIDTH / 2f));
		lTitle.setGravity(Gravity.LEFT);
		lTitle.setOrientation(LinearLayout.HORIZONTAL);

		LinearLayout lButton = new LinearLayout(c);
		lButton.setMinimumWidth((int) (ScreenInfo.DEVICE_SCREEN_WIDTH / 2f));
		lButton.setGravity(Gravity.RIGHT);

		// logo
		LinearLayout ll = BeintooUtil.getBeintooLogo(c,
				(int) (ScreenInfo.DEVICE_SCREEN_WIDTH / 3f));
		// The logo gets a third of the width and a seventh of the height, e.g. 160 by 114 pixels
		// on a 480 by 800 screen.
		ll.setMinimumWidth((int) (ScreenInfo.DEVICE_SCREEN_WIDTH / 3f));
		ll.setMinimumHeight((int) (ScreenInfo.DEVICE_SCREEN_HEIGHT / 7f));

		TextView status = new TextView(c);
		status.setTextSize(20);

		// check if you are logged or not
		if (BeintooProfile.getBeintooStatus() == BeintooProfile.STATUS_ENABLED) {

			// Reached only when the module is enabled; when it is disabled the status view stays
			// empty and only the logo shows.
			if (BeintooProfile.beintooStatusCurrentSession == BeintooProfile.STATUS_LOGGED) {
				status.setText("   logged");
				status.setTextColor(c.getResources().getColor(
						R.color.LightGreen));
			} else {
				status.setText("   not logged");
				status.setTextColor(c.getResources().getColor(R.color.Red));
			}

		}

		lTitle.addView(ll);
		lTitle.addView(status);
		
		
		// All four paddings use the width ratio, including top and bottom.
		l.setPadding((int) (10 * ScreenInfo.SCREEN_RATIO_WIDTH), (int) (10 * ScreenInfo.SCREEN_RATIO_WIDTH), (int) (10 * ScreenInfo.SCREEN_RATIO_WIDTH), (int) (10 * ScreenInfo.SCREEN_RATIO_WIDTH));
		l.addView(lTitle);
		// add an ENABLE button only if you are disabled, otherwise add a
		// DISABLE button
		if (BeintooProfile.getBeintooStatus() == BeintooProfile.STATUS_ENABLED) {
			// The header offers the opposite of the current status: disable while enabled, enable
			// otherwise.
			lButton.addView(getDisableButton(c));
			l.addView(lButton);
		} else {
			lButton.addView(getEnableButton(c));
			l.addView(lButton);
		}

		return l;
	}

	public LinearLayout getDetails(Context c) {

		LinearLayout container = new LinearLayout(c);
		container.setOrientation(LinearLayout.VERTICAL);

		// get total score value
		String valueTotalScore = "Login!";
		// Three outcomes: a not-logged session shows "-"; a logged session with a stored score for
		// CODE_ID_01 shows its balance; a logged session without player data or that score keeps
		// "Login!".
		if (BeintooProfile.beintooStatusCurrentSession == BeintooProfile.STATUS_NOT_LOGGED)
			valueTotalScore = "-";
		else if (BeintooProfile.pw != null
				&& BeintooProfile.pw.playerScore != null
				&& BeintooProfile.pw.playerScore
						.get(BeintooManager.CODE_ID_01) != null)
			valueTotalScore = BeintooProfile.pw.playerScore
					.get(BeintooManager.CODE_ID_01).balance
					+ "";

		LinearLayout totalScore = createRow(c, c.getResources().getString(
				R.string.Beintoo_Menu_Details_CurrScore), valueTotalScore,
				getUpdateScoreButton(c));

		// Points still needed equal 150 minus the score achieved, e.g. 120 achieved shows 30.
		// Nothing clamps the result, so 160 achieved shows -10.
		LinearLayout totalToNextCoupon = createRow(c, c.getResources()
				.getString(R.string.Beintoo_Menu_Details_ToNextCoupon),
				(BeintooProfile.POINTS_NEEDED_FOR_COUPONS - BeintooProfile
						.getScoreAchieved())
						+ "", null);

		LinearLayout totalScoreToUpload = createRow(c, c.getResources()
				.getString(R.string.Beintoo_Menu_Details_ScoreToUpload),
				BeintooProfile.scoreToUpload + "", getUploadScoreButton(c));

		LinearLayout couponsNotYetRetrieved = createRow(c, c.getResources()
				.getString(R.string.Beintoo_Menu_Details_CouponToRetrieve),
				BeintooProfile.getCouponsAlreadyWon() + "", getVgoodButton(c));

		// Rows alternate the even and odd backgrounds.
		totalScore.setBackgroundResource(R.drawable.row_even);
		totalScore.setGravity(Gravity.CENTER);
		container.addView(totalScore);

		totalToNextCoupon.setBackgroundResource(R.drawable.row_odd);
		totalToNextCoupon.setGravity(Gravity.CENTER);
		container.addView(totalToNextCoupon);

		totalScoreToUpload.setBackgroundResource(R.drawable.row_even);
		totalScoreToUpload.setGravity(Gravity.CENTER);
		container.addView(totalScoreToUpload);

		couponsNotYetRetrieved.setBackgroundResource(R.drawable.row_odd);
		couponsNotYetRetrieved.setGravity(Gravity.CENTER);
		container.addView(couponsNotYetRetrieved);

		// if this is enable or not
		if (BeintooProfile.getBeintooStatus() == BeintooProfile.STATUS_DISABLED) {
			// INVISIBLE, unlike GONE, keeps the rows' space in the layout, so the gap and the
			// buttons below stay where they are when the module is disabled.
			container.setVisibility(ViewGroup.INVISIBLE);
		} else {
			container.setVisibility(ViewGroup.VISIBLE);
		}

		return container;
	}

	/**
	 * This method creates a row
	 * 
	 * @param c
	 *            Context
	 * @param label
	 *            Column one
	 * @param value
	 *            Column two
	 * @param b
	 *            Column three (button)
	 * @return LinearLayout l: resulting layout
	 */
	public LinearLayout createRow(Context c, String label, String value,
			LinearLayout b) {
		// Label and value each take a third of the screen width. The third column is the given
		// button, or a spacer of the same fifth-of-width size as the row buttons, so the rows line
		// up.
		LinearLayout l = new LinearLayout(c);
		l.setOrientation(LinearLayout.HORIZONTAL);
		l.setGravity(Gravity.CENTER);

		TextView tLabel = new TextView(c);
		tLabel.setText(label);
		tLabel.setTextSize(18);
		tLabel.setTextColor(c.getResources().getColor(R.color.White));
		tLabel.setWidth((int) (ScreenInfo.DEVICE_SCREEN_WIDTH / 3f));

		TextView tValue = new TextView(c);
		tValue.setText(value);
		tValue.setTextSize(20);
		tValue.setTextColor(c.getResources().getColor(R.color.White));
		tValue.setWidth((int) (ScreenInfo.DEVICE_SCREEN_WIDTH / 3f));
		tValue.setGravity(Gravity.CENTER);

		l.addView(tLabel);
		l.addView(tValue);
		
		if(b != null)l.addView(b);
		else
		{
			// Only the coupon-distance row passes no button, and this spacer keeps its value
			// column aligned with the others.
			LinearLayout spacer = new LinearLayout(c);
			spacer.setMinimumWidth((int) (ScreenInfo.DEVICE_SCREEN_WIDTH / 5f));
			l.addView(spacer);
		}

		return l;
	}

	
	
	/*
	 * xxxxxxxxxxxx buttons xxxxxxxxxxxxxxxxx
	 */

	// LOGIN button
	public LinearLayout getLoginButton(final Context c) {

		Button button = new Button(c);
		button.setText(c.getResources()
				.getString(R.string.Beintoo_Menu_Login));
		button.setWidth((int) (ScreenInfo.DEVICE_SCREEN_WIDTH / 3f));
		button.setBackgroundResource(R.drawable.my_button_update_2);

		button.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// The screen is refreshed right after the login call, so the header and score rows
				// show whatever session state that call has set by the time it returns.
				BeintooManager.login(c);
				onRefresh(c);
			}
		});

		LinearLayout l = new LinearLayout(c);
		l.addView(button);

		return l;
	}
	
	// HELP button
		public LinearLayout getHelpButton(final Context c) {

			Button button = new Button(c);
			button.setText(c.getResources()
					.getString(R.string.Beintoo_Menu_Help));
			button.setWidth((int) (ScreenInfo.DEVICE_SCREEN_WIDTH / 3f));
			button.setBackgroundResource(R.drawable.my_button_update_2);

			button.setOnClickListener(new OnClickListener() {
				public void onClick(View arg0) {

					// A fresh dialog is built on each click. Linkify.ALL turns web addresses,
					// emails, phone numbers and map addresses in the site text into clickable
					// links.
					TextView v = new TextView(c);
					v.setText(c.getResources().getString(R.string.Beintoo_Menu_Help_Message));
					
					TextView site = new TextView(c);
					site.setText(c.getResources().getString(R.string.Beintoo_WEBSITE));
					Linkify.addLinks(site, Linkify.ALL);
					
					LinearLayout lSite = new LinearLayout(c);
					lSite.setGravity(Gravity.CENTER);
					
					LinearLayout l = new LinearLayout(c);
					
					l.setOrientation(LinearLayout.VERTICAL);
					l.addView(v);
					lSite.addView(site);
					l.addView(lSite);
					
					ScrollView sc = new ScrollView(c);
					sc.addView(l);
					
					AlertDialog.Builder builder = new AlertDialog.Builder(c);
					builder.setTitle(c.getResources().getString(R.string.Beintoo_Menu_Help));
					builder.setView(sc);

					builder.setNegativeButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									// OK only closes the dialog; no state changes.
									dialog.cancel();
								}
							});

					AlertDialog alert = builder.create();
					alert.show();
				}
			});

			LinearLayout l = new LinearLayout(c);
			l.addView(button);

			return l;
		}

	// GET VGOOD button
	public LinearLayout getVgoodButton(final Context c) {

		Button button = new Button(c);
		button.setText(c.getResources().getString(
				R.string.Beintoo_Menu_GetVGood));
		button.setWidth((int) (ScreenInfo.DEVICE_SCREEN_WIDTH / 5f));
		button.setBackgroundResource(R.drawable.my_button_update_2);

		button.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				
				// No refresh follows here, so the coupon count on screen stays as it was until
				// something else rebuilds the view.
				BeintooManager.getVGood(c);
			}
		});

		LinearLayout l = new LinearLayout(c);
		l.addView(button);

		return l;
	}

	// ENABLE button
	public LinearLayout getEnableButton(final Context c) {

		Button button = new Button(c);
		button.setText(c.getResources()
				.getString(R.string.Beintoo_Menu_Enable));
		button.setWidth((int) (ScreenInfo.DEVICE_SCREEN_WIDTH / 3f));
		button.setBackgroundResource(R.drawable.my_button_update_2);

		button.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// set the status to ENABLE and refresh this menu
				BeintooProfile.setBeintooStatus(BeintooProfile.STATUS_ENABLED,
						true);
				// The status change was written to the database. Rebuilding now shows the disable
				// button and makes the detail rows visible.
				onRefresh(c);
			}
		});

		LinearLayout l = new LinearLayout(c);
		l.addView(button);

		return l;
	}

	// DISABLE button
	public LinearLayout getDisableButton(final Context c) {

		Button button = new Button(c);
		button.setText(c.getResources().getString(
				R.string.Beintoo_Menu_Disable));
		button.setWidth((int) (ScreenInfo.DEVICE_SCREEN_WIDTH / 4f));
		button.setBackgroundResource(R.drawable.my_button_update_2);

		button.setOnClickListener(new OnClickListener() {
			public void onClick(View arg0) {
				// Disabling goes through a confirmation dialog first; nothing changes until OK is
				// pressed.
				AlertDialog d = getDisableConfirm(c);
				if (d != null)
					d.show();
			}
		});

		LinearLayout l = new LinearLayout(c);
		l.addView(button);

		return l;
	}

	// UPLOAD SCORE button
	public LinearLayout getUploadScoreButton(final Context c) {

		Button button = new Button(c);
		button.setText(c.getResources().getString(
				R.string.Beintoo_Menu_Upload));
		button.setWidth((int) (ScreenInfo.DEVICE_SCREEN_WIDTH / 5f));
		button.setBackgroundResource(R.drawable.my_button_update_2);

		button.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// upload score
				BeintooManager.submitScoreToUpload(c);
				// Rebuilt after submitting, so the score-to-upload row shows the value the submit
				// call left.
				onRefresh(c);
			}
		});

		LinearLayout l = new LinearLayout(c);
		l.setGravity(Gravity.CENTER);
		l.addView(button);

		return l;
	}

	// UPDATE SCORE button
	public LinearLayout getUpdateScoreButton(final Context c) {

		Button button = new Button(c);
		button.setText(c.getResources().getString(
				R.string.Beintoo_Menu_Update));
		button.setWidth((int) (ScreenInfo.DEVICE_SCREEN_WIDTH / 5f));
		button.setBackgroundResource(R.drawable.my_button_update_2);

		button.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {
				// update player info
				BeintooManager.updatePlayerInfo(c);
				// Rebuilt so the current score row shows the balance from the updated player data.
				onRefresh(c);
			}
		});

		LinearLayout l = new LinearLayout(c);
		l.setGravity(Gravity.CENTER);
		l.addView(button);

		return l;
	}

	// DISABLE confirm alert dialog
	public AlertDialog getDisableConfirm(final Context c) {

		AlertDialog.Builder builder = new AlertDialog.Builder(c);
		builder.setTitle(c.getResources().getString(
				R.string.Beintoo_Menu_DisableTitle));
		builder.setMessage(c.getResources().getString(
				R.string.Beintoo_Menu_DisableMsg));

		builder.setNegativeButton(c.getResources().getString(
				R.string.Beintoo_ButtonCancel),
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
						// Cancel leaves the status untouched; the refresh just redraws the same
						// state.
						onRefresh(c);
					}
				});

		builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					// Confirming saves STATUS_DISABLED to the database. It then assigns the
					// session field directly rather than through a setter, so the header cannot
					// show logged afterwards. The refresh shows the enable button and hides the
					// detail rows.
					public void onClick(DialogInterface dialog, int id) {
						// disable beintoo
						BeintooProfile.setBeintooStatus(
								BeintooProfile.STATUS_DISABLED, true);

						// you are not logged anymore with this profile
						BeintooProfile.beintooStatusCurrentSession = BeintooProfile.STATUS_NOT_LOGGED;

						dialog.cancel();
						onRefresh(c);
					}
				});

		// The dialog is returned unshown; the disable button's handler calls show on it.
		return builder.create();
	}

}
