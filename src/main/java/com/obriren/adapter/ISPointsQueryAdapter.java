/*
 * Two-column list of ISPointsQuery entries: each row puts an entry's name in the first TextView
 * and its score in the second. getItem returns the entry itself.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.output.ISPointsQueryResponseBean.ISPointsQuery;

import java.util.ArrayList;
import java.util.List;

public class ISPointsQueryAdapter extends CustomAdapter<ISPointsQueryAdapter.ISPointsQueryViewHolder> {
	
	/**
	 * Starts as an empty list, so the list shows nothing until callers fill it or assign another
	 * list; a null list also gives zero rows.
	 */
	public List<ISPointsQuery> data = new ArrayList<ISPointsQuery>();

	public ISPointsQueryAdapter(Context context) {
		super(context);
	}

	@Override
	public ISPointsQuery getItem(int position) {
		return data.get(position);
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public int getConvertResource() {
		return R.layout.is_points_query_item;
	}

	@Override
	public ISPointsQueryViewHolder getViewHolder() {
		return new ISPointsQueryViewHolder();
	}

	@Override
	public void initComponent(View convertView, ISPointsQueryViewHolder viewHolder) {
		// These view ids match the ones ISPointsVIPAdapter uses, while the layout differs;
		// renaming them in one layout affects only the adapter that inflates it.
		viewHolder.tvIPVI01 = (TextView) convertView.findViewById(R.id.tvIPVI01);
		viewHolder.tvIPVI02 = (TextView) convertView.findViewById(R.id.tvIPVI02);
	}

	@Override
	public void viewLogic(int pos, View convertView, ISPointsQueryViewHolder viewHolder, ViewGroup parent) {
		viewHolder.tvIPVI01.setText(data.get(pos).name);
		viewHolder.tvIPVI02.setText(data.get(pos).score);
	}

	class ISPointsQueryViewHolder {
        TextView tvIPVI01;
        TextView tvIPVI02;
	}
}
