/*
 * Lists member records from a HuiyuanziliaoOutputBean's list. name, mobile, babyBirthday and point
 * each go into their own TextView, and a fixed label fills the idCard view. The last purchase
 * time, amount and content are joined into one line. A null bean or a null list yields no rows.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.output.HuiyuanziliaoOutputBean;

public class HuiyuanziliaoAdapter extends CustomAdapter<HuiyuanziliaoAdapter.HuiyuanziliaoViewHolder> {
	
	public HuiyuanziliaoOutputBean data;


	public HuiyuanziliaoAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return data != null && data.list != null ? data.list.size() : 0;
	}

	@Override
	public int getConvertResource() {
		return R.layout.huiyuanziliao_item;
	}

	@Override
	public HuiyuanziliaoViewHolder getViewHolder() {
		return new HuiyuanziliaoViewHolder();
	}

	@Override
	public void initComponent(View convertView, HuiyuanziliaoViewHolder viewHolder) {
		viewHolder.name = (TextView)convertView.findViewById(R.id.tvVipName);
		viewHolder.tel = (TextView)convertView.findViewById(R.id.tel);
		viewHolder.birthDay = (TextView)convertView.findViewById(R.id.birthDay);
		viewHolder.idCard = (TextView)convertView.findViewById(R.id.idCard);
		viewHolder.point = (TextView)convertView.findViewById(R.id.point);
		viewHolder.zuijingoumai = (TextView)convertView.findViewById(R.id.zuijingoumai);
	}

	@Override
	public void viewLogic(int pos, View convertView, HuiyuanziliaoViewHolder viewHolder, ViewGroup parent) {
		HuiyuanziliaoOutputBean.Huiyuanziliao h = data.list.get(pos);
		viewHolder.name.setText(h.name);
		viewHolder.tel.setText(h.mobile);
		viewHolder.birthDay.setText(h.babyBirthday);
		// This view never shows record data; every row gets the same fixed text.
		viewHolder.idCard.setText("无");
		viewHolder.point.setText(h.point);
		// The three parts are separated by two spaces each, and a null part appears as "null". For
		// example, time "T", amount 12 and content "C" give "T  12  C".
		viewHolder.zuijingoumai.setText(h.lastBuyTime + "  " + h.lastBuyAmount + "  " + h.lastBuyContent);
	}
	
	class HuiyuanziliaoViewHolder {
		TextView name;
		TextView tel;
		TextView birthDay;
		TextView idCard;
		TextView point;
		TextView zuijingoumai;
	}
	
}
