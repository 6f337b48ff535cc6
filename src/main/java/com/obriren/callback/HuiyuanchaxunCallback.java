/*
 * Listener that is handed an isOK flag and one HuiyuanchaxunOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.HuiyuanchaxunOutputBean;

public interface HuiyuanchaxunCallback {
	void onHuiyuanchaxunCallback(boolean isOK, HuiyuanchaxunOutputBean data);
}
