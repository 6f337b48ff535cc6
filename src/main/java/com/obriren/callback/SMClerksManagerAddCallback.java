/*
 * Listener that is handed a success flag and one SMClerksManagerAddResponseBean.
 */
package com.obriren.callback;

import com.obriren.output.SMClerksManagerAddResponseBean;

public interface SMClerksManagerAddCallback {
	void onSMClerksManagerAddResponse(boolean isSuccess, SMClerksManagerAddResponseBean responseBean);
}
