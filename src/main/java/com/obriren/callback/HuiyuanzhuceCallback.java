/*
 * Listener that is handed a success flag and one ResultBean.
 */
package com.obriren.callback;

import com.obriren.output.ResultBean;

public interface HuiyuanzhuceCallback {
	void onHuiyuanzhuceCallback(boolean success, ResultBean rb);
}
