/*
 * Listener that is handed a success flag and one ResultBean.
 */
package com.obriren.callback;

import com.obriren.output.ResultBean;

public interface ChenlieZhaopianTijiaoCallback {
	void onChenlieZhaopianTijiaoCallback(boolean success, ResultBean bean);
}
