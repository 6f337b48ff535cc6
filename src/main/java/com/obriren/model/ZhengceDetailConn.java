package com.obriren.model;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.obriren.view.ISPolicyDetailActivity;

import java.util.Map;

/**
 * Sends a raw Map, serialized by Gson, to SVC_8888_SHOP under newsDetail, and passes the object
 * reply to the ISPolicyDetailActivity as a Map of strings. The activity is called directly rather
 * than through a callback interface.
 */
public class ZhengceDetailConn extends HttpConn {

	ISPolicyDetailActivity zhengceDetailFunc;

	public void zhengceDeail(Map map, ISPolicyDetailActivity zhengceDetailFunc) {
		this.zhengceDetailFunc = zhengceDetailFunc;
		// Gson serializes the map as given, so its keys and values become the request fields.
		sendPost(HttpCmd.SVC_8888_SHOP, HttpCmd.newsDetail, new Gson().toJson(map, Map.class));
	}

	@Override
	public void onResponse(JsonElement response) {
		// The TypeToken keeps the generic Map<String, String> type for Gson; string, number and
		// boolean values become strings, and a nested object or array as a value makes Gson throw.
		Map<String, String> map = new Gson().fromJson(
				response,
				new TypeToken<Map<String, String>>() {
				}.getType());
		zhengceDetailFunc.onDetail(true, map);
	}

	/**
	 * Array replies are ignored.
	 */
	@Override
	public void onResponse(JsonArray response) {

	}

	/**
	 * Failure passes false and a null map.
	 */
	@Override
	public void onError() {
		zhengceDetailFunc.onDetail(false, null);
	}

}
