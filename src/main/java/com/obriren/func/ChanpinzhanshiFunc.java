/*
 * Fetches a product category's entries and opens the detail screen for that category. initData
 * reads catId and catName from the launching Intent and must run before getInfoData, which shows a
 * progress dialog and sends the request with the shop login held by tController. The reply arrives
 * in onChanpinzhanshi, which hides the dialog in every case.
 */
package com.obriren.func;

import com.obriren.Acts;
import com.obriren.adapter.ChanpinzhanshiAdapter;
import com.obriren.callback.ChanpinzhanshiCallback;
import com.obriren.input.ChanpinzhanshiInputBean;
import com.obriren.output.ChanpinzhanshiOutputBean;

import java.util.List;

public abstract class ChanpinzhanshiFunc extends BaseTitleFunc implements ChanpinzhanshiCallback {
	boolean fromNet = false;
	String catId;
	protected String SP_TAG = "updateTimeZhanshi_";
	ChanpinzhanshiAdapter adapter;

	public abstract void initAdapter(ChanpinzhanshiAdapter adapter);

	public void initData() {
		catId = getIntent().getStringExtra("catId");
		SP_TAG += getIntent().getStringExtra("catName");
	}

	public void getInfoData() {
		progressID = showProgress("正在获取产品系列列表,请稍候");
		ChanpinzhanshiInputBean cib = new ChanpinzhanshiInputBean();
		cib.shopname = tController.userLoginBean.shopId;
		cib.shoppwd = tController.userLoginBean.shoppwd;
		cib.catId = catId;
		session.getChanpinzhanshi(cib, this);
	}

	public void gotoInfoDisplayDetail(String imageUrl) {
		if (isStrEmpty(imageUrl)) {
			showToast("无产品详细图片");
		} else {
			// The detail screen loads a series by its name and id.
			Acts.startISProductDetailActivity(mContext, getIntent().getStringExtra("catName"), catId);
		}
	}

	@Override
	public void onChanpinzhanshi(boolean success, List<ChanpinzhanshiOutputBean> cobs) {
		if (success) {
			// Only the first entry is used, and only to check that it has an image URL; an empty
			// list does nothing beyond hiding the dialog.
			if (cobs != null && cobs.size() > 0) {
				ChanpinzhanshiOutputBean bean = cobs.get(0);
				gotoInfoDisplayDetail(bean.imageUrl);
			}
		} else {
			showToast("获取产品展示列表失败");
		}
		hideProgress(progressID);
	}

}
