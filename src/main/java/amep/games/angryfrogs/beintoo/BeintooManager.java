/*
 * Connects the game to the Beintoo service through static methods that share state kept in
 * BeintooProfile: the enabled status, the session login status, the cached PlayerWrapper, the
 * accumulated score, the coupons and the queued score. Results reach the user by setting
 * Game.TOAST_MSG or the alert fields and then sending a message. The two handlers are assigned
 * only in initialize, so initialize has to run before login or getVGood post to them. Successful
 * submissions add to scoreAchieved, and checkVgood turns that total into coupons. Failed
 * submissions are queued in scoreToUpload for submitScoreToUpload.
 */
package amep.games.angryfrogs.beintoo;

import amep.games.angryfrogs.Game;
import amep.games.angryfrogs.R;
import amep.games.angryfrogs.database.DBManager;
import amep.games.angryfrogs.menu.levelmenu.LevelInfo;
import amep.games.angryfrogs.menu.levelmenu.LevelManager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.beintoo.main.Beintoo;

public class BeintooManager {

	/**
	 * This key selects the balance entry in both the freshly fetched player score map and the
	 * cached one.
	 */
	public static String CODE_ID_01 = "AF_MOD_01";
	
	private static DBManager db = DBManager.getInstance();
	
	public static Handler loginHandler, createVgoodHandler;
	
	public static void sdkInitializeSDK(Context c) {
		Beintoo.setApiKey("YOUR_BEINTOO_API_KEY");//your game apikey
		Beintoo.playerLogin(c);//perform (auto)Login		
	}
	
	public static void initialize(final Context c) {
		// A Handler built with no Looper argument binds to the calling thread's Looper. initialize
		// therefore has to run on the UI thread for these dialogs to appear there.
		createVgoodHandler = new Handler() {
			@Override
			public void handleMessage(Message m) {
				VGood.showVgood(c);
			}
		};
		loginHandler = new Handler() {
			@Override
			public void handleMessage(Message m) {
				BeintooUtil.showLoginErrorConnectionAlert(c, c.getResources().getString(R.string.Beintoo_LoginMessage));	
			}
		};
	}
	
	public static void doStartupStuff(Context c) {
		
		// The message appears only while the status is INITIAL_MESSAGE_TO_ASK. NOT_TO_ASK is saved
		// on a separate thread, so the caller does not wait for the database write.
		if (BeintooProfile.initialMessageStatus == BeintooProfile.INITIAL_MESSAGE_TO_ASK) {
			BeintooUtil.sdkShowInitialMessage(c);
			new Thread() { 
				@Override
				public void run() {
					BeintooProfile.setInitialMessageStatus(BeintooProfile.INITIAL_MESSAGE_NOT_TO_ASK, true);
				}
			}.start();
		}
	}
	
	/**
	 * Beintoo is enabled and saved first. A session that is already logged in is logged out before
	 * the new login attempt. A failed login both shows a toast and posts the login-error dialog.
	 */
	public static void login(Context c) {
		// set enabled
		BeintooProfile.setBeintooStatus(BeintooProfile.STATUS_ENABLED, true);
		
		if (BeintooProfile.beintooStatusCurrentSession == BeintooProfile.STATUS_LOGGED) {
			logout(c);
			BeintooProfile.beintooStatusCurrentSession = BeintooProfile.STATUS_NOT_LOGGED;
		}
		
		boolean result = Player.login(c);
		if (result) {
			BeintooProfile.beintooStatusCurrentSession = BeintooProfile.STATUS_LOGGED;
			Game.TOAST_MSG = c.getResources().getString(R.string.Beintoo_Login_Complete);
			Game.sendEmptyMessage(Game.toast);
		}
		else {
			Game.TOAST_MSG = c.getResources().getString(R.string.Beintoo_Login_Failed);
			Game.sendEmptyMessage(Game.toast);
			Game.sendEmptyMessage(loginHandler);
		}
		
	}
	
