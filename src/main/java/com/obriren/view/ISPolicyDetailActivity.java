/*
 * Shows one policy item: the "status" extra decides whether the mark-as-read button shows, then
 * the item's detail is requested by the "id" extra with the logged-in shop's id and password.
 * onDetail fills the title and web view, and the button sends a read request for the same id whose
 * callback hides it on success. Both requests share progressID, which each callback hides.
 */
package com.obriren.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.TController;
import com.obriren.Utils;
import com.obriren.callback.ZhengceyiduCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.ZhengceyiduInputBean;
import com.obriren.output.XiaosouxinxiTijiaoOutputBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 政策详细界面
 */
public class ISPolicyDetailActivity extends BaseTitleFunc implements
		ZhengceyiduCallback, View.OnClickListener {

	WebView webview;

	Button btnTitleReaded;

	TextView title;

	@Override
	public String getSecondClassTitle() {
		return "政策详细";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.is_policy_detail);

		btnTitleReaded = (Button) findViewById(R.id.btnTitleReaded);
		btnTitleReaded.setOnClickListener(this);

		title = (TextView) findViewById(R.id.tvPolicyTitle);

		webview = (WebView) findViewById(R.id.webViewPD);
		Utils.setWebView(webview);

		setData();
	}

	private void setData() {
		// Only "1" hides the button; "0", any other value and a missing extra all leave it
		// visible, so an unknown status still offers marking as read.
		String status = getIntent().getStringExtra("status");
		if ("0".equals(status)) {
			btnTitleReaded.setVisibility(View.VISIBLE);
		} else if ("1".equals(status)) {
			btnTitleReaded.setVisibility(View.GONE);
		} else {
			btnTitleReaded.setVisibility(View.VISIBLE);
		}
		getZhengceDeatil();
	}

	public void getZhengceDeatil() {
		progressID = showProgress("正在加载政策详细,请稍候");
		Map map = new HashMap();
		map.put("shopId", tController.userLoginBean.shopId);
		map.put("password", tController.userLoginBean.shoppwd);
		map.put("id", getIntent().getStringExtra("id"));
		session.getZhengceDetail(map, this);
	}

	public void onDetail(boolean success, Map map) {
		hideProgress(progressID);
		if (success) {
			title.setText(map.get("title").toString());
			// The returned url is relative and is loaded after TController.mServerIPPrefix.
			webview.loadUrl(TController.mServerIPPrefix
					+ map.get("url").toString());
		} else {
			showToast("获取政策详细信息失败,请重试");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnTitleReaded:
			zhengceyidu();
			break;

		default:
			break;
		}
	}

	public void zhengceyidu() {
		progressID = showProgress("正在修改已读状态,请稍候");
		ZhengceyiduInputBean zib = new ZhengceyiduInputBean();
		zib.id = getIntent().getStringExtra("id");
		zib.password = tController.userLoginBean.shoppwd;
		zib.shopId = tController.userLoginBean.shopId;
		session.zhengceyidu(zib, this);
	}

	@Override
	public void onZhengceyiduCallback(boolean success,
			XiaosouxinxiTijiaoOutputBean xob) {
		hideProgress(progressID);
		// All three must hold: the call succeeded, resultCode is 0 and success is 0; otherwise the
		// button stays visible so the user can send the request again.
		if (success && xob.resultCode == 0 && xob.success == 0) {
			btnTitleReaded.setVisibility(View.GONE);
			showToast("提交已读成功");
		} else {
			showToast("已读失败");
		}

	}
}
