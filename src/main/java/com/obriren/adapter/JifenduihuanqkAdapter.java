/*
 * Shows the history of points-exchange requests, one row per entry of data.list, with date,
 * status, product name, amount and points. data starts as a new empty bean, and getCount also
 * guards against a null bean or a null list, so no rows show until a list is set. The status text
 * is coloured by comparing it with one literal status value; the Context kept by the constructor
 * supplies the colour resources.
 */
package com.obriren.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.output.JifenduihuanqkOutputBean;

public class JifenduihuanqkAdapter extends CustomAdapter<JifenduihuanqkAdapter.JifenduihuanqkViewHolder> {

	private static String TAG = "JifenduihuanqkAdapter";
	private Context mContext;

	public JifenduihuanqkOutputBean data=new JifenduihuanqkOutputBean();

	public JifenduihuanqkAdapter(Context context) {
		super(context);
		mContext = context;
		Log.i(TAG, "适配器");
	}

	@Override
	public int getCount() {
		// Both checks are needed: the caller may replace data with null, or with a bean whose list
		// is null.
		return data != null && data.list != null ? data.list.size() : 0;
	}

	@Override
	public int getConvertResource() {
		return R.layout.sm_points_exchange_query_item;
	}

	@Override
	public JifenduihuanqkViewHolder getViewHolder() {
		return new JifenduihuanqkViewHolder();
	}

	@Override
	public void initComponent(View convertView, JifenduihuanqkViewHolder viewHolder) {
		viewHolder.date = (TextView) convertView.findViewById(R.id.date);
		viewHolder.status = (TextView) convertView.findViewById(R.id.status);
		viewHolder.productname = (TextView) convertView.findViewById(R.id.productname);
		viewHolder.amount = (TextView) convertView.findViewById(R.id.amount);
		viewHolder.integral = (TextView) convertView.findViewById(R.id.integral);
	}

	@Override
	public void viewLogic(int pos, View convertView, JifenduihuanqkViewHolder viewHolder, ViewGroup parent) {
		JifenduihuanqkOutputBean.Jifenduihuanqk item = data.list.get(pos);
		viewHolder.date.setText(item.date);
		// Only the one literal value gets the green colour and every other status gets red; both
		// branches set a colour because a recycled row would otherwise keep the previous row's
		// colour.
		if (item.status.equals("驳回")){
			viewHolder.status.setTextColor(mContext.getResources().getColor(R.color.new_green));
		} else {
			viewHolder.status.setTextColor(mContext.getResources().getColor(R.color.new_red3));
		}
		
		viewHolder.status.setText(item.status);
		viewHolder.productname.setText(item.productname);
		viewHolder.amount.setText(item.amount);
		viewHolder.integral.setText(item.integral);

	}

	/**
	 * Holds the five text views of one row, found once in initComponent.
	 */
	class JifenduihuanqkViewHolder {
		TextView date;//日期
		TextView status;//状态
		TextView productname;//产品名称
		TextView amount;//数量
		TextView integral;//积分
	}
}
