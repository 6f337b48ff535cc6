/*
 * Listener that is handed a success flag and one ISPointsTendencyChartResponseBean.
 */
package com.obriren.callback;

import com.obriren.output.ISPointsTendencyChartResponseBean;

public interface ISPointsTendencyChartCallback {
	void onISPointsTendencyChartResponse(boolean success, ISPointsTendencyChartResponseBean responseBean);
}
