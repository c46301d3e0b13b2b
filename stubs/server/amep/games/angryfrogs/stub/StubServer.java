/*
 * Stand-in for the servers the game calls and that can't be had here: the game's server
 * (game-server.example: the timestamp), its level server (levels.example: upload of scores and
 * ratings, total count, level intervals, level groups) and the reward service's REST calls
 * (api.beintoo.com: player login, player by guid, score submission, vgood by user).
 * One JDK HttpServer on 127.0.0.1:80, and on 443 over TLS for the reward service, with the
 * self-signed certificate of stub.p12 beside it (for api.beintoo.com; the tests trust it); the
 * project's hosts file points those names here, so the code's URLs stay. It serves the levels of levels.txt beside it and keeps in memory what it is
 * sent: usernames by android id, scores and ratings by level and username, reward players and
 * their balances. Every answer is computed from the request and that memory.
 * Level server results: 0 ok, -1 bad or old token, 10 username of another android id,
 * 1 upload refused (no username, or a cks that doesn't match), -999 unknown action.
 */
package amep.games.angryfrogs.stub;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

	// id_global|id_unique|version|author|total_vote|total_voters|highscore|last_change|records
	public static final String LEVELS_FILE = "stubs/server/amep/games/angryfrogs/stub/levels.txt";
	// key and certificate of the TLS side, and their password
	public static final String KEYSTORE_FILE = "stubs/server/amep/games/angryfrogs/stub/stub.p12";
	static final char[] KEYSTORE_PASSWORD = "stubpass".toCharArray();
	static final int ID_GLOBAL = 0, ID_UNIQUE = 1, VERSION = 2, AUTHOR = 3, TOTAL_VOTE = 4, TOTAL_VOTERS = 5, HIGHSCORE = 6, LAST_CHANGE = 7, RECORDS = 8;
	// seconds a token's timestamp stays valid, as GameNetwork.MAX_TIMESTAMP_VALIDITY
	static final int TIMESTAMP_VALIDITY = 1200;
	static final int TOP_HIGHSCORE_NUMBER = 10;
	static final Pattern LEVEL = Pattern.compile("<level>(.*?)</level>", Pattern.DOTALL);

	static HttpServer server;
	static HttpsServer secure;
	static ArrayList<String[]> levels;
	static HashMap<String, String> androidIdOfUser = new HashMap<String, String>();
	static HashMap<String, String> userOfAndroidId = new HashMap<String, String>();
	// by id_unique: username -> best score, username -> rating
	static HashMap<String, HashMap<String, Integer>> scores = new HashMap<String, HashMap<String, Integer>>();
	static HashMap<String, HashMap<String, Integer>> ratings = new HashMap<String, HashMap<String, Integer>>();
	// reward service: guid -> user id, guid -> (code id -> balance)
	static HashMap<String, String> userOfGuid = new HashMap<String, String>();
	static HashMap<String, HashMap<String, Integer>> balances = new HashMap<String, HashMap<String, Integer>>();
	static int vgoodsGiven = 0;

	public static synchronized void start() throws IOException {
		if(server != null) return;
		if(levels == null) {
			levels = new ArrayList<String[]>();
			for(String line : Files.readAllLines(new File(LEVELS_FILE).toPath()))
				if(line.trim().length() > 0 && !line.startsWith("#")) levels.add(line.trim().split("\\|", -1));
			levels.sort((a, b) -> Integer.parseInt(a[ID_GLOBAL]) - Integer.parseInt(b[ID_GLOBAL]));
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", StubServer::handle);
		server.start();
		try {
			KeyStore keys = KeyStore.getInstance("PKCS12");
			keys.load(new FileInputStream(KEYSTORE_FILE), KEYSTORE_PASSWORD);
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keys, KEYSTORE_PASSWORD);
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(kmf.getKeyManagers(), null, null);
			secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
			secure.setHttpsConfigurator(new HttpsConfigurator(tls));
		} catch(GeneralSecurityException e) {
			throw new IOException(e);
		}
		secure.createContext("/", StubServer::handle);
		secure.start();
	}

	public static synchronized void stop() {
		if(server == null) return;
		server.stop(0);
		server = null;
		secure.stop(0);
		secure = null;
	}

	static synchronized void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		HashMap<String, String> p = new HashMap<String, String>();
		params(ex.getRequestURI().getRawQuery(), p);
		if("POST".equals(ex.getRequestMethod())) params(new String(ex.getRequestBody().readAllBytes(), "ISO-8859-1"), p);
		// one request at a time: both servers' threads answer them under the class's lock
		// the reward service answers over TLS only
		if(path.startsWith("/api/rest/") && ex instanceof HttpsExchange) {
			beintoo(ex, path, p);
			return;
		}
		String body = game(path, p);
		if(body == null) send(ex, 404, "text/plain", "not found");
		else send(ex, 200, "text/xml; charset=UTF-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><root>" + body + "</root>");
	}

	// ------------------------------------------------------------- game and level server

	static String game(String path, HashMap<String, String> p) {
		if(path.equals("/game/game_02/get_timestamp_server_gmt.php"))
			return result("getTimestamp".equals(p.get("action")) ? now() : -999);
		if(!path.startsWith("/game_02/")) return null;
		String script = path.substring("/game_02/".length());
		if(!tokenOk(p)) return result(-1);
		String user = p.get("username");
		if(user == null || user.length() == 0) user = userOfAndroidId.get(p.get("id_android"));
		StringBuilder x = new StringBuilder();
		if(script.equals("global_level_get_total_num_level.php"))
			return result(0) + tag("tot_levels", "" + levels.size());
		else if(script.equals("global_level_get_level_interval_to_update.php") || script.equals("global_level_get_level_to_update.php")) {
			if(!"synch".equals(p.get("action"))) return result(-999);
			int start = 0, end = levels.size();
			long since = 0;
			try {
				if(p.containsKey("start")) start = Integer.parseInt(p.get("start"));
				if(p.containsKey("end")) end = Integer.parseInt(p.get("end"));
				if(p.containsKey("timestamp_last_synch")) since = Long.parseLong(p.get("timestamp_last_synch"));
			} catch(NumberFormatException e) { return result(-999); }
			for(int i = Math.max(0, start); i < end && i < levels.size(); i++)
				if(Long.parseLong(levels.get(i)[LAST_CHANGE]) > since) x.append(level(levels.get(i), user, false));
		}
		else if(script.equals("global_group_level_synch.php")) {
			if(!"getlevel".equals(p.get("action"))) return result(-999);
			Matcher m = LEVEL.matcher("" + p.get("xml"));
			while(m.find()) {
				String[] l = levelByIdUnique(value(m.group(1), "id_unique"));
				if(l != null) x.append(level(l, user, true));
			}
		}
		else if(script.equals("global_level_upload.php"))
			return upload(p);
		else return null;
		return result(0) + "<levels>" + x + "</levels>";
	}

	static String upload(HashMap<String, String> p) {
		if(!"upload".equals(p.get("action"))) return result(-999);
		String user = p.get("username"), id = p.get("id_android");
		if(user == null || user.length() == 0) return result(1);
		if(androidIdOfUser.containsKey(user) && !androidIdOfUser.get(user).equals(id)) return result(10);
		ArrayList<int[]> sent = new ArrayList<int[]>();
		Matcher m = LEVEL.matcher("" + p.get("xml"));
		while(m.find()) {
			String l = m.group(1), idu = value(l, "id_unique"), score = value(l, "your_score"), rating = value(l, "your_rating");
			if(!md5(idu + "SALT_PLACEHOLDER_1" + score + "SALT_PLACEHOLDER_2" + rating + "SALT_PLACEHOLDER_3").equals(value(l, "cks")))
				return result(1);
			try {
				sent.add(new int[] {Integer.parseInt(idu), Integer.parseInt(score), Integer.parseInt(rating)});
			} catch(NumberFormatException e) { return result(1); }
		}
		androidIdOfUser.put(user, id);
		userOfAndroidId.put(id, user);
		for(int[] s : sent) {
			HashMap<String, Integer> sc = map(scores, "" + s[0]);
			if(s[1] > 0 && (!sc.containsKey(user) || sc.get(user) < s[1])) sc.put(user, s[1]);
			if(s[2] >= 1 && s[2] <= 5) map(ratings, "" + s[0]).put(user, s[2]);
		}
		return result(0);
	}

	/** A level as the interval list gives it (full = false) or as the group download gives it. */
	static String level(String[] l, String user, boolean full) {
		HashMap<String, Integer> sc = map(scores, l[ID_UNIQUE]), ra = map(ratings, l[ID_UNIQUE]);
		int vote = Integer.parseInt(l[TOTAL_VOTE]), voters = Integer.parseInt(l[TOTAL_VOTERS]), best = Integer.parseInt(l[HIGHSCORE]);
		for(int r : ra.values()) { vote += r; voters++; }
		for(int s : sc.values()) best = Math.max(best, s);
		StringBuilder x = new StringBuilder("<level>");
		x.append(tag("id_unique", l[ID_UNIQUE]) + tag("id_global", l[ID_GLOBAL]) + tag("version", l[VERSION]) + tag("author", l[AUTHOR]));
		x.append(tag("total_vote", "" + vote) + tag("total_voters", "" + voters) + tag("last_change", l[LAST_CHANGE]));
		x.append(tag("yourscore", "" + (user != null && sc.containsKey(user) ? sc.get(user) : 0)));
		if(!full) x.append(tag("highscore", "" + best));
		else {
			x.append(tag("your_rating", "" + (user != null && ra.containsKey(user) ? ra.get(user) : 0)));
			x.append(tag("besthighscore", "" + best) + tag("records", l[RECORDS]));
			ArrayList<Map.Entry<String, Integer>> top = new ArrayList<Map.Entry<String, Integer>>(sc.entrySet());
			top.sort((a, b) -> b.getValue() - a.getValue());
			for(int i = 0; i < top.size() && i < TOP_HIGHSCORE_NUMBER; i++)
				x.append("<highscore>" + tag("username", top.get(i).getKey()) + tag("score", "" + top.get(i).getValue()) + "</highscore>");
		}
		return x.append("</level>").toString();
	}

	static String[] levelByIdUnique(String id_unique) {
		for(String[] l : levels)
			if(l[ID_UNIQUE].equals(id_unique)) return l;
		return null;
	}

	static boolean tokenOk(HashMap<String, String> p) {
		try {
			long timestamp = Long.parseLong(p.get("timestamp"));
			return Math.abs(now() - timestamp) <= TIMESTAMP_VALIDITY
					&& md5(timestamp + "SALT_PLACEHOLDER_1" + p.get("id_android") + "SALT_PLACEHOLDER_2").equals(p.get("token"));
		} catch(Exception e) {
			return false;
		}
	}

	// ------------------------------------------------------------- reward service

	static void beintoo(HttpExchange ex, String path, HashMap<String, String> p) throws IOException {
		Headers h = ex.getRequestHeaders();
		String guid = h.getFirst("guid"), code = h.getFirst("codeID");
		if(h.getFirst("apikey") == null || h.getFirst("apikey").length() == 0) {
			error(ex, 401, "apikey missing");
			return;
		}
		if(path.equals("/api/rest/player/login")) {
			if(guid == null || guid.length() == 0) guid = UUID.randomUUID().toString();
			if(!guid.matches("[A-Za-z0-9-]+")) { error(ex, 400, "bad guid"); return; }
			if(!userOfGuid.containsKey(guid)) userOfGuid.put(guid, "" + (userOfGuid.size() + 1));
			send(ex, 200, "application/json", player(guid));
		}
		else if(path.startsWith("/api/rest/player/byguid/")) {
			guid = path.substring("/api/rest/player/byguid/".length());
			if(!userOfGuid.containsKey(guid)) error(ex, 404, "player not found");
			else send(ex, 200, "application/json", player(guid));
		}
		else if(path.startsWith("/api/rest/player/submitscore")) {
			if(guid == null || !userOfGuid.containsKey(guid)) { error(ex, 404, "player not found"); return; }
			int score;
			try {
				score = Integer.parseInt(p.get("lastScore"));
			} catch(NumberFormatException e) { error(ex, 400, "lastScore missing"); return; }
			if(code == null || code.length() == 0) { error(ex, 400, "codeID missing"); return; }
			HashMap<String, Integer> b = map(balances, guid);
			b.put(code, (b.containsKey(code) ? b.get(code) : 0) + score);
			send(ex, 200, "application/json", "{\"messageID\":0,\"message\":\"OK\",\"kind\":\"message\"}");
		}
		else if(path.startsWith("/api/rest/vgood/get/byuser/")) {
			String user = path.substring("/api/rest/vgood/get/byuser/".length());
			double lat, lon;
			try {
				lat = Double.parseDouble(p.get("latitude"));
				lon = Double.parseDouble(p.get("longitude"));
			} catch(Exception e) { error(ex, 400, "location missing"); return; }
			if(!userOfGuid.containsValue(user)) { error(ex, 404, "user not found"); return; }
			String id = "" + (++vgoodsGiven);
			send(ex, 200, "application/json", "{\"id\":\"" + id + "\",\"name\":\"Vgood " + id + "\",\"description\":\"An offer within "
					+ p.get("radius") + " m of " + lat + "," + lon + "\",\"showURL\":\"https://api.beintoo.com/vgood/show/" + id + "?user=" + user + "\"}");
		}
		else error(ex, 404, "not found");
	}

	static String player(String guid) {
		StringBuilder s = new StringBuilder();
		for(Map.Entry<String, Integer> b : map(balances, guid).entrySet())
			s.append((s.length() > 0 ? "," : "") + "\"" + b.getKey().replaceAll("[\"\\\\]", "") + "\":{\"balance\":" + b.getValue() + "}");
		String id = userOfGuid.get(guid);
		return "{\"guid\":\"" + guid + "\",\"user\":{\"id\":\"" + id + "\",\"name\":\"player" + id + "\"},\"playerScore\":{" + s + "}}";
	}

	static void error(HttpExchange ex, int status, String msg) throws IOException {
		send(ex, status, "application/json", "{\"messageID\":" + status + ",\"message\":\"" + msg + "\",\"kind\":\"error\"}");
	}

	// ------------------------------------------------------------- helpers

	static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] b = body.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, b.length);
		ex.getResponseBody().write(b);
		ex.close();
	}

	static void params(String s, HashMap<String, String> p) throws IOException {
		if(s == null || s.length() == 0) return;
		for(String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if(kv.length() > 0) p.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
		}
	}

	static HashMap<String, Integer> map(HashMap<String, HashMap<String, Integer>> m, String key) {
		if(!m.containsKey(key)) m.put(key, new HashMap<String, Integer>());
		return m.get(key);
	}

	static String value(String xml, String tag) {
		Matcher m = Pattern.compile("<" + tag + ">(.*?)</" + tag + ">", Pattern.DOTALL).matcher(xml);
		return m.find() ? m.group(1) : null;
	}

	static String tag(String tag, String value) {
		return "<" + tag + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + tag + ">";
	}

	static String result(long code) {
		return tag("result", "" + code);
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	/** As GameNetwork.getToken: MD5 in 32 hex digits. */
	static String md5(String s) {
		try {
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes())));
		} catch(Exception e) {
			return "";
		}
	}
}
