/*
 * Listener that is handed an int status rather than a boolean, plus a JifenduihuanqkOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.JifenduihuanqkOutputBean;

public interface JifenduihuanqkCallback {
	void onJifenduihuanqkCallback(int success, JifenduihuanqkOutputBean job);
}
