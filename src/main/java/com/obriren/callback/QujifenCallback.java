/*
 * Listener that is handed a success flag and one ResultBean2.
 */
package com.obriren.callback;

import com.obriren.output.ResultBean2;

public interface QujifenCallback {
	void onQujifenCallback(boolean success, ResultBean2 rb);
}
