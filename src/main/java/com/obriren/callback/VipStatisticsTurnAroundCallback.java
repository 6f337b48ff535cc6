/*
 * Listener that is handed a success flag and one VipStatisticsTurnAroundResponseBean.
 */
package com.obriren.callback;

import com.obriren.output.VipStatisticsTurnAroundResponseBean;

public interface VipStatisticsTurnAroundCallback {
	void onVipStatisticsTurnAround(boolean success, VipStatisticsTurnAroundResponseBean responseBean);
}
