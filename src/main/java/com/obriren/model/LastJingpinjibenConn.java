/*
 * Collects LastJingpinjibenOutputBean items from an array reply and returns them as a list to a
 * LastJingpinjibenCallback. Errors return false with null, and object replies produce no callback.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.LastJingpinjibenCallback;
import com.obriren.input.LastJingpinjibenInputBean;
import com.obriren.output.LastJingpinjibenOutputBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LastJingpinjibenConn extends HttpConn {

	LastJingpinjibenCallback lastJingpinjibenCallback;

	public void getLastJingpinjiben(LastJingpinjibenInputBean ljib,
			LastJingpinjibenCallback lastJingpinjibenCallback) {
		this.lastJingpinjibenCallback = lastJingpinjibenCallback;
	}

	@Override
	public void onResponse(JsonElement response) {

	}

	@Override
	public void onResponse(JsonArray response) {
		// Each reply gets a new list, and its elements are parsed one by one in array order, so an
		// empty array gives true with an empty list.
		List<LastJingpinjibenOutputBean> list = new ArrayList<LastJingpinjibenOutputBean>();
		Iterator<JsonElement> ite = response.iterator();
		while (ite.hasNext()) {
			list.add(jsonPaser.lastJingpinjibenStoB(ite.next().toString()));
		}
		lastJingpinjibenCallback.onLastJingpinjiben(true, list);
	}

	@Override
	public void onError() {
		lastJingpinjibenCallback.onLastJingpinjiben(false, null);
	}

}
