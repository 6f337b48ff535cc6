/*
 * Listener that is handed a success flag and one READMEResponseBean.
 */
package com.obriren.callback;

import com.obriren.output.READMEResponseBean;

public interface READMECallback {
	void onREADMEResponse(boolean success, READMEResponseBean responseBean);
}
