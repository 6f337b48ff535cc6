/*
 * Queries points members of a chosen type who joined between a start date and today, and lists
 * them. The left tab fixes the start to the first day of the current month and disables the
 * join-date button; the right tab enables it, and the start date then comes from its text. The
 * WHICH extra (J or NJ) only sets the initial member-type label, which clickVipType lets the user
 * change and clickQuery turns into the type code sent with the request. The callback shows the
 * returned list or a failure toast.
 */
package com.obriren.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.Utils;
import com.obriren.adapter.ISPointsVIPAdapter;
import com.obriren.callback.ISPointsVIPCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.ISPointsVIPRequestBean;
import com.obriren.output.ISPointsVIPResponseBean;
import com.obriren.util.HuiyuanchaxunDatePickerHelper;

import java.util.List;

/**
 * 积分会员
 * 
 */
public class ISPointsVIPActivity extends BaseTitleFunc implements ISPointsVIPCallback, View.OnClickListener {
	/*
	 * Intent Key
	 */
	public static final String KEY = "WHICH";
	/**
	 * Initial member-type codes passed as the WHICH extra; setData labels J as 积分会员 and NJ as
	 * 新积分会员.
	 */
	public static enum ISPointsVIPKEYS {
		J,NJ
	}
	public String getSecondClassTitle() {
		return "积分会员";
	}
	private String mWhichSagement = ISPointsVIPKEYS.J.toString();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		if(intent != null && intent.getExtras() != null) {
			mWhichSagement = intent.getExtras().getString(KEY);
		}
		setData();
	}
	private View flLeft,flRight,viewLeft,viewRight;
	private TextView tvLeft,tvRight;
	private Button btnJoinStartTime;
	private HuiyuanchaxunDatePickerHelper startTimeHelper;
	private Button btnQuery;
	private ListView listView;

	private ISPointsVIPAdapter adapter;
	private TextView tvVipType;
	
	@Override
	public void initComponents() {
		setContentView(R.layout.is_points_vip);
		flLeft = findViewById(R.id.flLeft);
		flRight = findViewById(R.id.flRight);
		viewLeft = findViewById(R.id.viewLeft);
		viewRight = findViewById(R.id.viewRight);
		tvLeft = (TextView)findViewById(R.id.tvLeft);
		tvRight = (TextView)findViewById(R.id.tvRight);
		flLeft.setOnClickListener(this);
		flRight.setOnClickListener(this);
		tvLeft.setSelected(true);
		tvRight.setSelected(false);
		btnJoinStartTime = (Button)findViewById(R.id.btnJoinStartTime);
		startTimeHelper = new HuiyuanchaxunDatePickerHelper(mContext, btnJoinStartTime);
		// Starts with today's date, which the right tab sends as the start date unless the user
		// picks another.
		btnJoinStartTime.setText(Utils.getyyyyMMdd());
		tvVipType = (TextView)findViewById(R.id.tvVipType);
		btnQuery = (Button)findViewById(R.id.btnQuery);
		listView = (ListView)findViewById(android.R.id.list);
		tvVipType.setOnClickListener(this);
		btnQuery.setOnClickListener(this);
	}
	private void setData() {
		if(mWhichSagement.equals(ISPointsVIPKEYS.J.toString())) {
			tvVipType.setText("积分会员");
		}else if(mWhichSagement.equals(ISPointsVIPKEYS.NJ.toString())) {
			tvVipType.setText("新积分会员");
		}
	}
	public void getPointsVIP(String startDate, String endinDate, String type) {
		progressID = showProgress("正在查询,请稍候");
		ISPointsVIPRequestBean args = new ISPointsVIPRequestBean();
		args.shopid = tController.userLoginBean.shopId;
		args.password = tController.userLoginBean.shoppwd;
		args.startdate = startDate;
		args.enddate = endinDate;
		args.type = type;
		session.requestISPointsVIP(args, this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btnQuery: clickQuery(); break;
		case R.id.flLeft: clickL(); break;
		case R.id.flRight: clickR(); break;
		case R.id.tvVipType: clickVipType(); break;
		}
	}
	private void clickVipType() {
		AlertDialog.Builder builder = new AlertDialog.Builder(ISPointsVIPActivity.this);  
		builder.setTitle("会员类型"); 
		final String[] types = { "积分会员", "新积分会员" };  
		// No item is preselected (-1); choosing one sets the label at once, and the 确定 button only
		// closes the dialog.
		builder.setSingleChoiceItems(types, -1, new DialogInterface.OnClickListener() {
			@Override  
			public void onClick(DialogInterface dialog, int which) {  
				tvVipType.setText(types[which]);
			}  
		});  
		builder.setPositiveButton("确定",null);  
		builder.create().show();  
	}
	private void clickQuery() {
		String endinDate = Utils.getyyyyMMdd();
		String startDate = "";
		// The left tab ignores the button and builds the first of this month with day 1; the right
		// tab sends the button text unchanged.
		if(tvLeft.isSelected()) {
			startDate = Utils.getYear()+"-"+Utils.getMonth()+"-1";
		}else {
			startDate = btnJoinStartTime.getText().toString();
		}
		// The label text picks the type code, 20 for 积分会员 and 10 for 新积分会员; any other label text
		// sends no request.
		if(tvVipType.getText().toString().equals("积分会员")) {
			getPointsVIP(startDate,endinDate,"20");
		}else if(tvVipType.getText().toString().equals("新积分会员")) {
			getPointsVIP(startDate,endinDate,"10");
		}
		
	}
	private void clickL() {
		tvLeft.setTextColor(getResources().getColor(R.color.DarkGray));
		tvRight.setTextColor(getResources().getColor(R.color.new_grey2));
		viewLeft.setBackgroundResource(R.color.new_red3);
		viewRight.setBackgroundResource(R.color.new_grey2);
		tvLeft.setSelected(true);
		tvRight.setSelected(false);
		
		// Locks the join-date button because the left tab's start date is computed, not picked.
		btnJoinStartTime.setEnabled(false);
	}
	private void clickR() {
		tvLeft.setTextColor(getResources().getColor(R.color.new_grey2));
		tvRight.setTextColor(getResources().getColor(R.color.DarkGray));
		viewLeft.setBackgroundResource(R.color.new_grey2);
		viewRight.setBackgroundResource(R.color.new_red3);
		tvLeft.setSelected(false);
		tvRight.setSelected(true);
		
		btnJoinStartTime.setEnabled(true);
	}
	private void clickHistoryQuery() {
		
	}
	private void clickNowQuery() {
		
	}
	@Override
	public void onISPointsVIPCallbackResponse(boolean success, ISPointsVIPResponseBean responseBean) {
		hideProgress(progressID);
		// Both the transport flag and a server success code of 0 are needed before the list is
		// shown.
		if(success) {
			if(responseBean.success == 0) {
				showVipList(responseBean);
			}else{showToast("查询失败");}
		}else{showToast("查询失败");}
	}
	private void showVipList(ISPointsVIPResponseBean responseBean) {
		// An empty result empties the list and says so.
		if(responseBean == null || responseBean.list.size() == 0) {
			// Clearing the adapter removes members left from an earlier query.
			listView.setAdapter(null);
			showToast("无数据");
			return;
		}
		List<ISPointsVIPResponseBean.ISPointsVIP> list = responseBean.list;
		adapter = new ISPointsVIPAdapter(mContext);
		adapter.data.addAll(list);
		listView.setAdapter(adapter);
	}
}
