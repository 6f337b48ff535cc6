/*
 * Fetches the shop's new members in one request using the shop credentials. On success it wraps
 * the whole response in an adapter and hands it to the subclass through initAdapter; on failure it
 * only shows a toast.
 */
package com.obriren.func;

import com.obriren.adapter.XinruhuiyuanAdapter;
import com.obriren.callback.XinruhuiyuanCallback;
import com.obriren.input.XinruhuiyuanInputBean;
import com.obriren.output.XinruhuiyuanOutputBean;

public abstract class XinruhuiyuanFunc extends BaseTitleFunc implements
		XinruhuiyuanCallback {

	public void getXinruhuiyuan() {
		progressID = showProgress("正在查询新入会员,请稍候");
		XinruhuiyuanInputBean xib = new XinruhuiyuanInputBean();
		xib.shopId = tController.userLoginBean.shopId;
		xib.password = tController.userLoginBean.shoppwd;
		session.getXinruhuiyuan(xib, this);
	}

	@Override
	public void onXinruhuiyuanCallback(boolean success, XinruhuiyuanOutputBean xob) {
		hideProgress(progressID);
		if (success) {
			// Each success builds a new adapter, so a repeated query replaces the list instead of
			// adding to it.
			XinruhuiyuanAdapter adapter = new XinruhuiyuanAdapter(
					mContext);
			adapter.data = xob;
			initAdapter(adapter);
		}else{
			showToast("查询失败请重试");
		}
	}
	
	public abstract void initAdapter(XinruhuiyuanAdapter adapter);

}
