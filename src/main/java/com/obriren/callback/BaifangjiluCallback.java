/*
 * Listener that is handed a success flag and a list of BaifangjiluOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.BaifangjiluOutputBean;

import java.util.List;

public interface BaifangjiluCallback {
	void onBaifangjilu(boolean success, List<BaifangjiluOutputBean> list);
}
