/*
 * Shows a points history, one row per entry of data.list with the product name, its points and its
 * time. data is null until the caller assigns it, and getCount returns 0 while either it or its
 * list is null. Rows are filled straight from the list by position.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.output.JifenlishiOutputBean;

public class JifenlishiAdapter extends CustomAdapter<JifenlishiAdapter.JifenlishiViewHolder> {

	public JifenlishiOutputBean data;

	public JifenlishiAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return data != null && data.list != null ? data.list.size() : 0;
	}

	@Override
	public int getConvertResource() {
		return R.layout.sm_points_history_item;
	}

	@Override
	public JifenlishiViewHolder getViewHolder() {
		return new JifenlishiViewHolder();
	}

	@Override
	public void initComponent(View convertView, JifenlishiViewHolder viewHolder) {
		// The product-name view uses the same id, tvVPPProductName, as the product rows of other
		// layouts.
		viewHolder.productName = (TextView) convertView.findViewById(R.id.tvVPPProductName);
		viewHolder.point = (TextView) convertView.findViewById(R.id.point);
		viewHolder.date = (TextView) convertView.findViewById(R.id.date);
	}

	@Override
	public void viewLogic(int pos, View convertView, JifenlishiViewHolder viewHolder, ViewGroup parent) {
		JifenlishiOutputBean.Jifenlishi job = data.list.get(pos);
		viewHolder.productName.setText(job.productName);
		viewHolder.point.setText(job.point);
		// The entry's time field is shown in the view called date.
		viewHolder.date.setText(job.time);
	}

	class JifenlishiViewHolder {
		TextView productName;
		TextView point;
		TextView date;
	}
}
