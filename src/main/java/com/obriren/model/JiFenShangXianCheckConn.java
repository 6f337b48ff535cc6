/*
 * Posts a JudgeScore request to the SVC_8888_VIP service and returns the parsed
 * JiFenShangXianCheckOutputBean through a callback. The callback is stored first because both
 * result paths read it: a JSON object reply is parsed and reported with true, and an error reports
 * false with null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.JiFenShangXianCheckCallback;
import com.obriren.input.JiFenShangXianCheckInputBean;
import com.obriren.output.JiFenShangXianCheckOutputBean;

public class JiFenShangXianCheckConn extends HttpConn {
	JiFenShangXianCheckCallback jfsxccb;
	public void getJiFenShangXianCheck(JiFenShangXianCheckInputBean jfsxcib, JiFenShangXianCheckCallback jfsxccb){
		this.jfsxccb = jfsxccb;
		sendPost(HttpCmd.SVC_8888_VIP, HttpCmd.JudgeScore, jsonPaser.JiFenShangXianCheckBtoS(jfsxcib));
	}
	@Override
	public void onResponse(JsonElement response) {
		JiFenShangXianCheckOutputBean jfsxcob = jsonPaser.JiFenShangXianCheckStoB(response.toString());
		jfsxccb.onJiFenShangXianCheckCallback(true, jfsxcob);
	}

	@Override
	public void onResponse(JsonArray response) {
		
	}

	@Override
	public void onError() {
		jfsxccb.onJiFenShangXianCheckCallback(false, null);
	}

}
