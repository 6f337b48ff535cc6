/*
 * Posts a shop password change and reports to the stored callback: true with the parsed result, or
 * false with null on error. changeShopPwd must run first, since it stores that callback.
 */
package com.obriren.func;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.ChangeShopPwdCallback;
import com.obriren.input.ChangeShopPwdInputBean;
import com.obriren.model.HttpCmd;
import com.obriren.model.HttpConn;

public class ChangeShopPwdConn extends HttpConn {
	ChangeShopPwdCallback changeShopPwdCallback;

	public void changeShopPwd(ChangeShopPwdInputBean cspib, ChangeShopPwdCallback changeShopPwdCallback) {
		this.changeShopPwdCallback = changeShopPwdCallback;
		sendPost(HttpCmd.SVC_8888_SHOP,HttpCmd.changepwd, jsonPaser.changepwdBtoS(cspib));
	}

	@Override
	public void onResponse(JsonElement response) {
		changeShopPwdCallback.onChangeShopPwdInputBean(true, jsonPaser.resultStoB2(response.toString()));
	}

	/**
	 * An array reply reaches no callback.
	 */
	@Override
	public void onResponse(JsonArray response) {

	}

	@Override
	public void onError() {
		changeShopPwdCallback.onChangeShopPwdInputBean(false, null);
	}
}
