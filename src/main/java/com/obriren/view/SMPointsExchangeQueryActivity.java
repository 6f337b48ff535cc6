/*
 * Lists the shop's point-exchange records and lets the user confirm receipt of shipped ones. On
 * create it queries the records; the callback fills both the list adapter and jfdhqkOutputList,
 * which the click listener indexes by row position. Confirming a shipped row sends an update with
 * status "Success" through session.UpdateJiFenShouHuo, which is given no callback. The result is
 * handled by the static JifenduihuanshouhuoHandler when a message is posted to it, and a
 * successful receipt re-runs the query so the row's status refreshes.
 */
package com.obriren.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.obriren.R;
import com.obriren.Utils;
import com.obriren.adapter.JifenduihuanqkAdapter;
import com.obriren.callback.JifenduihuanqkCallback;
import com.obriren.customui.BeautifulAlertDialog;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.JifenduihuanqkInputBean;
import com.obriren.input.MenDianJiFenQueRenShouhuoInputBean;
import com.obriren.output.JifenduihuanqkOutputBean;
import com.obriren.output.UpdateOutputBean;

import java.util.ArrayList;

public class SMPointsExchangeQueryActivity extends BaseTitleFunc implements
		JifenduihuanqkCallback {

	private static final String TAG = "Jifenduihuanqk";
	ListView listView;

	/**
	 * Codes shared by the record query callback's success argument and the handler's message what
	 * field.
	 */
	public static final int SUCCESS = 1, ERROR = 2;
	/**
	 * Static so that code outside the activity can reach it. It is reassigned on each
	 * initComponents, so it refers to the latest instance.
	 */
	public static JifenduihuanshouhuoHandler jifenduihuanshouhuoHandler;
	/**
	 * Replaced by the query result. The click listener reads rows from it, so its order must match
	 * the adapter's rows.
	 */
	public ArrayList<JifenduihuanqkOutputBean.Jifenduihuanqk> jfdhqkOutputList = new ArrayList<JifenduihuanqkOutputBean.Jifenduihuanqk>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getJifenduihuanqk();
	}

	@Override
	public String getSecondClassTitle() {
		return "门店兑换明细";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.sm_points_exchange_query);
		jifenduihuanshouhuoHandler = new JifenduihuanshouhuoHandler();
		listView = (ListView) findViewById(android.R.id.list);
		listView.setOnItemClickListener(new jifenduiqkOnItemClickListener());
	}

	public void initAdapter(JifenduihuanqkAdapter adapter) {
		Log.i(TAG, "ViewList");
		listView.setAdapter(adapter);
	}

	public void getJifenduihuanqk() {
		progressID = showProgress("正在查询积分历史,请稍候");
		JifenduihuanqkInputBean jib = new JifenduihuanqkInputBean();
		jib.shopId = tController.userLoginBean.shopId;
		jib.password = tController.userLoginBean.shoppwd;
		session.jifenduihuanqk(jib, this);
	}

	@Override
	public void onJifenduihuanqkCallback(int success, JifenduihuanqkOutputBean job) {
		hideProgress(progressID);
		// A value of 1 means records were returned and 0 means the query failed; any other value
		// is shown as no data.
		if (success == SUCCESS) {
			JifenduihuanqkAdapter adapter = new JifenduihuanqkAdapter(mContext);
			// The same records back the adapter through job, so a row position indexes this list
			// directly.
			jfdhqkOutputList = (ArrayList<JifenduihuanqkOutputBean.Jifenduihuanqk>) job.list;
			adapter.data = job;
			initAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else if (success == 0) {
			showToast("查询失败,请重试");
		} else {
			showToast("无数据");
		}
	}

	public class JifenduihuanshouhuoHandler extends android.os.Handler {
		@Override
		public void handleMessage(Message msg) {
			// Hides the progress shown when the receipt request was sent. It does this for every
			// message, including unknown what values.
			hideProgress(progressID);
			switch (msg.what) {
			case SUCCESS:
				UpdateOutputBean uob = (UpdateOutputBean) msg.obj;
				// resultCode is compared as the string "0". On success the records are queried
				// again so the confirmed row shows its new status; otherwise the server's remark
				// is shown.
				if (uob.resultCode.equals("0")) {
					showToast("收货成功!");
					getJifenduihuanqk();
				} else {
					showToast(uob.remark);
				}
				break;
			case ERROR:
				showToast("更新失败,请重新尝试!");
				break;
			}
		}
	}

	private class jifenduiqkOnItemClickListener implements
			AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long arg3) {
			// only shipped records can be confirmed as received
			if (jfdhqkOutputList.get(position).status.equals("已发货")) {
				BeautifulAlertDialog yfhAlertDialog = new BeautifulAlertDialog(
						mContext);
				yfhAlertDialog.setBeautifulTitle("提示:");
				yfhAlertDialog.setBeautifulMessage("您确认收货吗?");
				yfhAlertDialog.setBeautifulPositionButton("确认",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								MenDianJiFenQueRenShouhuoInputBean shbBean = new MenDianJiFenQueRenShouhuoInputBean();
								shbBean.shopId = tController.userLoginBean.shopId;
								shbBean.password = tController.userLoginBean.shoppwd;
								shbBean.new_exchangerecordid = jfdhqkOutputList
										.get(position).new_exchangerecordid;
								shbBean.new_status = "Success";
								// The progress is shown after the request is sent, and the handler
								// hides it.
								session.UpdateJiFenShouHuo(shbBean);
								progressID = showProgress("正在收货...");
							}
						}, true);
				yfhAlertDialog.setBeautifulNegativeButton("取消", null, true);
				Utils.setDialogWidth(SMPointsExchangeQueryActivity.this,
						yfhAlertDialog);
				yfhAlertDialog.show();
			}
		}

	}
}
