package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.LoginStoreManCallback;
import com.obriren.input.LoginStoreManRequestBean;

/**
 * Logs in a store worker and reports the parsed reply to the stored callback.
 */
public class LoginStoreManConn extends HttpConn {

	LoginStoreManCallback mLoginStoreManCallback;

	/**
	 * Named like a constructor but returns void, so it is an ordinary method that must be called
	 * explicitly.
	 */
	public void LoginStoreManConn(LoginStoreManRequestBean requestBean,
			LoginStoreManCallback LoginStoreManCallback) {
		mLoginStoreManCallback = LoginStoreManCallback;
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
