package amep.games.angryfrogs;

import amep.games.angryfrogs.util.Utils;

import android.content.Context;

/**
 * The token sent with every request to the game's servers: the server's timestamp and the
 * device's android id, hashed with salts the server knows too (placeholders here).
 */
public class TokenInfo {

	public long timestamp;
	public String id_android;
	public String hashToken;

	public TokenInfo(Context c, long timestamp) {
		this.timestamp = timestamp;
		this.id_android = Utils.getAndroidId(c);
		this.hashToken = GameNetwork.getToken(""+timestamp+"SALT_PLACEHOLDER_1"+id_android+"SALT_PLACEHOLDER_2");
	}

	public String getGETStatement() {
		return "timestamp="+timestamp+"&id_android="+id_android+"&token="+hashToken;
	}
}
