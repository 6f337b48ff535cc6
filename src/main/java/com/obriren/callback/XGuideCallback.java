/*
 * Listener that is handed a success flag and one XGuideResponseBean.
 */
package com.obriren.callback;

import com.obriren.output.XGuideResponseBean;

public interface XGuideCallback {
	void onXGuideResponse(boolean success, XGuideResponseBean responseBean);
}
