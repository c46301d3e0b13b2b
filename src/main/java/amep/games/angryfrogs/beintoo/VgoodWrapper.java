package amep.games.angryfrogs.beintoo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

/*
{
	"getRealURL":"http://www.beintoo.com/api/rest/vgood/redeem/byuser/get/xxx"
	"acceptURL":"http://www.beintoo.com/api/rest/vgood/redeem/byuser/get/xxx?accepted=true"
	"refuseURL":"http://www.beintoo.com/api/rest/vgood/redeem/byuser/get/xxx?accepted=false"
	"sendAsGiftURL":"http://www.beintoo.com/api/rest/vgood/redeem/byuser/get/xxx?bysms=true"
	"showURL":"http://www.beintoo.com/api/rest/vgood/redeem/bypassword/get/xxx"
	"description":"The Description of the offer"
	"descriptionSmall":"A Small description of the offer"
	"id":"A special ID"
	"imageUrl":"The real Url of the image"
	"imageSmallUrl":"The real Url of the image"
	"startdate":"2009-09-10T11:23:44"
	"enddate":"2009-09-10T11:23:44"		
	"name":"The name of the offer"
					"whoAlsoConverted":"[
						{
							"id":"The Beintoo ID",
							"username":"The name registered on Beintoo",
							"profileimageUrl":"The real url for the profile image"
						}
					]"
}
 */
public class VgoodWrapper {
	String getRealURL;		//Nullable 	The internal url that will be showing the redeem code via php to the final user. The url will point to a Beintoo Server. From this server you can get the real url redeem.
	String acceptURL;		//Nullable	“http://url-server-beintoo/xxx?accepted=true” (GET) – The url to redeem the offer
	String refuseURL;		//Nullable	“http://url-server-beintoo/xxx?accepted=false” (GET) – The url to deny offer
	String sendAsGiftURL;	//Nullable	“http://url-server-beintoo/xxx?bysms=true” (GET) – The url that will set the offer to be send by sms and NOT shown at the user
	String showURL;			//Nullable 	The internal url that will be showing the redeem code to the final user. The url will point to a Beintoo Server. From this server you can get the real url redeem.
	String description;		//The Description of the offer
	String descriptionSmall;//A Small description of the offer
	String id;				//A special ID of the VGood
	String imageUrl;		//The real Url of the image
	String imageSmallUrl;	//A rectangular shaped image
	Date startdate;			//The start of the offer
	Date enddate;			//The deadline of the offer
	ArrayList<UserWrapper> whoAlsoConverted;
	String name;			//The name of the offer
	
	public VgoodWrapper(String getRealURL, String acceptURL, String refuseURL, String sendAsGiftURL, String showURL,
			String description, String descriptionSmall, String id, String imageUrl, String imageSmallUrl,
			Date startdate, Date enddate, String name, ArrayList<UserWrapper> whoAlsoConverted) {
		this.getRealURL = getRealURL;
		this.acceptURL = acceptURL;
		this.refuseURL = refuseURL;
		this.sendAsGiftURL = sendAsGiftURL;
		this.showURL = showURL;
		this.description = description;
		this.descriptionSmall = descriptionSmall;
		this.id = id;
		this.imageUrl = imageUrl;
		this.imageSmallUrl = imageSmallUrl;
		this.startdate = startdate;
		this.enddate = enddate;
		this.name = name;
		this.whoAlsoConverted = whoAlsoConverted;
	}
	
	public VgoodWrapper() {}
	
	public static VgoodWrapper parse(String jsonResponse) {
		VgoodWrapper p = new VgoodWrapper();
		try {
		    JSONObject jObject = new JSONObject(jsonResponse);
		    p = parse(jObject);
		} catch(Exception e){}
		return p;
	}
	
	public static VgoodWrapper parse(JSONObject jObject) {
		VgoodWrapper p = new VgoodWrapper();
		try {
			p.getRealURL = jObject.getString("getRealURL");
		} catch(Exception e) {}
		
		try {
			p.acceptURL = jObject.getString("acceptURL");
		} catch(Exception e) {}
		
		try {
			p.refuseURL = jObject.getString("refuseURL");
		} catch(Exception e) {}
		
		try {
			p.sendAsGiftURL = jObject.getString("sendAsGiftURL");
		} catch(Exception e) {}
		
		try {
			p.showURL = jObject.getString("showURL");
		} catch(Exception e) {}
		
		try {
			p.description = jObject.getString("description");
		} catch(Exception e) {}

		try {
			p.descriptionSmall = jObject.getString("descriptionSmall");
		} catch(Exception e) {}
		
		try {
			p.id = jObject.getString("id");
		} catch(Exception e) {}
		
		try {
			p.imageUrl = jObject.getString("imageUrl");
		} catch(Exception e) {}
		
		try {
			p.imageSmallUrl = jObject.getString("imageSmallUrl");
		} catch(Exception e) {}
		
		try {
			p.startdate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(jObject.getString("startdate"));
		} catch(Exception e) {}
		
		try {
			p.enddate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(jObject.getString("enddate"));
		} catch(Exception e) {}
		
		try {
			p.name = jObject.getString("name");
		} catch(Exception e) {}

		return p;
	}
}
