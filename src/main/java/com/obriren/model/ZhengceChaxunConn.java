package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.ZhengcechaxunClallback;
import com.obriren.input.ZhengceChaxunInputBean;

/**
 * Posts the input bean as JSON to SVC_8888_SHOP under newsList and passes the object reply, parsed
 * by zhengceChaxunStoB, to a ZhengcechaxunClallback. Unlike the other request methods here,
 * zhengceChaxun takes the callback first and the input bean second.
 */
public class ZhengceChaxunConn extends HttpConn {
	ZhengcechaxunClallback zhengcechaxunCallback;

	public void zhengceChaxun(ZhengcechaxunClallback zhengcechaxunCallback,
			ZhengceChaxunInputBean zib) {
		this.zhengcechaxunCallback = zhengcechaxunCallback;
		sendPost(HttpCmd.SVC_8888_SHOP, HttpCmd.newsList, jsonPaser.zhengceChaxunBtoS(zib));
	}

	/**
	 * Object replies are always reported as true with the parsed bean.
	 */
	@Override
	public void onResponse(JsonElement response) {
		zhengcechaxunCallback.onZhengceChaxun(true,
				jsonPaser.zhengceChaxunStoB(response.toString()));
	}

	/**
	 * Array replies produce no callback.
	 */
	@Override
	public void onResponse(JsonArray response) {

	}

	/**
	 * Failure passes false and null.
	 */
	@Override
	public void onError() {
		zhengcechaxunCallback.onZhengceChaxun(false, null);
	}

}
