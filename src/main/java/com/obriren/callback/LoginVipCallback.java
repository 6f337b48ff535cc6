/*
 * Listener that is handed a success flag and one UserVipBean.
 */
package com.obriren.callback;

import com.obriren.model.UserVipBean;

public interface LoginVipCallback {
	void onLogunVipCallback(boolean success, UserVipBean userVipBean);
}
