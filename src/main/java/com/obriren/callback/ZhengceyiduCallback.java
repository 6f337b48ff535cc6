/*
 * Listener that is handed a success flag and an XiaosouxinxiTijiaoOutputBean, like
 * XiaosouxinxiTijiaoCallback.
 */
package com.obriren.callback;

import com.obriren.output.XiaosouxinxiTijiaoOutputBean;

public interface ZhengceyiduCallback {
	void onZhengceyiduCallback(boolean success, XiaosouxinxiTijiaoOutputBean xob);
}
