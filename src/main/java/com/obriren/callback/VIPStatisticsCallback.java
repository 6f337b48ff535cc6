/*
 * Listener that is handed a success flag and one VIPStatisticsResponseBean.
 */
package com.obriren.callback;

import com.obriren.output.VIPStatisticsResponseBean;

public interface VIPStatisticsCallback {
	void onVIPStatisticsCallback(boolean success, VIPStatisticsResponseBean responseBean);
}
