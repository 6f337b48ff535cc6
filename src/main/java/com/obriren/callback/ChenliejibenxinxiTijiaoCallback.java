/*
 * Listener that is handed a success flag and one ResultBean.
 */
package com.obriren.callback;

import com.obriren.output.ResultBean;

public interface ChenliejibenxinxiTijiaoCallback {
	void onChenliejibenxinxiTijiaoCallback(boolean success, ResultBean bean);
}