	public static void logout(Context c) {
		Beintoo.logout(c);
	}
	
	
	/**
	 * A successful refresh replaces the cached PlayerWrapper, which checkScoreUploaded later uses
	 * as the baseline balance.
	 */
	public static void updatePlayerInfo(Context c) {
		
		if (BeintooProfile.getBeintooStatus() != BeintooProfile.STATUS_DISABLED) {
			
			if (BeintooProfile.beintooStatusCurrentSession == BeintooProfile.STATUS_NOT_LOGGED) {
				Game.TOAST_MSG = c.getResources().getString(R.string.Beintoo_NotLogged);
				Game.sendEmptyMessage(Game.toast);
			}
			else {	
				PlayerWrapper pw = Player.getPlayerByGuid(c);
				if(pw != null) {
					BeintooProfile.pw = pw;
					Game.TOAST_MSG = c.getResources().getString(R.string.Beintoo_Menu_CompleteMsg);
					Game.sendEmptyMessage(Game.toast);
				}
				else {
					Game.ALERT_MSG = c.getResources().getString(R.string.Beintoo_ConnectionErrorMsg);
					Game.ALERT_TITLE = c.getResources().getString(R.string.Beintoo_ConnectionErrorTitle);
					Game.sendEmptyMessage(Game.alert);
				}
			}
		}
		
	}
	
	public static void checkVgood(Context c) {
		
		if (BeintooProfile.getBeintooStatus() != BeintooProfile.STATUS_DISABLED) {
			
			if (BeintooProfile.beintooStatusCurrentSession == BeintooProfile.STATUS_NOT_LOGGED) {
				Game.TOAST_MSG = c.getResources().getString(R.string.Beintoo_NotLogged);
				Game.sendEmptyMessage(Game.toast);
			}
			else {
				boolean entered = false;
				
				// every 150 points achieved give one coupon
				while (BeintooProfile.scoreAchieved >= BeintooProfile.POINTS_NEEDED_FOR_COUPONS) {
					BeintooProfile.scoreAchieved -= BeintooProfile.POINTS_NEEDED_FOR_COUPONS;
					BeintooProfile.addCouponsAlreadyWon(1, true);	
					entered = true;
				}
				
				// getVGood is called once, however many coupons the loop added.
				if (entered) {
					getVGood(c);
				}
			}
		}
	}
	
	/**
	 * Each confirmed display removes exactly one coupon, the counterpart of each coupon added in
	 * checkVgood.
	 */
	public static void confirmVgoodVisualization() {
		BeintooProfile.removeCouponsAlreadyWon(1, true);	
	}
	
