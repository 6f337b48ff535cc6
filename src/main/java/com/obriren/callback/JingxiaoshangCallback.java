/*
 * Listener that is handed a boxed Boolean flag, which can be null, and a list of
 * JingxiaoshangOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.JingxiaoshangOutputBean;

import java.util.List;

public interface JingxiaoshangCallback {
	void onJingxiaoshangCallback(Boolean flag, List<JingxiaoshangOutputBean> jxsbs);
}
