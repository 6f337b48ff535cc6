/*
 * Shows the README screen. It sends a query for the logged-in shop as soon as the layout is set
 * and hides the progress indicator when session calls onREADMEResponse. Two dialog helpers are
 * also offered: a password-change prompt and a single-choice picker between two member types.
 */
package com.obriren.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.obriren.R;
import com.obriren.callback.READMECallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.READMERequestBean;
import com.obriren.output.READMEResponseBean;

public class READMEActivity extends BaseTitleFunc implements READMECallback, View.OnClickListener
{

	public void showPwdChangeDialog(){
		// Both listeners have empty bodies, so neither choice runs any code here.
		showChoiceMessageDialog("密码修改提示", "您的密码过于简单，请及时修改", "继续登录", "现在去修改", new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
			
		},new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				
			}
			
		});
	}
	
	public void showMemberTypeDialog(){
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("会员类型");
		final String[] types = {"积分会员","新积分会员"};
		// -1 as the checked item starts with nothing selected; each pick shows a toast with the
		// chosen label, and the OK button has no listener.
		builder.setSingleChoiceItems(types,-1,new DialogInterface.OnClickListener(){

			@Override
			public void onClick(DialogInterface dialog, int which) {
				toast(types[which]);
			}
			
		});
		builder.setPositiveButton("确定",null);
		builder.create().show();
	}
	
	@Override
	public String getSecondClassTitle()
	{
		return "README";
	}

	@Override
	public void initComponents()
	{
		setContentView(R.layout.readme);
		setData();
	}


	private void setData()
	{
		getREADME();
	}
	
	public void getREADME()
	{
		progressID = showProgress("正在查询,请稍候");
		// Only the shop id and password are sent; unlike the statistics queries, no date is set.
		READMERequestBean args = new READMERequestBean();
		args.shopId = tController.userLoginBean.shopId;
		args.password = tController.userLoginBean.shoppwd;
		// The reply goes to onREADMEResponse on this activity.
		session.requestREADME(args,this);
	}

	@Override
	public void onREADMEResponse(boolean success, READMEResponseBean responseBean)
	{
		// The indicator is hidden before the status checks, so every path removes it. responseBean
		// is read only when success is true, and a success field of 0 means the query was
		// accepted.
		hideProgress(progressID);
		if (success)
		{
			if (responseBean.success == 0)
			{
				this.responseREADME(responseBean);
			}else {
				this.showToast("查询失败");
			}
		}else{
			this.showToast("查询失败");
		}
	}
	
	private void responseREADME(READMEResponseBean responseBean)
	{
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		
		}
	}
}
