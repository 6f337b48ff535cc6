/*
 * Lists policy query results from one bean, each row showing a publish time and a title; the
 * caller assigns zcob directly.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.output.ZhengceChaxunOutputBean;

public class ZhengceChaxunAdapter extends CustomAdapter<ZhengceChaxunAdapter.ZhengceChaxunViewHolder>{

	public ZhengceChaxunOutputBean zcob;

	public ZhengceChaxunAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// Zero rows while zcob or its list is null; getItem and viewLogic index zcob.list without
		// that check, so they rely on a positive count.
		return zcob != null && zcob.list != null ? zcob.list.size():0;
	}

	@Override
	public ZhengceChaxunOutputBean.Item getItem(int pos) {
		return zcob.list.get(pos);
	}

	@Override
	public int getConvertResource() {
		return R.layout.zhengcechaxun_item;
	}

	@Override
	public ZhengceChaxunViewHolder getViewHolder() {
		return new ZhengceChaxunViewHolder();
	}

	@Override
	public void initComponent(View convertView,ZhengceChaxunViewHolder viewHolder) {
		// Fills both holder fields that viewLogic writes text into.
		viewHolder.pubTime 	= (TextView)convertView.findViewById(R.id.tvPolicyTime);
		viewHolder.title 	= (TextView)convertView.findViewById(R.id.tvPolicyTitle);
	}

	@Override
	public void viewLogic(int pos, View convertView,ZhengceChaxunViewHolder viewHolder, ViewGroup parent) {
		ZhengceChaxunOutputBean.Item item = zcob.list.get(pos);
		viewHolder.pubTime.setText(item.pubTime);
		viewHolder.title.setText(item.title);
	}

	class ZhengceChaxunViewHolder{
		TextView pubTime;
		TextView title;
	}
	
}
