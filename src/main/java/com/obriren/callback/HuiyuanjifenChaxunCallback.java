/*
 * Listener that is handed a success flag and one VIPPointsExchangeOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.VIPPointsExchangeOutputBean;

public interface HuiyuanjifenChaxunCallback {
	void onHuiyuanjifenChaxunCallback(boolean success, VIPPointsExchangeOutputBean hcob);
}
