/*
 * Listener that is handed a success flag and one ISPointsQueryResponseBean.
 */
package com.obriren.callback;

import com.obriren.output.ISPointsQueryResponseBean;

public interface ISPointsQueryCallback {
	void onISPointsQueryCallbackResponse(boolean success, ISPointsQueryResponseBean responseBean);
}
