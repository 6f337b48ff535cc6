/*
 * Turns a Bitmap into a JPEG file in the "obriren" folder on external storage, posts that file as
 * a multipart form with identity fields read from TController, and reports the outcome through
 * OnImageUploadedListener. The upload runs on a new thread, and results come back as Messages to
 * innerHandler, which calls the listener on the handler's thread. The listener is kept in one
 * field, so starting a second upload before the first finishes sends both results to the newer
 * listener. The index argument travels in Message.arg1 so callers can tell results apart.
 */
package com.obriren.model;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.obriren.TController;
import com.obriren.util.TagUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class UploadImageConn {
	public static final String Tag = TagUtil.getTag(UploadImageConn.class);
	/**
	 * OK and ERR are the Message.what codes that the worker thread sends and innerHandler switches
	 * on.
	 */
	private static final int OK = 1;
	private static final int ERR = 2;
	private OnImageUploadedListener onImageUploadedListener;

	public interface OnImageUploadedListener {
		public void onImageUploaded(boolean isSuccess, int index, String url);
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs this object, so
	 * construction must happen on a thread with a Looper, and the listener is called on that
	 * thread.
	 */
	Handler innerHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case OK:
				// msg.obj holds the response body string, which is sent only with OK, so toString
				// is never reached with a null obj here.
				onImageUploadedListener.onImageUploaded(true, msg.arg1,
						msg.obj.toString());
				break;
			case ERR:
				onImageUploadedListener.onImageUploaded(false, msg.arg1, null);
				break;

			default:
				break;
			}
		};
	};

	/**
	 * Returns at once, and the result arrives later through the listener; index is not sent to the
	 * server, only echoed back in the callback.
	 */
	public void uploadImg(final Bitmap bm, final String kind, final int index,
			final OnImageUploadedListener onImageUploadedListener) {
		this.onImageUploadedListener = onImageUploadedListener;
		new Thread() {
			public void run() {
				HttpPost postRequest = null;
				HttpResponse response;
				FileOutputStream fos = null;
				DefaultHttpClient httpClient = null;
				try {
					String sdcardPath = Environment
							.getExternalStorageDirectory().getAbsolutePath();
				    // The millisecond timestamp names the local file and is also sent as the
				    // "filename" part; two uploads started in the same millisecond get the same
				    // name, and the second overwrites the first file.
				    String fileName = System.currentTimeMillis() + ".jpg";
					// The obriren directory is not created here; if it is missing, the
					// FileOutputStream constructor throws and the ERR path reports the failure.
					File f = new File(sdcardPath + "/obriren/", fileName);
					fos = new FileOutputStream(f);
					bm.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					postRequest = new HttpPost("http://203.0.113.1:8888/uploadFile.aspx");
					MultipartEntity params = new MultipartEntity(
							HttpMultipartMode.BROWSER_COMPATIBLE);
					// Reads fields from the TController singleton; if userBusinessBean or
					// userLoginBean is null, the NullPointerException is caught below and reported
					// as ERR.
					params.addPart(
							"salesId",
							new StringBody(TController.getInstance().userBusinessBean.code));
					params.addPart("shopId",
							new StringBody(TController.getInstance().userLoginBean.shopId));
					params.addPart("password",
							new StringBody(TController.getInstance().userBusinessBean.userPwd));
					params.addPart("folder", new StringBody(kind));
					params.addPart("filename", new StringBody(fileName));
					FileBody fb = new FileBody(f);
					params.addPart("img", fb);
					postRequest.setEntity(params);
					httpClient = new DefaultHttpClient();
					response = httpClient.execute(postRequest);
					// Success needs status 200 and a non-null entity; any other status code, or a
					// missing body, reports ERR with the same index.
					if (response.getStatusLine().getStatusCode() == 200) {
						HttpEntity resEntity = response.getEntity();
						if (resEntity != null) {
							// The body is read into a String before consumeContent releases the
							// entity, and that string is what the listener receives as url.
							innerHandler.obtainMessage(OK, index, -1,
									EntityUtils.toString(resEntity)).sendToTarget();
							resEntity.consumeContent();
						} else {
							innerHandler.obtainMessage(ERR, index, -1, null).sendToTarget();
						}
					} else {
						innerHandler.obtainMessage(ERR, index, -1, null).sendToTarget();
					}
				} catch (Exception e) {
					e.printStackTrace();
					// Any exception, including failures while writing the file or on the network,
					// becomes a single ERR message, so the listener always hears back once per
					// call.
					innerHandler.obtainMessage(ERR, index, -1, null).sendToTarget();
				} finally {
					// Shuts the client down and closes the file stream after every outcome; the
					// JPEG file stays on storage afterwards.
					if (httpClient != null) {
						httpClient.getConnectionManager().shutdown();
					}
					if (fos != null) {
						try {
							fos.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			};
		}.start();
	}
}
