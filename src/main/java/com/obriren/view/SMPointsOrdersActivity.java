/*
 * Queries the points ranking by area, year and ordering. initComponents fills the three spinners
 * from static option lists on TController and wires up the query button. Each click reads the
 * current selections as strings, adds the shop credentials and sends the request. The callback
 * replaces the list adapter only when rows came back; an empty or null result shows a toast and
 * leaves any earlier results on screen.
 */
package com.obriren.view;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import com.obriren.R;
import com.obriren.TController;
import com.obriren.adapter.CustomSpinnerAdapter;
import com.obriren.adapter.JifenpaimingchaxunAdapter;
import com.obriren.callback.JifenpaimingchaxunCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.JifenpaimingchaxunInputBean;
import com.obriren.output.JifenpaimingchaxunOutputBean;

public class SMPointsOrdersActivity extends BaseTitleFunc implements
		JifenpaimingchaxunCallback {
	public Spinner quyuSpinner;
	public Spinner yearSpinner;
	public Spinner orderSpinner;
	public Button chaxunButton;
	JifenpaimingchaxunAdapter adapter;

	ListView jifenpaimingchaxunList;

	@Override
	public String getSecondClassTitle() {
		return "积分排名";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.store_management_points_orders);
		quyuSpinner = (Spinner) findViewById(R.id.spinnerAreaOrder);
		quyuSpinner.setAdapter(new CustomSpinnerAdapter(mContext,
				TController.mendianjifen_area));
		yearSpinner = (Spinner) findViewById(R.id.spinnerYear);
		yearSpinner.setAdapter(new CustomSpinnerAdapter(mContext,
				TController.mendianjifen_year));
		orderSpinner = (Spinner) findViewById(R.id.spinnerOrder);
		orderSpinner.setAdapter(new CustomSpinnerAdapter(mContext,
				TController.mendianjifen_order));
		chaxunButton = (Button) findViewById(R.id.btnQuery);
		chaxunButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The displayed text of each selected option is sent as it is, with no mapping to
				// other values.
				String area = quyuSpinner.getSelectedItem().toString();
				String year = yearSpinner.getSelectedItem().toString();
				String order = orderSpinner.getSelectedItem().toString();
				JifenpaimingchaxunInputBean ib = new JifenpaimingchaxunInputBean();
				ib.area = area;
				ib.year = year;
				ib.order = order;
				ib.shopId = tController.userLoginBean.shopId;
				ib.password = tController.userLoginBean.shoppwd;
				jifenpaimingchaxun(ib);
			}

		});
		jifenpaimingchaxunList = (ListView) findViewById(android.R.id.list);
	}

	private void jifenpaimingchaxun(JifenpaimingchaxunInputBean ib) {
		// Every click starts a new request and overwrites progressID.
		progressID = showProgress("正在查询,请稍候");
		session.jifenpaimingchaxun(ib, this);
	}

	@Override
	public void onJifenpaimingchaxunCallback(boolean success,
			JifenpaimingchaxunOutputBean data) {
		hideProgress(progressID);
		if (success) {
			// A null bean, a null list or zero rows all count as no data.
			if (data == null || data.list == null || data.list.size() <= 0) {
				showToast("无数据");
			} else {
				adapter = new JifenpaimingchaxunAdapter(mContext);
				adapter.data = data;
				jifenpaimingchaxunList.setAdapter(adapter);
			}
		} else {
			showToast("查询失败,请重试");
		}
	}

}
