package amep.games.angryfrogs.beintoo;

import org.json.JSONObject;

/*
 * {"id":"The Beintoo ID", ...}
 */
public class UserWrapper {
	public String id;		//The Beintoo ID of the user

	public static UserWrapper parse(JSONObject jObject) {
		UserWrapper u = new UserWrapper();
		try {
			u.id = jObject.getString("id");
		} catch(Exception e) {}
		return u;
	}
}
