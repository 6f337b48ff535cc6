/*
 * Listener that is handed a success flag, a TupianshangchuanOutputBean and an int pageIndex.
 */
package com.obriren.callback;

import com.obriren.output.TupianshangchuanOutputBean;

public interface TupianshangchuanCallback {
	void onTupianshangchuanCallback(boolean success, TupianshangchuanOutputBean bean, int pageIndex);
}
