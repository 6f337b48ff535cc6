/*
 * Listener that is handed a success flag and one LoginStoreManResponseBean.
 */
package com.obriren.callback;

import com.obriren.output.LoginStoreManResponseBean;

public interface LoginStoreManCallback {
	void onLoginStoreManResponse(boolean success, LoginStoreManResponseBean responseBean);
}
