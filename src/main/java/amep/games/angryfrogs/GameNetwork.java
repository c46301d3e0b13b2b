/*
 * Sends requests to the game server and turns its XML replies into DOM documents, signing each
 * request with a token built from a server-supplied timestamp. sendPost and sendGet share the
 * static pair lastValidTimeStampUsed/lastEndingCurrentMillis. A timestamp fetched by getTimestamp
 * is reused, advanced by local elapsed time, until it is older than MAX_TIMESTAMP_VALIDITY
 * seconds, and it is fetched again on every retry. Each reply is parsed by
 * getXmlDocFromInputStream and its result element is read as an integer code; token and unknown
 * errors cause another attempt, up to MAX_TRY. The remaining helpers read result codes, raw text
 * and MD5 tokens from streams and strings.
 */
package amep.games.angryfrogs;

import amep.games.angryfrogs.util.Utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

public class GameNetwork {

	/**
	 * Codes compared with the integer in a reply's result element. ERROR_NO_CONNECTION is also
	 * what getTimestamp returns when the server cannot be reached, and it makes both request
	 * methods give up at once.
	 */
	public static final int OK = 0;
	public static final int ERROR_TOKEN = -1;
	public static final int ERROR_STOPPED = 20;
	public static final int ERROR_NO_CONNECTION = 11;
	public static final int ERROR_USERNAME_ALREADY_EXIST = 10;
	public static final int ERROR_USERNAME_ALREADY_EXIST_BUT_COMPLETE = 15;
	public static final int UNKNOWN_ERROR = -999;
	public static final int APP_TO_UPDATE_ERROR = -98;
	public static final int NEWER_VERSION = 22;
	/**
	 * Seconds a fetched server timestamp may be extrapolated before sendPost or sendGet fetch a
	 * new one (1200 s = 1,200,000 ms).
	 */
	public static final int MAX_TIMESTAMP_VALIDITY = 1200;

	public static final String WEB_PATH = "http://game-server.example/game/game_02/";
	public static final String PHP_SCRIPT_GET_TIMESTAMP = WEB_PATH+"get_timestamp_server_gmt.php?action=getTimestamp";
	/*		id_android 
	 	 	token
	 	 	result           
	 */
	public static final String XML_RESULT = "result";
	
	/**
	 * Last server timestamp and the local millisecond clock when it was fetched, shared by both
	 * request methods. The initial 0 makes the first elapsed time equal the whole epoch clock, so
	 * the first call always fetches.
	 */
	public static long lastValidTimeStampUsed = 0;
	public static long lastEndingCurrentMillis = 0;

	public static final int MAX_TRY = 5;

