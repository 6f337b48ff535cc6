/*
 * Fetches member info from the memberList command on the shop service and reports only the first
 * member found. The reply object's list array is read, and its first entry is parsed into the
 * member bean.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obriren.callback.MemberInfoCallback;
import com.obriren.output.MemberInfoInputBean;

public class MemberInfoConn extends HttpConn{
	MemberInfoCallback memberInfoCallback;
	
	public void getMemberInfo(MemberInfoInputBean mib, MemberInfoCallback memberInfoCallback)
	{
		this.memberInfoCallback = memberInfoCallback;
		sendPost(HttpCmd.SVC_8888_SHOP, HttpCmd.memberList, jsonPaser.memberInfoBtoS(mib));
	}

	@Override
	public void onResponse(JsonElement response) 
	{
		// Expects a list field holding an array; with Gson, an absent field makes get return null,
		// and the next call then throws.
		JsonArray arr=response.getAsJsonObject().get("list").getAsJsonArray();  
    	// Example: list [a, b] reports (true, a); an empty list reports (false, null), the same as
    	// onError.
    	if(arr.size()>0)
    	{
    		JsonObject obj=arr.get(0).getAsJsonObject();
    		memberInfoCallback.onMemberInfoCallback(true, jsonPaser.memberInfoStoB(obj.toString()));
    	}
    	else
    	{
    		memberInfoCallback.onMemberInfoCallback(false, null);
    	}
	}

	@Override
	public void onResponse(JsonArray response) 
	{
		
	}

	@Override
	public void onError() 
	{
		memberInfoCallback.onMemberInfoCallback(false, null);
	}
}
