/*
 * Posts a QueryMonthPointRequestBean to the queryMonthPoint command on SVC_8085. An object reply
 * is parsed into the month points bean and reported as success; array replies are dropped and
 * errors report false with null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.QueryMonthPointCallback;
import com.obriren.input.QueryMonthPointRequestBean;

public class QueryMonthPointConn extends HttpConn{
	QueryMonthPointCallback mQueryMonthPointCallback;
	
	public void connect(QueryMonthPointRequestBean requestBean, QueryMonthPointCallback callback)
	{
		// Kept in a field because the result comes through a later hook call, not as a return
		// value of connect.
		mQueryMonthPointCallback = callback;
		sendPost(HttpCmd.SVC_8085,HttpCmd.queryMonthPoint, jsonPaser.QueryMonthPointBean2String(requestBean));
	}

	@Override
	public void onResponse(JsonElement response) {
		mQueryMonthPointCallback.onQueryMonthPointResponse(true, jsonPaser.QueryMonthPointString2Bean(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {
		
	}

	@Override
	public void onError() {
		mQueryMonthPointCallback.onQueryMonthPointResponse(false, null);
	}
}
