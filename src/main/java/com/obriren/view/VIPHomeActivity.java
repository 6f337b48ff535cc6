/*
 * Shows a four-row member menu with a logout footer and lets the store user pick a member by phone
 * number. Each row is gated first on the store user's permission and then on a member being held
 * in tController.userVipBean. When no member is held, a dialog takes an 11-character phone number
 * and sends a member-file lookup through the session. A successful reply stores a new member and
 * rebuilds the list. initComponents must run before onResume, showDialog and the response handler,
 * since it creates the dialog, the footer text view and the list they use.
 */
package com.obriren.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obriren.Acts;
import com.obriren.R;
import com.obriren.Utils;
import com.obriren.adapter.HomeItemAdapter;
import com.obriren.callback.MemberFileCallback;
import com.obriren.customui.BeautifulAlertDialog;
import com.obriren.func.BaseNavigationChildFunc;
import com.obriren.input.HomeItemBean;
import com.obriren.input.MemberFileRequestBean;
import com.obriren.model.UserVipBean;
import com.obriren.output.MemberFileResponseBean;

import java.util.ArrayList;
import java.util.List;

public class VIPHomeActivity extends BaseNavigationChildFunc implements
		AdapterView.OnItemClickListener, MemberFileCallback, View.OnClickListener {
	private ListView listView;
	private HomeItemAdapter adapter;
	private View rlLogout;
	private TextView tvLogout;
	BeautifulAlertDialog dialog = null;
	/**
	 * texts and icons are parallel arrays read by the same index, so they must keep the same
	 * length and order; the positions 0–3 handled in onItemClick follow this order.
	 */
	private String[] texts = { "会员积分", "会员兑换", "会员中心", "会员积分明细" };
	private int[] icons = { R.drawable.vip_points, R.drawable.vip_exchange,
			R.drawable.vip_informations, R.drawable.vip_exchange_details };

	@Override
	public void initComponents() {
		setContentView(R.layout.pub_listview);
		dialog = new BeautifulAlertDialog(mContext);
		listView = (ListView) findViewById(android.R.id.list);

		View footer = getLayoutInflater().inflate(R.layout.vip_home_footer,
				null);
		tvLogout = (TextView) footer.findViewById(R.id.tvLogout);
		rlLogout = footer.findViewById(R.id.rlLogout);
		rlLogout.setOnClickListener(this);
		// The footer is added before setData sets the adapter, an order that older ListView
		// versions require.
		listView.addFooterView(footer);
		setData();
	}

	private void setData() {
		adapter = new HomeItemAdapter(mContext, initDatas());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * Builds one row per label. Only the row whose label equals the third entry gets a subtitle,
	 * which is the member's name and mobile joined by a space, and only while a member is held.
	 * Rebuilding the list after a lookup or a logout therefore adds or drops that subtitle.
	 */
	private List<HomeItemBean> initDatas() {
		List<HomeItemBean> data = new ArrayList<HomeItemBean>();
		for (int i = 0; i < texts.length; i++) {
			HomeItemBean item = new HomeItemBean();
			item.text = texts[i];
			if (texts[i] != null && "会员中心".equals(texts[i])
					&& tController.userVipBean != null) {
				item.textSub = tController.userVipBean.name + " "
						+ tController.userVipBean.mobile;
			}
			item.iconResID = icons[i];
			data.add(item);
		}
		return data;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Every row uses the same gate. Access is refused only when the user is a store man and
		// permissionForMember returns true for "AA0". Otherwise, a member with a non-empty userId
		// opens the row's screen, and a missing member reopens the phone dialog. Other positions
		// match no case.
		switch (position) {
		case 0:
			if ((!mLoginStoreMainInfo.isLoginStoreMan || !Utils
					.permissionForMember("AA0", mLoginStoreMainInfo))) {
				if (tController.userVipBean != null
						&& !isStrEmpty(tController.userVipBean.userId)) {
					clickVIPPoints();
				} else {
					showDialog();
				}
			} else {
				showSingleMessageDialog("会员积分", "没有权限访问", false);
			}
			break;
		case 1:
			if ((!mLoginStoreMainInfo.isLoginStoreMan || !Utils
					.permissionForMember("AA0", mLoginStoreMainInfo))) {
				if (tController.userVipBean != null
						&& !isStrEmpty(tController.userVipBean.userId)) {
					Acts.startVIPPointsExchangeActivity(mContext);
				} else {
					showDialog();
				}
			} else {
				showSingleMessageDialog("会员积分", "没有权限访问", false);
			}
			break;
		case 2:
			if ((!mLoginStoreMainInfo.isLoginStoreMan || !Utils
					.permissionForMember("AA0", mLoginStoreMainInfo))) {
				if (tController.userVipBean != null
						&& !isStrEmpty(tController.userVipBean.userId)) {
					Acts.startVIPInformationUpdateActivity(mContext);
				} else {
					showDialog();
				}
			} else {
				showSingleMessageDialog("会员积分", "没有权限访问", false);
			}
			break;
		case 3:
			if ((!mLoginStoreMainInfo.isLoginStoreMan || !Utils
					.permissionForMember("AA0", mLoginStoreMainInfo))) {
				if (tController.userVipBean != null
						&& !isStrEmpty(tController.userVipBean.userId)) {
					Acts.startVIPPointsHistoryActivity(mContext);
				} else {
					showDialog();
				}
			} else {
				showSingleMessageDialog("会员积分", "没有权限访问", false);
			}
			break;
		}
	}

	private void clickVIPPoints() {
		Acts.startVIPPointsActivity(mContext);
	}

	/**
	 * Runs each time the screen comes back to the front, so returning without a member shows the
	 * dialog again.
	 */
	protected void onResume() {
		super.onResume();
		if (tController.userVipBean == null
				|| isStrEmpty(tController.userVipBean.userId)) {
			showDialog();
		}
	};

	/**
	 * The single dialog object is reused, and each call swaps in a freshly inflated view, so any
	 * earlier input is discarded. Setting the footer text marks the screen as having no member.
	 */
	private void showDialog() {
		tvLogout.setText("尚未登录");
		View view = inflater.inflate(R.layout.member_file_dialog, null);
		final EditText etMemberTel = (EditText) view
				.findViewById(R.id.etMemberTel);
		Button btnOkay = (Button) view.findViewById(R.id.btnOkay);
		TextView tvRegister = (TextView) view.findViewById(R.id.tvRegister);
		dialog.setBeautifulContentView(view);
		btnOkay.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String tel = etMemberTel.getText().toString();
				if (isStrEmpty(tel)) {
					toast("请输入手机号码！");
				} else {
					// Only the length is checked, so any 11-character text, digits or not, is sent
					// to the lookup. A 10-character entry gets the error toast instead.
					if (tel.length() != 11) {
						toast("请输入正确的手机号码！");
					} else {
						getMemberFile(tel);
					}
				}
			}
		});
		tvRegister.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Acts.startVIPRegisterActivity(mContext);
			}
		});
		Utils.setDialogWidth2(this, dialog);
		dialog.setCancelable(true);
		dialog.show();
	}

	/**
	 * progressID is hidden again in onMemberFileResponse. The request pairs the store login's
	 * shopId and shoppwd with the typed number, and the reply returns to this activity through
	 * MemberFileCallback.
	 */
	private void getMemberFile(String tel) {
		progressID = showProgress("正在查询,请稍候");
		MemberFileRequestBean args = new MemberFileRequestBean();
		args.shopid = tController.userLoginBean.shopId;
		args.password = tController.userLoginBean.shoppwd;
		args.cellphone = tel;
		session.requestMemberFileConn(args, this);
	}

	@Override
	public void onMemberFileResponse(boolean success,
			MemberFileResponseBean responseBean) {
		hideProgress(progressID);
		if (success) {
			// A member is accepted only when the call succeeded, the response code is 0 and
			// memberId is non-empty. Fields the lookup does not supply are set to empty strings.
			// On failure the dialog stays open so the user can try again.
			if (responseBean.success == 0
					&& !isStrEmpty(responseBean.memberId)) {
				tController.userVipBean = new UserVipBean();
				tController.userVipBean.userId = responseBean.memberId;
				tController.userVipBean.name = responseBean.memberNick;
				tController.userVipBean.mobile = responseBean.mobile;
				tController.userVipBean.loginpwd = "";
				tController.userVipBean.loginname = "";
				tController.userVipBean.memberType = "";
				adapter = new HomeItemAdapter(mContext, initDatas());
				listView.setAdapter(adapter);
				tvLogout.setText("注销会员");
				dialog.dismiss();
			} else {
				showToast("查询失败");
				return;
			}
		} else {
			showToast("查询失败");
			return;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlLogout:
			// Clearing the member makes every list action show the phone dialog until a new lookup
			// succeeds; the list is rebuilt so the member-centre row drops the member.
			tController.userVipBean = null;
			adapter = new HomeItemAdapter(mContext, initDatas());
			listView.setAdapter(adapter);
			showDialog();
			break;
		}
	}
}
