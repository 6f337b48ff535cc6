package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.QueryMonthPointCallback;
import com.obriren.input.QueryMonthPointRequestBean;

/**
 * Monthly points query, started through connect().
 */
public class QueryMonthPointConn extends HttpConn{
	QueryMonthPointCallback mReadmeCallback;
	
	public void connect(QueryMonthPointRequestBean requestBean, QueryMonthPointCallback readmeCallback)
	{
		mReadmeCallback = readmeCallback;
		sendPost(HttpCmd.SVC_8085,HttpCmd.queryMonthPoint, jsonPaser.QueryMonthPointBean2String(requestBean));
	}

	@Override
	public void onResponse(JsonElement response) {
		// Success is reported for any object response. Failures come only from onError.
		mReadmeCallback.onQueryMonthPointResponse(true, jsonPaser.QueryMonthPointString2Bean(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {
		
	}

	@Override
	public void onError() {
		mReadmeCallback.onQueryMonthPointResponse(false, null);
	}
}
