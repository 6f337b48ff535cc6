/*
 * Listener that is handed a success flag and one QueryMonthPointResponseBean.
 */
package com.obriren.callback;

import com.obriren.output.QueryMonthPointResponseBean;

public interface QueryMonthPointCallback {
	void onQueryMonthPointResponse(boolean isSuccess, QueryMonthPointResponseBean responseBean);
}
