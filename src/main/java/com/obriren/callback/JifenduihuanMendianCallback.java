/*
 * Listener that is handed a success flag and one JifenduihuanMendianOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.JifenduihuanMendianOutputBean;

public interface JifenduihuanMendianCallback {
	void onshopexchangePoint(boolean success, JifenduihuanMendianOutputBean jmob);
}
