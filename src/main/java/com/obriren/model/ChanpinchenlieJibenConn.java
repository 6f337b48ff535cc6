/*
 * Converts a JSON array reply into display base-info beans and passes the list to the stored
 * callback; errors pass false and null. The getter stores the callback only, leaving the input
 * bean unread.
 */
package com.obriren.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obriren.callback.ChanpinchenlieJibenCallback;
import com.obriren.input.ChanpinchenlieJibenInputBean;
import com.obriren.output.ChanpinchenlieJibenOutputBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChanpinchenlieJibenConn extends HttpConn {
	ChanpinchenlieJibenCallback chanpinchenlieJibenCallback;

	/**
	 * 
	 * @param ChanpinchenlieJibenInputBean
	 *            cjib, ChanpinchenlieJibenCallback chanpinchenlieJibenCallback
	 *            产品陈列基本信息
	 */
	public void getChanpinchenlieJiben(ChanpinchenlieJibenInputBean cjib,
			ChanpinchenlieJibenCallback chanpinchenlieJibenCallback) {
		// Must run before any reply is handled, since both handlers dereference this field.
		this.chanpinchenlieJibenCallback = chanpinchenlieJibenCallback;
	}

	@Override
	public void onResponse(JsonElement response) {

	}

	@Override
	public void onResponse(JsonArray response) {
		// Element by element: each is turned back into JSON text and parsed alone, so a
		// three-element array gives a three-item list in the same order.
		List<ChanpinchenlieJibenOutputBean> chanpinchenlieList = new ArrayList<ChanpinchenlieJibenOutputBean>();
		Iterator<JsonElement> iterator = response.iterator();
		while (iterator.hasNext()) {
			String chanpinchenlieJibenString = iterator.next().toString();
			ChanpinchenlieJibenOutputBean chanpinchenlieJibenOutputBean = jsonPaser
					.chanpinchenlieJibenStoB(chanpinchenlieJibenString);
			chanpinchenlieList.add(chanpinchenlieJibenOutputBean);
		}
		// Success is reported even for an empty array, with an empty list.
		chanpinchenlieJibenCallback.onChanpinchenlieJibenCallback(true,
				chanpinchenlieList);
	}

	@Override
	public void onError() {
		chanpinchenlieJibenCallback.onChanpinchenlieJibenCallback(false, null);
	}

}
