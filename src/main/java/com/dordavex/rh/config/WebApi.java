/*
 * Each call sends one URL-encoded POST on a new thread and reads the whole reply as UTF-8. It then
 * picks the parser from the url's ending. Both the parsed bean and any failure code reach the
 * listener on that worker thread, not on the caller's thread.
 */
package com.dordavex.rh.config;

import android.content.Context;

import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex.rh.http.JSONParse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts fusion requests on a worker thread. The system property dordavex.server, when set, takes
 * the place of the scheme and host of each url.
 */
public class WebApi {
	/**
	 * Prefix that the dordavex.server property replaces inside each url. Urls without it are
	 * posted unchanged.
	 */
	private static final String HOST = "https://api.gameplatform.example";
	// 融合用户id, set by login and sent by pay
	public static String RH_UID;

	public static void startThreadRequest(final String url, final ApiRequestListener listener,
			final HashMap<String, Object> params, Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Assigned only on the parsing path; every failure returns before it is read.
				Object result;
				try {
					String server = System.getProperty("dordavex.server");
					// With the property set to S, HOST + "/Init" becomes S + "/Init". When the
					// property is unset, the url is used as given.
					String target = server == null ? url : url.replace(HOST, server);
					HttpURLConnection conn = (HttpURLConnection) new URL(target).openConnection();
					conn.setRequestMethod("POST");
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					StringBuilder form = new StringBuilder();
					for (Map.Entry<String, Object> e : params.entrySet()) {
						// Null values are left out of the form rather than sent as the text null.
						if (e.getValue() == null) {
							continue;
						}
						// Pairs are joined with & after the first one. Keys and values are UTF-8
						// percent-encoded, and values go through toString, so a number is sent as
						// its decimal text.
						form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
								.append('=').append(URLEncoder.encode(e.getValue().toString(), "UTF-8"));
					}
					OutputStream out = conn.getOutputStream();
					out.write(form.toString().getBytes("UTF-8"));
					out.close();
					// Any status other than 200, e.g. 404, reaches onFail with that code, and no
					// parse is attempted.
					int code = conn.getResponseCode();
					if (code != HttpURLConnection.HTTP_OK) {
						listener.onFail(code);
						return;
					}
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					for (int n; (n = in.read(buf)) != -1;) {
						body.write(buf, 0, n);
					}
					in.close();
					String reply = body.toString("UTF-8");
					// Only the url suffix chooses the parser. /Init and /Login have their own
					// parsers; every other url, such as the pay requests, goes to parsePay.
					if (url.endsWith("/Init")) {
						result = JSONParse.parseInitMsg(reply);
					} else if (url.endsWith("/Login")) {
						result = JSONParse.parseLogon(reply);
					} else {
						result = JSONParse.parsePay(reply);
					}
				} catch (Exception e) {
					// Connection errors and parser exceptions (JSONException,
					// NumberFormatException) all report -1, so the listener cannot tell them
					// apart.
					listener.onFail(-1);
					return;
				}
				// Called outside the try, so an exception thrown inside onSuccess is not turned
				// into onFail.
				listener.onSuccess(result);
			}
		}).start();
	}
}
