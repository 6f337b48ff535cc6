/*
 * Lists points-exchange products, each row showing a product name, its points value and an image.
 * Callers fill the public data list, then attach downloaded images by position through setBitmap.
 * setBitmap stores the bitmap on the item itself, so viewLogic picks it up the next time that row
 * is drawn.
 */
package com.obriren.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.Utils;
import com.obriren.output.JifenduihuanchaxunOutputBean;

import java.util.List;

public class SMPointsExchangeAdapter extends CustomAdapter<SMPointsExchangeAdapter.JifenduihuanViewHolder>{
	/**
	 * Null until a caller assigns it; getCount reports zero rows then, but getItem and setBitmap
	 * need it set.
	 */
	public List<JifenduihuanchaxunOutputBean> data;
	
	public SMPointsExchangeAdapter(Context context) {
		super(context);
	}

	public JifenduihuanchaxunOutputBean getItem(int arg0) {
		return data.get(arg0);
	}
	
	/**
	 * pos must be a valid index into data; nothing here redraws the row, so the image shows only
	 * when the row is drawn again.
	 */
	public void setBitmap(int pos,Bitmap bm){
		data.get(pos).bm = bm;
	}

	public int getCount() {
		return data == null ? 0:data.size();
	}

	@Override
	public int getConvertResource() {
		return R.layout.sm_points_exchange_item;
	}

	@Override
	public JifenduihuanViewHolder getViewHolder() {
		return new JifenduihuanViewHolder();
	}

	@Override
	public void initComponent(View convertView, JifenduihuanViewHolder viewHolder) {
		viewHolder.item_img 			= (ImageView)convertView.findViewById(R.id.ivProduct);
		viewHolder.item_tv 				= (TextView)convertView.findViewById(R.id.tvProName);
		viewHolder.tvProPointsValue 	= (TextView)convertView.findViewById(R.id.tvProPointsValue);
	}

	@Override
	public void viewLogic(int pos, View convertView,JifenduihuanViewHolder viewHolder, ViewGroup parent) {
		JifenduihuanchaxunOutputBean job = data.get(pos);
		
		viewHolder.item_tv.setText(Utils.toDBC(job.name));
		viewHolder.tvProPointsValue.setText(job.point);
		
		//设置图片
		if (job.bm != null) {
			viewHolder.item_img.setImageBitmap(job.bm);
		} else {
			viewHolder.item_img.setImageResource(R.drawable.load_pic);
		}
	}
	
	class JifenduihuanViewHolder{
		TextView item_tv;
		ImageView item_img;
		TextView tvProPointsValue;
	}
}
