/*
 * An Android sales-scan screen: the user looks up a member by an 11-digit phone number, which
 * triggers a monthly points-limit check, then scans or types codes in either points-code or QR
 * mode. Each code is queried through session, and every active result is appended to list and
 * shown through adapter. The whole list is then submitted. A member-type mismatch reply offers a
 * conversion, and xiaoshouxinxiHandler resubmits once the conversion succeeds. memberId, score,
 * mark, list, adapter and progressID are shared across these asynchronous callbacks, so their
 * order matters.
 */
package com.obriren.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obriren.Acts;
import com.obriren.R;
import com.obriren.adapter.XiaosouxinxiAdapter;
import com.obriren.callback.EptCodeCallback;
import com.obriren.callback.JiFenShangXianCheckCallback;
import com.obriren.callback.MemberInfoCallback;
import com.obriren.callback.TrackCodeCallback;
import com.obriren.callback.XiaosouxinxiTijiaoCallback;
import com.obriren.customui.CustomListView;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.ChangeMemberTypeInputBean;
import com.obriren.input.JiFenShangXianCheckInputBean;
import com.obriren.input.XiaosouxinxiTijiaoInputBean;
import com.obriren.output.ChangeMemberTypeOutputBean;
import com.obriren.output.JiFenShangXianCheckOutputBean;
import com.obriren.output.MemberInfoInputBean;
import com.obriren.output.MemberInfoOutputBean;
import com.obriren.output.TrackCodeOutputBean;
import com.obriren.output.XiaosouxinxiTijiaoOutputBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the results of each session request through the callback interfaces it implements, and
 * handles every button click in one onClick switch.
 */
public class SMSellScanActivity extends BaseTitleFunc implements TrackCodeCallback, EptCodeCallback, XiaosouxinxiTijiaoCallback, MemberInfoCallback, JiFenShangXianCheckCallback, View.OnClickListener {

	Button btnScan;
	EditText etQRCode;
	EditText tvVipNo;
	CustomListView listView;
	RadioButton rbPointCode;
	RadioButton rbQRCode;
	Button btnMemberQuery;
	RadioGroup rgPointsGroup;
	Button btnPEOkay;
	Button btnPECancle;
	Button btnOkay;
	Button btnVipRegister;
	XiaosouxinxiAdapter adapter;
	/**
	 * Stays -1 until a points-limit reply arrives; clickScan uses -1 to decide whether to query
	 * the limit before opening the scanner.
	 */
	int score = -1;
	public static final int SUCCESS = 1;
	public static final int ERROR = 2;
	/**
	 * Static and replaced each time initComponents runs; it handles SUCCESS and ERROR messages
	 * whose obj is cast to ChangeMemberTypeOutputBean.
	 */
	public static XiaoshouxinxiHandler xiaoshouxinxiHandler;
	public static final int ERWEIMA = 1;
	public static final int JIFENMA = 2;
	/**
	 * Starts as JIFENMA, so the member-required rules apply until the QR radio button is chosen.
	 */
	public int checkKind = JIFENMA;
	/**
	 * Holds each active lookup result in arrival order; a new adapter receives it through setDate.
	 */
	List<TrackCodeOutputBean> list = new ArrayList<TrackCodeOutputBean>();
	/**
	 * Empty until a member lookup succeeds; while empty, points-code scanning and confirming are
	 * refused.
	 */
	public String memberId = "";
	/**
	 * The text last entered for a member query, sent later as the username for the points-limit
	 * check.
	 */
	public String memeberPhone;
	/**
	 * The scan mark is 0 before any points-code lookup and JIFENMA after one succeeds.
	 */
	public int mark = 0;// 扫描标记，2是扫积分码

