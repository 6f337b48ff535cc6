/*
 * Listener that is handed a success flag and one JifenduihuanChanpinzhanshiOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.JifenduihuanChanpinzhanshiOutputBean;

public interface JifenduihuanChanpinzhanshiCallback {
	void onJinfenduihuanChanpinzhanshiCallback(boolean success, JifenduihuanChanpinzhanshiOutputBean jcob);
}
