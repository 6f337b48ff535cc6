/*
 * Lets a shop browse items it can buy with points and exchange them. On create it queries the
 * catalogue, and the query callback builds the grid adapter and starts one image load per item.
 * The image callbacks write each bitmap back into the adapter's list by index. Tapping a cell
 * opens a dialog for a count; duihuan checks the cost against tController.shopPoints and sends a
 * one-item exchange request, and onshopexchangePoint reports the server's answer. The cost
 * computed before sending is kept in neetPoints, so the local balance is reduced only when the
 * server answers with result code 0.
 */
package com.obriren.view;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.Utils;
import com.obriren.adapter.SMPointsExchangeAdapter;
import com.obriren.callback.JifenduihuanMendianCallback;
import com.obriren.callback.JifenduihuanchaxunCallback;
import com.obriren.customui.BeautifulAlertDialog;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.JifenduihuanMendianInputBean;
import com.obriren.input.JifenduihuanMendianItemInputBean;
import com.obriren.input.JifenduihuanchaxunInputBean;
import com.obriren.output.JifenduihuanMendianOutputBean;
import com.obriren.output.JifenduihuanchaxunOutputBean;
import com.obriren.service.LoadingPicTask;

import java.util.List;

public class SMPointsExchangeActivity extends BaseTitleFunc
		implements
			JifenduihuanchaxunCallback,
			LoadingPicTask.OnPicLoadedListener,
			JifenduihuanMendianCallback {
	/**
	 * Created only in the query callback, before any image load starts and before the grid has
	 * cells to tap, so the click and image handlers use it directly.
	 */
	protected SMPointsExchangeAdapter adapter;
	GridView gridView;
	/**
	 * Total points of the last submitted exchange, kept between duihuan and onshopexchangePoint so
	 * that a successful result can deduct it from tController.shopPoints.
	 */
	int neetPoints;

	@Override
	public String getSecondClassTitle() {
		return "门店积分兑换";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Starts the catalogue query; the result arrives in onJifenduihuanchaxunCallback, which
		// needs gridView from initComponents.
		chaxunduihuan();

	}

	@Override
	public void initComponents() {
		setContentView(R.layout.sm_points_exchange);
		gridView = (GridView) findViewById(R.id.gridView);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {
				BeautifulAlertDialog dialog = new BeautifulAlertDialog(mContext);
				dialog.setBeautifulTitle("积分兑换");
				View v = inflater.inflate(
						R.layout.store_management_points_exchange_dialog, null);
				final TextView dialogjingxiaoshang = (TextView) v
						.findViewById(R.id.tvSMPEDUpStore);

				final TextView dialogChanpinmingcheng = (TextView) v
						.findViewById(R.id.tvSMPEDProductName);
				final TextView dialogJifen = (TextView) v
						.findViewById(R.id.tvSMPEDNeedScore);
				final EditText dialogShuliang = (EditText) v
						.findViewById(R.id.etSMPEDCount);
				// The dialog shows the tapped item's name, per-unit points and dealer name
				// straight from that adapter row.
				dialogChanpinmingcheng.setText(adapter.getItem(position).name);
				dialogJifen.setText(adapter.getItem(position).point);
				dialogjingxiaoshang.setText(adapter.getItem(position).jxsname);

				dialog.setBeautifulContentView(v);
				dialog.setBeautifulPositionButton("兑换",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								String count = dialogShuliang.getText()
										.toString();
								// An empty count shows a toast and leaves the dialog up, because
								// dismiss is reached only after a successful parse.
								if (isStrEmpty(count)) {
									showToast("请输入兑换数量");
								} else {
									try {
										// Text such as "3a" throws here and is reported by the
										// catch below; a parsed value of zero or less is rejected
										// inside duihuan.
										int mCount = Integer.parseInt(count);
										duihuan(position, mCount);
										dialog.dismiss();
									} catch (Exception e) {
										e.printStackTrace();
										showToast("请输入数字");
									}

								}
							}
						}, false);
				dialog.setBeautifulNegativeButton("取消", null, true);

				Utils.setDialogWidth(SMPointsExchangeActivity.this, dialog);
				dialog.show();
			}
		});

	}

	protected void initAdapter(SMPointsExchangeAdapter adapter) {
		gridView.setAdapter(adapter);
	}

	public void chaxunduihuan() {
		// progressID is the shared base-class field, and the callback hides whichever progress id
		// it holds at that time.
		progressID = showProgress("正在查询,请稍候...");
		JifenduihuanchaxunInputBean jib = new JifenduihuanchaxunInputBean();
		jib.shopId = tController.userLoginBean.shopId;
		jib.password = tController.userLoginBean.shoppwd;
		session.jifenduihuanchaxun(jib, this);
	}

	public void duihuan(int position, int count) {
		// Cost is per-unit points times count: point "50" with count 3 gives 150. It is computed
		// before the count check, so the field is set on every call.
		neetPoints = Integer.parseInt(adapter.data.get(position).point) * count;
		if (count <= 0) {
			showToast("请输入兑换数量");
		} else if (neetPoints > tController.shopPoints) {
			showToast("您的剩余积分不足,兑换失败");
		} else {
			progressID = showProgress("正在兑换,请稍候");
			JifenduihuanMendianInputBean jmib = new JifenduihuanMendianInputBean();
			jmib.shopId = tController.userLoginBean.shopId;
			jmib.password = tController.userLoginBean.shoppwd;
			JifenduihuanMendianItemInputBean item = new JifenduihuanMendianItemInputBean();
			JifenduihuanchaxunOutputBean job = adapter.data.get(position);
			// The dealer id goes on the request itself, and the product fields go on its single
			// line item.
			jmib.aId = job.jxsid;
			item.pId = job.id;
			item.pCode = job.code;
			item.Num = String.valueOf(count);
			item.Point = job.point;
			// SumPoint repeats the neetPoints calculation from the string fields, so for the
			// example above it is also "150".
			item.SumPoint = String.valueOf(Integer.parseInt(item.Num)
					* Integer.parseInt(item.Point));
			jmib.list.add(item);
			session.jifenduihuanMendian(jmib, this);
		}

	}

	/**
	 * Each load carries the list index i, which onPicLoaded and onPicLoadError use to find the
	 * row. The list passed here must therefore be the adapter's own data list.
	 */
	private void loadImg(List<JifenduihuanchaxunOutputBean> list) {
		for (int i = 0; i < list.size(); i++) {
			JifenduihuanchaxunOutputBean job = list.get(i);
			new LoadingPicTask(mContext, i, job.url, true).loadPic(this);
		}
	}

	@Override
	public void onJifenduihuanchaxunCallback(boolean success,
			List<JifenduihuanchaxunOutputBean> list) {
		hideProgress(progressID);
		if (success) {

			// A new adapter is built on every successful query. It is set before loadImg so that
			// image callbacks never see a null adapter.
			adapter = new SMPointsExchangeAdapter(mContext);
			adapter.data = list;
			initAdapter(adapter);

			loadImg(list);
		} else {
			showToast("页面查询失败,请重试");
		}
	}

	@Override
	public void onPicLoaded(Bitmap bm, int index, boolean fromNet) {
		// Stores the bitmap on the row at the load's index and redraws the grid.
		adapter.data.get(index).bm = bm;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onPicLoadError(int index) {
		// A failed load puts the load_error drawable in that cell instead of leaving it empty.
		adapter.data.get(index).bm = BitmapFactory.decodeResource(resources,
				R.drawable.load_error);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onshopexchangePoint(boolean success,
			JifenduihuanMendianOutputBean jmob) {
		hideProgress(progressID);
		// Three levels decide the message: the transport success flag, then jmob.success equal to
		// 0, then resultCode.
		if (success) {
			if (jmob.success == 0) {
				if (jmob.resultCode == 0) {
					// Only result code 0 deducts the cost locally. Codes not listed here, such as
					// 6, show no dialog at all.
					tController.shopPoints -= neetPoints;
					showSingleMessageDialog("提示", "兑换成功", R.drawable.tishi_1);
				} else if (jmob.resultCode == 1) {
					showSingleMessageDialog("提示", "兑换失败");
				} else if (jmob.resultCode == 2) {
					showSingleMessageDialog("提示", "没有明细数据");
				} else if (jmob.resultCode == 3) {
					showSingleMessageDialog("提示", "没有对应的经销商");
				} else if (jmob.resultCode == 4) {
					showSingleMessageDialog("提示", "参数传入错误");
				} else if (jmob.resultCode == 5) {
					showSingleMessageDialog("提示", "可用积分不够");
				} else if (jmob.resultCode == 10) {
					showSingleMessageDialog("提示", "验证通过，但是积分兑换失败");
				}
			} else {
				showSingleMessageDialog("提示", "兑换失败,请重试");
			}
		} else {
			showSingleMessageDialog("提示", "兑换失败,请重试");
		}
	}

}
