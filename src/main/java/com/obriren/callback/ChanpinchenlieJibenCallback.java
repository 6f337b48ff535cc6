/*
 * Listener that is handed a success flag and a list of ChanpinchenlieJibenOutputBean items.
 */
package com.obriren.callback;

import com.obriren.output.ChanpinchenlieJibenOutputBean;

import java.util.List;

public interface ChanpinchenlieJibenCallback {
	void onChanpinchenlieJibenCallback(boolean success, List<ChanpinchenlieJibenOutputBean> list);
}
