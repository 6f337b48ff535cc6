/*
 * Listener that is handed a success flag and one ResultBean.
 */
package com.obriren.callback;

import com.obriren.output.ResultBean;

public interface JingpinHuodongCallback {
	void onJingpinHuodongCallback(boolean success, ResultBean rb);
}
