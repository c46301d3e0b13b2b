package amep.games.angryfrogs.beintoo;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/*
{
	"guid":"The player's global unique identifier",
	"user":{"id":"The Beintoo ID", ...},
	"playerScore":{
		"codeID":{"balance":123}
	}
}
 */
public class PlayerWrapper {
	public String guid;
	public UserWrapper user;
	public HashMap<String, PlayerScore> playerScore;		//by code id

	public static class PlayerScore {
		public int balance;		//points of the player for that code id
	}

	/**
	 * The player of the answer, or null when the answer holds no player.
	 */
	public static PlayerWrapper parse(String jsonResponse) {
		PlayerWrapper p = new PlayerWrapper();
		try {
			JSONObject jObject = new JSONObject(jsonResponse);
			p.guid = jObject.getString("guid");
			p.user = UserWrapper.parse(jObject.getJSONObject("user"));
			p.playerScore = new HashMap<String, PlayerScore>();
			JSONObject scores = jObject.optJSONObject("playerScore");
			if(scores != null) {
				Iterator<String> codes = scores.keys();
				while(codes.hasNext()) {
					String code = codes.next();
					PlayerScore ps = new PlayerScore();
					ps.balance = scores.getJSONObject(code).getInt("balance");
					p.playerScore.put(code, ps);
				}
			}
		} catch(Exception e) {
			return null;
		}
		if(p.user.id == null)
			return null;
		return p;
	}
}
