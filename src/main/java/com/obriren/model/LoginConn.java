/*
 * Posts a LOGIN request to the SVC_8888_COMPREHENSIVESERVICE service and reports the logged-in
 * user to a LoginCallback.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.LoginCallback;
import com.obriren.input.LoginInputBean;
import com.obriren.output.ResultBean;

public class LoginConn extends HttpConn {

	LoginCallback loginCallback;

	public void login(LoginInputBean lib, LoginCallback loginCallback) {
		this.loginCallback = loginCallback;
		sendPost(HttpCmd.SVC_8888_COMPREHENSIVESERVICE, HttpCmd.LOGIN, jsonPaser.loginBtoS(lib));
	}

	@Override
	public void onResponse(JsonElement response) {
		// The same reply is parsed twice: first as a ResultBean to read resultCode, then, only
		// when that code is 0, as the user bean. Any other code reports false with null.
		ResultBean rb = jsonPaser.resultStoB(response.toString());
		if (rb.resultCode == 0) {
			loginCallback.onLogin(true, jsonPaser.userStoB(response.toString()));
		} else {
			loginCallback.onLogin(false, null);
		}
	}

	@Override
	public void onError() {
		loginCallback.onLogin(false, null);
	}

	@Override
	public void onResponse(JsonArray response) {
		
	}
}
