/*
 * Two-column list of ISPointsVIP entries: each row shows an entry's source in the first TextView
 * and its sum in the second. getItem returns the entry itself.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.output.ISPointsVIPResponseBean.ISPointsVIP;

import java.util.ArrayList;
import java.util.List;

public class ISPointsVIPAdapter extends CustomAdapter<ISPointsVIPAdapter.ISPointsVIPViewHolder> {
	
	/**
	 * Starts as an empty list, and getCount treats a null list as zero rows, so the adapter is
	 * usable before data is loaded.
	 */
	public List<ISPointsVIP> data = new ArrayList<ISPointsVIP>();

	public ISPointsVIPAdapter(Context context) {
		super(context);
	}

	@Override
	public ISPointsVIP getItem(int position) {
		return data.get(position);
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public int getConvertResource() {
		return R.layout.is_points_vip_item;
	}

	@Override
	public ISPointsVIPViewHolder getViewHolder() {
		return new ISPointsVIPViewHolder();
	}

	@Override
	public void initComponent(View convertView, ISPointsVIPViewHolder viewHolder) {
		viewHolder.tvIPVI01 = (TextView) convertView.findViewById(R.id.tvIPVI01);
		viewHolder.tvIPVI02 = (TextView) convertView.findViewById(R.id.tvIPVI02);
	}

	@Override
	public void viewLogic(int pos, View convertView, ISPointsVIPViewHolder viewHolder, ViewGroup parent) {
		viewHolder.tvIPVI01.setText(data.get(pos).source);
		// sum is passed straight to setText, so it is used as text; an int value would instead be
		// looked up as a string resource id.
		viewHolder.tvIPVI02.setText(data.get(pos).sum);
	}

	class ISPointsVIPViewHolder {
        TextView tvIPVI01;
        TextView tvIPVI02;
	}
}
