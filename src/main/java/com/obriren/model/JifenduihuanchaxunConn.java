/*
 * Fetches an exchange-product list and returns it to a JifenduihuanchaxunCallback as
 * JifenduihuanchaxunOutputBean items. One overload posts to a fixed address and the other sends
 * exchangeProductList to the SVC_8888_VIP service. Both set the same callback field and share the
 * reply handling, which reads only array replies.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.JifenduihuanchaxunCallback;
import com.obriren.input.HuiyuanJifenduihuanchaxunInputBean;
import com.obriren.input.JifenduihuanchaxunInputBean;
import com.obriren.output.JifenduihuanchaxunOutputBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JifenduihuanchaxunConn extends HttpConn {

	JifenduihuanchaxunCallback jifenduihuanchaxunCallback;

	public void jifenduihuanchaxun(JifenduihuanchaxunInputBean jib, JifenduihuanchaxunCallback jifenduihuanchaxunCallback) {
		this.jifenduihuanchaxunCallback = jifenduihuanchaxunCallback;
		sendPost("http://api.example:7878/Service.svc/getproductexchangelist", jsonPaser.jifenduihuanchaxunBtoS(jib));
	}

	public void jifenduihuanchaxun(HuiyuanJifenduihuanchaxunInputBean hyjib,
			JifenduihuanchaxunCallback jifenduihuanchaxunCallback) {
		this.jifenduihuanchaxunCallback = jifenduihuanchaxunCallback;
		sendPost(HttpCmd.SVC_8888_VIP, HttpCmd.exchangeProductList, jsonPaser.jifenduihuanchaxunBtoS(hyjib));
	}

	@Override
	public void onResponse(JsonElement response) {

	}

	@Override
	public void onResponse(JsonArray response) {
		// Each array element is parsed on its own and appended, so the list keeps the server's
		// order; an empty array reports true with an empty list, not null.
		List<JifenduihuanchaxunOutputBean> list = new ArrayList<>();
		Iterator<JsonElement> iterator = response.iterator();
		while (iterator.hasNext()) {
			list.add(jsonPaser.jifenduihuanchaxunStoB(iterator.next().toString()));
		}
		jifenduihuanchaxunCallback.onJifenduihuanchaxunCallback(true, list);
	}

	@Override
	public void onError() {
		jifenduihuanchaxunCallback.onJifenduihuanchaxunCallback(false, null);
	}
}
