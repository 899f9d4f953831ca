/*
 * Stand-in for the recipe web API (http://apis.juhe.cn), which can't be reached here. It serves
 * /cook/category, /cook/index, /cook/query and /cook/queryid from recipes.json beside this file,
 * and the recipe images (/img/...) from dish.png. Point the app at it with -Djuhe.host=<url()>.
 * Start by hand: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=juhe.JuheServer -Dexec.args=8123
 */
package juhe;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Answers the recipe endpoints on the loopback address only, filtering the recipes of recipes.json
 * on each request and paging the matches by the pn and rn parameters. Category ids and recipe ids
 * are sent as strings, and each sub-category is given its group's parentId. Album and step image
 * links are built from the request's Host header, so they point back at this server. Unlike the
 * real service, every /img/ path returns the same picture.
 */
public class JuheServer {
	private static final Path DIR = Paths.get("stubs", "juhe");
	private final Gson gson = new GsonBuilder().serializeNulls().create();
	private final JsonObject data;
	private final byte[] image;
	private final HttpServer server;

	public JuheServer(int port) throws IOException {
		data = gson.fromJson(Files.readString(DIR.resolve("recipes.json")), JsonObject.class);
		image = Files.readAllBytes(DIR.resolve("dish.png"));
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		System.out.println("serving on " + new JuheServer(Integer.parseInt(args[0])).url());
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		if (path.startsWith("/img/")) {
			send(ex, "image/png", image);
			return;
		}
		Map<String, String> p = params(ex);
		String host = "http://" + ex.getRequestHeaders().getFirst("Host");
		JsonElement result;
		switch (path) {
		case "/cook/category":
			result = categories();
			break;
		case "/cook/index":
			int cid = number(p.get("cid"), -1);
			result = page(host, p, r -> contains(r.getAsJsonArray("cids"), cid));
			break;
		case "/cook/query":
			String menu = p.getOrDefault("menu", "");
			result = page(host, p, r -> !menu.isEmpty() && r.get("title").getAsString().contains(menu));
			break;
		case "/cook/queryid":
			String id = p.getOrDefault("id", "");
			result = page(host, Map.of(), r -> r.get("id").getAsString().equals(id));
			break;
		default:
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		JsonObject answer = new JsonObject();
		answer.addProperty("resultcode", result == null ? "202" : "200");
		answer.addProperty("reason", result == null ? "No results" : "Success");
		answer.add("result", result);
		answer.addProperty("error_code", result == null ? 204602 : 0);
		send(ex, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
	}

	/** The parent groups as the API gives them: ids as strings, each sub-category with its parentId. */
	private JsonArray categories() {
		JsonArray groups = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("categories")) {
			JsonObject group = e.getAsJsonObject().deepCopy();
			String parentId = group.get("parentId").getAsString();
			group.addProperty("parentId", parentId);
			for (JsonElement sub : group.getAsJsonArray("list")) {
				sub.getAsJsonObject().addProperty("id", sub.getAsJsonObject().get("id").getAsString());
				sub.getAsJsonObject().addProperty("parentId", parentId);
			}
			groups.add(group);
		}
		return groups;
	}

	/** The recipes that match, from offset pn, rn of them; null when none match at all. */
	private JsonObject page(String host, Map<String, String> p, Predicate<JsonObject> match) {
		JsonArray found = new JsonArray();
		for (JsonElement e : data.getAsJsonArray("recipes")) {
			if (match.test(e.getAsJsonObject())) {
				found.add(recipe(host, e.getAsJsonObject()));
			}
		}
		if (found.size() == 0) {
			return null;
		}
		int pn = number(p.get("pn"), 0), rn = number(p.get("rn"), 10);
		JsonArray rows = new JsonArray();
		for (int i = Math.max(pn, 0); i < found.size() && rows.size() < rn; i++) {
			rows.add(found.get(i));
		}
		JsonObject page = new JsonObject();
		page.add("data", rows);
		page.addProperty("totalNum", String.valueOf(found.size()));
		page.addProperty("pn", String.valueOf(pn));
		page.addProperty("rn", String.valueOf(rn));
		return page;
	}

	/** A recipe as the API gives it: ids as strings, album and step images on this server. */
	private JsonObject recipe(String host, JsonObject r) {
		JsonObject out = new JsonObject();
		out.addProperty("id", r.get("id").getAsString());
		for (String key : new String[] { "title", "tags", "imtro", "ingredients", "burden" }) {
			out.add(key, r.get(key));
		}
		JsonArray albums = new JsonArray();
		albums.add(host + "/img/album/" + r.get("id").getAsString() + ".png");
		out.add("albums", albums);
		JsonArray steps = new JsonArray();
		JsonArray texts = r.getAsJsonArray("steps");
		for (int i = 0; i < texts.size(); i++) {
			JsonObject step = new JsonObject();
			step.addProperty("img", host + "/img/step/" + r.get("id").getAsString() + "_" + (i + 1) + ".png");
			step.addProperty("step", (i + 1) + "." + texts.get(i).getAsString());
			steps.add(step);
		}
		out.add("steps", steps);
		return out;
	}

	private static boolean contains(JsonArray ids, int id) {
		for (JsonElement e : ids) {
			if (e.getAsInt() == id) {
				return true;
			}
		}
		return false;
	}

	private static int number(String s, int fallback) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return fallback;
		}
	}

	/** The query string's and the form body's fields, UTF-8. */
	private static Map<String, String> params(HttpExchange ex) throws IOException {
		String query = ex.getRequestURI().getRawQuery();
		String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		Map<String, String> p = new HashMap<>();
		for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				p.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return p;
	}

	private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}
}
