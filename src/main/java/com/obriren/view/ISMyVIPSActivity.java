/*
 * Collects member search filters and, when the title's 查询 action runs clickQuery, sends one page-1
 * query through session. The selection listeners only store values in fields; nothing is sent
 * until clickQuery reads those fields together with the date button texts and the last-buy
 * spinner. The callback passes the same bean to the result screen when rows come back, and
 * otherwise shows a toast.
 */
package com.obriren.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import com.obriren.Acts;
import com.obriren.Logger;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.adapter.CustomSpinnerAdapter;
import com.obriren.adapter.HuiyuanchaxunAdapter;
import com.obriren.callback.HuiyuanchaxunCallback;
import com.obriren.customui.MultiChoiceSpinner;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.HuiyuanchaxunInputBean;
import com.obriren.output.HuiyuanchaxunOutputBean;
import com.obriren.util.HuiyuanchaxunDatePickerHelper;

public class ISMyVIPSActivity extends BaseTitleFunc implements HuiyuanchaxunCallback, View.OnClickListener {
	Spinner spinnerVipTypeVQ, spinnerBabyStage, spinnerLastBuyMonth;
	MultiChoiceSpinner spinnerMultiVipLevelVQ;
	Button btnJoinStartTime, btnJoinEndinTime;
	/**
	 * 10 matches the value the listener gives the first member-type row, (0 + 1) * 10.
	 */
	int membertypePosition = 10;
	/**
	 * "0" means no level filter; otherwise a comma list of 1-based level numbers built in
	 * onSelectFinish.
	 */
	String huiyuandengji = "0";
	HuiyuanchaxunDatePickerHelper helperStart, helperEnd;
	String startDate = "", endDate = "";
	int baobaojieduanV = 0;
	int zhucexianggeyueshuV = -1;
	/**
	 * -2 is the no-filter value for months since the last purchase; clickQuery resets to it when
	 * "无" is chosen.
	 */
	int meiyougoumaiyueshuV = -2;
	boolean loadOk;
	HuiyuanchaxunAdapter adapter;
	HuiyuanchaxunInputBean hib;

	@Override
	public String getSecondClassTitle() {
		return "我的会员";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title-bar action is the entry point for a search.
		setSecondTitleRight("查询", new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				clickQuery();
			}
		});
	}

	@Override
	@SuppressLint("InflateParams")
	public void initComponents() {
		setContentView(R.layout.is_my_vips);
		spinnerVipTypeVQ = (Spinner) findViewById(R.id.spinnerVipTypeVQ);
		spinnerMultiVipLevelVQ = (MultiChoiceSpinner) findViewById(R.id.spinnerMultiVipLevelVQ);
		spinnerBabyStage = (Spinner) findViewById(R.id.spinnerBabyStage);
		btnJoinStartTime = (Button) findViewById(R.id.btnJoinStartTime);
		btnJoinEndinTime = (Button) findViewById(R.id.btnJoinEndinTime);
		spinnerLastBuyMonth = (Spinner) findViewById(R.id.spinnerLastBuyMonth);
		setData();
	}

	private void setData() {
		spinnerVipTypeVQ.setAdapter(new CustomSpinnerAdapter(mContext, TController.membertype));
		spinnerVipTypeVQ.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Row 0 gives 10 and row 2 gives 30.
				membertypePosition = (position + 1) * 10;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		spinnerMultiVipLevelVQ.setText("请选择");
		spinnerMultiVipLevelVQ.setOnSelectFinishListener(new MultiChoiceSpinner.OnSelectFinishListener() {
			@Override
			public void onSelectFinish(CharSequence[] selectValue, int[] selectIndex) {
				// Indexes are 0-based, so picking rows {0, 2} gives "1,3"; clearing every choice
				// restores "0".
				if (selectIndex.length != 0) {
					StringBuffer sb = new StringBuffer();
					for (int i = 0; i < selectIndex.length; i++) {
						if (i == selectIndex.length - 1) {
							sb.append(selectIndex[i] + 1);
						} else {
							sb.append(selectIndex[i] + 1).append(",");
						}
					}
					huiyuandengji = sb.toString();
				} else {
					huiyuandengji = "0";
				}
			}
		});

		spinnerBabyStage.setAdapter(new CustomSpinnerAdapter(mContext, TController.huiyuanchaxun_baobaojieduan));
		spinnerBabyStage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Row 0 gives 0 and row 3 gives 30; position * 10 would give the same values.
				if (position == 0) {
					baobaojieduanV = 0;
				} else {
					baobaojieduanV = position * 10;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// clickQuery reads the start and end dates back from these buttons' text, so the button
		// text is exactly what gets sent.
		helperStart = new HuiyuanchaxunDatePickerHelper(mContext, btnJoinStartTime);
		helperEnd = new HuiyuanchaxunDatePickerHelper(mContext, btnJoinEndinTime);

		// "无" maps to the no-filter value -2; "1" to "3" are parsed as month counts in clickQuery.
		spinnerLastBuyMonth.setAdapter(new CustomSpinnerAdapter(mContext, new String[] { "无", "1", "2", "3" }));

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnQuery:
			clickQuery();
			break;
		}
	}

	private void clickQuery() {
		startDate = btnJoinStartTime.getText().toString();
		endDate = btnJoinEndinTime.getText().toString();

		// With these fixed items the parse cannot fail, so the catch only matters if non-numeric
		// items other than "无" are added to the adapter.
		if (!isStrEmpty(spinnerLastBuyMonth.getSelectedItem().toString()) && !spinnerLastBuyMonth.getSelectedItem().toString().equalsIgnoreCase("无")) {
			try {
				meiyougoumaiyueshuV = Integer.parseInt(spinnerLastBuyMonth.getSelectedItem().toString());
			} catch (NumberFormatException e) {
				showToast("距上次购买月数请输入数字");
				return;
			}
		} else {
			meiyougoumaiyueshuV = -2;
		}


		loadOk = false;

		// A new bean per query is kept in hib because the callback hands this same object to the
		// result screen.
		hib = new HuiyuanchaxunInputBean();
		hib.shopId = tController.userLoginBean.shopId;
		hib.password = tController.userLoginBean.shoppwd;
		hib.grade = huiyuandengji;
		hib.datestart = startDate;
		hib.dateend = endDate;
		hib.babystate = baobaojieduanV;
		// registermonth is always sent as -1 here.
		hib.registermonth = -1;
		hib.nobuy = meiyougoumaiyueshuV;
		hib.index = 1;
		// index 1 asks for the first page; paging further happens on the result screen.
		hib.size = TController.PageSize;
		hib.membertype = membertypePosition;

		huiyuanchaxun(hib);
	}

	private void huiyuanchaxun(HuiyuanchaxunInputBean hib) {
		Logger.e("hib.index: " + hib.index);
		progressID = showProgress("正在查询,请稍候");
		session.huiyuanchaxun(hib, this);
	}

	@Override
	public void onHuiyuanchaxunCallback(boolean isOK, HuiyuanchaxunOutputBean hcob) {
		hideProgress(progressID);
		if (isOK) {
			// This query only checks that page 1 has rows; the rows themselves are not shown here.
			if (hcob != null && hcob.list != null && hcob.list.size() > 0) {
				Acts.startISMyVIPSResultActivity(mContext, hib);
			} else {
				loadOk = true;
				showToast("无数据");
			}
		} else {
			showToast("查询失败,请重试");
		}
	}
}