	public static Context context;
	
	
	/**
	 * Posts xml to url as a form, together with the timestamp, device id, token, profile email,
	 * username and action, and returns the parsed reply. It returns null when the timestamp server
	 * is unreachable or the post throws. Otherwise it returns on the first reply whose code is not
	 * ERROR_TOKEN, UNKNOWN_ERROR or APP_TO_UPDATE_ERROR, and for APP_TO_UPDATE_ERROR it raises an
	 * update alert and returns. After MAX_TRY attempts it returns the last parsed document, which
	 * may carry an error code, or null.
	 */
	public static Document sendPost(String action, String url, String xml, Context c, String username) {

		Document xmlResult = null;

		for(int tentativi = 0; tentativi < MAX_TRY; tentativi++) {


			long timestamp;
			long timeDiff = (System.currentTimeMillis() - lastEndingCurrentMillis);

			// Retries always fetch again so a rejected token gets a fresh timestamp; otherwise the
			// cached value is extrapolated, e.g. a server value of 1000 fetched 300,000 ms ago
			// gives 1000 + 300 = 1300.
			if(tentativi > 0 || lastEndingCurrentMillis < 0 || timeDiff > MAX_TIMESTAMP_VALIDITY * 1000) {
				timestamp = getTimestamp();
				lastValidTimeStampUsed = timestamp;
				lastEndingCurrentMillis = System.currentTimeMillis();
			} else {
				timestamp = lastValidTimeStampUsed + timeDiff/1000;
			}

			if(timestamp == ERROR_NO_CONNECTION)
				return null;

			// A non-positive timestamp (getTimestamp returns -1 when its reply can't be read)
			// skips sending but still uses up one attempt.
			if(timestamp > 0) {

				HttpPost httppost = new HttpPost(url);
				HttpClient httpclient = new DefaultHttpClient();

				// Add your data
				ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				nameValuePairs.add(new BasicNameValuePair("xml", xml));
				TokenInfo ti = new TokenInfo(c, timestamp);
				nameValuePairs.add(new BasicNameValuePair("timestamp", ""+ti.timestamp));
				nameValuePairs.add(new BasicNameValuePair("id_android", ti.id_android));
				nameValuePairs.add(new BasicNameValuePair("token", ti.hashToken));
				nameValuePairs.add(new BasicNameValuePair("email", UserProfile.getEmail()));
				nameValuePairs.add(new BasicNameValuePair("username", username));
				nameValuePairs.add(new BasicNameValuePair("action", action));

				// Execute HTTP Post Request
				InputStream result;
				try {
					httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
					HttpResponse response = httpclient.execute(httppost);
					result = response.getEntity().getContent();
				} catch(Exception e) {
					//ERROR IN SENDING POST
					return null;
				} 

				if(result != null) {
					xmlResult = getXmlDocFromInputStream(result);
					httpclient.getConnectionManager().shutdown();

					if(xmlResult != null) {

						String rStr = Utils.getSingleElementFromParent(xmlResult, XML_RESULT);

						// A missing or unparsable result counts as UNKNOWN_ERROR, so it is retried
						// like a token error.
						int resultCode = UNKNOWN_ERROR;
						try {
							resultCode = new Integer(rStr).intValue();
						} catch (Exception e) {
							e.printStackTrace();
						}

						if(ERROR_TOKEN != resultCode && UNKNOWN_ERROR != resultCode && APP_TO_UPDATE_ERROR != resultCode)
							return xmlResult;
						else if(APP_TO_UPDATE_ERROR == resultCode){
							Game.ALERT_TITLE = "ERROR";
							Game.ALERT_MSG = "APPLICATION MUST BE UPDATED!!";
							Game.sendEmptyMessage(Game.alert);
							return xmlResult;
						}
					}

				}

			}
		}

		return xmlResult;

	}

	/**
	 * Uses the same retry, timestamp and result-code handling as sendPost, but appends the token
	 * query parameters to getParameters and issues a GET to endP.
	 */
	public static Document sendGet(String endP, String getParameters, Context c) {

		InputStream result = null;
		Document xmlResult = null;

		for(int tentativi = 0; tentativi < MAX_TRY; tentativi++) {

			long timestamp;
			long timeDiff = (System.currentTimeMillis() - lastEndingCurrentMillis);

			if(tentativi > 0 || lastEndingCurrentMillis < 0 || timeDiff > MAX_TIMESTAMP_VALIDITY * 1000) {
				timestamp = getTimestamp();
				lastValidTimeStampUsed = timestamp;
				lastEndingCurrentMillis = System.currentTimeMillis();
			} else {
				timestamp = lastValidTimeStampUsed + timeDiff/1000;
			}

			if(timestamp == ERROR_NO_CONNECTION)
				return null;

			if(timestamp > 0) {

				TokenInfo ti = new TokenInfo(c, timestamp);

				// The token statement is joined with '&' even when getParameters is empty.
				String getParametersWithToken = getParameters + "&"+ ti.getGETStatement();

				String url = endP;
				if(url.startsWith("http://")) {

					try {
						if(getParametersWithToken != null && getParametersWithToken.length() > 0)
							url += "?" + getParametersWithToken;

						URL newGetURL = new URL(url);
						URLConnection conn = newGetURL.openConnection();
						result = conn.getInputStream();
					} catch(Exception e) {
						return null;
					}
				}

				if(result != null) {
					xmlResult = getXmlDocFromInputStream(result);
					try { result.close(); } catch(IOException e) { }

					if(xmlResult != null) {

						String rStr = Utils.getSingleElementFromParent(xmlResult, XML_RESULT);

						int resultCode = UNKNOWN_ERROR;
						try {
							resultCode = new Integer(rStr).intValue();
						} catch (Exception e) {
							e.printStackTrace();
						}

						if(ERROR_TOKEN != resultCode && UNKNOWN_ERROR != resultCode && APP_TO_UPDATE_ERROR != resultCode)
							return xmlResult;
						else if(APP_TO_UPDATE_ERROR == resultCode){
							Game.ALERT_TITLE = "ERROR";
							Game.ALERT_MSG = "APPLICATION MUST BE UPDATED!!";
							Game.sendEmptyMessage(Game.alert);
							return xmlResult;
						}
					}

				}

			}
		}

		return xmlResult;

	}

