package amep.games.angryfrogs.beintoo;

import amep.games.angryfrogs.GameNetwork;

import android.content.Context;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class BeintooNetwork {

	/**
	 * Sends the request to the reward service and returns the body of its answer, or null when
	 * the service can't be reached or answers with an error.
	 */
	public static String sendGet(HttpGet conn, Context c) {
		HttpClient httpclient = new DefaultHttpClient();
		try {
			HttpResponse response = httpclient.execute(conn);
			if(response.getStatusLine().getStatusCode() != 200)
				return null;
			return GameNetwork.getStringFromInputStream(response.getEntity().getContent());
		} catch(Exception e) {
			return null;
		}
	}
}
