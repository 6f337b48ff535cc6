package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.Logger;
import com.obriren.callback.ZhutihuodongCallback;
import com.obriren.input.ZhutihuodongInputBean;
import com.obriren.output.ZhutihuodongOutputBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Posts the input bean as JSON to SVC_8888_INFODISPLAY under promotionList, expects a JSON array
 * reply, and delivers a list of ZhutihuodongOutputBean to the ZhutihuodongCallback. Every reply is
 * logged at error level first, and only an array reply reaches the callback.
 */
public class ZhutihuodongConn extends HttpConn {
	ZhutihuodongCallback zhutihuodongCallback;

	public void getZhutihuodong(ZhutihuodongInputBean zib,
			ZhutihuodongCallback zhutihuodongCallback) {
		this.zhutihuodongCallback = zhutihuodongCallback;
		sendPost(HttpCmd.SVC_8888_INFODISPLAY, HttpCmd.promotionList, jsonPaser.zhutihuodongBtoS(zib));
	}

	/**
	 * An object reply is only logged, so a caller waiting on the callback hears nothing.
	 */
	@Override
	public void onResponse(
			JsonElement response) {
		Logger.e("response: " + response);

	}

	@Override
	public void onResponse(
			JsonArray response) {
		Logger.e("response: " + response);
		// Each element is turned back into text and parsed on its own, in server order; an empty
		// array still reports true with an empty list.
		Iterator<JsonElement> ite = response.iterator();
		List<ZhutihuodongOutputBean> list = new ArrayList<ZhutihuodongOutputBean>();
		while (ite.hasNext()) {
			list.add(jsonPaser.zhutihuodongStoB(ite.next().toString()));
		}
		zhutihuodongCallback.onZhutihuodongCallback(true, list);
	}

	/**
	 * Failure passes false and a null list.
	 */
	@Override
	public void onError() {
		zhutihuodongCallback.onZhutihuodongCallback(false,null);
	}
}
