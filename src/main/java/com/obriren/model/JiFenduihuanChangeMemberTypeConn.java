/*
 * Posts a changeType request to the SVC_8085 service and reports to the static handler of
 * VIPPointsProductExchangeActivity by sending it messages, not to a callback. A JSON object reply
 * is parsed into a ChangeMemberTypeOutputBean, which is carried as the message object, and a
 * failure sends a message with no object.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.input.ChangeMemberTypeInputBean;
import com.obriren.output.ChangeMemberTypeOutputBean;
import com.obriren.view.VIPPointsProductExchangeActivity;

public class JiFenduihuanChangeMemberTypeConn extends HttpConn {

	/**
	 * No callback is passed in, so every call, from wherever it is made, reports to the same
	 * activity handler.
	 */
	public void changeMemberType(ChangeMemberTypeInputBean cmtib) {
		// 将ChangeMemberTypeInputBean转换成StringJSON
		String json = jsonPaser.changeMemberTypeBtoS(cmtib);
		// 调用sendPost方法访问网络
		sendPost(HttpCmd.SVC_8085, HttpCmd.changeType, json);
	}

	@Override
	public void onResponse(JsonElement response) {
		if (!response.equals(null)) {
			ChangeMemberTypeOutputBean cmtob = jsonPaser.changeMemberTypeStoB(response.toString());

			// SUCCESS carries the parsed bean; onError sends ERROR with no payload, and the handler
			// tells them apart by that code.
			VIPPointsProductExchangeActivity.jifenduihuanChanpinzhanshiHandler.obtainMessage(VIPPointsProductExchangeActivity.SUCCESS, cmtob).sendToTarget();

		}

	}

	@Override
	public void onResponse(JsonArray response) {
	}

	@Override
	public void onError() {
		VIPPointsProductExchangeActivity.jifenduihuanChanpinzhanshiHandler.obtainMessage(VIPPointsProductExchangeActivity.ERROR).sendToTarget();
	}

}
