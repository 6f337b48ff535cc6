/*
 * Changes a member's type by posting to the changeType command on SVC_8085 and reports to
 * VIPPointsActivity through its static qujifenHandler instead of a callback. A parsed object reply
 * is sent as SUCCESS carrying the output bean; an error sends ERROR with no object.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.input.ChangeMemberTypeInputBean;
import com.obriren.output.ChangeMemberTypeOutputBean;
import com.obriren.view.VIPPointsActivity;

public class QujifenChangeMemberTypeConn extends HttpConn{
	
	public void changeMemberType(ChangeMemberTypeInputBean cmtib)
	{
		String body =jsonPaser.changeMemberTypeBtoS(cmtib);
		sendPost(HttpCmd.SVC_8085, HttpCmd.changeType, body);
	}

	@Override
	public void onResponse(JsonElement response) 
	{
		if(!response.equals(null))
		{
			ChangeMemberTypeOutputBean cmtob =jsonPaser.changeMemberTypeStoB(response.toString());
            // obtainMessage sets what and obj; sendToTarget queues the message on the handler's
            // looper, so the activity handles it on that thread.
            VIPPointsActivity.qujifenHandler.obtainMessage(VIPPointsActivity.SUCCESS,cmtob).sendToTarget();
		}
	}

	@Override
	public void onResponse(JsonArray response) 
	{
		
	}

	@Override
	public void onError()
	{
		VIPPointsActivity.qujifenHandler.obtainMessage(VIPPointsActivity.ERROR).sendToTarget();
	}

	
	
}
