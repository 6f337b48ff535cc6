/*
 * Posts an XGuideRequestBean, serialized by jsonPaser, to the getAdImage command on SVC_8085 and
 * hands the result to an XGuideCallback. Object replies are logged, parsed into a bean and
 * reported as success; array replies are only logged; errors report false with null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.Logger;
import com.obriren.callback.XGuideCallback;
import com.obriren.input.XGuideRequestBean;

public class MainAdsConn extends HttpConn{
	XGuideCallback mXGuideCallback;
	
	public void connect(XGuideRequestBean requestBean, XGuideCallback callback)
	{
		// Assigned before sendPost, since the hooks read this field when the reply or error
		// arrives.
		mXGuideCallback = callback;
		sendPost(HttpCmd.SVC_8085,HttpCmd.getAdImage, jsonPaser.XGuideBean2String(requestBean));
	}

	@Override
	public void onResponse(JsonElement response) {
		Logger.e("response: "+response);
		mXGuideCallback.onXGuideResponse(true, jsonPaser.XGuideString2Bean(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {
		Logger.e("response: "+response);
	}

	@Override
	public void onError() {
		mXGuideCallback.onXGuideResponse(false, null);
	}
}
