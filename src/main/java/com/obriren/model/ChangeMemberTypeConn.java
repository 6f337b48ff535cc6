/*
 * Posts a member-type change to the 8085 service and reports the outcome to the sell-scan screen
 * through its static handler, as SUCCESS or ERROR messages, instead of through a callback.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.input.ChangeMemberTypeInputBean;
import com.obriren.output.ChangeMemberTypeOutputBean;
import com.obriren.view.SMSellScanActivity;

public class ChangeMemberTypeConn extends HttpConn {

	/**
	 * 导购专用轻量版 会员类型转换
	 * 
	 * @param ChangeMemberTypeInputBean
	 *            cmtib
	 */
	public void changeMemberType(ChangeMemberTypeInputBean cmtib) {
		String json = jsonPaser.changeMemberTypeBtoS(cmtib);
		this.sendPost(HttpCmd.SVC_8085, HttpCmd.changeType, json);
	}

	@Override
	public void onResponse(JsonElement response) {
		if (!response.equals(null)) {
			ChangeMemberTypeOutputBean cmtob = jsonPaser.changeMemberTypeStoB(response.toString());
			// obtainMessage puts the bean in the message's obj field, and sendToTarget queues it
			// for the handler's thread.
			SMSellScanActivity.xiaoshouxinxiHandler.obtainMessage(
					SMSellScanActivity.SUCCESS, cmtob).sendToTarget();
		}
	}

	@Override
	public void onResponse(JsonArray response) {

	}

	@Override
	public void onError() {
		SMSellScanActivity.xiaoshouxinxiHandler.obtainMessage(
				SMSellScanActivity.ERROR).sendToTarget();
	}
}
