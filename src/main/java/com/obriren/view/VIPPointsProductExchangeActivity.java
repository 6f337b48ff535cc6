/*
 * Builds a cart of points-redeemable products from scanned or typed codes and submits the exchange
 * for the current VIP member. checkKind, set by the radio group, decides how a code is checked: as
 * a QR code through getTrackCodeS and onTrackCode, or as a points code through getEptCode and
 * onEptCode. Each active code adds a row and starts a points lookup answered in
 * onJifenduihuanchaxunCallback. duihuan first collects the member password, then submits. A
 * member-type mismatch can start a type change whose result reaches the static handler, which
 * re-runs duihuan.
 */
package com.obriren.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obriren.Acts;
import com.obriren.R;
import com.obriren.Utils;
import com.obriren.adapter.JifenduihuanChanpinzhanshiAdapter;
import com.obriren.callback.EptCodeCallback;
import com.obriren.callback.JifenduihuanChanpinzhanshiCallback;
import com.obriren.callback.JifenduihuanchaxunCallback;
import com.obriren.callback.TrackCodeCallback;
import com.obriren.customui.BeautifulAlertDialog;
import com.obriren.customui.CustomListView;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.ChangeMemberTypeInputBean;
import com.obriren.input.HuiyuanJifenduihuanchaxunInputBean;
import com.obriren.input.JifenduihuanChanpinzhanshiInputBean;
import com.obriren.output.ChangeMemberTypeOutputBean;
import com.obriren.output.JifenduihuanChanpinzhanshiOutputBean;
import com.obriren.output.JifenduihuanchaxunOutputBean;
import com.obriren.output.TrackCodeOutputBean;

import java.util.List;

/**
 * 会员积分兑换
 */
