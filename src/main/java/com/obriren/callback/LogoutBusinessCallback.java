/*
 * Listener that is handed a success flag and one LogoutBusinessOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.LogoutBusinessOutputBean;

public interface LogoutBusinessCallback {
	void onLogoutBusiness(boolean success, LogoutBusinessOutputBean bean);
}
