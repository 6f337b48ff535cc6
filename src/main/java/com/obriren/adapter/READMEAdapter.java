/*
 * Row adapter over a public list of READMEResponseBean items, with getItem reading it by position.
 * Each row is one text view, looked up by the id infodisplayTv, which viewLogic sets to an empty
 * text on every bind, so no field of an item is shown.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.output.READMEResponseBean;

import java.util.ArrayList;
import java.util.List;

public class READMEAdapter extends CustomAdapter<READMEAdapter.READMEViewHolder> {

	/**
	 * Starts empty rather than null; getCount also returns 0 if the caller sets it to null.
	 */
	public List<READMEResponseBean> data = new ArrayList<READMEResponseBean>();

	public READMEAdapter(Context context) {
		super(context);
	}

	@Override
	public READMEResponseBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public int getConvertResource() {
		return R.layout.readme_item;
	}

	@Override
	public READMEViewHolder getViewHolder() {
		return new READMEViewHolder();
	}

	@Override
	public void initComponent(View convertView, READMEViewHolder viewHolder) {
		viewHolder.tv = (TextView) convertView.findViewById(R.id.infodisplayTv);
	}

	@Override
	public void viewLogic(int pos, View convertView, READMEViewHolder viewHolder, ViewGroup parent) {
		// Set on every bind, so a recycled row does not keep text from an earlier use.
		viewHolder.tv.setText("");
	}

	class READMEViewHolder {
		TextView tv;
	}
}
