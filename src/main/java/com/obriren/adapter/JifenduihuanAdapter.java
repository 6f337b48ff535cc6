/*
 * Shows points-exchange products, each row with a name, a points value and an image. The data list
 * starts null and is assigned by the caller, so getCount returns 0 until then. Images arrive
 * separately: a caller stores a loaded bitmap on an item through setBitmap, and the next bind of
 * that row shows it in place of the placeholder.
 */
package com.obriren.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.output.JifenduihuanchaxunOutputBean;

import java.util.List;

public class JifenduihuanAdapter extends CustomAdapter<JifenduihuanAdapter.JifenduihuanViewHolder> {

	public List<JifenduihuanchaxunOutputBean> data;

	public JifenduihuanAdapter(Context context) {
		super(context);
	}
	@Override
	public JifenduihuanchaxunOutputBean getItem(int position) {
		return data.get(position);
	}
	/**
	 * Only stores the bitmap on the item; the row changes only after the caller calls
	 * notifyDataSetChanged or the row is bound again.
	 */
	public void setBitmap(int pos, Bitmap bitmap) {
		data.get(pos).bm = bitmap;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public int getConvertResource() {
		return R.layout.vip_points_exchange_item;
	}

	@Override
	public JifenduihuanViewHolder getViewHolder() {
		return new JifenduihuanViewHolder();
	}

	@Override
	public void initComponent(View convertView, JifenduihuanViewHolder viewHolder) {
		viewHolder.item_img = (ImageView) convertView.findViewById(R.id.ivProduct);
		viewHolder.item_tv = (TextView)	convertView.findViewById(R.id.tvProName);
		viewHolder.tvProPointsValue = (TextView)convertView.findViewById(R.id.tvProPointsValue);
	}

	@Override
	public void viewLogic(int pos, View convertView, JifenduihuanViewHolder viewHolder, ViewGroup parent) {
		JifenduihuanchaxunOutputBean jifenduihuanchaxunOutputBean = data.get(pos);
		viewHolder.item_tv.setText(jifenduihuanchaxunOutputBean.name);
		viewHolder.tvProPointsValue.setText(jifenduihuanchaxunOutputBean.point);
		// Both branches set the image, because a recycled row view would otherwise keep the
		// previous item's bitmap while this item's bitmap is still null.
		if (jifenduihuanchaxunOutputBean.bm != null){
			viewHolder.item_img.setImageBitmap(jifenduihuanchaxunOutputBean.bm);
		} else {
			viewHolder.item_img.setImageResource(R.drawable.load_pic);
		}
	}

	class JifenduihuanViewHolder {
		ImageView item_img;
		TextView item_tv;
		TextView tvProPointsValue;
	}
}
