/*
 * Lists policies page by page for keyWord. queryZhengce builds the request once with page 1 and
 * TController.PageSize rows, then only increments pageIndex on later calls from the scroll
 * listener's onBottom. The loading flag blocks overlapping requests, and loadOk stops them after
 * the last page. onZhengceChaxun makes a fresh adapter for page 1 and appends later pages to that
 * adapter's list. A tapped row opens the detail screen with its id and status.
 */
package com.obriren.view;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obriren.Acts;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.adapter.ZhengceChaxunAdapter;
import com.obriren.callback.ZhengcechaxunClallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.ZhengceChaxunInputBean;
import com.obriren.output.ZhengceChaxunOutputBean;
import com.obriren.util.CustomOnScrollListener;

/**
 * 政策查询界面
 */
public class ISPolicyQueryActivity extends BaseTitleFunc implements
		ZhengcechaxunClallback {

	ListView listView;

	public ZhengceChaxunInputBean zib;

	public ZhengceChaxunAdapter adapter;

	public String keyWord;

	View footView;

	boolean loading;

	public boolean loadOk;

	String yiduID;

	int yiduPos;

	@Override
	public String getSecondClassTitle() {
		return "政策查询";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.is_policy_query);

		listView = (ListView) findViewById(android.R.id.list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Acts.startISPolicyDetailActivity(mContext, adapter
						.getItem(position).id, adapter.getItem(position).status);
			}
		});
		listView.setOnScrollListener(new CustomOnScrollListener() {
			@Override
			public void onBottom() {
				queryZhengce();
			}
		});
		queryZhengce();
	}

	protected void queryZhengce() {
		// While a page is in flight, or once the last page has arrived, reaching the bottom does
		// nothing.
		if (loadOk || loading) {
			return;
		}
		loading = true;
		// A null zib marks the very first query; only then is the progress dialog shown, so later
		// pages load without it.
		if (zib == null) {
			progressID = showProgress("正在查询政策法规");
			zib = new ZhengceChaxunInputBean();
			zib.keyword = keyWord;
			zib.password = tController.userLoginBean.shoppwd;
			zib.shopId = tController.userLoginBean.shopId;
			zib.pageIndex = 1;
			zib.pageLength = TController.PageSize;
		} else {
			zib.pageIndex++;
		}
		session.getZhengce(this, zib);
	}

	@Override
	public void onZhengceChaxun(boolean success, ZhengceChaxunOutputBean zcob) {
		hideProgress(progressID);
		if (success) {
			// On the first page, a pagesAmount of 1 or less means everything is loaded, so loadOk
			// is set and no footer is added; with more pages, the footer is added before the
			// adapter is set.
			if (zcob.pageIndex == 1) {
				if (zcob.pagesAmount > 1) {
					initFootView();
				} else {
					loadOk = true;
				}
				adapter = new ZhengceChaxunAdapter(this);
				adapter.zcob = zcob;
				initAdapter(adapter);
			} else {
				adapter.zcob.list.addAll(zcob.list);
				adapter.notifyDataSetChanged();
				// With pagesAmount 3, for example, pages 2 and 3 are appended, and after page 3
				// the footer is removed and loadOk stops further queries.
				if (zcob.pageIndex == zcob.pagesAmount) {
					removeFootView();
					loadOk = true;
				}
			}
		} else {
			showToast("政策法规信息查询失败,请重试");
			// Steps back, so the next query asks for the failed page again.
			zib.pageIndex--;
		}
		// Cleared on failure too, so a later scroll retries.
		loading = false;
	}

	public void initAdapter(ZhengceChaxunAdapter adapter) {
		listView.setAdapter(adapter);
	}

	@SuppressLint("InflateParams")
	public void initFootView() {
		footView = inflater.inflate(R.layout.footview, null);
		listView.addFooterView(footView);
	}

	public void removeFootView() {
		listView.removeFooterView(footView);
	}
}
