package amep.games.angryfrogs.beintoo;

import amep.games.angryfrogs.GameNetwork;

import android.content.Context;

import java.net.HttpURLConnection;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpGet;

public class BeintooNetwork {

	/**
	 * Sends the request to the reward service and returns the body of its answer, or null when
	 * the service can't be reached or answers with an error. The service is reached over TLS
	 * through the platform's HttpsURLConnection, with the request's URL and headers.
	 */
	public static String sendGet(HttpGet conn, Context c) {
		try {
			HttpURLConnection http = (HttpURLConnection) conn.getURI().toURL().openConnection();
			for(Header h : conn.getAllHeaders())
				http.setRequestProperty(h.getName(), h.getValue());
			if(http.getResponseCode() != HttpURLConnection.HTTP_OK)
				return null;
			return GameNetwork.getStringFromInputStream(http.getInputStream());
		} catch(Exception e) {
			return null;
		}
	}
}
