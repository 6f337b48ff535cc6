/*
 * Listener that is handed a success flag and one HuiyuanxinxiOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.HuiyuanxinxiOutputBean;

public interface HuiyuanxinxiCallback {
	void onHuiyuanxinxiCallback(boolean success, HuiyuanxinxiOutputBean bean);
}
