/*
 * Listener that is handed a success flag and one ResultBean2.
 */
package com.obriren.callback;

import com.obriren.output.ResultBean2;

public interface ChangeShopPwdCallback {
	void onChangeShopPwdInputBean(boolean success, ResultBean2 rb);
}
