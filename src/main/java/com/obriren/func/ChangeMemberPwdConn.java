/*
 * Posts a member password change and reports to the stored callback: true with the parsed result
 * on an object reply, false with null on error. changeMemberPwd must run first, since it stores
 * the callback that both replies use.
 */
package com.obriren.func;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.HuiyuanPasswordCallback;
import com.obriren.input.ChangeMemberPwdInputBean;
import com.obriren.model.HttpCmd;
import com.obriren.model.HttpConn;

public class ChangeMemberPwdConn extends HttpConn {
	HuiyuanPasswordCallback callback;

	@Override
	public void onResponse(JsonElement response) {
		callback.onChangeMemberPwdInputBean(true, jsonPaser.resultStoB2(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {

	}

	@Override
	public void onError() {
		callback.onChangeMemberPwdInputBean(false, null);
	}

	public void changeMemberPwd(ChangeMemberPwdInputBean ib, HuiyuanPasswordCallback huiyuanPasswordClalback) {
		this.callback = huiyuanPasswordClalback;
		sendPost(HttpCmd.SVC_8888_VIP, HttpCmd.changeMemberPwd, jsonPaser.changeMemberPwdBtoS(ib));
	}
}
