/*
 * Listener that is handed a success flag and one VIPHistoryQueryResponseBean.
 */
package com.obriren.callback;

import com.obriren.output.VIPHistoryQueryResponseBean;

public interface VIPPointsHistoryCallback {
	void onVIPPointsHistoryCallback(boolean success, VIPHistoryQueryResponseBean responseBean);
}
