/*
 * Listener that is handed a success flag and one MendianjifenchaxunOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.MendianjifenchaxunOutputBean;

public interface MendianjifenchaxunCallback {
	void onMendianjifenchaxunCallback(boolean isSuccess, MendianjifenchaxunOutputBean mob);
}
