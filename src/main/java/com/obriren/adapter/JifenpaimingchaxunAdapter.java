/*
 * Shows a points ranking, one row per entry of data.list with the store name and its points. data
 * is null until the caller assigns it, and getCount returns 0 while either it or its list is null.
 * Each name is prefixed with a rank taken from the row position, so the list must already be in
 * ranking order.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.output.JifenpaimingchaxunOutputBean;

public class JifenpaimingchaxunAdapter extends CustomAdapter<JifenpaimingchaxunAdapter.JifenpaimingViewHolder> {

	public JifenpaimingchaxunOutputBean data;

	public JifenpaimingchaxunAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return data != null && data.list != null ? data.list.size() : 0;
	}

	@Override
	public int getConvertResource() {
		return R.layout.store_management_points_orders_item;
	}

	@Override
	public JifenpaimingViewHolder getViewHolder() {
		return new JifenpaimingViewHolder();
	}

	@Override
	public void initComponent(View convertView, JifenpaimingViewHolder viewHolder) {
		viewHolder.storename = (TextView) convertView.findViewById(R.id.storename);
		viewHolder.integral = (TextView) convertView.findViewById(R.id.integral);
	}

	@Override
	public void viewLogic(int pos, View convertView, JifenpaimingViewHolder viewHolder, ViewGroup parent) {
		JifenpaimingchaxunOutputBean.Item item = data.list.get(pos);
		// Position 0 shows as "1." followed by the store name, position 4 as "5." and so on.
		viewHolder.storename.setText((pos+1) + "." + item.storename);
		// String.valueOf makes the points text, so setText never takes the value as a resource id.
		viewHolder.integral.setText(String.valueOf(item.integral));
	}

	class JifenpaimingViewHolder {
		TextView storename;
		TextView integral;
	}
}
