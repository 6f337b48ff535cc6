/*
 * Fetches points totals over time and draws them as a line chart, switching between a monthly
 * history view and a seven-day daily view. initComponents binds the views and at once requests the
 * default history chart; the history and now buttons set isHistory and request again. The callback
 * passes results to showChart, which picks one of two chart containers, shows it, hides the other
 * and replaces its content with a newly built ChartView. Two tiles open ISPointsQueryActivity on
 * its L or R tab.
 */
package com.obriren.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.obriren.Acts;
import com.obriren.Logger;
import com.obriren.R;
import com.obriren.Utils;
import com.obriren.callback.ISPointsTendencyChartCallback;
import com.obriren.customui.ChartView;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.ChartViewInfo;
import com.obriren.input.ISPointsTendencyChartRequestBean;
import com.obriren.output.ISPointsTendencyChartResponseBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 积分走势图
 * 
 */
public class ISPointsTendencyChartActivity extends BaseTitleFunc implements ISPointsTendencyChartCallback, View.OnClickListener {
	@Override
	public String getSecondClassTitle() {
		return "积分查询";
	}
	@Override
	public void initComponents() {
		setContentView(R.layout.is_points_tendency_chart);
		btnPTCHistoryQuery = (Button)findViewById(R.id.btnPTCHistoryQuery);
		btnPTCNowQuery = (Button)findViewById(R.id.btnPTCNowQuery);
		btnPTCHistoryQuery.setOnClickListener(this);
		btnPTCNowQuery.setOnClickListener(this);
		btnPTCHistoryQuery.setSelected(true);
		btnPTCNowQuery.setSelected(false);
		
		llPTC = (LinearLayout)findViewById(R.id.llPTC);
		llChartView= (LinearLayout)findViewById(R.id.llChartView);
		llChartView2= (LinearLayout)findViewById(R.id.llChartView2);
		llIPTCLeft = findViewById(R.id.llIPTCLeft);
		llIPTCRight = findViewById(R.id.llIPTCRight);
		llIPTCLeft.setOnClickListener(this);
		llIPTCRight.setOnClickListener(this);
		setData();
	}
	private void setData() {
		getTendencyChart();
	}
	/**
	 * Draws the monthly series in llChartView using the dates exactly as returned, and keeps a
	 * copy of the data in mChartViewInfos.
	 */
	private void setChartView(List<ChartViewInfo> chartViews) {
		llChartView.setVisibility(View.VISIBLE);
		llChartView2.setVisibility(View.GONE);
		mChartViewInfos.clear();
		mChartViewInfos.addAll(chartViews);
		
		ChartView chartView = new ChartView(this);
		ArrayList<String> dates = new ArrayList<String>();
		ArrayList<String> dataY = new ArrayList<String>();
		for(int i = 0 ; i < mChartViewInfos.size(); i++) {
			dates.add(mChartViewInfos.get(i).date);
			dataY.add(mChartViewInfos.get(i).score);
		}
		chartView.SetInfo(dates, dataY, getWindowManager().getDefaultDisplay());
		// The old chart is removed first so a repeated query replaces the chart instead of adding
		// a second one to the container.
		llChartView.removeAllViews();
		llChartView.addView(chartView);
	}
	/**
	 * Draws the daily series in llChartView2, shortening each date with Utils.getMMdd for the axis
	 * labels.
	 */
	private void setChartView2(List<ChartViewInfo> chartViews) {
		llChartView2.setVisibility(View.VISIBLE);
		llChartView.setVisibility(View.GONE);
		mChartViewInfos2.clear();
		mChartViewInfos2.addAll(chartViews);
		
		ChartView chartView = new ChartView(this);
		ArrayList<String> dates = new ArrayList<String>();
		ArrayList<String> dataY = new ArrayList<String>();
		for(int i = 0 ; i < mChartViewInfos2.size(); i++) {
			dates.add(Utils.getMMdd(mChartViewInfos2.get(i).date));
			dataY.add(mChartViewInfos2.get(i).score);
		}
		chartView.SetInfo(dates, dataY, getWindowManager().getDefaultDisplay());
		llChartView2.removeAllViews();
		llChartView2.addView(chartView);
	}
	public void getTendencyChart() {
		progressID = showProgress("正在查询,请稍候");
		ISPointsTendencyChartRequestBean args = new ISPointsTendencyChartRequestBean();
		Logger.e("tController.userLoginBean.shopId= "+tController.userLoginBean.shopId);
		args.shopid = tController.userLoginBean.shopId;
		args.password = tController.userLoginBean.shoppwd;
		args.index = 1;
		// Only the first 20 rows are requested; from January 1 of the current year to today, or for
		// the daily view from six days ago.
		args.size = 20;
		args.startdate = Utils.getYear()+"-1-1";
		args.enddate = Utils.getYear()+"-"+Utils.getMonth()+"-"+Utils.getDay();
		// History groups by month (filter M) over the year so far; the daily branch switches to
		// filter D and moves the start date forward.
		if(isHistory) {
			args.filter = "M";
		}else {
			args.filter = "D";
			Calendar week = Calendar.getInstance();
			// Six days back plus today gives a seven-day window; Calendar handles month and year
			// rollover, and Calendar.MONTH is zero-based, hence the +1 below.
			week.add(Calendar.DATE, -6);
			args.startdate = week.get(Calendar.YEAR) + "-" + (week.get(Calendar.MONTH) + 1) + "-" + week.get(Calendar.DATE);
		}
		session.requestISPointsTendencyChart(args,this);
		
	}
	@Override
	public void onISPointsTendencyChartResponse(boolean success,ISPointsTendencyChartResponseBean responseBean) {
		// A null bean is replaced by an empty one so the success check below can read its field
		// without a null test.
		if(responseBean == null)
			responseBean = new ISPointsTendencyChartResponseBean();
		hideProgress(progressID);
		if(success) {
			if(responseBean.success == 0) {
				showChart(responseBean);
			}else {
				showToast("查询失败");
			}
		}else{
			showToast("查询失败");
		}
	}
	private void showChart(ISPointsTendencyChartResponseBean responseBean) {
		List<ChartViewInfo> chartViews = responseBean.list;
		Logger.e("chartViews.size() = "+(chartViews == null ? 0 : chartViews.size()));
		// Missing or empty data leaves the chart currently shown as it is, with no message.
		if(chartViews == null || chartViews.size() == 0) return;
		if(isHistory) {
			setChartView(chartViews);
		}else{
			// The daily view keeps only the last seven points; for 10 points, subList(3, 10) keeps
			// indexes 3 to 9.
			if(chartViews.size() <= 7) {
				setChartView2(chartViews);
			}else{
				setChartView2(chartViews.subList(chartViews.size()-7, chartViews.size()));
			}
		}
	}
	
