/*
 * Listener that is handed a success flag and a list of ZhutihuodongOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.ZhutihuodongOutputBean;

import java.util.List;

public interface ZhutihuodongCallback {
	void onZhutihuodongCallback(boolean success, List<ZhutihuodongOutputBean> list);
}
