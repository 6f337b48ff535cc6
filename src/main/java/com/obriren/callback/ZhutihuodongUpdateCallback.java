/*
 * Listener that is handed a success flag and one ZhutihuodongUpdateOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.ZhutihuodongUpdateOutputBean;

public interface ZhutihuodongUpdateCallback {
	void onZhutihuodongUpdateOutputBean(boolean success, ZhutihuodongUpdateOutputBean zuob);
}
