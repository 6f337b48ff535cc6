/*
 * Listener that is handed a flag and one ResultBean.
 */
package com.obriren.callback;

import com.obriren.output.ResultBean;

public interface YaohuoqingqiuTijiaoCallback {
	void onYaohuoqingqiuTijiaoCallback(boolean flag, ResultBean rb);
}
