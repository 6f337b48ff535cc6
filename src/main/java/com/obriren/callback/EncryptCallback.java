/*
 * Listener that is handed a success flag and one EncryptResponseBean.
 */
package com.obriren.callback;

import com.obriren.output.EncryptResponseBean;

public interface EncryptCallback {
	void onEncryptResponse(boolean success, EncryptResponseBean responseBean);
}
