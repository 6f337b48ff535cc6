/*
 * Posts a LOGIN request to the SVC_8085 service and returns a bean built by loginVipStoB to a
 * LoginVipCallback, or false with null on error.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.LoginVipCallback;
import com.obriren.input.LoginVipInputBean;
import com.obriren.output.ResultBean;

public class LoginVipConn extends HttpConn {

	LoginVipCallback loginVipCallback;

	public void loginVip(LoginVipInputBean lvib, LoginVipCallback loginVipCallback) {
		this.loginVipCallback = loginVipCallback;
		sendPost(HttpCmd.SVC_8085, HttpCmd.LOGIN, jsonPaser.loginVipBtoS(lvib));
	}

	@Override
	public void onResponse(JsonElement response) {
		// The reply is read once as a ResultBean for its resultCode, and only code 0 leads to a
		// second parse into the returned bean. For example, code 1 reports false with null.
		ResultBean rb = jsonPaser.resultStoB(response.toString());
		if (rb.resultCode == 0) {
			loginVipCallback.onLogunVipCallback(true, jsonPaser.loginVipStoB(response.toString()));
		} else {
			loginVipCallback.onLogunVipCallback(false, null);
		}
	}

	@Override
	public void onResponse(JsonArray response) {
	}

	@Override
	public void onError() {
		loginVipCallback.onLogunVipCallback(false, null);
	}

}
