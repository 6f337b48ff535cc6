/*
 * Listener that is handed a success flag and a list of PinpailiebiaoOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.PinpailiebiaoOutputBean;

import java.util.List;

public interface PinpailiebiaoCallback {
	void onPinpailiebiao(boolean success, List<PinpailiebiaoOutputBean> list);
}
