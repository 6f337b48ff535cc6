/*
 * Listener that is handed a success flag and a list of LastJingpinjibenOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.LastJingpinjibenOutputBean;

import java.util.List;

public interface LastJingpinjibenCallback {
	void onLastJingpinjiben(boolean success, List<LastJingpinjibenOutputBean> list);
}
