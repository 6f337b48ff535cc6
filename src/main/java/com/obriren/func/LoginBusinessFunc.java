/*
 * Logs a salesperson in under the current shop. loginBusiness keeps its request in lbib, and on
 * resultCode 0 the callback stores the returned bean in tController. It also adds the password
 * from lbib, which the photo uploads read back.
 */
package com.obriren.func;

import com.obriren.callback.LoginBusinessCallback;
import com.obriren.input.LoginBusinessInputBean;
import com.obriren.model.UserBusinessBean;

public abstract class LoginBusinessFunc extends BaseNavigationChildFunc
		implements LoginBusinessCallback {
	LoginBusinessInputBean lbib;
	public void loginBusiness(String username,String pwd){
		progressID = showProgress("正在登录,请稍候");
		lbib = new LoginBusinessInputBean();
		lbib.shopId = tController.userLoginBean.shopId;
		lbib.password = pwd;
		lbib.salesId = username;
		session.loginBusiness(lbib, this);
	}

	@Override
	public void onUserBusiness(boolean success, UserBusinessBean ubb) {
		hideProgress(progressID);
		if (success) {
			if(ubb.resultCode==0){
				showToast("登录成功");
				tController.userBusinessBean=ubb;
				// The password comes from the kept request, so lbib must not be replaced between
				// the call and the callback.
				tController.userBusinessBean.userPwd = lbib.password;
			}else{
				showToast("登录失败,请重试");
			}
		}else{
			showToast("登录失败,请重试");
		}
	}

}
