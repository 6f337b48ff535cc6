/*
 * Listener that is handed a success flag and a list of JifenduihuanchaxunOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.JifenduihuanchaxunOutputBean;

import java.util.List;

public interface JifenduihuanchaxunCallback {
	void onJifenduihuanchaxunCallback(boolean success, List<JifenduihuanchaxunOutputBean> list);
}
