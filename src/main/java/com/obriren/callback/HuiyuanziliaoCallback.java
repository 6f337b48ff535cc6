/*
 * Listener that is handed a success flag and one HuiyuanziliaoOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.HuiyuanziliaoOutputBean;

public interface HuiyuanziliaoCallback {
	void onHuiyuanziliaoCallback(boolean success, HuiyuanziliaoOutputBean hob);
}