public class VIPPointsProductExchangeActivity extends BaseTitleFunc implements TrackCodeCallback,
		EptCodeCallback, JifenduihuanChanpinzhanshiCallback, JifenduihuanchaxunCallback, View.OnClickListener {
	Button btnScan, btnOkay, btnPEOkay;
	EditText etQRCode;
	CustomListView listViewProducts;
	RadioGroup rgPointsGroup;
	/**
	 * ERWEIMA and JIFENMA are values for checkKind, while SUCCESS and ERROR are Message.what codes
	 * read by the handler; the two pairs share the numbers 1 and 2 but are never compared with
	 * each other.
	 */
	public final static int ERWEIMA = 1, JIFENMA = 2, SUCCESS = 1, ERROR = 2;
	/**
	 * Starts as JIFENMA, so a scanned or typed code is treated as a points code until the QR radio
	 * button is checked.
	 */
	public int checkKind = JIFENMA;
	TextView tvSumInfor;
	/**
	 * Public and static so it can be reached without a reference to this activity; initComponents
	 * replaces it each time the screen is built.
	 */
	public static JifenduihuanChanpinzhanshiHandler jifenduihuanChanpinzhanshiHandler;// 会员类型转换结果的处理.

	@Override
	public String getSecondClassTitle() {
		return "会员积分产品兑换";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.vip_points_product_exchange);
		jifenduihuanChanpinzhanshiHandler = new JifenduihuanChanpinzhanshiHandler();
		btnScan = (Button) findViewById(R.id.btnScan);
		etQRCode = (EditText) findViewById(R.id.etQRCode);
		listViewProducts = (CustomListView) findViewById(R.id.listViewProducts);
		btnOkay = (Button) findViewById(R.id.btnOkay);
		rgPointsGroup = (RadioGroup) findViewById(R.id.rgPointsGroup);
		btnPEOkay = (Button) findViewById(R.id.btnPEOkay);
		tvSumInfor = (TextView) findViewById(R.id.tvSumInfor);
		btnScan.setOnClickListener(this);
		btnOkay.setOnClickListener(this);
		btnPEOkay.setOnClickListener(this);
		findViewById(R.id.btnPECancle).setOnClickListener(this);
		initPointsGroup();
		// Shows the empty total before any product is added.
		setSum(0, 0);
	}

	private void initPointsGroup() {
		rgPointsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Ids other than these two buttons leave checkKind unchanged.
				switch (checkedId) {
				case R.id.rbPointCode:
					checkKind = JIFENMA;
					break;
				case R.id.rbQRCode:
					checkKind = ERWEIMA;
					break;
				}
			}
		});
	}

	/**
	 * Stays null until the first active code arrives; onEptCode and onTrackCode create it and
	 * attach it to the list, and duihuan and cancle treat null as an empty cart.
	 */
	JifenduihuanChanpinzhanshiAdapter adapter;

	public void initAdapter(JifenduihuanChanpinzhanshiAdapter adapter) {
		listViewProducts.setAdapter(adapter);
	}

	/**
	 * 刷新商品件数和所需积分的显示.
	 * 
	 * @param count
	 */
	public void setSum(int count, int sumPay) {
		// For example setSum(3, 450) shows "3件商品,总计需450个积分".
		tvSumInfor.setText(count + "件商品,总计需" + sumPay + "个积分");
	}

	/**
	 * 点击扫码后,如果获取积分码,或者二维码有效,就在下方添加说对应的商品,并且调用积分查询接口,查询出对应的积分.
	 */
	public void chaxunduihuan(String productcode) {
		progressID = showProgress("正在查询产品积分,请稍候...");
		HuiyuanJifenduihuanchaxunInputBean jib = new HuiyuanJifenduihuanchaxunInputBean();
		// The lookup authenticates with the shop login, not the member's.
		jib.username = tController.userLoginBean.shopId;
		jib.password = tController.userLoginBean.shoppwd;
		jib.productcode = productcode;
		session.jifenduihuanchaxun(jib, this);
	}

	@Override
	public void onJifenduihuanchaxunCallback(boolean success, List<JifenduihuanchaxunOutputBean> list) {
		hideProgress(progressID);
		// An empty result list counts as a failure even when the call itself succeeded.
		if (success && list.size() > 0) {
			// Treats the last row as the product whose code was queried, since onEptCode and
			// onTrackCode add a row right before starting the lookup; needPoint must be a decimal
			// integer or parseInt throws NumberFormatException.
			adapter.jcib.list.get(adapter.getCount() - 1).point = Integer.parseInt(list.get(0).needPoint);
			adapter.notifyDataSetChanged();
			adapter.refereshSum();
		} else {
			showToast("产品所需积分积分查询失败");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnScan:
			Acts.startZXingScan(this);
			break;
		case R.id.btnOkay:
			clickOkay();
			break;
		case R.id.btnPEOkay:
			clickPEOkay();
			break;
		case R.id.btnPECancle:
			clickPECancle();
			break;
		}
	}

	/**
	 * 扫描二维码的返回.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Only results for request code 0 are handled; the scanned text is put into the field and
		// routed by checkKind just as clickOkay does for typed text.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				String barcode = intent.getStringExtra("SCAN_RESULT");
				if ((barcode == null) || (barcode.length() == 0)) {
					showToast("二维码和积分码不能为空!");
				} else {
					etQRCode.setText(barcode);
					switch (checkKind) {
					case ERWEIMA:
						checkErweimaInfo(barcode);
						break;
					case JIFENMA:
						checkJifenma(barcode);
						break;
					}
				}
			} else if (resultCode == RESULT_CANCELED) {
				showToast("取消扫描");
			}
		}
	}

	/**
	 * 只有在手动查询时,才会点击这个按钮.
	 */
	private void clickOkay() {
		String barcode = etQRCode.getText().toString();
		if (barcode == null || barcode.length() == 0) {
			showToast("请输入二维码");
		} else {
			switch (checkKind) {
			case ERWEIMA:
				checkErweimaInfo(barcode);
				break;
			case JIFENMA:
				checkJifenma(barcode);
				break;
			}
		}
	}

	/**
	 * 根据二维码来访问接口服务器,确认二维码是否有效.
	 */
	public void checkErweimaInfo(String code) {
		progressID = showProgress("正在查询二维码信息");
		// The answer comes back in onTrackCode.
		session.getTrackCodeS(new String[][] { { "code", code } }, this);
	}

	/**
	 * 用积分码来访问服务器.
	 * 
	 * @param eptCode
	 */
	public void checkJifenma(String eptCode) {
		progressID = showProgress("正在查询积分码信息");
		// The answer comes back in onEptCode.
		session.getEptCode(this, new String[][] { { "eptCode", eptCode } });
	}

	@Override
	public void onEptCode(boolean success, TrackCodeOutputBean tcob) {
		hideProgress(progressID);
		if (success) {
			// The field is cleared on any successful reply, even for an inactive code, so the next
			// code can be entered fresh.
			etQRCode.setText("");
			if (!tcob.IsActive) {
				showToast("积分码不可用");
			} else {
				// The first active code creates the adapter and attaches it; later codes only add
				// a row and refresh the list.
				if (adapter == null) {
					adapter = new JifenduihuanChanpinzhanshiAdapter(this);
					adapter.addEpt(tcob);
					initAdapter(adapter);
				} else {
					adapter.addEpt(tcob);
					adapter.notifyDataSetChanged();
				}
				// The new row then gets its needed points from the lookup keyed by the product's
				// MATCode.
				chaxunduihuan(tcob.MATCode);
			}
		} else {
			showToast("获取积分码失败");
		}
	}

	@Override
	public void onTrackCode(boolean success, TrackCodeOutputBean tcob) {
		hideProgress(progressID);
		if (success) {
			// Same flow as onEptCode, except the row is added with addTrack.
			etQRCode.setText("");
			if (!tcob.IsActive) {
				showToast("二维码不可用");
			} else {
				if (adapter == null) {
					adapter = new JifenduihuanChanpinzhanshiAdapter(this);
					adapter.addTrack(tcob);
					initAdapter(adapter);
				} else {
					adapter.addTrack(tcob);
					adapter.notifyDataSetChanged();
				}
				chaxunduihuan(tcob.MATCode);
			}
		} else {
			showToast("获取二维码失败");
		}
	}

	private void clickPEOkay() {
		duihuan();
	}

	/**
	 * 积分兑换里面的清空按钮.
	 */
	private void clickPECancle() {
		// Clears the field, resets the total to 0 and 0 and empties the rows; mPassword is kept,
		// so the next exchange submits without asking again.
		etQRCode.setText("");
		setSum(0, 0);
		cancle();
	}

	/**
	 * While this stays empty, duihuan opens the password dialog instead of submitting. Once set,
	 * it is reused for every later exchange on this screen, including the retry after a member
	 * type change, until the server calls it wrong.
	 */
	String mPassword = "";

	/**
	 * 执行兑换.
	 */
	public void duihuan() {
		// An empty cart stops here, before any password prompt.
		if (adapter == null || adapter.jcib.list.size() == 0) {
			showToast("请添加需要兑换的产品");
		} else {
			// The first call opens the password dialog, whose button stores mPassword and calls
			// back into this method, which then takes the submit branch.
			if (isStrEmpty(mPassword)) {
				clickExchange();
			} else {
				progressID = showProgress("正在提交数据,请稍候");
				// The adapter's own input bean, which holds the rows, is filled with the shop
				// credentials and the member's mobile and password, then sent as is.
				JifenduihuanChanpinzhanshiInputBean jcib = adapter.jcib;
				jcib.shopid = tController.userLoginBean.shopId;
				jcib.password = tController.userLoginBean.shoppwd;
				jcib.membername = tController.userVipBean.mobile;
				jcib.memberpwd = mPassword;
				session.getJifenduihuanChanpinzhanshi(jcib, this);
			}
		}
	}

	/**
	 * 清空罗列的商品和扫码数据.
	 */
	public void cancle() {
		if (adapter != null) {
			adapter.removeAll();
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onJinfenduihuanChanpinzhanshiCallback(boolean success, JifenduihuanChanpinzhanshiOutputBean jcob) {
		hideProgress(progressID);
		if (success) {
			// success is the transport result; without it only the progress dialog is hidden and
			// nothing is shown. Each known resultcode with jcob.success == 0 has its own message,
			// and anything else reads as a generic failure.
			if (jcob.success == 0 && jcob.resultcode == 0) {
				showSingleMessageDialog("提示", "兑换成功");
			} else if (jcob.success == 0 && jcob.resultcode == 10) {
				showSingleMessageDialog("提示", "兑换失败");
			} else if (jcob.success == 0 && jcob.resultcode == 20) {
				showSingleMessageDialog("提示", "没有兑换明细");
			} else if (jcob.success == 0 && jcob.resultcode == 30) {
				showSingleMessageDialog("提示", "传入的条码异常");
			} else if (jcob.success == 0 && jcob.resultcode == 40) {
				showSingleMessageDialog("提示", "会员可用积分不够");
			} else if (jcob.resultcode == 7 && jcob.success == 0) {
				showSingleMessageDialog("提示", "有不同类型产品,仅可选择单种类型产品(和光堂/味全)");
			} else if (jcob.resultcode == 998 && jcob.success == 0) {
				// The wrong password is dropped, so the next exchange asks for it again.
				mPassword = "";
				showSingleMessageDialog("提示", "会员密码有误");
			} else if (jcob.resultcode == 999 && jcob.success == 0) {
				showSingleMessageDialog("提示", "身份验证失败");
			} else if (jcob.resultcode == 8 && jcob.success == 0) {
				// membertype "10" is reported as one brand and anything else as the other;
				// confirming calls changeMemberType, while cancelling does nothing.
				String msg = jcob.membertype.equals("10") ? "您当前为味全会员,是否转换为和光堂会员?" : "您当前为和光堂会员,是否转换为味全会员?";
				showChoiceMessageDialog("提示", "会员类型和产品类型不一致," + msg, "确定", "取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						changeMemberType(jcob);
					}
				}, null);
			} else {
				showSingleMessageDialog("提示", "兑换失败");
			}
		}
	}

	/**
	 * 会员类型转换.如果返回:转换成功,重新发送兑换.
	 */
	private void changeMemberType(JifenduihuanChanpinzhanshiOutputBean jcob) {
		ChangeMemberTypeInputBean cmtib = new ChangeMemberTypeInputBean();
		cmtib.username = tController.userVipBean.userId;
		// Swaps 10 and 20; any other membertype leaves memberType unset by this method.
		if (jcob.membertype.equals("10")) {
			cmtib.memberType = 20;
		} else if (jcob.membertype.equals("20")) {
			cmtib.memberType = 10;
		}
		// No callback object is passed; the outcome is read by JifenduihuanChanpinzhanshiHandler
		// as a Message carrying a ChangeMemberTypeOutputBean.
		session.jiFenduihuanChangeMemberType(cmtib);

	}

	@SuppressLint("HandlerLeak")
	public class JifenduihuanChanpinzhanshiHandler extends Handler {
		public void handleMessage(android.os.Message msg) {
			hideProgress(progressID);
			switch (msg.what) {
			case SUCCESS:
				ChangeMemberTypeOutputBean cmtob = (ChangeMemberTypeOutputBean) msg.obj;
				// A resultCode of "0" re-runs duihuan, which still holds mPassword and so
				// resubmits the same cart without prompting; any other code shows the server's
				// msg.
				if (cmtob.resultCode.equals("0")) {
					showToast("会员类型转换成功!");
					duihuan();
				} else {
					showToast(cmtob.msg);
				}
				break;
			case ERROR:
				showToast("类型转换失败!");
				break;
			}
		};
	}

	private void clickExchange() {
		View view = inflater.inflate(R.layout.vip_product_exchange_dialog, null);
		final EditText etExchangePassword = (EditText) view.findViewById(R.id.etExchangePassword);
		BeautifulAlertDialog dialog = new BeautifulAlertDialog(mContext);
		dialog.setBeautifulTitle("产品兑换");
		dialog.setBeautifulContentView(view);
		dialog.setBeautifulPositionButton("兑换", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// mPassword is stored before the empty check, and an empty value keeps duihuan on
				// its prompt path; the dialog is dismissed here only after a non-empty password
				// has been submitted.
				mPassword = etExchangePassword.getText().toString();
				if (isStrEmpty(mPassword)) {
					showToast("请输入密码");
					return;
				}
				duihuan();
				dialog.dismiss();
			}
		}, false);
		dialog.setBeautifulNegativeButton("取消", null, true);
		Utils.setDialogWidth(this, dialog);
		dialog.show();
	}
}
