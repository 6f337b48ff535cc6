/*
 * Posts a loginStoreMan request to the SVC_8085 service and reports to a LoginStoreManCallback.
 * The reply parsed by LoginStoreManString2Bean goes with true, or null goes with false on error.
 * connect stores the callback before posting because both handlers call it.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.LoginStoreManCallback;
import com.obriren.input.LoginStoreManRequestBean;

public class LoginStoreManConn extends HttpConn {

	LoginStoreManCallback mLoginStoreManCallback;

	public void connect(LoginStoreManRequestBean requestBean,
			LoginStoreManCallback callback) {
		mLoginStoreManCallback = callback;
		sendPost(HttpCmd.SVC_8085, HttpCmd.loginStoreMan, jsonPaser.LoginStoreManBean2String(requestBean));
	}

	@Override
	public void onResponse(JsonElement response) {
		mLoginStoreManCallback.onLoginStoreManResponse(true,
				jsonPaser.LoginStoreManString2Bean(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {
	}

	@Override
	public void onError() {
		mLoginStoreManCallback.onLoginStoreManResponse(false, null);
	}
}
