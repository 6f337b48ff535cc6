/*
 * Listener that is handed a success flag and one ISProductListResponseBean.
 */
package com.obriren.callback;

import com.obriren.output.ISProductListResponseBean;

public interface ProductCatCallback {
	void onProductCat(boolean success, ISProductListResponseBean responseBean);
}
