/*
 * Listener that is handed a success flag and one UserBusinessBean.
 */
package com.obriren.callback;

import com.obriren.model.UserBusinessBean;

public interface LoginBusinessCallback {
	void onUserBusiness(boolean success, UserBusinessBean ubb);
}