	@Override
	public String getSecondClassTitle() {
		return "销售扫描";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.store_management_sell_scan);
		// Handler() binds to the looper of the thread calling initComponents, so messages are
		// handled there.
		xiaoshouxinxiHandler = new XiaoshouxinxiHandler();
		btnScan = (Button) findViewById(R.id.btnScan);
		etQRCode = (EditText) findViewById(R.id.etQRCode);
		// Restricts keyboard entry to digits; scanned values go through onActivityResult instead.
		etQRCode.setInputType(InputType.TYPE_CLASS_NUMBER);
		tvVipNo = (EditText) findViewById(R.id.tvVipNo);
		listView = (CustomListView) findViewById(android.R.id.list);
		rbPointCode = (RadioButton) findViewById(R.id.rbPointCode);
		rbQRCode = (RadioButton) findViewById(R.id.rbQRCode);
		btnMemberQuery = (Button) findViewById(R.id.btnMemberQuery);
		rgPointsGroup = (RadioGroup) findViewById(R.id.rgPointsGroup);
		btnPEOkay = (Button) findViewById(R.id.btnPEOkay);
		btnPECancle = (Button) findViewById(R.id.btnPECancle);
		btnOkay = (Button) findViewById(R.id.btnOkay);
		btnVipRegister = (Button) findViewById(R.id.btnVipRegister);
		btnMemberQuery.setOnClickListener(this);
		btnPEOkay.setOnClickListener(this);
		btnPECancle.setOnClickListener(this);
		btnScan.setOnClickListener(this);
		btnOkay.setOnClickListener(this);
		btnVipRegister.setOnClickListener(this);
		setData();// 初始化
	}

	/**
	 * 初始化
	 */
	private void setData() {
		// 设置选项按钮被选择后的监听
		rgPointsGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only the two known radio ids change the mode; any other id leaves checkKind as
				// it was.
				switch (checkedId) {
				case R.id.rbPointCode:
					checkKind = JIFENMA;
					break;
				case R.id.rbQRCode:
					checkKind = ERWEIMA;
					break;
				default:
					break;
				}
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// Only results for request code 0 are handled; any other request code is ignored.
		if (requestCode == 0) {
			if (resultCode == RESULT_OK) {// 扫描结果，响应
				String barcode = intent.getStringExtra("SCAN_RESULT");
				// 只保留末尾的数字部分，最多取后20位
				barcode = barcode.replaceAll(".*[^\\d](?=(\\d+))", "");
				// Keeps only the last 20 characters, e.g. a 25-digit result becomes substring(5,
				// 25).
				if (barcode.length() > 20) {
					barcode = barcode.substring(barcode.length() - 20, barcode.length());
				}
				if (barcode == null || barcode.length() == 0) {
					showSingleMessageDialog("提示", "二维码和积分码为空");
					return;
				} else {
					// The code is put in the field as well, so Okay can resend it without
					// rescanning.
					etQRCode.setText(barcode);
					switch (checkKind) {
					case ERWEIMA:
						checkErweimaInfo(barcode);// 2维
						break;
					case JIFENMA:
						checkJifenma(barcode);// 积分
						break;
					default:
						break;
					}
				}
			} else if (resultCode == RESULT_CANCELED) {
				showToast("取消扫描");// 取消扫描响应
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnScan:
			clickScan();
			break;
		case R.id.btnMemberQuery:
			clickMemberQuery();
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
		case R.id.btnVipRegister:
			Acts.startVIPRegisterActivity(mContext);
			break;
		default:
			break;
		}
	}

	private void clickOkay() {
		// In points-code mode a member must be logged in first; QR mode has no such requirement.
		if (isStrEmpty(memberId) && checkKind == JIFENMA) {
			showSingleMessageDialog("提示", "使用积分码销售需先登录会员号");
		} else {
			// Typed input is sent as is, without the digit filtering or 20-character cut applied
			// to scanned results.
			String barcode = etQRCode.getText().toString();// 获取扫描得到的二维码或者积分码
			if (barcode == null || barcode.length() == 0) {
				showSingleMessageDialog("提示", "请输入二维码");
			} else {
				switch (checkKind) {
				case ERWEIMA:
					checkErweimaInfo(barcode);// 2维
					break;
				case JIFENMA:
					checkJifenma(barcode);// 积分
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * 清空
	 */
	private void clickPECancle() {
		cancle();
		etQRCode.setText("");
		tvVipNo.setText("");
	}

	/**
	 * 清空
	 */
	public void cancle() {
		// Setting adapter to null makes the next successful lookup build a new adapter over list.
		if (adapter != null) {
			adapter.removeAll();
			adapter.notifyDataSetChanged();
			adapter = null;
		}
		if (list != null) {
			list.clear();
		}
	}

	private void clickPEOkay() {
		// The input fields are cleared as soon as the request is sent, whatever the server
		// replies.
		tijiaoXiaoshouxinxi();// 提交销售信息
		etQRCode.setText("");
		tvVipNo.setText("");
	}

	/**
	 * 提交信息到服务器
	 */
	public void tijiaoXiaoshouxinxi() {
		// An empty list sends nothing and shows no message.
		if (list != null && list.size() != 0) {
			progressID = showProgress("正在提交列表信息,请稍候");
			XiaosouxinxiTijiaoInputBean xtib = new XiaosouxinxiTijiaoInputBean();
			xtib.memberId = memberId;
			// Checks mark rather than checkKind, so once any points code has been looked up, a
			// member id is required even in QR mode.
			if (isStrEmpty(xtib.memberId) && mark == JIFENMA) {
				hideProgress(progressID);
				showSingleMessageDialog("提示", "使用积分码时会员id不能为空");
			} else {
				xtib.password = tController.userLoginBean.shoppwd;
				xtib.shopId = tController.userLoginBean.shopId;
				xtib.list = adapter.getXiaosouxinxiTijiaoList();
				// The reply arrives in onXiaosouxinxiTijiao.
				session.handleXiaosouxinxiTijiao(xtib, this);
			}
		}
	}

	/**
	 * 积分码查询
	 * 
	 * @param eptCode
	 */
	public void checkJifenma(String eptCode) {
		progressID = showProgress("正在查询积分码信息");
		// The reply arrives in onEptCode, which hides this progress dialog.
		session.getEptCode(this, new String[][] { { "eptCode", eptCode } });
	}

	/**
	 * 二维码查询
	 * 
	 * @param code
	 */
	public void checkErweimaInfo(String code) {
		progressID = showProgress("正在查询二维码信息");
		// The reply arrives in onTrackCode.
		session.getTrackCodeS(new String[][] { { "code", code } }, this);
	}

	/**
	 * 处理会员类型转换结果
	 */
	@SuppressLint("HandlerLeak")
	public class XiaoshouxinxiHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESS:
				ChangeMemberTypeOutputBean cmtob = (ChangeMemberTypeOutputBean) msg.obj;
				// A resultCode of "0" means the conversion succeeded, so the pending list is
				// submitted again under the new member type.
				if (cmtob.resultCode.equals("0")) {
					showToast("会员类型转换成功!");
					tijiaoXiaoshouxinxi();
					etQRCode.setText("");
					tvVipNo.setText("");
				} else {
					showToast(cmtob.msg);
				}
				break;
			case ERROR:
				showToast("类型转换失败!");
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 列表提交返回结果
	 */
	@Override
	public void onXiaosouxinxiTijiao(boolean success, XiaosouxinxiTijiaoOutputBean xtob) {
		hideProgress(progressID);
		if (success) {
			// Every branch also requires success == 0; any other combination shows nothing.
			if (xtob.resultCode == 0 && xtob.success == 0) {// "操作成功";
				showSingleMessageDialog("提示", "列表信息提交成功");
				// Clears the list on success, as cancle does, but leaves the input fields as they
				// are.
				if (adapter != null) {
					adapter.removeAll();
					adapter.notifyDataSetChanged();
					adapter = null;
				}
				if (list != null) {
					list.clear();
				}
			} else if (xtob.resultCode == 1 && xtob.success == 0) {// "操作失败";
				showSingleMessageDialog("提示", "列表信息提交失败,请重试");
			} else if (xtob.resultCode == 2 && xtob.success == 0) {// "没有明细数据";
				showSingleMessageDialog("提示", "没有明细数据");
			} else if (xtob.resultCode == 3 && xtob.success == 0) {// "异常的条码";
				showSingleMessageDialog("提示", "异常的条码");
			} else if (xtob.resultCode == 4 && xtob.success == 0) {// "传入参数有误";
				showSingleMessageDialog("提示", "传入参数有误");
			} else if (xtob.resultCode == 5 && xtob.success == 0) {// "积分码已经被使用";
				showSingleMessageDialog("提示", "积分码已经被使用");
			} else if (xtob.resultCode == 6 && xtob.success == 0) {// "未传入门店编码";
				showSingleMessageDialog("提示", "未传入门店编码");
			} else if (xtob.resultCode == 7 && xtob.success == 0) {// "有不同类型产品,仅可选择单种类型产品(和光堂/味全)";
				showSingleMessageDialog("提示", "有不同类型产品,仅可选择单种类型产品(和光堂/味全)");
			} else if (xtob.resultCode == 8 && xtob.success == 0) {// 产品类型与会员类型不一致
				String msg;
				// membertype 10 selects the first wording; any other value selects the second.
				if (xtob.membertype == 10) {
					msg = "您当前为味全会员,是否转换为和光堂会员?";
				} else {
					msg = "您当前为和光堂会员,是否转换为味全会员?";
				}
				// Only the confirm button triggers the conversion; the cancel button has no
				// listener and just closes the dialog.
				showChoiceMessageDialog("提示", "会员类型和产品类型不一致," + msg, "确定", "取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						changeMemberType(xtob);
					}
				}, null);
			}
		} else
			showSingleMessageDialog("提示", "列表信息提交失败,请重试");
	}

	/**
	 * 转换会员类型
	 * 
	 * @param xtob
	 */
	private void changeMemberType(XiaosouxinxiTijiaoOutputBean xtob) {
		ChangeMemberTypeInputBean cmtib = new ChangeMemberTypeInputBean();
		cmtib.username = memberId;
		// Swaps 10 and 20; any other membertype leaves memberType unset by this method.
		if (xtob.membertype == 10) {
			cmtib.memberType = 20;
		} else if (xtob.membertype == 20) {
			cmtib.memberType = 10;
		}
		// No callback is passed here, unlike the other session calls in this screen.
		session.changeMemberType(cmtib);
	}

	/**
	 * 积分码查询
	 */
	@Override
	public void onEptCode(boolean success, TrackCodeOutputBean tcob) {
		hideProgress(progressID);
		if (success) {
			// Once any points-code lookup succeeds, mark stays at JIFENMA until the screen is recreated.
			// From then on, submitting requires a member id.
			mark = JIFENMA;
			// Inactive codes are reported and not added to list.
			if (!tcob.IsActive) {// 查询码不可用
				showSingleMessageDialog("提示", "积分码不可用");
			} else {
				list.add(tcob);
				// A ProClass of "1" only brings up a notice; the item is still kept in the list.
				if (tcob.ProClass.equals("1")) {
					showSingleMessageDialog("提示", "一阶段产品不参加积分");
				}
				// Null on the first result or after a clear; list already contains tcob when
				// setDate receives it.
				if (adapter == null) {
					adapter = new XiaosouxinxiAdapter(this);
					adapter.setDate(list, XiaosouxinxiAdapter.JIFENMA);
					initAdapter(adapter);
				} else {
					adapter.add(tcob, XiaosouxinxiAdapter.JIFENMA);
					adapter.notifyDataSetChanged();
				}
			}
		} else {
			showSingleMessageDialog("提示", "获取积分码失败");
		}
	}

	/**
	 * listView设置适配器
	 * 
	 * @param adapter
	 */
	public void initAdapter(XiaosouxinxiAdapter adapter) {
		listView.setAdapter(adapter);
	}

	/**
	 * 二维码查询
	 */
	@Override
	public void onTrackCode(boolean success, TrackCodeOutputBean tcob) {
		// Same flow as onEptCode with the ERWEIMA type, except that mark is not changed.
		hideProgress(progressID);
		if (success) {
			if (!tcob.IsActive) {// 查询码不可用
				showSingleMessageDialog("提示", "二维码不可用");
			} else {
				list.add(tcob);
				if (tcob.ProClass.equals("1")) {
					showSingleMessageDialog("提示", "一阶段产品不参加积分");
				}
				if (adapter == null) {
					adapter = new XiaosouxinxiAdapter(this);
					adapter.setDate(list, XiaosouxinxiAdapter.ERWEIMA);
					initAdapter(adapter);
				} else {
					adapter.add(tcob, XiaosouxinxiAdapter.ERWEIMA);
					adapter.notifyDataSetChanged();
				}
			}
		} else {
			showSingleMessageDialog("提示", "获取二维码失败");
		}
	}

	/**
	 * 积分上限查询
	 */
	@Override
	public void onJiFenShangXianCheckCallback(boolean success, JiFenShangXianCheckOutputBean jfsxcop) {
		hideProgress(progressID);
		if (success) {
			// Storing any score other than -1 lets clickScan open the scanner directly on later
			// taps.
			score = jfsxcop.score;
			Log.i("会员积分", score + "");
			// 6000 still allows scanning; 6001 disables the scan button, the Okay button and the
			// code field until a later check returns 6000 or less.
			if (score > 6000) {
				showToast("您的积分已达到本月积分上限6000!");
				btnScan.setEnabled(false);
				btnOkay.setEnabled(false);
				etQRCode.setEnabled(false);
			} else {
				btnScan.setEnabled(true);
				btnOkay.setEnabled(true);
				etQRCode.setEnabled(true);
			}
		} else {
			showToast("查询会员积分上限失败");
		}
	}

	private void clickScan() {
		if (isStrEmpty(memberId) && checkKind == JIFENMA) {
			showSingleMessageDialog("提示", "使用积分码扫描需先登录会员号");
		} else {
			// A score of -1 means no points-limit result has arrived yet. With a member, the first
			// tap only starts that query, and the scanner opens on a later tap.
			if (score == -1 && !isStrEmpty(memberId)) {
				checkScore(memeberPhone);
			} else {
				// Reached in QR mode without a member, or once a score is known.
				Acts.startZXingScan(this);
			}
		}
	}

	private void clickMemberQuery() {
		memeberPhone = tvVipNo.getText().toString();
		if (memeberPhone == null || memeberPhone.length() == 0) {
			showSingleMessageDialog("提示", "请输入会员手机号或会员号");
		} else {
			// Only the length is checked here, so any 11 characters pass to the lookup.
			if (memeberPhone.length() != 11) {
				showSingleMessageDialog("提示", "请输入11位的手机号");
			} else {
				requestMemberInfo(memeberPhone);
			}
		}
	}

	// 查询会员
	public void requestMemberInfo(String phone) {
		progressID = showProgress("正在查询会员信息");
		MemberInfoInputBean mib = new MemberInfoInputBean();
		mib.mobile = phone;
		mib.name = "";
		// Page 1 with length 1 asks for a single matching record.
		mib.pageIndex = 1;
		mib.pageLength = 1;
		mib.password = tController.userLoginBean.shoppwd;
		mib.shopId = tController.userLoginBean.shopId;
		session.getMember(mib, this);
	}

	@Override
	public void onMemberInfoCallback(boolean success, MemberInfoOutputBean mob) {
		hideProgress(progressID);
		if (success) {
			// Starts the points-limit check before memberId is set, using the phone number; its
			// progress dialog replaces the one just hidden.
			checkScore(memeberPhone);
			((TextView) findViewById(R.id.tvVipName)).setText(mob.name);
			((TextView) findViewById(R.id.tvVipBabyBirthday)).setText(mob.babyBirthday);
			((TextView) findViewById(R.id.tvSpendDate)).setText(mob.lastBuyTime);
			((TextView) findViewById(R.id.tvSpendCount)).setText(mob.lastBuyAmount);
			((TextView) findViewById(R.id.tvSpendLook)).setText(mob.lastBuyContent);
			// memberId is set only on success, so a failed lookup keeps any earlier member.
			memberId = mob.memberId;

		} else {
			showSingleMessageDialog("提示", "非会员请先注册");
		}
	}

	/**
	 * 积分上限查询
	 * 
	 * @param phone
	 */
	public void checkScore(String phone) {
		// Overwrites progressID, so only the latest progress dialog can be hidden by the next
		// callback.
		progressID = showProgress("正在查询会员积分上限。。。");
		JiFenShangXianCheckInputBean jfsxcib = new JiFenShangXianCheckInputBean();
		jfsxcib.username = phone;
		jfsxcib.shoppwd = tController.userLoginBean.shoppwd;
		jfsxcib.shopId = tController.userLoginBean.shopId;
		// The reply arrives in onJiFenShangXianCheckCallback.
		session.getJiFenShangXianCheck(jfsxcib, this);
	}
}
