/*
 * Sends a productCatUpdate request to the SVC_8888_INFODISPLAY service and hands the parsed result
 * to an InfoDisplayUpdateCallback. checkUpdate stores the callback and then posts; onResponse
 * parses a JSON object reply and reports true, onError reports false with null, and array replies
 * are ignored.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.InfoDisplayUpdateCallback;
import com.obriren.input.InfoDisplayUpdateInputBean;

public class InfoDisplayUpdateConn extends HttpConn {
	InfoDisplayUpdateCallback infoDisplayUpdateCallback;
	public void checkUpdate(InfoDisplayUpdateInputBean iduib,InfoDisplayUpdateCallback infoDisplayUpdateCallback){
		this.infoDisplayUpdateCallback = infoDisplayUpdateCallback;
		sendPost(HttpCmd.SVC_8888_INFODISPLAY, HttpCmd.productCatUpdate, jsonPaser.infoDisplayUpdateBtoS(iduib));
	}
	
	@Override
	public void onResponse(JsonElement response) {
		infoDisplayUpdateCallback.onInfoDisplayUpdate(true, jsonPaser.infoDisplayUpdateStoB(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {
		
	}

	@Override
	public void onError() {
		infoDisplayUpdateCallback.onInfoDisplayUpdate(false, null);
	}

}
