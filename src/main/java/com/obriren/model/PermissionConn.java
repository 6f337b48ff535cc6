/*
 * Posts an XGuideRequestBean to the getPermission command on SVC_8085, reusing the XGuideCallback
 * and parser pair of the ad request, so the permission reply is read as an XGuide bean. Object
 * replies are logged and reported as success; array replies are only logged.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.Logger;
import com.obriren.callback.XGuideCallback;
import com.obriren.input.XGuideRequestBean;

public class PermissionConn extends HttpConn{
	XGuideCallback mXGuideCallback;
	
	public void connect(XGuideRequestBean requestBean, XGuideCallback callback)
	{
		mXGuideCallback = callback;
		sendPost(HttpCmd.SVC_8085,HttpCmd.getPermission, jsonPaser.XGuideBean2String(requestBean));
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
		// Errors report false with null.
		mXGuideCallback.onXGuideResponse(false, null);
	}
}
