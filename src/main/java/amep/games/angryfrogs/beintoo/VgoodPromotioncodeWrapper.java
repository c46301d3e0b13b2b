package amep.games.angryfrogs.beintoo;

import org.json.JSONObject;

/*
 * {"id":"xxx"
 * "name"
 * "description"
 * "code"
 * "url"
 * "vgood_id":{xxxxx Vgood wrapper xxxx}
 */
public class VgoodPromotioncodeWrapper {
	String id;					//The unique id of the object
	VgoodWrapper vgood_id;		//The VGood that owns the promocode.

	String name;				//The name
	String description;			//The description of the promocode.
	String code;				//The code to be used on merchant’s website
	String url;					//The url where the promocode is to be used.
	
	public VgoodPromotioncodeWrapper (String id, VgoodWrapper vgood_id, String name, String description, String code, String url) {
		this.id = id;
		this.vgood_id = vgood_id;
		this.name = name;
		this.description = description;
		this.code = code;
		this.url = url;
	}
	
	public VgoodPromotioncodeWrapper(){}

	public static VgoodPromotioncodeWrapper parse(String jsonResponse) {
		VgoodPromotioncodeWrapper p = new VgoodPromotioncodeWrapper();
		try {
		    JSONObject jObject = new JSONObject(jsonResponse);
		    p = parse(jObject);
		} catch(Exception e){}
		return p;
	}
	
	public static VgoodPromotioncodeWrapper parse(JSONObject jObject) {
		VgoodPromotioncodeWrapper p = new VgoodPromotioncodeWrapper();
		try {
			p.id = jObject.getString("id");
		} catch(Exception e) {}
		
		try {
			p.name = jObject.getString("name");
		} catch(Exception e) {}
		
		try {
			p.description = jObject.getString("description");
		} catch(Exception e) {}
		
		try {
			p.code = jObject.getString("code");
		} catch(Exception e) {}
		
		try {
			p.url = jObject.getString("url");
		} catch(Exception e) {}
		
		try {
			p.vgood_id = VgoodWrapper.parse(jObject.getString("vgood_id"));
		} catch(Exception e) {}
		
		return p;
	}
}
