/*
 * Shows the shop's product series in a grid. onCreate requests the series list with the logged-in
 * shop's id and password. The callback builds the adapter only when the returned list has entries.
 * Tapping a cell opens the detail screen with that series' name and id.
 */
package com.obriren.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obriren.Acts;
import com.obriren.R;
import com.obriren.adapter.InfoDisplayAdapter;
import com.obriren.callback.ProductCatCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.ProductCatInputBean;
import com.obriren.output.ISProductListResponseBean;

/**
 * 产品系列界面
 */
public class ISProductListActivity extends BaseTitleFunc implements
		ProductCatCallback {

	private InfoDisplayAdapter adapter;

	private GridView gridView;

	@Override
	public String getSecondClassTitle() {
		return "产品系列";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getData();
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.is_product_list);

		gridView = ((GridView) findViewById(R.id.gridView));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Acts.startISProductDetailActivity(mContext,
						adapter.getItem(position).cateName,
						adapter.getItem(position).cateId);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The kept adapter is set again on each resume; before the first result arrives, adapter
		// is null and the grid is left alone.
		if (adapter != null) {
			gridView.setAdapter(adapter);
		}
	}

	private void getData() {
		progressID = showProgress("正在获取产品系列列表,请稍候");
		ProductCatInputBean pcib = new ProductCatInputBean();
		pcib.shopid = tController.userLoginBean.shopId;
		pcib.password = tController.userLoginBean.shoppwd;
		session.getproductCat(pcib, this);
	}

	@Override
	public void onProductCat(boolean success,
			ISProductListResponseBean responseBean) {
		if (success) {
			// An empty list leaves the grid without an adapter and shows no message; only a failed
			// request shows a toast.
			if (responseBean != null && responseBean.list.size() != 0) {
				adapter = new InfoDisplayAdapter(mContext);
				adapter.data = responseBean.list;
				gridView.setAdapter(adapter);
			}
		} else {
			showToast("获取产品系列列表失败");
		}
		// Placed after both branches so the dialog closes whatever the result.
		hideProgress(progressID);
	}
}
