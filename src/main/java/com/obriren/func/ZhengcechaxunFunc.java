/*
 * Loads policy query results page by page: queryZhengce sends page 1 on the first call and the
 * next page on each later call. onZhengceChaxun either builds a new adapter for page 1 or appends
 * to the existing one. The loading flag blocks overlapping requests, and loadOk stops requests
 * once the last page has arrived.
 */
package com.obriren.func;

import com.obriren.TController;
import com.obriren.adapter.ZhengceChaxunAdapter;
import com.obriren.callback.ZhengcechaxunClallback;
import com.obriren.input.ZhengceChaxunInputBean;
import com.obriren.output.ZhengceChaxunOutputBean;

public abstract class ZhengcechaxunFunc extends BaseTitleFunc implements ZhengcechaxunClallback{

	public ZhengceChaxunInputBean zib;
	public String keyWord;
	public boolean loadOk;
	boolean loading;
	String yiduID;
	
	int yiduPos;
	public ZhengceChaxunAdapter adapter;
	protected void queryZhengce() {
		// Returns while a page is in flight or after the last page, so repeated calls send at most
		// one request at a time.
		if(loadOk || loading) return;
		loading = true;
		// The request bean is built once and then reused, so the keyword is fixed at the first
		// call, and only page 1 shows a progress dialog.
		if(zib==null){
			progressID=showProgress("正在查询政策法规");
			zib = new ZhengceChaxunInputBean();
			zib.keyword = keyWord;
			zib.password = tController.userLoginBean.shoppwd;
			zib.shopId = tController.userLoginBean.shopId;
			zib.pageIndex = 1;
			zib.pageLength = TController.PageSize;
		}else{
			zib.pageIndex++;
		}
		session.getZhengce(this,zib);
	}
	
	@Override
	public void onZhengceChaxun(boolean success, final ZhengceChaxunOutputBean zcob) {
		hideProgress(progressID);
		if(success){
			// With pagesAmount 3: page 1 adds the footer, page 2 appends, and page 3 appends,
			// removes the footer and sets loadOk.
			if(zcob.pageIndex == 1){
				if(zcob.pagesAmount > 1){
					initFootView();
				}else{
					loadOk = true;
				}
				adapter = new ZhengceChaxunAdapter(this);
				adapter.zcob = zcob;
				initAdapter(adapter);
			}else{
				adapter.zcob.list.addAll(zcob.list);
				adapter.notifyDataSetChanged();
				if(zcob.pageIndex == zcob.pagesAmount){
					removeFootView();
					loadOk = true;
				}
			}
		}else{
			showToast("政策法规信息查询失败,请重试");
			// Steps back, so the next query asks for the failed page again.
			zib.pageIndex--;
		}
		// Reset on failure too, so the next query can retry.
		loading = false;
	}
	
	public abstract void initAdapter(ZhengceChaxunAdapter adapter);
	public abstract void initFootView();
	public abstract void removeFootView();

}
