/*
 * Listener that is handed a success flag and one ChanpinzhanshiUpdateOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.ChanpinzhanshiUpdateOutputBean;

public interface ChanpinzhanshiUpdateCallback {
	void onChanpinzhanshiUpdate(boolean success, ChanpinzhanshiUpdateOutputBean bean);
}
