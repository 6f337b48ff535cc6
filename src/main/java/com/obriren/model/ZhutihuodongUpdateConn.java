package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.ZhutihuodongUpdateCallback;
import com.obriren.input.ZhutihuodongUpdateInputBean;

/**
 * Posts the update-check bean as JSON to SVC_8888_INFODISPLAY under eventUpdate and passes the
 * object reply, parsed by zhutihuodongUpdateStoB, to a ZhutihuodongUpdateCallback. The callback is
 * stored before the post so that both handlers can read it.
 */
public class ZhutihuodongUpdateConn extends HttpConn {
	ZhutihuodongUpdateCallback zhutihuodongUpdateCallback;

	public void checkZhutihuodongUpdate(ZhutihuodongUpdateInputBean zuib,
			ZhutihuodongUpdateCallback zhutihuodongUpdateCallback) {
		this.zhutihuodongUpdateCallback = zhutihuodongUpdateCallback;
		sendPost(HttpCmd.SVC_8888_INFODISPLAY, HttpCmd.eventUpdate,
				jsonPaser.zhutihuodongUpdateBtoS(zuib));
	}

	/**
	 * Every object reply is reported as true with the parsed bean.
	 */
	@Override
	public void onResponse(
			JsonElement response) {
		zhutihuodongUpdateCallback.onZhutihuodongUpdateOutputBean(true,jsonPaser.zhutihuodongUpdateStoB(response.toString()));
	}

	/**
	 * Array replies produce no callback.
	 */
	@Override
	public void onResponse(
			JsonArray response) {
		
	}

	/**
	 * Failure passes false and a null bean.
	 */
	@Override
	public void onError() {
		zhutihuodongUpdateCallback.onZhutihuodongUpdateOutputBean(false, null);
	}

}
