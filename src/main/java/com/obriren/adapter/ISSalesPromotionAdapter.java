/*
 * Row adapter for a promotions list: it supplies the base adapter with the row layout, a new
 * holder per row view, and lookups of the row's progress bar and two images. Items come from the
 * public data list, which callers fill, and getItem reads it by position. No field of an item is
 * written to the row's views here.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obriren.R;
import com.obriren.output.ZhutihuodongOutputBean;

import java.util.ArrayList;
import java.util.List;

public class ISSalesPromotionAdapter extends CustomAdapter<ISSalesPromotionAdapter.SalesPromotionViewHolder> {

	/**
	 * Starts empty rather than null, so getCount returns 0 before any data is set; callers must
	 * call notifyDataSetChanged after changing it.
	 */
	public List<ZhutihuodongOutputBean> data = new ArrayList<ZhutihuodongOutputBean>();

	public ISSalesPromotionAdapter(Context context) {
		super(context);
	}

	@Override
	public ZhutihuodongOutputBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public int getConvertResource() {
		return R.layout.is_sales_promotion_item;
	}

	@Override
	public SalesPromotionViewHolder getViewHolder() {
		return new SalesPromotionViewHolder();
	}

	@Override
	public void initComponent(View convertView, SalesPromotionViewHolder viewHolder) {
		viewHolder.ivSP = (ImageView) convertView.findViewById(R.id.ivSP);
		viewHolder.ivSPPlay = (ImageView) convertView.findViewById(R.id.ivSPPlay);
		viewHolder.pbSP = (ProgressBar) convertView.findViewById(R.id.pbSP);
	}

	@Override
	public void viewLogic(final int pos, View convertView, final SalesPromotionViewHolder viewHolder, ViewGroup parent) {
	}

	/**
	 * Keeps the looked-up views of one row view, so the views are found once in initComponent and
	 * not again each time the row is filled.
	 */
	class SalesPromotionViewHolder {
		ProgressBar pbSP;
		ImageView ivSP;
		ImageView ivSPPlay;
	}
}
