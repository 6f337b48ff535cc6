/*
 * Sends JSON POST requests on an AsyncTask and delivers the reply's "d" field to subclass
 * callbacks through a Handler. The three-argument sendPost picks a host from the service path and
 * posts to host + path + method. The two-argument sendPost posts to the given path as a full URL
 * and reads "d.list" instead. Both overloads share the execute flag, one HttpClient and the
 * handler, which maps OK_ELEMENT, OK_ARRAY and ERROR messages to onResponse(element),
 * onResponse(array) or onError(). Subclasses store a callback, call sendPost, and forward these
 * three outcomes to it.
 */
package com.obriren.model;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.Logger;
import com.obriren.TController;
import com.obriren.UUJsonFormatLog;
import com.obriren.util.JsonParser;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public abstract class HttpConn extends HttpCmd {
	/**
	 * Set by each three-argument request and read again in onPostExecute for the request log, so
	 * it always holds the host of the most recent such request.
	 */
	private String mHost = "";
	/**
	 * Message codes, in what, that doInBackground's result is turned into in onPostExecute and
	 * that handleMessage switches on.
	 */
	private static final int OK_ELEMENT = 1;
	private static final int OK_ARRAY = 2;
	private static final int ERROR = 3;
	/**
	 * True from onPreExecute until the end of onPostExecute; while it is set, both sendPost
	 * overloads return at once, so a second call on the same instance is dropped rather than
	 * queued.
	 */
	private boolean execute;

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case OK_ELEMENT:
				Logger.e("|\n|\n|\n" + "类型:Element" + "\n|\n|\n|");
				onResponse((JsonElement) msg.obj);
				break;
			case OK_ARRAY:
				Logger.e("|\n|\n|\n" + "类型:Array" + "\n|\n|\n|");
				onResponse((JsonArray) msg.obj);
				break;
			case ERROR:
				Logger.e("|\n|\n|\n" + "错误" + "\n|\n|\n|");
				onError();
				break;
			}
			Logger.e("------- ------- -------");
		}
	};

	/**
	 * A null or empty json sends the request with no body; the reply is expected as an object
	 * whose "d" member carries the result.
	 */
	public void sendPost(final String path, final String method,
			final String json) {
		if (!execute) {
			new AsyncTask<Void, Void, String>() {
				protected void onPreExecute() {
					execute = true;
					Logger.e("------- ------- -------");
				};

				@Override
				protected String doInBackground(Void... params) {
					String string = null;
					HttpPost httpPost = null;
					try {
						String serviceLabel = "";
						// the host and port depend on the service path
						if (path.equals(SVC_7878)) {
							// Each branch uses the debug host constant when TController.DEBUG is
							// set and a fixed host otherwise; any path other than the two tested
							// ones falls to the third host.
							serviceLabel = SVC_7878;
							mHost = TController.DEBUG ? HTTP_7878_D
									: "http://crm.service.example:7878";
							httpPost = new HttpPost(mHost + path + method);
						} else if (path.equals(SVC_8085)) {
							Logger.e("path: " + path);
							Logger.e("method: " + method);
							serviceLabel = SVC_8085;
							mHost = TController.DEBUG ? HTTP_8085_D
									: "http://crm.service.example:8085";
						} else {
							serviceLabel = "其他path	(非/service/v1/PADService.svc;非/Service.svc)";
							mHost = TController.DEBUG ? HTTP_8888_D
									: "http://crm.service.example:8888";
						}
						Logger.e("|\n|\n|\n" + serviceLabel);
						// Built after the branches so that every path gets the same request with
						// the chosen host, headers and body.
						httpPost = new HttpPost(mHost + path + method);
						httpPost.addHeader("Content-Type", "application/json");
						httpPost.addHeader("Accept", "application/json");
						if (!TextUtils.isEmpty(json)) {
							// the salesman service expects the body wrapped in a "msg" field
							if (SVC_8888_BUSINESS.equals(path)) {
								Logger.e("业代参数:" + "   {\"msg\":" + json + "}");
								// For json {"a":1} the body sent is {"msg":{"a":1}}; every other
								// path sends json unchanged.
								StringEntity paras = new StringEntity("{"
										+ "\"msg\":" + json + "}", "UTF-8");
								httpPost.setEntity(paras);
							} else {

								StringEntity paras = new StringEntity(json,
										"UTF-8");
								httpPost.setEntity(paras);
							}
						}
						HttpResponse httpResponse = httpClient
								.execute(httpPost);
						// Only status 200 returns a body; any other status is logged and null is
						// returned, and an exception also leaves string null, which onPostExecute
						// reports as ERROR.
						if (httpResponse.getStatusLine().getStatusCode() == 200) {
							string = EntityUtils.toString(httpResponse
									.getEntity());
							return string;
						}
						Logger.e(method + " HttpStatus:"
								+ httpResponse.getStatusLine().getStatusCode());
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						// Runs after the body has already been read into string, so aborting
						// releases the connection without affecting the returned text.
						if (httpPost != null) {
							httpPost.abort();
						}
					}

					return string;
				}

				@Override
				protected void onPostExecute(String result) {
					Logger.e("|\n|\n|\n" + "Request: " + "\n" + mHost + path
							+ method + "\n"
							+ UUJsonFormatLog.formatJson(json, "	"));
					Logger.e("|\n|\n|\n" + "Response: " + "\n"
							+ UUJsonFormatLog.formatJson(result, "	"));
					// For {"d":[...]} the handler gets OK_ARRAY, for {"d":{...}} or a primitive it
					// gets OK_ELEMENT, and for {"d":null} it gets ERROR.
					if (!TextUtils.isEmpty(result)) {
						com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
						JsonElement resJsonElement = parser.parse(result)
								.getAsJsonObject().get("d");
						if (resJsonElement.isJsonNull()) {
							Logger.e(method + " resJsonElement.isJsonNull()");
							handler.obtainMessage(ERROR).sendToTarget();
						} else if (resJsonElement.isJsonArray()) {
							JsonArray array = resJsonElement.getAsJsonArray();
							handler.obtainMessage(OK_ARRAY, array)
									.sendToTarget();
						} else {
							handler.obtainMessage(OK_ELEMENT, resJsonElement)
									.sendToTarget();
						}
					} else {
						handler.obtainMessage(ERROR).sendToTarget();
					}
					// Cleared only after the message is posted, so a new request on this instance
					// can start once this one has fully finished.
					execute = false;
				}
			}.execute();
		}
	}

	/**
	 * Here path is the whole request URL, and the result is read from the "list" member inside "d"
	 * rather than from "d" itself.
	 */
	public void sendPost(final String path, final String json) {
		if (!execute) {
			new AsyncTask<Void, Void, String>() {
				@Override
				protected void onPreExecute() {
					execute = true;
				};

				@Override
				protected String doInBackground(Void... arg0) {
					String string = null;
					HttpPost httpPost = null;
					try {
						httpPost = new HttpPost(path);
						Logger.e("Request: " + path);
						httpPost.addHeader("Content-Type", "application/json");
						httpPost.addHeader("Accept", "application/json");
						if (!TextUtils.isEmpty(json)) {
							if (SVC_8888_BUSINESS.equals(path)) {
								Logger.e("为何要这样: " + "业代参数:" + "   {\"msg\":" + json
										+ "}");
								StringEntity paras = new StringEntity("{"
										+ "\"msg\":" + json + "}", "UTF-8");
								httpPost.setEntity(paras);
							} else {
								StringEntity paras = new StringEntity(json,
										"UTF-8");
								httpPost.setEntity(paras);
							}
						}
						HttpResponse httpResponse = httpClient
								.execute(httpPost);
						if (httpResponse.getStatusLine().getStatusCode() == 200) {
							string = EntityUtils.toString(httpResponse
									.getEntity());
							return string;
						}
						Logger.e("为何要这样: " + path + " HttpStatus:"
								+ httpResponse.getStatusLine().getStatusCode());
					} catch (Exception e) {
						e.printStackTrace();
					} finally {
						if (httpPost != null) {
							httpPost.abort();
						}
					}
					return string;
				}

				@Override
				protected void onPostExecute(String result) {
					Logger.e("|\n|\n|\n" + "Request: " + "\n" + path + "\n"
							+ UUJsonFormatLog.formatJson(json, "	"));
					Logger.e("|\n|\n|\n" + "Response: " + "\n"
							+ UUJsonFormatLog.formatJson(result, "	"));
					if (!TextUtils.isEmpty(result)) {
						com.google.gson.JsonParser parser = new com.google.gson.JsonParser();
						// For {"d":{"list":[...]}} the array goes to onResponse(array); a
						// JSON-null "list" goes to onError().
						JsonElement resJsonElement = parser.parse(result)
								.getAsJsonObject().getAsJsonObject("d")
								.get("list");
						if (resJsonElement.isJsonNull()) {
							Logger.e("为何要这样: " + path
									+ " resJsonElement.isJsonNull()");
							handler.obtainMessage(ERROR).sendToTarget();
						} else if (resJsonElement.isJsonArray()) { // "list": [],
							JsonArray array = resJsonElement.getAsJsonArray();
							handler.obtainMessage(OK_ARRAY, array)
									.sendToTarget();
						} else {
							handler.obtainMessage(OK_ELEMENT, resJsonElement)
									.sendToTarget();
						}
					} else {
						handler.obtainMessage(ERROR).sendToTarget();
					}
					execute = false;
				}
			}.execute();
		}
	}

	/**
	 * One client shared by every request this instance sends.
	 */
	private HttpClient httpClient = new DefaultHttpClient();
	/**
	 * Used by subclasses to turn request beans into JSON strings and reply JSON back into beans.
	 */
	public JsonParser jsonPaser = JsonParser.getInstance();

	/**
	 * Receives "d" (or "d.list") when it is an object or a primitive.
	 */
	public abstract void onResponse(JsonElement element);

	public abstract void onResponse(JsonArray array);

	/**
	 * Called for a non-200 status, an exception, an empty body or a JSON-null result.
	 */
	public abstract void onError();
}
