/*
 * Adds a store clerk by posting an SMClerksManagerAddRequestBean to the addStoreMan command on
 * SVC_8085. The object reply is parsed and reported as success; array replies are ignored and
 * errors report false with null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.SMClerksManagerAddCallback;
import com.obriren.input.SMClerksManagerAddRequestBean;

public class SMClerksManagerAddConn extends HttpConn{
	SMClerksManagerAddCallback mSMClerksManagerAddCallback;
	
	public void connect(SMClerksManagerAddRequestBean requestBean, SMClerksManagerAddCallback callback)
	{
		mSMClerksManagerAddCallback = callback;
		sendPost(HttpCmd.SVC_8085,HttpCmd.addStoreMan, jsonPaser.SMClerksManagerAddBean2String(requestBean));
	}

	@Override
	public void onResponse(JsonElement response) {
		// The flag is true for any object reply; its content is not inspected here.
		mSMClerksManagerAddCallback.onSMClerksManagerAddResponse(true, jsonPaser.SMClerksManagerAddString2Bean(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {
		
	}

	@Override
	public void onError() {
		mSMClerksManagerAddCallback.onSMClerksManagerAddResponse(false, null);
	}
}
