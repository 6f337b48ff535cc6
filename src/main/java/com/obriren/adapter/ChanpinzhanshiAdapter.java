/*
 * Feeds a list view with one text row per ChanpinzhanshiOutputBean in the public data list.
 * CustomAdapter.getView inflates the item layout for each new row and has initComponent look up
 * its TextView; viewLogic then puts that bean's content text into it. The caller assigns data
 * directly, and every position the list asks for must exist in it.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.output.ChanpinzhanshiOutputBean;

import java.util.List;

public class ChanpinzhanshiAdapter extends CustomAdapter<ChanpinzhanshiAdapter.ChanpinzhanshiViewHolder> {

	public List<ChanpinzhanshiOutputBean> data;
	
	public ChanpinzhanshiAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the adapter can be attached to a list before any
		// data is assigned.
		return data == null ? 0 : data.size();
	}

	@Override
	public ChanpinzhanshiOutputBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public int getConvertResource() {
		return R.layout.infodisplay_item;
	}

	@Override
	public ChanpinzhanshiViewHolder getViewHolder() {
		return new ChanpinzhanshiViewHolder();
	}

	@Override
	public void initComponent(View convertView,
			ChanpinzhanshiViewHolder viewHolder) {
		viewHolder.infodisplayTv = (TextView)convertView.findViewById(R.id.infodisplayTv);
	}

	@Override
	public void viewLogic(int pos, View convertView,
			ChanpinzhanshiViewHolder viewHolder, ViewGroup parent) {
		viewHolder.infodisplayTv.setText(data.get(pos).content);
	}
	
	class ChanpinzhanshiViewHolder {
		TextView infodisplayTv;
	}
	
}
