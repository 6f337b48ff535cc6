/*
 * Listener that is handed a success flag and one YaohuoqingqiuOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.YaohuoqingqiuOutputBean;

public interface YaohuoqingqiuCallback {
	void onYaohuoqingqiuCallback(boolean success, YaohuoqingqiuOutputBean bean);
}
