/*
 * Listener that is handed a success flag and one XinruhuiyuanOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.XinruhuiyuanOutputBean;

public interface XinruhuiyuanCallback {
	void onXinruhuiyuanCallback(boolean success, XinruhuiyuanOutputBean xob);
}
