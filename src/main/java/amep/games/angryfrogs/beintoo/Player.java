package amep.games.angryfrogs.beintoo;

import android.content.Context;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONObject;

public class Player {
	private static final String URL_LOGIN = "https://api.beintoo.com/api/rest/player/login";
	private static final String URL_GET_PLAYER_BY_GUID = "https://api.beintoo.com/api/rest/player/byguid/";
	private static final String URL_SUBMIT_SCORE = "https://api.beintoo.com/api/rest/player/submitscore/";

	/**
	 * Logs the player of this device in (the service makes a new one the first time) and keeps
	 * its guid.
	 */
	public static boolean login(Context c) {
		HttpGet conn = new HttpGet(URL_LOGIN);
		conn.addHeader("apikey", BeintooProfile.API_KEY);
		String guid = BeintooProfile.getGuid();
		if(guid!=null && guid.length()>0)
			conn.addHeader("guid", guid);
		PlayerWrapper pw = PlayerWrapper.parse(BeintooNetwork.sendGet(conn, c));
		if(pw==null)
			return false;
		if(!pw.guid.equals(guid))
			BeintooProfile.setGuid(pw.guid, true);
		return true;
	}

	public static PlayerWrapper getPlayerByGuid(Context c) {
		HttpGet conn = new HttpGet(URL_GET_PLAYER_BY_GUID+BeintooProfile.getGuid());
		conn.addHeader("apikey", BeintooProfile.API_KEY);
		return PlayerWrapper.parse(BeintooNetwork.sendGet(conn, c));
	}

	/**
	 * Adds the score to the player's balance for CODE_ID_01; true when the service took it.
	 */
	public static boolean submitScore(Context c, int score) {
		HttpGet conn = new HttpGet(URL_SUBMIT_SCORE+"?lastScore="+score);
		conn.addHeader("apikey", BeintooProfile.API_KEY);
		conn.addHeader("guid", BeintooProfile.getGuid());
		conn.addHeader("codeID", BeintooManager.CODE_ID_01);
		String jsonResponse = BeintooNetwork.sendGet(conn, c);
		if(jsonResponse==null)
			return false;
		try {
			return "OK".equals(new JSONObject(jsonResponse).getString("message"));
		} catch(Exception e) {
			return false;
		}
	}
}
