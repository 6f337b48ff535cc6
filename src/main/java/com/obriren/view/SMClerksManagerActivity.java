/*
 * Shows a shop's clerks as a grid with an add tile at the end, and lets the user open the add or
 * edit screen or delete a clerk. The clerk list is fetched on setup, again on each resume, and
 * again after a successful delete. A long press turns on the static showSub flag of the response
 * bean and rebinds the grid, after which delete clicks reach onClick with the row position in the
 * view's tag. The rows live in both mDataSource and adapter.data, so a reload clears both before
 * asking again.
 */
package com.obriren.view;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obriren.Acts;
import com.obriren.Logger;
import com.obriren.R;
import com.obriren.adapter.SMClerksManagerAdapter;
import com.obriren.callback.SMClerksManagerCallback;
import com.obriren.callback.SMClerksManagerEditCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.SMClerksManagerEditBean;
import com.obriren.input.SMClerksManagerEditRequestBean;
import com.obriren.input.SMClerksManagerRequestBean;
import com.obriren.output.SMClerksManagerBean;
import com.obriren.output.SMClerksManagerEditResponseBean;
import com.obriren.output.SMClerksManagerResponseBean;

import java.util.ArrayList;
import java.util.List;

public class SMClerksManagerActivity extends BaseTitleFunc implements
		SMClerksManagerCallback, SMClerksManagerEditCallback,
		View.OnClickListener {

	private GridView gridView;
	private SMClerksManagerAdapter adapter;

	/**
	 * Holds the rows received plus the add tile, and is copied into the adapter's own list on each
	 * response.
	 */
	public List<SMClerksManagerBean> mDataSource = new ArrayList<SMClerksManagerBean>();

	@Override
	public String getSecondClassTitle() {
		return "店员管理";
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.sm_clerks_manager_gridview);
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				SMClerksManagerBean info = (SMClerksManagerBean) parent.getItemAtPosition(position);

				// The add tile is recognized only by its storeman text.
				if (info != null && info.storeman.equals("新增")) {
					// Delete mode is switched off before leaving for either screen.
					SMClerksManagerResponseBean.showSub = false;
					Acts.startSMClerksManagerAddActivity(mContext);
				} else {
					SMClerksManagerResponseBean.showSub = false;
					Logger.e("" + info.toString());
					Acts.startSMClerksManagerEditActivity(mContext,info);
				}
			}
		});
		gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Rebinding the same adapter makes the grid redraw every cell with the flag on.
				// Returning true consumes the long press, so the plain item click does not also
				// fire.
				SMClerksManagerResponseBean.showSub = true;
				gridView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
				return true;
			}
		});
		adapter = new SMClerksManagerAdapter(mContext, this);
		gridView.setAdapter(adapter);
		requestData();
	}

	private void requestData() {
		progressID = showProgress("正在查询,请稍候");
		SMClerksManagerRequestBean args = new SMClerksManagerRequestBean();
		args.shopid = tController.userLoginBean.shopId;
		args.password = tController.userLoginBean.shoppwd;
		session.requestSMClerksManagerConn(args, this);
	}

	/**
	 * Reloads each time the screen comes back, for example from the add or edit screen.
	 */
	protected void onResume() {
		super.onResume();
		reRequestData();
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivSub:
			// The tag is read as the row's position in the adapter.
			int pos = (Integer) v.getTag();
			SMClerksManagerBean bean = adapter.getItem(pos);
			String manid = bean.shopmanid;
			String name = bean.storeman;
			String type = bean.type;
			String tel = bean.telephone;
			String righs = bean.righs;
			int sex = bean.sex;
			deleteClerk(manid, name,type,tel,righs,sex);
			break;
		}
	}

	public void onSMClerksManagerResponse(boolean flag,
			SMClerksManagerResponseBean responseBean) {
		hideProgress(progressID);
		if (flag) {
			if (responseBean.success == 0) {
				// The add tile is appended after the clerks, also when the shop has none yet.
				if (responseBean.list != null) {
					SMClerksManagerBean bean = new SMClerksManagerBean();
					bean.storeman = "新增";
					bean.telephone = " ";
					
					// Server rows go first and the add tile follows, so the tile always sits last.
					mDataSource.addAll(responseBean.list);
					mDataSource.add(bean);
					adapter.data.addAll(mDataSource);
					adapter.notifyDataSetChanged();
				}
				
			} else {
				showToast("查询失败");
			}
		} else {
			showToast("查询失败");
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		// showSub is static, so it is reset here to keep the next opening of the grid out of
		// delete mode.
		SMClerksManagerResponseBean.showSub = false;
	}

	/* 删除 */
	
	public void deleteClerk(final String shopmanid, final String name,final String type,final String telePhone,final String rights,final int sex ) {
		progressID = showProgress("正在删除,请稍候");
		// A delete is sent as an edit request with isdelete set to 1, carrying the clerk's other
		// fields as they are.
		SMClerksManagerEditRequestBean args = new SMClerksManagerEditRequestBean();
		SMClerksManagerEditBean detail = new SMClerksManagerEditBean();
		args.shopid = tController.userLoginBean.shopId;
		args.password = tController.userLoginBean.shoppwd;
		detail.isdelete = 1;
		detail.shopmanid = shopmanid;
		detail.storeman = name;
		detail.type = type;
		detail.telephone = telePhone;
		detail.righs = rights;
		detail.sex = sex;
		args.detail = detail;
		session.requestSMClerksManagerEditConn(args, this);

	}

	public void onSMClerksManagerEditResponse(boolean flag,
			SMClerksManagerEditResponseBean responseBean) {

		hideProgress(progressID);
		if (flag) {
			if (responseBean != null && responseBean.success == 0) {
				// Only resultcode 0 gives a message and a reload. Any other code with success 0
				// leaves the grid as it is.
				if (responseBean.resultcode == 0) {
					showToast("删除成功.");
					reRequestData();
				}
			} else {
				showToast("删除失败!");
			}
		} else {
			showToast("删除失败!");
		}

	}
/*处理删除之后,恢复数据*/
	private void reRequestData() {
		// Both lists are emptied and the grid redrawn before the request, so old rows are neither
		// shown while waiting nor added to.
		mDataSource.clear();
		adapter.data.clear();
		adapter.notifyDataSetChanged();
		requestData();
	}
}
