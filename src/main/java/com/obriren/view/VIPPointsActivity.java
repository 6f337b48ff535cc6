/*
 * Drives one screen where a member's product code is looked up and submitted for points, as a
 * chain of asynchronous session requests whose callbacks start the next step. Startup loads the
 * member and then the member's score; a scan result or typed code is checked, and a valid check
 * fills barcode, integralcode and pcode; Commit sends those with memberId and channel. A reply
 * with resultCode 8 offers a member-type change, and a successful change reported to
 * qujifenHandler resubmits the same data. Every request stores its progress id in the shared
 * progressID, which the matching callback hides.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.obriren.Acts;
import com.obriren.Logger;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.Utils;
import com.obriren.adapter.CustomSpinnerAdapter;
import com.obriren.callback.EptCodeCallback;
import com.obriren.callback.JiFenShangXianCheckCallback;
import com.obriren.callback.MemberInfoCallback;
import com.obriren.callback.QujifenCallback;
import com.obriren.callback.TrackCodeCallback;
import com.obriren.customui.BeautifulAlertDialog;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.ChangeMemberTypeInputBean;
import com.obriren.input.JiFenShangXianCheckInputBean;
import com.obriren.input.QujifenInputBean;
import com.obriren.output.ChangeMemberTypeOutputBean;
import com.obriren.output.JiFenShangXianCheckOutputBean;
import com.obriren.output.MemberInfoInputBean;
import com.obriren.output.MemberInfoOutputBean;
import com.obriren.output.ResultBean2;
import com.obriren.output.TrackCodeOutputBean;

public class VIPPointsActivity extends BaseTitleFunc implements
		TrackCodeCallback, EptCodeCallback, MemberInfoCallback,
		QujifenCallback, JiFenShangXianCheckCallback, View.OnClickListener {

	/**
	 * Values that checkKind holds; the radio group listener switches between them and decides
	 * which lookup a code goes to.
	 */
	public static final int ERWEIMA = 1;
	public static final int JIFENMA = 2;

	/**
	 * Values of Message.what that QujifenHandler handles for the member-type change outcome.
	 */
	public static final int SUCCESS = 1;
	public static final int ERROR = 2;

	/**
	 * Static, so it is reachable without an activity reference; it is replaced with a new handler
	 * each time initComponents runs.
	 */
	public static QujifenHandler qujifenHandler;
	Button btnScan;
	Button btnOkay;
	Button btnCommit;
	TextView tvProductName;
	TextView tvProductDate;
	EditText etQRCode;
	TextView tvVipPhone;
	RadioButton rbQRCode;
	RadioButton rbPointCode;
	RadioGroup rgPointsGroup;
	Spinner spinnerSellWay;
	/**
	 * Stays -1 until the score check succeeds, and clickScan and clickOkay use -1 to request the
	 * score again.
	 */
	int score = -1;

	// 当前类型 1:二维码 2:积分码
	public int checkKind = JIFENMA;

	/**
	 * Left empty until the member lookup succeeds; tijiaoOnclick submits nothing while it is
	 * empty.
	 */
	public String memberId = "";
	/**
	 * Filled only by a successful, active code lookup and kept until the next one, so Commit
	 * reuses the last valid code.
	 */
	public String barcode = "";
	public String integralcode = "";
	public String pcode = "";

	/**
	 * Starts at 10 and is overwritten from the spinner position just before each submission.
	 */
	public int channel = 10;

	@Override
	public String getSecondClassTitle() {
		return "会员积分";
	}

	@Override
	public void initComponents() {
		this.setContentView(R.layout.vip_points);
		// Created before any request is sent, so the handler already exists when a member-type
		// change is reported.
		qujifenHandler = new VIPPointsActivity.QujifenHandler();

		tvProductName = (TextView) findViewById(R.id.tvProductName);
		tvProductDate = (TextView) findViewById(R.id.tvProductDate);
		btnScan = (Button) findViewById(R.id.btnScan);
		rbPointCode = (RadioButton) findViewById(R.id.rbPointCode);
		rbQRCode = (RadioButton) findViewById(R.id.rbQRCode);
		etQRCode = (EditText) findViewById(R.id.etQRCode);
		tvVipPhone = (TextView) findViewById(R.id.tvVipNo);
		btnOkay = (Button) findViewById(R.id.btnOkay);
		btnCommit = (Button) findViewById(R.id.btnCommit);
		rgPointsGroup = (RadioGroup) findViewById(R.id.rgPointsGroup);

		tvVipPhone.setText(tController.userVipBean.mobile);

		spinnerSellWay = (Spinner) findViewById(R.id.spinnerSellWay);

		btnScan.setOnClickListener(this);
		btnOkay.setOnClickListener(this);
		btnCommit.setOnClickListener(this);

		rgPointsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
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
		// The adapter must be set before any submission, because tijiaoOnclick reads the selected
		// spinner position.
		setData();
		// Starts the startup chain: a successful member lookup then triggers the score check.
		queryMember(tController.userVipBean.mobile);

	}

	private void setData() {
		spinnerSellWay.setAdapter(new CustomSpinnerAdapter(this, TController.xiaoshouqudao));
	}

	public void queryMember(String phone) {
		progressID = showProgress("正在查询会员信息");
		MemberInfoInputBean mib = new MemberInfoInputBean();
		mib.mobile = phone;
		mib.name = "";
		mib.pageIndex = 1;
		// Page index and length are both 1, so at most one member record is asked for the phone
		// number.
		mib.pageLength = 1;
		mib.password = tController.userLoginBean.shoppwd;
		mib.shopId = tController.userLoginBean.shopId;
		session.getMember(mib, this);
	}

	@Override
	public void onMemberInfoCallback(boolean success,
			MemberInfoOutputBean mob) {
		this.hideProgress(progressID);
		if (success) {
			Logger.e("mob.name: " + mob.name);
			((TextView) this.findViewById(R.id.tvVipName)).setText(mob.name);
			((TextView) this.findViewById(R.id.tvVipBabyBirthday)).setText(mob.babyBirthday);
			((TextView) this.findViewById(R.id.tvSpendDate)).setText(mob.lastBuyTime);
			((TextView) this.findViewById(R.id.tvSpendCount)).setText(mob.lastBuyAmount);
			((TextView) this.findViewById(R.id.tvSpendLook)).setText(mob.lastBuyContent);
			memberId = mob.memberId;
			// The score check runs only after the member is found; a failed lookup leaves memberId
			// empty and score at -1.
			checkScore(tController.userVipBean.mobile);
		} else
			showToast("非会员请先注册");
	}

	public void checkScore(String phone) {
		progressID = showProgress("正在查询会员积分信息");
		JiFenShangXianCheckInputBean jfsxcib = new JiFenShangXianCheckInputBean();
		jfsxcib.shopId = tController.userLoginBean.shopId;
		jfsxcib.shoppwd = tController.userLoginBean.shoppwd;
		jfsxcib.username = phone;
		session.getJiFenShangXianCheck(jfsxcib, this);
	}

	@Override
	public void onJiFenShangXianCheckCallback(boolean success,
			JiFenShangXianCheckOutputBean jfsxcop) {
		this.hideProgress(progressID);
		if (success) {
			score = jfsxcop.score;
			// The cut-off is strict: a score of 6000 keeps scanning and typing enabled, while 6001
			// disables them.
			if (score > 6000) {
				showToast("您的积分已超过积分上限6000分 !");
				btnScan.setEnabled(false);
				btnOkay.setEnabled(false);
				etQRCode.setEnabled(false);
			} else {
				btnScan.setEnabled(true);
				btnOkay.setEnabled(true);
				etQRCode.setEnabled(true);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnScan:
			clickScan();
			break;
		case R.id.btnOkay:
			clickOkay();
			break;
		case R.id.btnCommit:
			clickCommit();
			break;
		}
	}

	private void clickScan() {
		// The code type with value 2 needs a known member; a scan of the other type is allowed
		// without one.
		if (isStrEmpty(memberId) && checkKind == JIFENMA) {
			showToast("使用积分码扫描需先登录会员号");
			// The score is requested again only if no earlier check succeeded.
			if (score == -1)
				checkScore(tController.userVipBean.mobile);
		} else
			Acts.startZXingScan(this);
	}

	private void clickOkay() {
		// keep only the trailing run of digits
		String barcode = etQRCode.getText().toString().replaceAll(".*[^\\d](?=(\\d+))", "") ;
		if (barcode != null && barcode.length() != 0) {
			// With no score yet, pressing the button only fetches the score, and the code must be
			// entered again afterwards.
			if (score == -1)
				checkScore(tController.userVipBean.mobile);
			else {
				switch (checkKind) {
				case ERWEIMA:
					checkErweimaInfo(barcode);
					break;
				case JIFENMA:
					checkJifenma(barcode);
					break;
				}
			}
		} else
			showToast("请输入二维码");
	}

	private void clickCommit() {
		tijiaoOnclick();
	}

	private void tijiaoOnclick() {
		// Submits only when a member is known and at least one of the two codes came from a valid
		// lookup.
		if (!isStrEmpty(memberId)
				&& (!isStrEmpty(barcode) || !isStrEmpty(integralcode))) {
			int pos = spinnerSellWay.getSelectedItemPosition();
			// Positions 0 to 3 map to channels 10, 20, 30 and 40; any other position keeps the
			// previous channel.
			switch (pos) {
			case 0:
				channel = 10;
				break;
			case 1:
				channel = 20;
				 break;
			case 2:
				channel = 30;
				break;
			case 3:
				channel = 40;
				break;
			}
			qujifen();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request code 0 is the one this screen handles; results with other codes are ignored.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {
				String barcode = intent.getStringExtra("SCAN_RESULT");
				// Cleans the scanned text with the same trailing-digits rule as the typed input.
				barcode = barcode.replaceAll(".*[^\\d](?=(\\d+))", "");
				etQRCode.setText(barcode);
				switch (checkKind) {
				case ERWEIMA:
					checkErweimaInfo(barcode);
					break;
				case JIFENMA:
					checkJifenma(barcode);
					break;
				}
			} else if (resultCode == RESULT_CANCELED) {
				showToast("取消扫描");
			}
		}
	}

	public void checkJifenma(String eptCode) {
		progressID = showProgress("正在查询积分码信息");
		// Sends the code as a single named parameter; the reply arrives in onEptCode.
		session.getEptCode(this, new String[][] { { "eptCode", eptCode } });
	}

	@Override
	public void onEptCode(boolean success, TrackCodeOutputBean tcob) {
		this.hideProgress(progressID);
		if (success) {
			// The input is cleared on any successful reply, including an inactive code, which
			// leaves the earlier codes in place.
			etQRCode.setText("");
			if (!tcob.IsActive)
				showToast("积分码不可用");
			else {
				tvProductName.setText(tcob.MATName);
				tvProductDate.setText(tcob.PackDate);
				// All three values come from the same reply, so they always describe one product.
				barcode = tcob.Code;
				integralcode = tcob.EptCode;
				pcode = tcob.MATCode;
			}
		} else
			showToast("获取积分码失败");
	}

	@Override
	public void onTrackCode(boolean success, TrackCodeOutputBean tcob) {
		this.hideProgress(progressID);
		if (success) {
			etQRCode.setText("");
			if (!tcob.IsActive)
				showToast("二维码不可用");
			else {
				tvProductName.setText(tcob.MATName);
				tvProductDate.setText(tcob.PackDate);
				barcode = tcob.Code;
				integralcode = tcob.EptCode;
				pcode = tcob.MATCode;
			}
		} else
			showToast("二维积分码失败");
	}

	public void checkErweimaInfo(String code) {
		progressID = showProgress("正在查询二维码信息");
		// The reply arrives in onTrackCode.
		session.getTrackCodeS(new String[][]{{"code", code}}, this);
	}

	public void qujifen() {
		// The progress id is hidden in onQujifenCallback.
		progressID = showProgress("正在操作,请稍候");
		QujifenInputBean qib = new QujifenInputBean();
		qib.memberId = memberId;
		qib.barcode = barcode;
		qib.integralcode = integralcode;
		qib.shopId = tController.userLoginBean.shopId;
		qib.password = tController.userLoginBean.shoppwd;
		qib.pcode = pcode;
		qib.channel = channel;
		session.qujifen(qib, this);
	}

	@Override
	public void onQujifenCallback(boolean success, final ResultBean2 rb) {
		this.hideProgress(progressID);
		if (success) {
			// The two handled cases need success equal to 0 together with resultCode 7 or 8.
			if (rb.resultCode == 7 && rb.success == 0)
				showSingleMessageDialog("提示","有不同类型产品,仅可选择单种类型产品(和光堂/味全)");
			else if (rb.resultCode == 8 && rb.success == 0) {
				String msg = "";
				// Any member type other than "10" gets the second message.
				if (rb.membertype.equals("10"))
					msg = "您当前为味全会员,是否转换为和光堂会员?";
				else
					msg = "您当前为和光堂会员,是否转换为味全会员?";
				BeautifulAlertDialog alertDialog = new BeautifulAlertDialog(
						mContext);
				alertDialog.setBeautifulTitle("提示");
				alertDialog.setBeautifulMessage("会员类型和产品类型不一致," + msg);
				alertDialog.setBeautifulPositionButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// The type change runs only from the positive button; the negative
								// one just closes the dialog.
								changeMemberType(rb);
							}
						}, true);
				alertDialog.setBeautifulNegativeButton("取消", null, true);
				Utils.setDialogWidth(this, alertDialog);
				alertDialog.show();
			}	
		} else
			showToast("积分失败");
	}

	/**
	 * Swaps type "10" for 20 and "20" for 10; any other value leaves memberType unset, and no
	 * progress indicator is shown for this request.
	 */
	private void changeMemberType(ResultBean2 rb) {
		ChangeMemberTypeInputBean cmtib = new ChangeMemberTypeInputBean();
		cmtib.username = tController.userVipBean.userId;
		if (rb.membertype.equals("10"))
			cmtib.memberType = 20;
		else if (rb.membertype.equals("20"))
			cmtib.memberType = 10;
		session.qujifenChangeMemberType(cmtib);
	}

	@SuppressLint("HandlerLeak")
	public class QujifenHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			VIPPointsActivity.this.hideProgress(progressID);
			switch (msg.what) {
			case SUCCESS:
				ChangeMemberTypeOutputBean cmtob = (ChangeMemberTypeOutputBean) msg.obj;
				// resultCode here is a String, so the check compares with "0", not the number 0.
				if (cmtob.resultCode.equals("0")) {
					showToast("会员类型转换成功!");
					// Resubmits with the stored memberId, codes and the currently selected
					// channel, which may trigger the same dialog again.
					tijiaoOnclick();
				} else {
					showToast(cmtob.msg);
				}
				break;
			case ERROR:
				showToast("类型转换失败!");
				break;
			}
		}
	}

}
