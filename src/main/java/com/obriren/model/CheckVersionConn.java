/*
 * Posts a version check to the comprehensive service and reports the parsed result. Only an
 * element reply or an error reaches the callback.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.CheckVersionCallback;
import com.obriren.input.CheckVersionInputBean;
import com.obriren.output.CheckVersionOutpubBean;

public class CheckVersionConn extends HttpConn {
	CheckVersionCallback checkVersionCallback;

	/**
	 * 
	 * @param CheckVersionInputBean
	 *            cvib, CheckVersionCallback checkVersionCallback 版本检测
	 */
	public void check(CheckVersionInputBean cvib,
			CheckVersionCallback checkVersionCallback) {
		// Assigned before the post so that whichever handler runs can find it.
		this.checkVersionCallback = checkVersionCallback;
		String json = jsonPaser.checkVersionBtoS(cvib);
		this.sendPost(HttpCmd.SVC_8888_COMPREHENSIVESERVICE,
				HttpCmd.CHECK_VERSION, json);
	}

	@Override
	public void onResponse(JsonElement response) {
		CheckVersionOutpubBean checkVersionOutputBean = jsonPaser
				.checkVersionStoB(response.toString());
		checkVersionCallback.onCheckVersion(true, checkVersionOutputBean);
	}

	@Override
	public void onResponse(JsonArray response) {

	}

	@Override
	public void onError() {
		// On error the bean is null, so callers must test the flag before reading it.
		checkVersionCallback.onCheckVersion(false, null);
	}

}
