/*
 * Posts the product request list query and turns an array reply into HuoquchanpinOutputBean items
 * for the HuoquchanpinCallback. Each array element is parsed separately, in order; object replies
 * are ignored.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.HuoquchanpinCallback;
import com.obriren.input.GetProReqListInput;
import com.obriren.output.HuoquchanpinOutputBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProReqListConn extends HttpConn{
	HuoquchanpinCallback huoquchanpinCallback;
	public void proReqList(GetProReqListInput  gprib,HuoquchanpinCallback hqcpcb)
	{
		huoquchanpinCallback=hqcpcb;
		// Unlike the HttpCmd-based requests, this uses the two-argument sendPost with a full
		// address, so moving the service means editing this string.
		sendPost("http://crm.example:7878/Service.svc/getproductrequestlist",  jsonPaser.proreqListBtoS(gprib));
	}

	@Override
	public void onResponse(JsonElement response) {
		
	}

	@Override
	public void onResponse(JsonArray response) {
		// An empty array reports (true, empty list).
		List<HuoquchanpinOutputBean> list= new ArrayList<HuoquchanpinOutputBean>();
		Iterator<JsonElement> ite = response.iterator();
		while (ite.hasNext()) 
		{
			list.add(jsonPaser.huoquchanpinStoB(ite.next().toString()));
		}
		
		huoquchanpinCallback.onHuoquchanpinCallback(true, list);
		
		
	}

	@Override
	public void onError() {
		
	}

}
