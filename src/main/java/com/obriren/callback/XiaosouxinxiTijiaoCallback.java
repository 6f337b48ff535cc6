/*
 * Listener that is handed a success flag and one XiaosouxinxiTijiaoOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.XiaosouxinxiTijiaoOutputBean;

public interface XiaosouxinxiTijiaoCallback {
	void onXiaosouxinxiTijiao(boolean success, XiaosouxinxiTijiaoOutputBean xtob);
}
