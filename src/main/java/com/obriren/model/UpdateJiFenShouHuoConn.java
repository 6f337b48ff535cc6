/*
 * Confirms receipt of a store points exchange by posting the serialized
 * MenDianJiFenQueRenShouhuoInputBean to the SureStoreIntegralChange command on the business
 * service. Results go to SMPointsExchangeQueryActivity's static jifenduihuanshouhuoHandler as
 * messages instead of through a callback, so that handler must exist before a reply arrives. Array
 * replies are ignored.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.input.MenDianJiFenQueRenShouhuoInputBean;
import com.obriren.output.UpdateOutputBean;
import com.obriren.view.SMPointsExchangeQueryActivity;

public class UpdateJiFenShouHuoConn extends HttpConn{
	
	/**
	 * Takes no callback; the outcome reaches the caller only as a SUCCESS or ERROR message on the
	 * activity's handler.
	 */
	public void updateJiFenShouHuo(MenDianJiFenQueRenShouhuoInputBean	shbBean )
	{
		String body = jsonPaser.updateJiFenShouHuoBtoS(shbBean); 
		sendPost(HttpCmd.SVC_8888_BUSINESS, HttpCmd.SureStoreIntegralChange,  body);
	}

	@Override
	public void onResponse(JsonElement response) 
	{
		if(!response.equals(null))
		{
            // The parser reads the text form of the reply object, and sendToTarget then queues the
            // message on the handler's looper.
            UpdateOutputBean updateOutputBean = jsonPaser.updateJiFenShouHuoStoB(response.toString());
            // SUCCESS carries the parsed update result.
            SMPointsExchangeQueryActivity.jifenduihuanshouhuoHandler.obtainMessage(SMPointsExchangeQueryActivity.SUCCESS,updateOutputBean).sendToTarget();
		}
	}

	@Override
	public void onResponse(JsonArray response) 
	{
		
	}

	@Override
	public void onError()
	{
		// ERROR carries no object. The handler must not expect one.
		SMPointsExchangeQueryActivity.jifenduihuanshouhuoHandler.obtainMessage(SMPointsExchangeQueryActivity.ERROR).sendToTarget();
	}

	
	
}
