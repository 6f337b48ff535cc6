/*
 * Listener that is handed a flag and one SMClerksManagerEditResponseBean.
 */
package com.obriren.callback;

import com.obriren.output.SMClerksManagerEditResponseBean;

public interface SMClerksManagerEditCallback {
	void onSMClerksManagerEditResponse(boolean flag, SMClerksManagerEditResponseBean responseBean);
}
