/*
 * Listener that is handed a success flag and one DuanxinOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.DuanxinOutputBean;

public interface DuanxinCallback {
	void onDuanxinCallback(boolean success, DuanxinOutputBean dob);
}
