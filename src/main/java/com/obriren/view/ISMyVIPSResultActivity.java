/*
 * Lists member query results and loads further pages as the user scrolls. setData builds a default
 * page-1 bean, uses the Intent's "myVipResult" bean instead when one is passed, and sends the
 * first request. The callback starts the adapter for page 1 and appends later pages. loadOk and
 * footView show whether more pages remain, and each bottom reached while loadOk is false requests
 * the next index.
 */
package com.obriren.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.obriren.Logger;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.Utils;
import com.obriren.adapter.HuiyuanchaxunAdapter;
import com.obriren.callback.HuiyuanchaxunCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.HuiyuanchaxunInputBean;
import com.obriren.output.HuiyuanchaxunOutputBean;
import com.obriren.util.CustomOnScrollListener;

public class ISMyVIPSResultActivity extends BaseTitleFunc implements HuiyuanchaxunCallback {
	boolean loadOk;
	ListView listView;
	HuiyuanchaxunInputBean hib;
	View footView;

	@Override
	public String getSecondClassTitle() {
		return "我的会员";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@SuppressLint("InflateParams")
	@Override
	public void initComponents() {
		setContentView(R.layout.is_my_vips_result);
		footView = inflater.inflate(R.layout.footview, null);
		listView = (ListView) findViewById(android.R.id.list);

		setData();
	}

	private void setData() {
		hib = new HuiyuanchaxunInputBean();
		hib.shopId = tController.userLoginBean.shopId;
		hib.password = tController.userLoginBean.shoppwd;
		hib.grade = "0";
		// Without a search handed over, these fixed filters apply, up to today.
		hib.datestart = "2012-10-10";
		hib.dateend = Utils.getyyyyMMdd();
		hib.babystate = 0;
		hib.registermonth = -1;
		hib.nobuy = -2;
		hib.index = 1;
		hib.size = TController.PageSize;
		// A passed bean replaces every default, including index and date range.
		if (getIntent().hasExtra("myVipResult")) {
			hib = (HuiyuanchaxunInputBean) getIntent().getSerializableExtra("myVipResult");
		}

		listView.setOnScrollListener(new CustomOnScrollListener() {
			@Override
			public void onBottom() {
				if (!loadOk) {
					hib.index++;
					huiyuanchaxun(hib);
				}
			}
		});

		clickQuery();
	}

	private void clickQuery() {
		loadOk = false;

		// hib can only be null here if the Intent carried a null extra.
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
				// count 20 with size 10 gives exactly 2 pages, while count 21 gives ceil(2.1) = 3.
				data.pageAmount = (int) Math.ceil(Integer.valueOf(data.count).doubleValue() / Integer.valueOf(data.size).doubleValue());
				// Page 1 loads only once per screen, so no earlier footer has to be removed here.
				if (data.index == 1) {
					adapter = new HuiyuanchaxunAdapter(mContext);
					adapter.data = data;
					listView.setAdapter(adapter);
					if (data.pageAmount > 1) {
						listView.addFooterView(footView);
					} else if (data.pageAmount == 1) {
						loadOk = true;
					}
				} else {
					adapter.data.list.addAll(data.list);
					adapter.notifyDataSetChanged();
					// The last page clears the footer and stops further bottom requests.
					if (data.pageAmount == data.index) {
						loadOk = true;
						listView.removeFooterView(footView);
					}
				}
			} else {
				// Any empty page ends paging, so a bottom reached later sends nothing.
				loadOk = true;
				showToast("无数据");
			}
		} else {
			// The failed page is asked for again at the next bottom.
			hib.index--;
			showToast("查询失败,请重试");
		}
	}

}
