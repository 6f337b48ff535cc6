/*
 * Looks up JingxiaoshangOutputBean entries by posting to a fixed address and returns them as a
 * list to a JingxiaoshangCallback. Only array replies are handled, because the object overload has
 * an empty body.
 */
package com.obriren.model;

import android.util.Log;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.JingxiaoshangCallback;
import com.obriren.input.JingxiaoshangInputBean;
import com.obriren.output.JingxiaoshangOutputBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JingxiaoshangConn extends HttpConn {

	JingxiaoshangCallback jxsbc;

	public void getjingxiaoshang(JingxiaoshangInputBean jxsib, JingxiaoshangCallback jxsbc) {
		this.jxsbc = jxsbc;
		sendPost("http://api.example:7878/Service.svc/queryjxsBystroe", jsonPaser.jingxiaoshangBtoS(jxsib));
	}

	@Override
	public void onResponse(JsonElement response) {
	}

	@Override
	public void onResponse(JsonArray response) {
		// Each element is parsed separately and kept in the server's order; an empty array still
		// reports true with an empty list.
		List<JingxiaoshangOutputBean> jxsobs = new ArrayList<JingxiaoshangOutputBean>();
		Iterator<JsonElement> ite = response.iterator();
		while (ite.hasNext()) {
			jxsobs.add(jsonPaser.jingxiaoshangStoB(ite.next().toString()));
		}
		jxsbc.onJingxiaoshangCallback(true, jxsobs);
		Log.i("获取经销商conne", jxsobs.toString());
	}

	@Override
	public void onError() {
		jxsbc.onJingxiaoshangCallback(false, null);
	}

}
