/*
 * Posts a MemberFileRequestBean to the memberfile command on SVC_8085 and reports the parsed
 * object reply as success to the MemberFileCallback. Array replies are dropped; errors report
 * false with null.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.MemberFileCallback;
import com.obriren.input.MemberFileRequestBean;

public class MemberFileConn extends HttpConn{
	MemberFileCallback mMemberFileCallback;
	
	public void connect(MemberFileRequestBean requestBean, MemberFileCallback callback)
	{
		// Set before any reply arrives, as both hooks dereference it.
		mMemberFileCallback = callback;
		sendPost(HttpCmd.SVC_8085,HttpCmd.memberfile, jsonPaser.MemberFileBean2String(requestBean));
	}

	@Override
	public void onResponse(JsonElement response) {
		mMemberFileCallback.onMemberFileResponse(true, jsonPaser.MemberFileString2Bean(response.toString()));
	}

	@Override
	public void onResponse(JsonArray response) {
		
	}

	@Override
	public void onError() {
		mMemberFileCallback.onMemberFileResponse(false, null);
	}
}
