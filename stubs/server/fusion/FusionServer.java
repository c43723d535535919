package fusion;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game's fusion server, which cannot be had here: answers /Api/Fusion/Init,
 * Login, Pay and Platform_pay on 127.0.0.1 in the JSON shape that JSONParse reads, computed from
 * the posted form fields. Point WebApi at it with -Ddordavex.server=address(). The fields below
 * are the init reply's settings; posted keeps the last fields of each request.
 */
public class FusionServer {
	public String channel = "1";
	public int gameId = 5301;
	public int cpId = 2207;
	public boolean update;
	public String type = "0";
	public String url = "";
	public String info = "";
	/** When set, every request is refused: Result false with this Msg. */
	public String refusal;
	public final Map<String, Map<String, String>> posted = new ConcurrentHashMap<String, Map<String, String>>();
	private final HttpServer server;

	public FusionServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/Api/Fusion/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				String name = path.substring(path.lastIndexOf('/') + 1);
				Map<String, String> form = form(exchange.getRequestBody());
				posted.put(name, form);
				byte[] reply;
				try {
					reply = answer(name, form).toString().getBytes("UTF-8");
				} catch (Exception e) {
					exchange.sendResponseHeaders(400, -1);
					exchange.close();
					return;
				}
				exchange.sendResponseHeaders(200, reply.length);
				OutputStream out = exchange.getResponseBody();
				out.write(reply);
				out.close();
			}
		});
		server.start();
	}

	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private JSONObject answer(String name, Map<String, String> form) throws Exception {
		JSONObject data = new JSONObject();
		if (refusal != null) {
			return new JSONObject().put("Result", false).put("Msg", refusal);
		} else if (name.equals("Init")) {
			data.put("ifOpenSelf", channel).put("type", type).put("update", update).put("url", url).put("info", info)
					.put("init", new JSONObject().put("gameId", "" + gameId).put("cpId", "" + cpId));
		} else if (name.equals("Login")) {
			String account = form.get("uid");
			if ("1".equals(form.get("validate"))) {
				JSONObject validate = new JSONObject(form.get("validateParams"));
				account = validate.optString("sid", validate.optString("userID"));
			}
			if (account == null || account.length() == 0) {
				return new JSONObject().put("Result", false).put("Msg", "no account to sign in");
			}
			String timestamp = "" + System.currentTimeMillis() / 1000;
			data.put("Uid", "rh_" + account).put("Username", account).put("Timestamp", timestamp)
					.put("Token", Integer.toHexString((account + timestamp).hashCode()))
					.put("UserType", "1".equals(form.get("validate")) ? 1 : 0);
		} else if (name.equals("Pay") || name.equals("Platform_pay")) {
			String orderid = form.get("orderid");
			if (orderid == null || orderid.length() == 0) {
				return new JSONObject().put("Result", false).put("Msg", "no order id");
			}
			String uid = form.get("uid");
			data.put("ifOpenSelf", channel).put("Uid", uid == null ? "" : uid).put("orderid", "RH" + orderid);
		} else {
			throw new IllegalArgumentException(name);
		}
		return new JSONObject().put("Result", true).put("Msg", "").put("Data", data);
	}

	private static Map<String, String> form(InputStream in) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) != -1;) {
			body.write(buf, 0, n);
		}
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}
}