	public static void getVGood(Context c) {
		
		if (BeintooProfile.getBeintooStatus() != BeintooProfile.STATUS_DISABLED) {
			
			if (BeintooProfile.beintooStatusCurrentSession == BeintooProfile.STATUS_NOT_LOGGED) {
				Game.TOAST_MSG = c.getResources().getString(R.string.Beintoo_NotLogged);
				Game.sendEmptyMessage(Game.toast);
			}
			else {
				// A coupon count of zero or below shows the no-coupon toast and shows no vgood.
				if (BeintooProfile.getCouponsAlreadyWon() <= 0) {
					Game.TOAST_MSG = c.getResources().getString(R.string.Beintoo_Menu_NoCoupons);
					Game.sendEmptyMessage(Game.toast);
				}
				else { // at least one coupon
					try{
						// This only posts the message. VGood.showVgood runs later, on the thread
						// the handler is bound to.
						Game.sendEmptyMessage(createVgoodHandler);
					}
					catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	/**
	 * Unlike submitScoreLevelComplete, this method checks neither the enabled status nor the
	 * session. For example, times 0 earns the first-time points and the count becomes 1, while
	 * times 2 with oldScore 800 and levelScore 900 earns the highscore points.
	 */
	public static void sdkSubmitScoreLevelComplete(Context c, int id_unique, int oldScore, int levelScore) {
		// first completion gives 10 points, a new highscore 5, any other replay 1
		int times = db.getBeintooLevelTimes(id_unique);
		int beintooScore;
		if (times > 0) {
			if (oldScore < levelScore) beintooScore = BeintooProfile.POINTS_AUGMENTED_HIGHSCORE;
			else beintooScore = BeintooProfile.POINTS_OTHER_TIMES;
		}
		else beintooScore = BeintooProfile.POINTS_FIRST_TIME_LEVEL_FINISHED;
		
		// The completion count is stored before the score is submitted, so it grows whatever the
		// submission does.
		db.updateBeintooLevel(id_unique, times+1);
		
		// the same coupon step as checkVgood
		Beintoo.submitScoreWithVgoodCheck(c, beintooScore, BeintooProfile.POINTS_NEEDED_FOR_COUPONS);
		
	}
	
	public static void sdkSubmitScoreLevelAccepted(Context c, int score) {
		Beintoo.submitScoreWithVgoodCheck(c, score, BeintooProfile.POINTS_NEEDED_FOR_COUPONS);
	}
	
	public static void submitScoreLevelComplete(Context c, LevelInfo l, int levelScore) {
		
		if (BeintooProfile.getBeintooStatus() != BeintooProfile.STATUS_DISABLED) {
			
			// The highscore is read from LevelManager at call time. If that entry already holds
			// levelScore, the strict comparison below treats the run as an ordinary replay.
			LevelInfo level = LevelManager.getLevelInfo(l.id_global);
			int currHighscore = level.yourscore;
			
			// first completion gives 10 points, a new highscore 5, any other replay 1
			int times = db.getBeintooLevelTimes(l.id_unique);
			int beintooScore;
			if (times > 0) {
				if (currHighscore < levelScore) beintooScore = BeintooProfile.POINTS_AUGMENTED_HIGHSCORE;
				else beintooScore = BeintooProfile.POINTS_OTHER_TIMES;
			}
			else beintooScore = BeintooProfile.POINTS_FIRST_TIME_LEVEL_FINISHED;
			
			db.updateBeintooLevel(l.id_unique, times+1);
			
			// On success the cached balance and scoreAchieved both grow. On failure the session is
			// marked not logged and the points are queued instead.
			boolean result = Player.submitScore(c, beintooScore);
			if (result) {
				// the cached balance takes these points too, so a later balance check expects them
				if (BeintooProfile.pw != null && BeintooProfile.pw.playerScore != null && BeintooProfile.pw.playerScore.get(CODE_ID_01) != null)
					BeintooProfile.pw.playerScore.get(CODE_ID_01).balance += beintooScore;
				BeintooProfile.addScoreAchieved(beintooScore, true);
				Game.TOAST_MSG = c.getResources().getString(R.string.Beintoo_SubmitScoreComplete) + " (+ " +
						beintooScore + " " +
						c.getResources().getString(R.string.Beintoo_SubmitScoreComplete_2) + ")";
				Game.sendEmptyMessage(Game.toast);
				
				checkVgood(c);
			}
			else {
				Game.TOAST_MSG = c.getResources().getString(R.string.Beintoo_SubmitScoreFailed) + " (+ " +
						beintooScore + " " +
						c.getResources().getString(R.string.Beintoo_SubmitScoreComplete_2) + ")";
				Game.sendEmptyMessage(Game.toast);
				// From here on, getVGood, updatePlayerInfo and submitScoreToUpload stop with the
				// not-logged toast until login succeeds again.
				BeintooProfile.beintooStatusCurrentSession = BeintooProfile.STATUS_NOT_LOGGED;
				
				BeintooProfile.addScoreToUpload(beintooScore, true);
			}
		}
		
	}
	
	/**
	 * This path submits without checking the session status, and it verifies the balance against
	 * the service afterwards.
	 */
	public static void submitScoreLevelAccepted(Context c, int score) {
		
		if (BeintooProfile.getBeintooStatus() != BeintooProfile.STATUS_DISABLED) {
			
			boolean result = Player.submitScore(c, score);
			if (result) {
				// double check to see if beintoo added points correctly
				if (checkScoreUploaded(c, score)) {
					BeintooProfile.addScoreAchieved(score, true);
					Game.TOAST_MSG = c.getResources().getString(R.string.Beintoo_SubmitScoreComplete) + " (+ " +
							score + " " +
							c.getResources().getString(R.string.Beintoo_SubmitScoreComplete_2) + ")";
					Game.sendEmptyMessage(Game.toast);
				}
				else {
					// On a mismatch the points are not added to scoreAchieved, but checkVgood
					// still runs on the earlier total.
					Game.TOAST_MSG = "BEINTOO ERROR";
					Game.sendEmptyMessage(Game.toast);
				}
				
				checkVgood(c);
			}
			else {
				Game.ALERT_MSG = c.getResources().getString(R.string.Beintoo_ConnectionErrorMsg);
				Game.ALERT_TITLE = c.getResources().getString(R.string.Beintoo_ConnectionErrorTitle);
				Game.sendEmptyMessage(Game.alert);
				
				BeintooProfile.addScoreToUpload(score, true);
			}
		}
	}
	
	/**
	 * The whole queued sum is sent in one submission, and a queue of zero is submitted as well.
	 */
	public static void submitScoreToUpload(Context c) {
		
		if (BeintooProfile.getBeintooStatus() != BeintooProfile.STATUS_DISABLED) {
		
			if (BeintooProfile.beintooStatusCurrentSession == BeintooProfile.STATUS_NOT_LOGGED) {
				Game.TOAST_MSG = c.getResources().getString(R.string.Beintoo_NotLogged);
				Game.sendEmptyMessage(Game.toast);
			}
			else {
				// submit:
				int score = BeintooProfile.scoreToUpload;			
				
				boolean result = Player.submitScore(c, score);
				if (result) {
					// The service took the score, so the queue is cleared even when the balance
					// check fails: sent again, it would be counted twice.
					BeintooProfile.setScoreToUpload(0, true);
					if (checkScoreUploaded(c, score)) {
						BeintooProfile.addScoreAchieved(score, true);
						Game.TOAST_MSG = c.getResources().getString(R.string.Beintoo_SubmitScoreComplete) + " (+ " +
								score + " " +
								c.getResources().getString(R.string.Beintoo_SubmitScoreComplete_2) + ")";
						Game.sendEmptyMessage(Game.toast);
					}
					else {
						Game.TOAST_MSG = "BEINTOO ERROR";
						Game.sendEmptyMessage(Game.toast);
					}
					
					checkVgood(c);
				}
				else {
					Game.ALERT_MSG = c.getResources().getString(R.string.Beintoo_ConnectionErrorMsg);
					Game.ALERT_TITLE = c.getResources().getString(R.string.Beintoo_ConnectionErrorTitle);
					Game.sendEmptyMessage(Game.alert);
				}
			}
		}	
	}
	
	/**
	 * The fresh balance must lie strictly within 5 of the cached balance plus score. For example,
	 * a cached balance of 100 and a score of 10 pass for a fresh balance of 106 to 114. The method
	 * also returns true when the fresh data or the cached baseline lacks a balance entry, and in
	 * the first of those cases the cache is left unchanged.
	 */
	private static boolean checkScoreUploaded(Context c, int score) {
		PlayerWrapper pw = Player.getPlayerByGuid(c);//reload info on Player
		boolean uploaded;
		if (pw != null && pw.playerScore != null && pw.playerScore.get(CODE_ID_01) != null) {
			if (BeintooProfile.pw != null && BeintooProfile.pw.playerScore != null && BeintooProfile.pw.playerScore.get(CODE_ID_01) != null) {
				// The baseline is the cached balance, which submitScoreLevelComplete has already
				// raised after its own successful submission.
				int totalScore = score + BeintooProfile.pw.playerScore.get(CODE_ID_01).balance;
				int scoreNow = pw.playerScore.get(CODE_ID_01).balance;
				// accept a small tolerance between expected and reported balance
				if (scoreNow < totalScore + 5 && scoreNow > totalScore - 5) {
					 BeintooProfile.pw = pw;
					 uploaded = true;
				}
				else {
					BeintooProfile.pw = pw;
					uploaded = false;
				}
			}
			else {
				BeintooProfile.pw = pw;
				uploaded = true;
			}
		}
		else uploaded = true;
		return uploaded;
	}
}
