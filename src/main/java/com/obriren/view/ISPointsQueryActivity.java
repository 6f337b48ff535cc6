/*
 * Runs a points query over a date range and lists the returned records with their score total. Two
 * tabs set how the range is chosen: the left (L) tab fixes it to the first of the current month
 * through today and disables both date buttons, while the right (R) tab enables the buttons for
 * picking dates. onCreate reads the starting tab from the WHICH extra, clickQuery checks the
 * button texts and sends the request through the session, and the callback fills the list and the
 * total. setData touches views bound in initComponents, so those must already be bound when
 * onCreate reaches it.
 */
package com.obriren.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.Utils;
import com.obriren.adapter.ISPointsQueryAdapter;
import com.obriren.callback.ISPointsQueryCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.ISPointsQueryRequestBean;
import com.obriren.output.ISPointsQueryResponseBean;
import com.obriren.util.HuiyuanchaxunDatePickerHelper;

import java.util.List;

/**
 * 积分查询
 * 
 */
public class ISPointsQueryActivity extends BaseTitleFunc implements ISPointsQueryCallback, View.OnClickListener {
	/*
	 * Intent Key
	 */
	public static final String KEY = "WHICH";
	/**
	 * Tab codes passed as the WHICH extra; their names ("L", "R") are what mWhichSagement is
	 * compared against in setData.
	 */
	public static enum ISPointsQueryKEYS {
		L,R
	}
	public String getSecondClassTitle() {
		return "积分查询";
	}
	/**
	 * Starting tab; stays L when the launching intent carries no extras.
	 */
	private String mWhichSagement = ISPointsQueryKEYS.L.toString();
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
	private Button btnStartTime, btnEndinTime;
	/**
	 * Helpers bound to the two date buttons; the query reads the dates back from the button texts,
	 * not from these helpers.
	 */
	private HuiyuanchaxunDatePickerHelper startTimeHelper, endinTimeHelper;
	private Button btnQuery;
	private ListView listView;

	private ISPointsQueryAdapter adapter;

	private TextView tvTotal;
	
	@Override
	public void initComponents() {
		setContentView(R.layout.is_points_query);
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
		
		btnStartTime = (Button)findViewById(R.id.btnStartTime);
		startTimeHelper = new HuiyuanchaxunDatePickerHelper(mContext, btnStartTime);
		btnEndinTime = (Button)findViewById(R.id.btnEndinTime);
		endinTimeHelper = new HuiyuanchaxunDatePickerHelper(mContext, btnEndinTime);
		initStartAndEndinDate();
		btnQuery = (Button)findViewById(R.id.btnQuery);
		
		listView = (ListView)findViewById(android.R.id.list);
		btnQuery.setOnClickListener(this);
		
		tvTotal = (TextView) findViewById(R.id.tvTotal);
	}
	private void setData() {
		if(mWhichSagement.equals(ISPointsQueryKEYS.L.toString())) {
			initStartAndEndinDate();
			clickL();
		}else if(mWhichSagement.equals(ISPointsQueryKEYS.R.toString())) {
			btnStartTime.setEnabled(true);
			btnEndinTime.setEnabled(true);
			// Placeholder texts start with 请, which clickQuery treats as "no date chosen", so the
			// R tab cannot query until both dates are picked.
			btnStartTime.setText("请选择开始时间");
			btnEndinTime.setText("请选择结束时间");
			clickR();
		}
	}
	public void getPointsQuery(String startDate, String endinDate) {
		progressID = showProgress("正在查询,请稍候");
		ISPointsQueryRequestBean args = new ISPointsQueryRequestBean();
		args.shopid = tController.userLoginBean.shopId;
		args.password = tController.userLoginBean.shoppwd;
		args.startdate = startDate;
		args.enddate = endinDate;
		// Asks for page 1 with up to 1000 records in one request.
		args.index = 1;
		args.size = 1000;
		session.requestISPointsQuery(args, this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btnQuery: clickQuery(); break;
		case R.id.flLeft: clickL(); break;
		case R.id.flRight: clickR(); break;
		}
	}
	private void clickQuery() {
		String startDate = btnStartTime.getText().toString();
		String endinDate = btnEndinTime.getText().toString();
		// If either button still shows its 请 placeholder, no request is sent and a toast is shown
		// instead.
		if(!startDate.startsWith("请") && !endinDate.startsWith("请")) {
			getPointsQuery(startDate,endinDate);
		}else {
			toast("请选择时间");
		}
	}
	private void clickL() {
		tvLeft.setTextColor(getResources().getColor(R.color.DarkGray));
		tvRight.setTextColor(getResources().getColor(R.color.new_grey2));
		viewLeft.setBackgroundResource(R.color.new_red3);
		viewRight.setBackgroundResource(R.color.new_grey2);
		tvLeft.setSelected(true);
		tvRight.setSelected(false);
		initStartAndEndinDate();
	}
	private void clickR() {
		tvLeft.setTextColor(getResources().getColor(R.color.new_grey2));
		tvRight.setTextColor(getResources().getColor(R.color.DarkGray));
		viewLeft.setBackgroundResource(R.color.new_grey2);
		viewRight.setBackgroundResource(R.color.new_red3);
		tvLeft.setSelected(false);
		tvRight.setSelected(true);
		
		// Unlike setData, switching to R here keeps whatever dates the buttons already show, so a
		// month-to-date range left by the L tab can still be queried.
		btnStartTime.setEnabled(true);
		btnEndinTime.setEnabled(true);
	}
	@Override
	public void onISPointsQueryCallbackResponse(boolean success,ISPointsQueryResponseBean responseBean) {
		hideProgress(progressID);
		// The list is shown only when the transport succeeded and the server's success code is 0;
		// anything else only shows the failure toast.
		if(success) {
			if(responseBean.success == 0) {
				showPointsList(responseBean);
			}else{showToast("查询失败");}
		}else{showToast("查询失败");}
	}
	private void showPointsList(ISPointsQueryResponseBean responseBean) {
		// An empty result empties the list and total and says so.
		if(responseBean == null || responseBean.list.size() == 0) {
			listView.setAdapter(null);
			tvTotal.setText("总计: 0");
			showToast("无数据");
			return;
		}
		List<ISPointsQueryResponseBean.ISPointsQuery> list = responseBean.list;
		adapter = new ISPointsQueryAdapter(mContext);
		adapter.data.addAll(list);
		listView.setAdapter(adapter);
		// Scores arrive as strings and are parsed one by one; for scores "10" and "25" the total
		// reads 总计: 35, and a score that is not an integer string throws NumberFormatException.
		int score = 0;
		for(int i = 0; i < list.size(); i++) {
			score += Integer.valueOf(list.get(i).score);
		}
		tvTotal.setText("总计: "+score);
	}
    private void initStartAndEndinDate() {
    	btnStartTime.setEnabled(false);
		btnEndinTime.setEnabled(false);
		// Start is the current year and month with day 01, end is today as formatted by
		// Utils.getyyyyMMdd; both buttons are locked so the range cannot be edited.
		btnStartTime.setText(Utils.getYear()+"-"+Utils.getMonth()+"-01");
		btnEndinTime.setText(Utils.getyyyyMMdd());
    }
}
