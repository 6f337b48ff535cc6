/*
 * Binds two parallel arrays, labels and image resource ids, to grid cells that each show an image
 * button and a caption. A tap on a cell's image is forwarded to the listener with that cell's
 * position. The cell count comes from the label array alone, so imgs needs at least as many
 * entries.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obriren.R;

public class CustomGridAdapter extends CustomAdapter<CustomGridAdapter.CustomViewHolder> {

	private OnGridItemClickListener listener;

	String[] items;

	int[] imgs;

	public CustomGridAdapter(Context context, OnGridItemClickListener listener,
			String[] items, int[] imgs) {
		super(context);
		this.listener = listener;
		this.items = items;
		this.imgs = imgs;
	}

	public void clickGridItem(int position) {
		// With no listener set, a tap is simply ignored.
		if (listener != null) {
			listener.OnGridItemClick(position);
		}
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public int getConvertResource() {
		return R.layout.gridview_item;
	}

	@Override
	public CustomViewHolder getViewHolder() {
		return new CustomViewHolder();
	}

	@Override
	public void initComponent(View convertView, CustomViewHolder viewHolder) {
		viewHolder.mendianguanliImg = (ImageButton) convertView
				.findViewById(R.id.ibGridViewBg);
		viewHolder.mendianguanliTv = (TextView) convertView
				.findViewById(R.id.tvGridView);
	}

	@Override
	public void viewLogic(final int pos, View convertView, CustomViewHolder viewHolder,
			ViewGroup parent) {
		viewHolder.mendianguanliImg.setImageResource(imgs[pos]);
		viewHolder.mendianguanliTv.setText(items[pos]);
		// A new click listener is attached on every bind, so a recycled cell reports its current
		// position rather than the position it was first built for.
		viewHolder.mendianguanliImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickGridItem(pos);
			}
		});
	}

	class CustomViewHolder {
		ImageButton mendianguanliImg;
		TextView mendianguanliTv;
	}

	public interface OnGridItemClickListener {
		public void OnGridItemClick(final int pos);
	}

}
