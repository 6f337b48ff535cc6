/*
 * Keeps a LoginBusinessCallback and reports to onUserBusiness. A JSON object reply parsed with
 * userBusinessBeanStoB goes with true, and an error sends false with null; loginBusiness records
 * the callback that both handlers read.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.LoginBusinessCallback;
import com.obriren.input.LoginBusinessInputBean;

public class LoginBusinessConn extends HttpConn {

	LoginBusinessCallback loginBusinessCallback;

	public void loginBusiness(LoginBusinessInputBean lib, LoginBusinessCallback loginBusinessCallback) {
		this.loginBusinessCallback = loginBusinessCallback;
	}

	@Override
	public void onResponse(JsonElement response) {
		loginBusinessCallback.onUserBusiness(true, jsonPaser.userBusinessBeanStoB(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {
	}

	@Override
	public void onError() {
		loginBusinessCallback.onUserBusiness(false, null);
	}

}
