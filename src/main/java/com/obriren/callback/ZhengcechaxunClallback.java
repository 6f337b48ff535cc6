/*
 * Listener that is handed a success flag and one ZhengceChaxunOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.ZhengceChaxunOutputBean;

public interface ZhengcechaxunClallback {
	void onZhengceChaxun(boolean success, ZhengceChaxunOutputBean zcob);
}
