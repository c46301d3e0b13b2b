/*
 * Stand-in for the reward SDK's main class (com.beintoo.main.Beintoo), whose jar can't be had:
 * only the four members the game calls, keeping the player's state in memory.
 */
package com.beintoo.main;

import android.content.Context;

public class Beintoo {

	public static String apiKey;
	public static boolean logged = false;
	public static int score = 0;
	public static int vgoodsWon = 0;

	public static void setApiKey(String key) {
		apiKey = key;
	}

	/** Logs the player in once the game has given its api key. */
	public static void playerLogin(Context c) {
		logged = apiKey != null && apiKey.length() > 0;
	}

	public static void logout(Context c) {
		logged = false;
	}

	/** Adds the score while logged in; each threshold passed wins a vgood. */
	public static void submitScoreWithVgoodCheck(Context c, int lastScore, int threshold) {
		if(!logged) return;
		int before = score;
		score += lastScore;
		if(threshold > 0) vgoodsWon += score/threshold - before/threshold;
	}
}
