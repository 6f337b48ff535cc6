/*
 * Shows today's points totals for the logged-in shop and links to four related query screens.
 * initComponents binds the views, wires the four row clicks and sends the statistics request right
 * away. session delivers the reply to onVIPStatisticsCallback, which fills the labels and shows a
 * toast on failure. mnscoretotal and mscoretotal are each shown twice, and the third row opens its
 * screen only after a permission check when mLoginStoreMainInfo.isLoginStoreMan is set.
 */
package com.obriren.view;

import android.view.View;
import android.widget.TextView;

import com.obriren.Acts;
import com.obriren.R;
import com.obriren.Utils;
import com.obriren.callback.VIPStatisticsCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.VIPStatisticsRequestArgsBean;
import com.obriren.output.VIPStatisticsResponseBean;

/**
 * 会员查询
 * 
 *
 */
public class ISVipStatisticsActivity extends BaseTitleFunc implements VIPStatisticsCallback, View.OnClickListener
{
	private TextView tvVSLab1, tvVSLab2, tvVSLab3, tvVSLab4, tvVSLab5;
	/**
	 * Clickable rows; onClick opens a different query screen for each one.
	 */
	private View rlVSLab4, rlVSLab5, rlVSLab6,rlVSLab7;
	
	@Override
	public void initComponents()
	{
		setContentView(R.layout.is_vip_statistics);
		
		tvVSLab1 = (TextView) findViewById(R.id.tvVSLab1);
		tvVSLab2 = (TextView) findViewById(R.id.tvVSLab2);
		tvVSLab3 = (TextView) findViewById(R.id.tvVSLab3);
		tvVSLab4 = (TextView) findViewById(R.id.tvVSLab4);
		tvVSLab5 = (TextView) findViewById(R.id.tvVSLab5);
		rlVSLab4 = findViewById(R.id.rlVSLab4);
		rlVSLab4.setOnClickListener(this);
		rlVSLab5 = findViewById(R.id.rlVSLab5);
		rlVSLab5.setOnClickListener(this);
		rlVSLab6 = findViewById(R.id.rlVSLab6);
		rlVSLab6.setOnClickListener(this);
		rlVSLab7 = findViewById(R.id.rlVSLab7);
		rlVSLab7.setOnClickListener(this);
		// Runs last, so every label the reply writes to is already bound.
		setData();
	}

	@Override
	public String getSecondClassTitle()
	{
		return "会员查询";
	}
	
	private void setData()
	{
		this.requestVIPStatistics();
	}
	
	/**
	 * Sends the statistics query with the logged-in shop's id and password and today's date. The
	 * reply arrives in onVIPStatisticsCallback.
	 */
	public void requestVIPStatistics()
	{
		// The id is kept in progressID so that the callback hides this same indicator.
		progressID = showProgress("正在查询,请稍候");
		
		VIPStatisticsRequestArgsBean args = new VIPStatisticsRequestArgsBean();
		args.shopid = tController.userLoginBean.shopId;
		args.password = tController.userLoginBean.shoppwd;
		// The query date is always today from Utils.getyyyyMMdd; the user cannot choose another
		// day.
		args.datetime=Utils.getyyyyMMdd();
		session.requestVIPStatistics(args,this);
	}

	@Override
	public void onVIPStatisticsCallback(boolean success, VIPStatisticsResponseBean responseBean)
	{
		// A missing reply is replaced by a bean whose three totals are "-", so the labels show a
		// dash.
		if (responseBean==null) {
			responseBean = new VIPStatisticsResponseBean();
			responseBean.mnscoretotal="-";
			responseBean.mscoretotal="-";
			responseBean.scoretotal="-";
		}
		// The labels are filled before the status checks, so a failed or rejected reply still
		// leaves its values, or the dashes, on screen.
		this.responseVIPStatistics(responseBean);
		hideProgress(progressID);
		if (success) {
			// A success field of 0 means the server accepted the query; any other value gets the
			// same toast as a transport failure.
			if (responseBean.success==0) {
				this.responseVIPStatistics(responseBean);
			}else {
				this.showToast("查询失败");
			}
		}else{
			this.showToast("查询失败");
		}
	}
	
	private void responseVIPStatistics(VIPStatisticsResponseBean responseBean)
	{
		// mnscoretotal goes to both tvVSLab1 and tvVSLab4, and mscoretotal to both tvVSLab2 and
		// tvVSLab5.
		this.tvVSLab1.setText(responseBean.mnscoretotal);
		this.tvVSLab2.setText(responseBean.mscoretotal);
		this.tvVSLab4.setText(responseBean.mnscoretotal);
		this.tvVSLab5.setText(responseBean.mscoretotal);
		this.tvVSLab3.setText(responseBean.scoretotal);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.rlVSLab4:
			// Rows 4 and 5 open the same points screen and differ only in the NJ or J key.
			Acts.startISPointsVIPActivity(mContext, ISPointsVIPActivity.ISPointsVIPKEYS.NJ);
			break;
		case R.id.rlVSLab5:
			Acts.startISPointsVIPActivity(mContext, ISPointsVIPActivity.ISPointsVIPKEYS.J);
			break;
		case R.id.rlVSLab6:
			if(mLoginStoreMainInfo.isLoginStoreMan)//检查权限
			{
				// For a store-man login, a true result from permissionForMember with code EB0
				// shows the no-access dialog, and the break leaves the switch before the screen
				// starts. Other logins go straight to the screen.
				if(Utils.permissionForMember("EB0",mLoginStoreMainInfo))
				{
					showSingleMessageDialog("新积分会员回头率", "没有权限访问", false);
					break;
				}
			}
			Acts.startISVipStatisticsTurnAroundActivity(mContext);

			break;
		case R.id.rlVSLab7:
			Acts.startISMyVIPSBuyBackQueryActivity(mContext);
			break;
		}
	}
}
