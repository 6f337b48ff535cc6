/*
 * Requests the daily word list from the DAILY_WORD command on the comprehensive service and
 * returns it as a list of MeiriyiyuOutputBean. Only array replies are handled; object replies are
 * ignored and errors report false with null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.MeiriyiyuCallback;
import com.obriren.input.MeiriyiyuInputBean;
import com.obriren.output.MeiriyiyuOutputBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MeiriyiyuConn extends HttpConn{
	MeiriyiyuCallback meiriyiyuCallback;
	public void getMeiriyiyu(MeiriyiyuInputBean mib, MeiriyiyuCallback meiriyiyuCallback)
	{
		this.meiriyiyuCallback = meiriyiyuCallback;
		sendPost(HttpCmd.SVC_8888_COMPREHENSIVESERVICE, HttpCmd.DAILY_WORD, jsonPaser.meiriyiyuBtoS(mib));
	}

	@Override
	public void onResponse(JsonElement response) 
	{
		
	}

	@Override
	public void onResponse(JsonArray response) 
	{
		// Each element is turned back into text and parsed on its own, keeping reply order. An
		// empty array still reports success: [] gives (true, []).
		List<MeiriyiyuOutputBean> list= new ArrayList<MeiriyiyuOutputBean>();
		Iterator<JsonElement> ite = response.iterator();
		while (ite.hasNext()) 
		{
			list.add(jsonPaser.meiriyiyuStoB(ite.next().toString()));
		}
		
		meiriyiyuCallback.onMeiriyiyu(true, list);
	}

	@Override
	public void onError() 
	{
		meiriyiyuCallback.onMeiriyiyu(false, null);
	}
}
