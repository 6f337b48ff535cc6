/*
 * Changes the current VIP member's password: clickChange validates the three fields, changePwd
 * sends the old and new passwords to the server, and onChangeMemberPwdInputBean closes the screen
 * on success. The history button closes this screen, while the current-tab button is only marked
 * selected.
 */
package com.obriren.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obriren.R;
import com.obriren.callback.HuiyuanPasswordCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.ChangeMemberPwdInputBean;
import com.obriren.output.ResultBean2;

/**
 * 会员密码修改
 */
public class VIPPwdChangeActivity extends BaseTitleFunc implements HuiyuanPasswordCallback, View.OnClickListener {

	EditText etOldPwd, etNewPwd, etNewPwdAgain;
	Button btnChange, btnPTCHistoryQuery, btnPTCNowQuery;

	@Override
	public String getSecondClassTitle() {
		return "会员密码修改";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.vip_pwd_change);
		etOldPwd = (EditText) findViewById(R.id.etOldPwd);
		etNewPwd = (EditText) findViewById(R.id.etNewPwd);
		etNewPwdAgain = (EditText) findViewById(R.id.etNewPwdAgain);
		btnChange = (Button) findViewById(R.id.btnChange);
		btnChange.setOnClickListener(this);

		btnPTCHistoryQuery = (Button) findViewById(R.id.btnPTCHistoryQuery);
		btnPTCNowQuery = (Button) findViewById(R.id.btnPTCNowQuery);
		btnPTCHistoryQuery.setOnClickListener(this);
		btnPTCNowQuery.setOnClickListener(this);
		btnPTCHistoryQuery.setSelected(false);
		// Marks this screen as the current tab; btnPTCNowQuery has no case in onClick, so clicking
		// it does nothing.
		btnPTCNowQuery.setSelected(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnPTCHistoryQuery:
			finish();
			break;
		case R.id.btnChange:
			clickChange();
			break;
		}
	}

	private void clickChange() {
		String oldPwd = etOldPwd.getText().toString();
		String newPwd = etNewPwd.getText().toString();
		String conPwd = etNewPwdAgain.getText().toString();
		// Mismatch is checked first; with all three fields empty the old-equals-new check rejects
		// the request, but an empty old password with matching non-empty new ones is sent.
		if (!newPwd.equals(conPwd)) {
			showToast("两次输入的密码不一致,请重新输入");
		} else if (oldPwd.equals(newPwd)) {
			showToast("新密码能不能与旧密码相同,请重新输入");
		} else {
			changePwd(oldPwd, newPwd);
		}
	}

	private void changePwd(String oldPwd, String newPwd) {
		progressID = showProgress("正在修改密码，请稍候");
		ChangeMemberPwdInputBean ib = new ChangeMemberPwdInputBean();
		// The account is the VIP login name, or, for a member found by the phone lookup (which
		// leaves it empty), the member's mobile, as the profile update names it.
		ib.username = isStrEmpty(tController.userVipBean.loginname) ? tController.userVipBean.mobile
				: tController.userVipBean.loginname;
		ib.password = oldPwd;
		ib.newpassword = newPwd;
		session.changeMemberPwd(ib, this);
	}

	@Override
	public void onChangeMemberPwdInputBean(boolean success, ResultBean2 rb) {
		hideProgress(progressID);
		// The call must succeed and the server must report both success and resultCode as 0; only
		// then does the screen finish.
		if (success && rb.success == 0 && rb.resultCode == 0) {
			showToast("密码修改成功");
			finish();
		} else {
			showToast("密码修改失败");
		}
	}
}
