/*
 * Listener that is handed a flag and one SMClerksManagerResponseBean.
 */
package com.obriren.callback;

import com.obriren.output.SMClerksManagerResponseBean;

public interface SMClerksManagerCallback {
	void onSMClerksManagerResponse(boolean flag, SMClerksManagerResponseBean responseBean);
}
