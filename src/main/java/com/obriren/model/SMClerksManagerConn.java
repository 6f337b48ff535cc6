/*
 * Queries store clerks through the queryStoreMan command on SVC_8085, posting the serialized
 * request bean and reporting the parsed object reply as success. Array replies are ignored; errors
 * report false with null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.SMClerksManagerCallback;
import com.obriren.input.SMClerksManagerRequestBean;

public class SMClerksManagerConn extends HttpConn{
	SMClerksManagerCallback mSMClerksManagerCallback;
	
	public void connect(SMClerksManagerRequestBean requestBean, SMClerksManagerCallback callback)
	{
		// Replaced on each connect, so a reply goes to whichever callback was set last.
		mSMClerksManagerCallback = callback;
		sendPost(HttpCmd.SVC_8085,HttpCmd.queryStoreMan, jsonPaser.SMClerksManagerBean2String(requestBean));
	}

	@Override
	public void onResponse(JsonElement response) {
		mSMClerksManagerCallback.onSMClerksManagerResponse(true, jsonPaser.SMClerksManagerString2Bean(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {
		
	}

	@Override
	public void onError() {
		mSMClerksManagerCallback.onSMClerksManagerResponse(false, null);
	}
}