	/**
	 * Copies of the series last drawn by each chart; each draw clears and refills only its own
	 * list.
	 */
	public List<ChartViewInfo> mChartViewInfos = new ArrayList<ChartViewInfo>();
	public List<ChartViewInfo> mChartViewInfos2 = new ArrayList<ChartViewInfo>();
	
	Button btnPTCHistoryQuery,btnPTCNowQuery;
	private LinearLayout llPTC,llChartView,llChartView2;
	
	private View llIPTCLeft, llIPTCRight;
	/**
	 * true selects the monthly history query; starts true to match the history button being
	 * selected in initComponents.
	 */
	boolean isHistory = true;
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btnPTCHistoryQuery: clickHistoryQuery(); break;
		case R.id.btnPTCNowQuery: clickNowQuery(); break;
		case R.id.llIPTCLeft: Acts.startISPointsQueryActivity(mContext, ISPointsQueryActivity.ISPointsQueryKEYS.L); break;
		case R.id.llIPTCRight: Acts.startISPointsQueryActivity(mContext, ISPointsQueryActivity.ISPointsQueryKEYS.R); break;
		}
	}
	private void clickHistoryQuery() {
		btnPTCHistoryQuery.setSelected(true);
		btnPTCNowQuery.setSelected(false);
		isHistory = true;
		getTendencyChart();
	}
	private void clickNowQuery() {
		btnPTCHistoryQuery.setSelected(false);
		btnPTCNowQuery.setSelected(true);
		isHistory = false;
		getTendencyChart();
	}
	
}
