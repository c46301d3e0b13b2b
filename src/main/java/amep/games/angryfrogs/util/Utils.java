package amep.games.angryfrogs.util;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Debug;
import android.provider.Settings;
import android.util.Log;

public class Utils {

	public static final int USERNAME_MIN_LENGTH = 3;
	public static final int USERNAME_MAX_LENGTH = 15;

	public static void logHeap(Class<?> clazz, String tag) {
		DecimalFormat df = new DecimalFormat("0.000");
		double allocated = Debug.getNativeHeapAllocatedSize() / 1048576.0;
		double available = Debug.getNativeHeapSize() / 1048576.0;
		Log.d("heap", tag + " " + clazz.getSimpleName() + " native " + df.format(allocated) + "MB of " + df.format(available)
				+ "MB, java " + df.format(Runtime.getRuntime().totalMemory() / 1048576.0) + "MB");
	}

	/**
	 * The text as it is stored and sent: no spaces around it and no quotes, which the SQL text
	 * and the server requests can't hold.
	 */
	public static String fixString(String s) {
		if (s == null) return "";
		return s.trim().replace("'", "").replace("\"", "");
	}

	/**
	 * Returns null when the username is valid, else the message to show.
	 */
	public static String checkUsername(Context c, String username) {
		if (username == null || username.trim().length() == 0)
			return "The username is empty";
		String u = username.trim();
		if (u.length() < USERNAME_MIN_LENGTH || u.length() > USERNAME_MAX_LENGTH)
			return "The username must have from " + USERNAME_MIN_LENGTH + " to " + USERNAME_MAX_LENGTH + " characters";
		if (!u.matches("[A-Za-z0-9_.\\-]+"))
			return "The username may hold only letters, digits and _ . -";
		return null;
	}

	public static String getAndroidId(Context c) {
		return Settings.Secure.getString(c.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * The text of the first element with that tag in the document, or null.
	 */
	public static String getSingleElementFromParent(Document doc, String tag) {
		NodeList nl = doc.getElementsByTagName(tag);
		if (nl == null || nl.getLength() == 0) return null;
		return nl.item(0).getTextContent();
	}

	/**
	 * The text of the first child element with that tag, or null.
	 */
	public static String getXMLElementValue(Element parent, String tag) {
		NodeList nl = parent.getElementsByTagName(tag);
		if (nl == null || nl.getLength() == 0) return null;
		return nl.item(0).getTextContent();
	}

	/**
	 * A server timestamp (seconds) as a local one (milliseconds).
	 */
	public static long getLocalTimestamp(int serverTimestamp) {
		return serverTimestamp * 1000L;
	}

	/**
	 * Cuts the text into parts of at most size characters; an empty text gives one empty part and
	 * no text (null) gives null, which DB reads as "keep the records stored".
	 */
	public static String[] cutString(String s, int size) {
		if (s == null) return null;
		ArrayList<String> parts = new ArrayList<String>();
		for (int i = 0; i < s.length(); i += size)
			parts.add(s.substring(i, Math.min(s.length(), i + size)));
		if (parts.isEmpty()) parts.add("");
		return parts.toArray(new String[parts.size()]);
	}

	/**
	 * The last known position of the device as {latitude, longitude}, or null when there is none.
	 */
	public static double[] getCurrentLocation(Context c) {
		LocationManager lm = (LocationManager) c.getSystemService(Context.LOCATION_SERVICE);
		if (lm == null) return null;
		for (String provider : lm.getProviders(true)) {
			Location l;
			try {
				l = lm.getLastKnownLocation(provider);
			} catch (SecurityException e) {
				continue;
			}
			if (l != null) return new double[] { l.getLatitude(), l.getLongitude() };
		}
		return null;
	}
}
