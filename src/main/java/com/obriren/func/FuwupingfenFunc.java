/*
 * Submits a service rating. The constructor copies ids and the shop password from tController into
 * fib when the Activity is instantiated, before onCreate, so those login beans must already be
 * filled.
 */
package com.obriren.func;

import com.obriren.callback.FiwupingfenCallback;
import com.obriren.input.FuwupingfenInputBean;
import com.obriren.output.ResultBean;

/**
 * 营业代表，服务评分
 */
public abstract class FuwupingfenFunc extends BaseTitleFunc implements FiwupingfenCallback {
	public FuwupingfenInputBean fib = new FuwupingfenInputBean();

	public FuwupingfenFunc() {
		fib.salesId = tController.userBusinessBean.code;
		fib.shopId = tController.userLoginBean.shopId;
		fib.password = tController.userLoginBean.shoppwd;
	}

	public void tijiao() {
		progressID = showProgress("正在提交您的评价,请稍候");
		session.handOnFiwupingfen(fib, this);
	}

	@Override
	public void onFiwupingfen(boolean success, ResultBean rb) {
		hideProgress(progressID);
		if (success) {
			// resultCode 0 is the only success; any other code, or a failed call, shows the same
			// failure toast.
			if (rb.resultCode == 0) {
				showToast("提交成功,谢谢您的评价");
			} else {
				showToast("提交失败");
			}
		} else {
			showToast("提交失败");
		}
	}
}
