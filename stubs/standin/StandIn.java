/*
 * Stand-in for the app's servers, which can't be had: one small backend that answers the service
 * paths and methods the app calls, keeping its data in memory, seeded from stubs/seed.json.
 * JSON services reply {"d": ...} in the shapes util/JsonParser reads; the SOAP code service replies
 * in the shapes soap/SoapParser reads; files under stubs/files are served over HTTP (8888) and, for
 * pictures, over HTTPS (446) with the key pair the build makes (the JVM's trust store).
 * The hosts file points the app's host names at this machine. Run main() to keep it up by hand.
 */
package standin;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.xml.parsers.DocumentBuilderFactory;

public final class StandIn {
	/** One service method: takes the request body, returns what goes under "d". */
	interface Method {
		JsonElement call(JsonObject in);
	}

	static final String DIR = System.getProperty("standin.dir", "stubs");
	static final String SOAP_NS = "http://ns.service.example";
	static final Map<String, Method> METHODS = new HashMap<String, Method>();
	public static JsonObject data;
	private static final List<HttpServer> servers = new ArrayList<HttpServer>();

	private StandIn() {
	}

	/** Starts the servers once, and (re)loads the seed data, so each caller starts from it. */
	public static synchronized void start() throws Exception {
		reset();
		if (!servers.isEmpty()) {
			return;
		}
		HttpHandler json = StandIn::json;
		HttpHandler files = StandIn::file;
		listen(null, 7878, json, "/Service.svc");
		listen(null, 8085, json, "/service/v1/PADService.svc");
		listen(null, 8888, json, "/ComprehensiveService.svc", "/show/Pad_CRMService.svc", "/shop/Services.svc",
				"/salesman/SalesMan_ZQ.svc", "/member/Pad_CRMMemberService.svc");
		servers.get(servers.size() - 1).createContext("/", files);
		listen(null, 8080, StandIn::soap, "/testadrp/adrpservice.asmx");
		String keys = System.getProperty("javax.net.ssl.trustStore");
		if (keys != null) {
			listen(keys, 446, files, "/");
		}
	}

	public static synchronized void reset() throws IOException {
		data = JsonParser.parseString(new String(Files.readAllBytes(new File(DIR, "seed.json").toPath()),
				StandardCharsets.UTF_8)).getAsJsonObject();
	}

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("stand-in servers up");
	}

	private static void listen(String keys, int port, HttpHandler handler, String... paths) throws Exception {
		InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
		HttpServer server;
		if (keys == null) {
			server = HttpServer.create(address, 0);
		} else {
			char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
			KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
			try (InputStream in = new FileInputStream(keys)) {
				store.load(in, pass);
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(store, pass);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			HttpsServer https = HttpsServer.create(address, 0);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			server = https;
		}
		for (String path : paths) {
			server.createContext(path, handler);
		}
		server.start();
		servers.add(server);
	}

	/** JSON services: the method is the path; the salesman service's body arrives as {"msg": ...}. */
	private static void json(HttpExchange ex) throws IOException {
		String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		JsonObject in = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
		if (in.has("msg") && in.get("msg").isJsonObject()) {
			in = in.getAsJsonObject("msg");
		}
		Method method = METHODS.get(ex.getRequestURI().getPath());
		if (method == null) {
			reply(ex, 404, "text/plain", "no such method".getBytes(StandardCharsets.UTF_8));
			return;
		}
		JsonObject out = new JsonObject();
		synchronized (StandIn.class) {
			out.add("d", method.call(in));
		}
		reply(ex, 200, "application/json; charset=utf-8", new GsonBuilder().serializeNulls().create().toJson(out).getBytes(StandardCharsets.UTF_8));
	}

	/** Files under stubs/files: pictures and downloads. */
	private static void file(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		File f = new File(new File(DIR, "files"), path);
		if (path.contains("..") || !f.isFile()) {
			reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String name = f.getName();
		String type = name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif"
				: name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
		reply(ex, 200, type, Files.readAllBytes(f.toPath()));
	}

	/** The SOAP 1.1 code service: the body's element names the method, its children the arguments. */
	private static void soap(HttpExchange ex) throws IOException {
		String method;
		Map<String, String> args = new HashMap<String, String>();
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder()
					.parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes())).getDocumentElement();
			Element call = child(child(envelope, "Body"), null);
			method = call.getLocalName();
			for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) {
					args.put(n.getLocalName(), n.getTextContent());
				}
			}
		} catch (Exception e) {
			reply(ex, 400, "text/plain", "bad envelope".getBytes(StandardCharsets.UTF_8));
			return;
		}
		String result;
		synchronized (StandIn.class) {
			result = CodeService.answer(method, args);
		}
		int status = 200;
		String body;
		if (result == null) {
			status = 500;
			body = "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>未找到编码</faultstring></soap:Fault>";
		} else {
			body = "<" + method + "Response xmlns=\"" + SOAP_NS + "\"><" + method + "Result>" + result + "</" + method
					+ "Result></" + method + "Response>";
		}
		String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
				+ body + "</soap:Body></soap:Envelope>";
		reply(ex, status, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
	}

	private static Element child(Element parent, String localName) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && (localName == null || localName.equals(n.getLocalName()))) {
				return (Element) n;
			}
		}
		throw new IllegalArgumentException("missing " + localName);
	}

	private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(body);
		}
	}

	// ---- helpers the services share ----

	static JsonArray table(String name) {
		if (!data.has(name)) {
			data.add(name, new JsonArray());
		}
		return data.getAsJsonArray(name);
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	/** The first row of the table whose fields hold the given values (key, value, key, value ...). */
	static JsonObject find(String table, String... keyValues) {
		for (JsonElement e : table(table)) {
			JsonObject row = e.getAsJsonObject();
			boolean match = true;
			for (int i = 0; i < keyValues.length; i += 2) {
				match &= str(row, keyValues[i]).equals(keyValues[i + 1]);
			}
			if (match) {
				return row;
			}
		}
		return null;
	}

	/** The shop whose own password, or one of whose clerks' passwords, is the one given. */
	static JsonObject shop(String shopId, String password) {
		JsonObject shop = find("shops", "shopId", shopId);
		if (shop == null || password == null) {
			return null;
		}
		if (str(shop, "password").equals(password) || find("clerks", "shopid", shopId, "password", password, "isdelete", "0") != null) {
			return shop;
		}
		return null;
	}

	/** A copy of the row without its password. */
	static JsonObject open(JsonObject row) {
		JsonObject copy = row.deepCopy();
		copy.remove("password");
		return copy;
	}

	static {
		Services.register();
	}
}
