/*
 * Looks up a scanned code's tracking record over SOAP and hands it to the subclass's initPage.
 * checkErweima sends the code as the single parameter "code". The callback hides the progress
 * dialog first, then shows a toast if the call failed or MATCode holds the not-found text.
 */
package com.obriren.func;

import com.obriren.callback.AntiFakeCallback;
import com.obriren.output.AntiFakeOutputBean;
import com.obriren.soap.SoapCmd;

public abstract class FangchuanchaxunFunc extends BaseTitleFunc implements AntiFakeCallback {
	public static final int ERWEIMA = 1;
	public static final int JIFENMA = ERWEIMA + 1;
	public int checkKind = JIFENMA;

	public void checkErweima(String code) {
		progressID = showProgress("正在查询,请稍候");
		String[][] params = { { "code", code } };
		session.getAntiFake(params, this, SoapCmd.GetAllTrackMsgByTrackCode);
	}

	@Override
	public void onAntiFakeCallback(boolean success, AntiFakeOutputBean aob) {
		hideProgress(progressID);
		if (success) {
			if (aob.MATCode.equals("未找到编码")) {
				showToast("未找到编码");
			} else {
				for (int i = 0; i < aob.codeRoutes.size(); i++) {
					AntiFakeOutputBean.CodeRoute cr = aob.codeRoutes.get(i);
				}
				initPage(aob);
			}
		} else {
			showToast("查询失败");
		}
	}

	public abstract void initPage(AntiFakeOutputBean aob);

}
