/*
 * Listener that is handed a success flag and one TapinduihuanOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.TapinduihuanOutputBean;

public interface TapinduihuanCallback {
	void onTapinduihuanCallback(boolean success, TapinduihuanOutputBean tob);
}
