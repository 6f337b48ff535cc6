/*
 * Listener that is handed a success flag and one InfoDisplayUpdateOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.InfoDisplayUpdateOutputBean;

public interface InfoDisplayUpdateCallback {
	void onInfoDisplayUpdate(boolean success, InfoDisplayUpdateOutputBean bean);
}
