/*
 * Listener that is handed a success flag and one UserLoginBean.
 */
package com.obriren.callback;

import com.obriren.model.UserLoginBean;

public interface LoginCallback {
	void onLogin(boolean success, UserLoginBean userBean);
}
