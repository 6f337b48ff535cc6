/*
 * Listener that is handed a success flag and a list of MeiriyiyuOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.MeiriyiyuOutputBean;

import java.util.List;

public interface MeiriyiyuCallback {
	void onMeiriyiyu(boolean success, List<MeiriyiyuOutputBean> list);
}
