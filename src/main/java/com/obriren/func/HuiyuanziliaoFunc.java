/*
 * Runs a paged member search. Each getHuiyuanziliao call asks for the next page, using the shop
 * credentials from tController. The callback then either builds the adapter from the first page or
 * adds later pages to it. pageIndex, end and adapter hold the paging state, and newCheck resets
 * them before a new search. Without that reset, new results would join the old list. Subclasses
 * supply initAdapter and removeFootView.
 */
package com.obriren.func;

import com.obriren.TController;
import com.obriren.adapter.HuiyuanziliaoAdapter;
import com.obriren.callback.HuiyuanziliaoCallback;
import com.obriren.input.HuiyuanziliaoInputBean;
import com.obriren.output.HuiyuanziliaoOutputBean;

public abstract class HuiyuanziliaoFunc extends BaseTitleFunc implements
		HuiyuanziliaoCallback {
	public String name;
	HuiyuanziliaoAdapter adapter;
	int pageIndex = 0;
	/**
	 * Once this is set, getHuiyuanziliao does nothing until newCheck clears it.
	 */
	boolean end;

	public void newCheck() {
		pageIndex = 0;
		end = false;
		adapter = null;
	}

	public void getHuiyuanziliao(String name, String tel) {
		if (!end) {
			// This is raised before the request is sent, so the first call after newCheck asks for
			// page 1.
			pageIndex++;
			progressID = showProgress("正在查询会员资料,请稍候");
			HuiyuanziliaoInputBean hib = new HuiyuanziliaoInputBean();
			hib.name = name;
			hib.mobile = tel;
			hib.shopId = tController.userLoginBean.shopId;
			hib.password = tController.userLoginBean.shoppwd;
			hib.pageIndex = pageIndex;
			hib.pageLength = TController.PageSize;
			session.getHuiyuanziliao(hib, this);
		}
	}

	private boolean validEnd(int sumPage) {
		// For example, with pagesAmount 3, the third page to arrive stops further loading.
		return pageIndex == sumPage;
	}

	@Override
	public void onHuiyuanziliaoCallback(boolean success,
			HuiyuanziliaoOutputBean hob) {
		hideProgress(progressID);
		if (success) {
			// A null adapter marks the first response since newCheck.
			if (adapter == null) {
				adapter = new HuiyuanziliaoAdapter(mContext);
				adapter.data = hob;
				if (hob.pagesAmount > 0) {
					initAdapter(adapter);
				} else {
					showToast("无返回数据");
				}
				if (validEnd(hob.pagesAmount)) {
					end = true;
					removeFootView();
				}
			} else {
				// Later pages are added to the first page's list in place.
				adapter.data.list.addAll(hob.list);
				adapter.notifyDataSetChanged();
				if (validEnd(hob.pagesAmount)) {
					end = true;
					removeFootView();
				}
			}
		} else {
			// Steps back, so the next query asks for the failed page again.
			pageIndex--;
			showToast("查询失败");
		}
	}

	public abstract void initAdapter(HuiyuanziliaoAdapter adapter);

	public abstract void removeFootView();

}
