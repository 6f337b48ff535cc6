/*
 * Shows the shop's point history: initComponents binds the list view and starts the query right
 * away, and the callback wraps the returned bean in a JifenlishiAdapter or shows a retry toast.
 */
package com.obriren.view;

import android.widget.ListView;

import com.obriren.R;
import com.obriren.adapter.JifenlishiAdapter;
import com.obriren.callback.JifenlishiCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.JifenlishiInputBean;
import com.obriren.output.JifenlishiOutputBean;

public class SMPointsHistoryActivity extends BaseTitleFunc implements
		JifenlishiCallback {

	ListView listView;

	@Override
	public String getSecondClassTitle() {
		return "门店积分明细";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.sm_points_history);

		listView = (ListView) findViewById(android.R.id.list);
		// Called after listView is found, because the callback sets the adapter on it.
		getJifenlishi();
	}

	public void initAdapter(JifenlishiAdapter adapter) {
		listView.setAdapter(adapter);
	}

	public void getJifenlishi() {
		progressID = showProgress("正在查询积分历史,请稍候");
		JifenlishiInputBean jib = new JifenlishiInputBean();
		jib.shopId = tController.userLoginBean.shopId;
		jib.password = tController.userLoginBean.shoppwd;
		session.getJifenlishi(jib, this);
	}

	@Override
	public void onJifenlishiCallback(boolean success, JifenlishiOutputBean job) {
		hideProgress(progressID);
		if (success) {
			JifenlishiAdapter adapter = new JifenlishiAdapter(mContext);
			// The adapter receives the whole output bean rather than just a list, and no empty
			// check is made here.
			adapter.data = job;
			initAdapter(adapter);
		} else {
			showToast("查询失败,请重试");
		}
	}
}
