/*
 * Queries the returning-rate figures for new points members, from a start date the user picks up
 * to today. The date button is driven by HuiyuanchaxunDatePickerHelper, and the query button sends
 * whatever text that button shows at that moment. The reply comes back through
 * onVipStatisticsTurnAround, which writes the member count, three monthly values and the rate, and
 * shows a toast on failure. Nothing is requested until the query button is pressed.
 */
package com.obriren.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.Utils;
import com.obriren.callback.VipStatisticsTurnAroundCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.VipStatisticsTurnAroundRequestBean;
import com.obriren.output.VipStatisticsTurnAroundResponseBean;
import com.obriren.util.HuiyuanchaxunDatePickerHelper;

/**
 * 新积分会员回头率
 * 
 *
 */
public class ISVipStatisticsTurnAroundActivity extends BaseTitleFunc implements VipStatisticsTurnAroundCallback, View.OnClickListener
{
	private TextView tvVSTLab1, tvVSTLab2, tvVSTLab3, tvVSTLab4, tvVSTLab5;
	/**
	 * btnJoinStartTime also serves as the date display: its label is what is sent as the start
	 * date.
	 */
	Button btnJoinStartTime,  btnQuery;
	
	@Override
	public String getSecondClassTitle()
	{
		return "新积分会员回头率";
	}

	@Override
	public void initComponents()
	{
		setContentView(R.layout.is_vip_statistics_turnaround);
		tvVSTLab1 = (TextView) findViewById(R.id.tvVSTLab1);
		tvVSTLab2 = (TextView) findViewById(R.id.tvVSTLab2);
		tvVSTLab3 = (TextView) findViewById(R.id.tvVSTLab3);
		tvVSTLab4 = (TextView) findViewById(R.id.tvVSTLab4);
		tvVSTLab5 = (TextView) findViewById(R.id.tvVSTLab5);
		
		btnJoinStartTime = (Button)findViewById(R.id.btnJoinStartTime);
		// The helper is given the button itself; getVipStatisticsTurnAround later reads the start
		// date from that button's text.
		helperStart=new HuiyuanchaxunDatePickerHelper(mContext, btnJoinStartTime);
		
		btnQuery = (Button)findViewById(R.id.btnQuery);
		btnQuery.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// request
				setData();
			}
		});
	}
	

	private void setData()
	{
		getVipStatisticsTurnAround();
	}
	
	HuiyuanchaxunDatePickerHelper helperStart;
	public void getVipStatisticsTurnAround()
	{
		// The button's label is sent as-is as the start date.
		String startDate = btnJoinStartTime.getText().toString();

		progressID = showProgress("正在查询,请稍候");
		
		VipStatisticsTurnAroundRequestBean args = new VipStatisticsTurnAroundRequestBean();
		args.shopid = tController.userLoginBean.shopId;
		args.password = tController.userLoginBean.shoppwd;
		args.startdate = startDate;
		// The end date is today. Only the start date comes from the user.
		args.enddate=Utils.getyyyyMMdd();
		session.requestVipStatisticsTurnAround(args, this);
	}
	
	@Override
	public void onVipStatisticsTurnAround(boolean success, VipStatisticsTurnAroundResponseBean responseBean)
	{
		// A missing reply becomes a bean of dashes so every label gets a value; the dash rate then
		// fails to parse, and tvVSTLab5 is cleared.
		if (responseBean==null) {
			responseBean = new VipStatisticsTurnAroundResponseBean();
			responseBean.scoremember="-";
			responseBean.month1="-";
			responseBean.month2="-";
			responseBean.month3="-";
			responseBean.turningrate="-";
		}
		// Labels are filled before the status checks, so the values stay on screen even when a
		// failure toast follows.
		this.responseVipStatisticsTurnAround(responseBean);
		hideProgress(progressID);
		if (success) {
			if (responseBean.success==0) {
				this.responseVipStatisticsTurnAround(responseBean);
			}else {
				this.showToast("查询失败");
			}
		}else{
			this.showToast("查询失败");
		}
	}
	
	private void responseVipStatisticsTurnAround(VipStatisticsTurnAroundResponseBean responseBean)
	{
		this.tvVSTLab1.setText(responseBean.scoremember);
		this.tvVSTLab2.setText(responseBean.month1);
		this.tvVSTLab3.setText(responseBean.month2);
		this.tvVSTLab4.setText(responseBean.month3);
		try {
			// The rate arrives as a fraction string and is shown as a percentage: "0.25" parses to
			// 0.25, times 100 gives 25.0, and the text is "25.0%", with the decimal kept by double
			// concatenation.
			this.tvVSTLab5.setText(Double.parseDouble(responseBean.turningrate)*100 +"%");
		} catch (Exception e) {
			// Any failure, including a null or non-numeric rate, leaves the field empty instead of
			// showing raw text.
			tvVSTLab5.setText("");
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		default:
			break;
		}
	}

}
