/*
 * Runs a paged member query filtered only by a start date. The query button builds a page-1 bean
 * with fixed filters, installs a scroll listener and sends the request. Each callback either
 * starts a new adapter for page 1 or appends later pages; footView and loadOk together track
 * whether more pages remain. Reaching the list bottom asks for the next page while loadOk is
 * false.
 */
package com.obriren.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.obriren.Logger;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.adapter.HuiyuanchaxunAdapter;
import com.obriren.callback.HuiyuanchaxunCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.HuiyuanchaxunInputBean;
import com.obriren.output.HuiyuanchaxunOutputBean;
import com.obriren.util.CustomOnScrollListener;
import com.obriren.util.HuiyuanchaxunDatePickerHelper;

public class ISMyVIPSBuyBackQueryActivity extends BaseTitleFunc implements HuiyuanchaxunCallback {
	Button btnJoinStartTime,btnQuery;
	HuiyuanchaxunDatePickerHelper helperStart;
	boolean loadOk;
	ListView listView;
	HuiyuanchaxunInputBean hib;
	View footView;

	@Override
	public String getSecondClassTitle() {
		return "会员回购查询";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressLint("InflateParams")
	@Override
	public void initComponents() {
		setContentView(R.layout.is_my_vips_result);
		// One footer instance is reused across queries so removeFooterView can find it again on a
		// new search.
		footView = inflater.inflate(R.layout.footview, null);
		btnJoinStartTime = (Button) findViewById(R.id.btnJoinStartTime);
		helperStart = new HuiyuanchaxunDatePickerHelper(mContext, btnJoinStartTime);
		btnQuery=(Button)findViewById(R.id.btnQuery);
		btnQuery.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				setData();
			}
		});
		listView = (ListView) findViewById(android.R.id.list);
	}

	private void setData() {
		String startDate=btnJoinStartTime.getText().toString();
		hib = new HuiyuanchaxunInputBean();
		hib.shopId = tController.userLoginBean.shopId;
		hib.password = tController.userLoginBean.shoppwd;
		hib.grade = "0";
		hib.datestart = startDate;
		// No end date is sent, so only the start date bounds the search.
		hib.dateend = null;
		hib.babystate = 0;
		hib.registermonth = -1;
		hib.nobuy = -2;
		hib.index = 1;
		hib.size = TController.PageSize;

		// The listener is replaced on every query, so it always pages through the latest bean.
		listView.setOnScrollListener(new CustomOnScrollListener() {
			@Override
			public void onBottom() {
				if (!loadOk) {
					// The page index is raised before the request; a failed request steps it back.
					hib.index++;
					huiyuanchaxun(hib);
				}
			}
		});

		// clickQuery resets loadOk so a new search can page again after an earlier one finished;
		// hib was just built, so it is never null here.
		clickQuery();
	}

	private void clickQuery() {
		loadOk = false;

		if (hib != null) {
			huiyuanchaxun(hib);
		} else
			toast("无数据");
	}

	private void huiyuanchaxun(HuiyuanchaxunInputBean hib) {
		Logger.e("hib.index: " + hib.index);
		progressID = showProgress("正在查询,请稍候");
		session.huiyuanchaxun(hib, this);
	}

	HuiyuanchaxunAdapter adapter;

	@Override
	public void onHuiyuanchaxunCallback(boolean isOK, HuiyuanchaxunOutputBean data) {
		hideProgress(progressID);
		if (isOK) {
			if (data != null && data.list != null && data.list.size() > 0) {
				// Dividing as doubles keeps the remainder: count 45 and size 20 give 2.25, and
				// ceil makes 3 pages, where integer division would give 2.
				data.pageAmount = (int) Math.ceil(Integer.valueOf(data.count).doubleValue() / Integer.valueOf(data.size).doubleValue());
				if (data.index == 1) {
					adapter = new HuiyuanchaxunAdapter(mContext);
					adapter.data = data;
					// An earlier query's footer goes first; a new one is added before the adapter.
					listView.removeFooterView(footView);
					// A single page needs no footer and stops paging at once.
					if (data.pageAmount > 1) {
						listView.addFooterView(footView);
					} else if (data.pageAmount == 1) {
						loadOk = true;
					}
					listView.setAdapter(adapter);
				} else {
					adapter.data.list.addAll(data.list);
					adapter.notifyDataSetChanged();
					// The page just loaded is the last one, for example index 3 of 3.
					if (data.pageAmount == data.index) {
						loadOk = true;
						listView.removeFooterView(footView);
					}
				}
			} else {
				// An empty page, first or later, also ends paging.
				loadOk = true;
				showToast("无数据");
			}
		} else {
			hib.index--;
			showToast("查询失败,请重试");
		}
	}

}
