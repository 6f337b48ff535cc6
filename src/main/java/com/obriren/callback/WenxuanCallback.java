/*
 * Listener that is handed a success flag and a list of WenxuanOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.WenxuanOutputBean;

import java.util.List;

public interface WenxuanCallback {
	void onWenxuanCallback(boolean success, List<WenxuanOutputBean> list);
}
