/*
 * Listener that is handed a flag and a list of HuoquchanpinOutputBean.
 */
package com.obriren.callback;

import com.obriren.output.HuoquchanpinOutputBean;

import java.util.List;

public interface HuoquchanpinCallback {
	void onHuoquchanpinCallback(boolean flag, List<HuoquchanpinOutputBean> list);
}
