/*
 * Listener that is handed a success flag and one AntiFakeOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.AntiFakeOutputBean;

public interface AntiFakeCallback {
	void onAntiFakeCallback(boolean success, AntiFakeOutputBean aob);
}
