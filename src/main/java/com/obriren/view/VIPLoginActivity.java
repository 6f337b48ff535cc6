/*
 * Signs a member in with a username and password. clickLogin requires both fields to be non-empty,
 * and login sends them with the store's shopId through the session. The callback stores the
 * returned member in the shared controller and switches to the member service screen. The request
 * bean is kept in a field so the callback can copy the typed credentials onto the member.
 */
package com.obriren.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obriren.Acts;
import com.obriren.R;
import com.obriren.callback.LoginVipCallback;
import com.obriren.func.BaseNavigationChildFunc;
import com.obriren.input.LoginVipInputBean;
import com.obriren.model.UserVipBean;

public class VIPLoginActivity extends BaseNavigationChildFunc implements
		LoginVipCallback, View.OnClickListener {
	EditText etUserName;
	EditText etUserPwd;
	Button btnLogin;
	Button btnVIPRegister;

	@Override
	public void initComponents() {
		setContentView(R.layout.vip_login);
		etUserName = (EditText) findViewById(R.id.etUserName);
		etUserPwd = (EditText) findViewById(R.id.etUserPwd);
		btnLogin = (Button) findViewById(R.id.btnLogin);
		btnVIPRegister = (Button) findViewById(R.id.btnVIPRegister);
		btnLogin.setOnClickListener(this);
		btnVIPRegister.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnLogin:
			clickLogin();
			break;
		case R.id.btnVIPRegister:
			Acts.startVIPRegisterActivity(mContext);
			break;
		}
	}

	private void clickLogin() {
		String username = etUserName.getText().toString();
		String pwd = etUserPwd.getText().toString();
		if (isStrEmpty(username) || isStrEmpty(pwd)) {
			showToast("请完整登录信息");
			return;
		} else {
			login(username, pwd);
		}
	}

	/**
	 * Set in login and read in onLogunVipCallback, so a login call must come before its callback.
	 */
	LoginVipInputBean lvib;

	public void login(String userName, String userPwd) {
		progressID = showProgress("正在登录,请稍候");
		lvib = new LoginVipInputBean();
		lvib.username = userName;
		lvib.password = userPwd;
		lvib.shopId = tController.userLoginBean.shopId;
		session.loginVip(lvib, this);
	}

	@Override
	public void onLogunVipCallback(boolean success, UserVipBean userVipBean) {
		hideProgress(progressID);
		if (success) {
			showToast("登录成功");
			// The returned member replaces any member already held. The login name and password
			// are copied from lvib, not taken from the response.
			tController.userVipBean = userVipBean;
			tController.userVipBean.loginname = lvib.username;
			tController.userVipBean.loginpwd = lvib.password;
			tController.switchActivity(R.id.mainVipSerivce);
		} else {
			showToast("登录失败,请重试");
		}
	}
}