	/**
	 * Asks the server for its current timestamp and returns the integer in the result element. It
	 * returns ERROR_NO_CONNECTION if the connection can't be opened, and -1 if the reply can't be
	 * parsed or holds no integer.
	 */
	public static long getTimestamp() {

		InputStream result;
		try {
			URL newGetURL = new URL(PHP_SCRIPT_GET_TIMESTAMP);
			URLConnection conn = newGetURL.openConnection();
			result = conn.getInputStream();
		} catch(Exception e) {
			return ERROR_NO_CONNECTION;
		}

		long resultCode = -1;

		if(result != null) {

			Document xmlResult = getXmlDocFromInputStream(result);
			try { result.close(); } catch(IOException e) { }

			if(xmlResult != null) {

				String rStr = Utils.getSingleElementFromParent(xmlResult, XML_RESULT);

				try {
					resultCode = new Integer(rStr).intValue();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return resultCode;
	}

	/**
	 * Parses a stream into a DOM document and returns null on any configuration, parse or I/O
	 * failure instead of throwing; these failures are printed or swallowed.
	 */
	public static Document getXmlDocFromInputStream(InputStream in) {

		Document doc = null;
		DocumentBuilder db;
		try {

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// refuse DOCTYPE declarations where the parser supports it, so no external entities get resolved
			try {
				dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException e) {
				// feature not supported by this parser
			}
			// Entity references are kept as nodes rather than replaced by their text.
			dbf.setExpandEntityReferences(false);

			try {

				db = dbf.newDocumentBuilder();
				doc = db.parse(in); 

			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			}

		}  catch (IOException e ) { } catch (Exception e ) { }

		return doc;
	}

	/**
	 * Reads the whole stream line by line and joins the lines without their terminators, so a\nb
	 * becomes ab; returns null if reading fails.
	 */
	public static String getStringFromInputStream(InputStream in) {

		StringBuffer sb = new StringBuffer();
		String s = null;

		try {
			BufferedReader rd = new BufferedReader(new InputStreamReader( in ));
			String line;
			while ((line = rd.readLine()) != null) {
				sb.append(line);
			}
			rd.close();
		} catch (Exception e) {
			return s;
		} 
		s = sb.toString();
		return s;
	}

	/**
	 * A null document and a result that doesn't parse as an integer both yield
	 * ERROR_NO_CONNECTION.
	 */
	public static int getResultFromDocument(Document doc) {
		int result = ERROR_NO_CONNECTION;

		if(doc != null) {
			String res = Utils.getSingleElementFromParent(doc, XML_RESULT);
			try {
				result = new Integer(res).intValue();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * A null stream, or a reply without an integer result, yields UNKNOWN_ERROR; a null document
	 * leaves the text empty, and the empty text fails to parse.
	 */
	public static int getResultFromInputStream(InputStream in) {
		int result = UNKNOWN_ERROR;
		if(in != null) {
			Document doc = getXmlDocFromInputStream(in);
			String res = "";
			if(doc != null) {
				res = Utils.getSingleElementFromParent(doc, XML_RESULT);
			}
			try {
				result = new Integer(res).intValue();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return result;
	}

	/**
	 * Returns the MD5 digest of toEnc as 32 lowercase hex digits, or an empty string if hashing
	 * fails.
	 */
	public static String getToken(String toEnc) {

		String res = "";
		MessageDigest mdEnc;
		try {
			mdEnc = MessageDigest.getInstance("MD5");
			mdEnc.update(toEnc.getBytes(), 0, toEnc.length());
			res = new BigInteger(1,mdEnc.digest()).toString(16);
			// BigInteger drops leading zero digits, e.g. a digest starting with byte 0x0a prints
			// as 31 characters, so zeros are prepended to bring it back to 32.
			while (res.length() < 32)
				res = "0" + res;
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}			
		return res;
	}

}
