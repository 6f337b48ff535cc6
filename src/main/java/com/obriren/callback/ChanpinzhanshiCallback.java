/*
 * Listener that is handed a success flag and a list of ChanpinzhanshiOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.ChanpinzhanshiOutputBean;

import java.util.List;

public interface ChanpinzhanshiCallback {
	void onChanpinzhanshi(boolean success, List<ChanpinzhanshiOutputBean> cobs);
}
