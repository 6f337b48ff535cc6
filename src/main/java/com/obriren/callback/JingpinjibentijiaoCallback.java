/*
 * Listener that is handed a success flag and one JingpinjibentijiaoOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.JingpinjibentijiaoOutputBean;

public interface JingpinjibentijiaoCallback {
	void onJingpinjibentijiao(boolean success, JingpinjibentijiaoOutputBean bean);
}
