/*
 * Listener that is handed a success flag and one JifenpaimingchaxunOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.JifenpaimingchaxunOutputBean;

public interface JifenpaimingchaxunCallback {
	void onJifenpaimingchaxunCallback(boolean success, JifenpaimingchaxunOutputBean data);
}
