/*
 * Listener that is handed a success flag and one CheckVersionOutpubBean.
 */
package com.obriren.callback;

import com.obriren.output.CheckVersionOutpubBean;

public interface CheckVersionCallback {
	void onCheckVersion(boolean success, CheckVersionOutpubBean cvob);
}
