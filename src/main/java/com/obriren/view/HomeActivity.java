/*
 * The home screen shows a welcome line built from the logged-in user's fields and a four-entry
 * shortcut grid, and it fetches the brand list. initComponents fills the views, and onCreate then
 * calls getBrands. The session delivers the reply to onPinpailiebiao, which copies it into two
 * parallel arrays on tController. Grid clicks dispatch by position to Acts helpers. The first
 * entry needs a member already stored in tController.userVipBean, or it redirects to member
 * service.
 */
package com.obriren.view;

import android.os.Bundle;
import android.view.View;

import com.obriren.Acts;
import com.obriren.R;
import com.obriren.adapter.CustomGridAdapter;
import com.obriren.callback.PinpailiebiaoCallback;
import com.obriren.customui.GridViewFixed;
import com.obriren.customui.HorseRaceLamp;
import com.obriren.func.BaseNavigationChildFunc;
import com.obriren.input.PinpailiebiaoInputBean;
import com.obriren.output.PinpailiebiaoOutputBean;
import com.obriren.util.PhotoViewPagerProxy;
import com.obriren.util.PointViewHelper;

import java.util.List;

public class HomeActivity extends BaseNavigationChildFunc implements
		PinpailiebiaoCallback, CustomGridAdapter.OnGridItemClickListener {

	HorseRaceLamp tvHRLEveryDayLetters;
	GridViewFixed gridView;

	List<View> adViews;
	PointViewHelper pointViewHelper;
	PhotoViewPagerProxy photoViewPagerProxy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getBrands();
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.home);
		tvHRLEveryDayLetters = (HorseRaceLamp) findViewById(R.id.tvHRLEveryDayLetters);
		gridView = (GridViewFixed) findViewById(R.id.gridView);
		setData();
	}
	
	/**
	 * 功能介绍
	 */
	private String[] texts = new String[] { "快速积分", "快速注册", "促销信息查看", "软件功能说明",};
	/**
	 * 功能图标
	 */
	private int[] icons = new int[] {
			R.drawable.home_points, R.drawable.home_vip,
			R.drawable.home_sell, R.drawable.home_summary, };

	/**
	 * Requires tController.userLoginBean to be set, because its salesName, name and shopId form
	 * the marquee text.
	 */
	private void setData() {
		setEveryDayLetters("欢迎您，" + tController.userLoginBean.salesName + "，"
				+ tController.userLoginBean.name + "(" + tController.userLoginBean.shopId+")");
		// texts and icons are index-aligned, so position n in OnGridItemClick matches texts[n];
		// for example, position 2 is the third label and R.drawable.home_sell.
		gridView.setAdapter(new CustomGridAdapter(mContext, this, texts, icons));
	}

	@Override
	public void OnGridItemClick(int position) {
		switch (position) {
		case 0:
			clickQuickPoints();
			break;
		case 1:
			Acts.startVIPRegisterActivity(mContext);
			break;
		case 2:
			Acts.startISSalesPromotionActivity(mContext);
			break;
		case 3:
			Acts.startHomeHelpActivity(mContext);
			break;
		}
	}

	public void clickQuickPoints() {
		// With no member loaded, a toast is shown and tController switches to R.id.mainVipSerivce
		// instead of opening the points screen.
		if (tController.userVipBean == null) {
			showToast("请先登录会员服务");
			tController.switchActivity(R.id.mainVipSerivce);
		} else {
			Acts.startVIPPointsActivity(mContext);
		}
	}

	public void setEveryDayLetters(String str) {
		tvHRLEveryDayLetters.setText(str);
	}

	/**
	 * 获取品牌列表
	 */
	public void getBrands() {
		PinpailiebiaoInputBean pib = new PinpailiebiaoInputBean();
		// All three request fields come from userLoginBean and userBusinessBean on tController, so
		// both must be set before onCreate runs.
		pib.password = tController.userLoginBean.shoppwd;
		pib.salesId = tController.userBusinessBean.code;
		pib.shopId = tController.userLoginBean.shopId;
		session.getPinpailiebiao(pib, this);
	}

	@Override
	public void onPinpailiebiao(boolean success,
			List<PinpailiebiaoOutputBean> list) {
		// On failure the arrays stored earlier stay unchanged. On success, index i of
		// pinpailiebiao holds the name and the same index of pinpailiebiaoBrands holds the id; a
		// three-item list gives two arrays of length 3.
		if (success) {
			tController.pinpailiebiao = new String[list.size()];
			tController.pinpailiebiaoBrands = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				tController.pinpailiebiao[i] = list.get(i).name;
				tController.pinpailiebiaoBrands[i] = list.get(i).id;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
