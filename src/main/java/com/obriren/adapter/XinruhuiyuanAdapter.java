/*
 * Lists new members from a single result bean, one row per entry in its list, showing name, baby
 * birthday, address and brand. The caller assigns data directly.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.output.XinruhuiyuanOutputBean;

public class XinruhuiyuanAdapter extends CustomAdapter<XinruhuiyuanAdapter.XinruhuiyuanViewHoler>{
	
	public XinruhuiyuanOutputBean data;
	
	public XinruhuiyuanAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// Zero rows when either the bean or its list is null; viewLogic indexes data.list without
		// checks, so it relies on this count.
		return data != null && data.list != null? data.list.size():0;
	}

	@Override
	public int getConvertResource() {
		return R.layout.xinruhuiyuan_item;
	}

	@Override
	public XinruhuiyuanViewHoler getViewHolder() {
		return new XinruhuiyuanViewHoler();
	}

	@Override
	public void initComponent(View convertView, XinruhuiyuanViewHoler viewHolder) {
		// Binds all four holder fields that viewLogic fills in.
		viewHolder.address = (TextView)convertView.findViewById(R.id.address);
		viewHolder.birthDay = (TextView)convertView.findViewById(R.id.birthDay);
		viewHolder.name = (TextView)convertView.findViewById(R.id.tvVipName);
		viewHolder.pinpai = (TextView)convertView.findViewById(R.id.pinpai);
	}

	@Override
	public void viewLogic(int pos, View convertView,XinruhuiyuanViewHoler viewHolder, ViewGroup parent) {
		XinruhuiyuanOutputBean.Xinruhuiyuan x  = data.list.get(pos);
		viewHolder.address.setText(x.address);
		viewHolder.birthDay.setText(x.babyBirthday);
		viewHolder.name.setText(x.name);
		viewHolder.pinpai.setText(x.brand);
	}

	class XinruhuiyuanViewHoler{
		TextView name;
		TextView birthDay;
		TextView address;
		TextView pinpai;
	}
	
}
