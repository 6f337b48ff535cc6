/*
 * Listener that is handed a success flag and one JiFenShangXianCheckOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.JiFenShangXianCheckOutputBean;

public interface JiFenShangXianCheckCallback {
	void onJiFenShangXianCheckCallback(boolean success, JiFenShangXianCheckOutputBean jfsxcop);
}
