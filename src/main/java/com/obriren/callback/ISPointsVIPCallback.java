/*
 * Listener that is handed a success flag and one ISPointsVIPResponseBean.
 */
package com.obriren.callback;

import com.obriren.output.ISPointsVIPResponseBean;

public interface ISPointsVIPCallback {
	void onISPointsVIPCallbackResponse(boolean success, ISPointsVIPResponseBean responseBean);
}
