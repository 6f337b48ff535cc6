/*
 * Listener that is handed a success flag and one JifenlishiOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.JifenlishiOutputBean;

public interface JifenlishiCallback {
	void onJifenlishiCallback(boolean success, JifenlishiOutputBean job);
}
