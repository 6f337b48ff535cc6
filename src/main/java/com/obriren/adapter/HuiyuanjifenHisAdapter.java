/*
 * Shows a history list of HuiyuanjifenHisOutputBean entries, one row each. viewLogic copies eight
 * fields into the eight TextViews that initComponent finds in the item layout. The caller sets
 * data directly. getItem returns the bean itself, and getItemId returns the position.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.output.HuiyuanjifenHisOutputBean;

import java.util.List;

public class HuiyuanjifenHisAdapter extends CustomAdapter<HuiyuanjifenHisAdapter.HuiyuanjifenHisViewHolder> {
	
	public List<HuiyuanjifenHisOutputBean> data;

	public HuiyuanjifenHisAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter can be attached before data arrives.
		return data == null ? 0 : data.size();
	}

	@Override
	public HuiyuanjifenHisOutputBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so an id follows the row slot and not the entry when the
		// list changes.
		return position;
	}

	@Override
	public int getConvertResource() {
		return R.layout.vip_points_history_item;
	}

	@Override
	public HuiyuanjifenHisViewHolder getViewHolder() {
		return new HuiyuanjifenHisViewHolder();
	}

	@Override
	public void initComponent(View convertView,
			HuiyuanjifenHisViewHolder viewHolder) {
		viewHolder.createdon = (TextView)convertView.findViewById(R.id.tvCreateDon);
		viewHolder.score = (TextView)convertView.findViewById(R.id.tvScore);
		viewHolder.scoretype = (TextView)convertView.findViewById(R.id.tvScoreType);
		viewHolder.shopname = (TextView)convertView.findViewById(R.id.tvShopName);
		viewHolder.channel = (TextView)convertView.findViewById(R.id.tvChannel);
		viewHolder.storename = (TextView)convertView.findViewById(R.id.tvStoreName);
		viewHolder.date = (TextView)convertView.findViewById(R.id.tvDate);
		viewHolder.validity = (TextView)convertView.findViewById(R.id.tvValidity);
	}

	@Override
	public void viewLogic(int pos, View convertView,
			HuiyuanjifenHisViewHolder viewHolder, ViewGroup parent) {
		// Each field is passed straight to setText, so the fields are used as text; an int field
		// would instead be looked up as a string resource id.
		viewHolder.createdon.setText(data.get(pos).createdon);
		viewHolder.score.setText(data.get(pos).score);
		viewHolder.scoretype.setText(data.get(pos).scoretype);
		// The shopname view is filled from productname, not from a shop field, so a change on
		// either side must keep this pairing.
		viewHolder.shopname.setText(data.get(pos).productname);
		viewHolder.channel.setText(data.get(pos).channel);
		viewHolder.storename.setText(data.get(pos).storename);
		viewHolder.date.setText(data.get(pos).date);
		viewHolder.validity.setText(data.get(pos).validity);
	}

	class HuiyuanjifenHisViewHolder {
		TextView createdon;
		TextView score;
		TextView scoretype;
		TextView shopname;
		TextView channel;
		TextView storename;
		TextView date;
		TextView validity;
	}
}
