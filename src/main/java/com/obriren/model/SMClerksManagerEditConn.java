/*
 * Edits a store clerk by posting an SMClerksManagerEditRequestBean to the editStoreMan command on
 * SVC_8085. The parsed object reply is reported as success; array replies are ignored and errors
 * report false with null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.SMClerksManagerEditCallback;
import com.obriren.input.SMClerksManagerEditRequestBean;

public class SMClerksManagerEditConn extends HttpConn{
	SMClerksManagerEditCallback mSMClerksManagerEditCallback;
	
	public void connect(SMClerksManagerEditRequestBean requestBean, SMClerksManagerEditCallback callback)
	{
		mSMClerksManagerEditCallback = callback;
		sendPost(HttpCmd.SVC_8085,HttpCmd.editStoreMan, jsonPaser.SMClerksManagerEditBean2String(requestBean));
	}

	@Override
	public void onResponse(JsonElement response) {
		// The flag is true for any object reply; its content is not inspected here.
		mSMClerksManagerEditCallback.onSMClerksManagerEditResponse(true, jsonPaser.SMClerksManagerEditString2Bean(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {
		
	}

	@Override
	public void onError() {
		mSMClerksManagerEditCallback.onSMClerksManagerEditResponse(false, null);
	}
}
