/*
 * Binds a list of product categories to rows, each row showing a category name and an image
 * fetched from the server. The public data list is read by position in viewLogic, which builds
 * each image URL from a shared server prefix plus the item's relative image path. Images load
 * through a Volley ImageLoader built on the class-wide request queue, and the queue must exist
 * before any adapter's loader is made, which the constructor ensures.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.output.ISProductListOutputBean;
import com.obriren.view.BitmapCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a category name and a server image per row. The adapters share one Volley queue; each
 * has its own image loader.
 */
public class InfoDisplayAdapter extends CustomAdapter<InfoDisplayAdapter.InfoDisplayViewHolder> {

	/**
	 * Filled by the caller; getCount treats a null list as empty, but getItem and viewLogic read
	 * it directly.
	 */
	public List<ISProductListOutputBean> data = new ArrayList<ISProductListOutputBean>();
	ImageLoader mImageLoader;
	/**
	 * Static, so it outlives any one adapter and every instance after the first reuses it.
	 */
	static RequestQueue mRequestQueue;

	public InfoDisplayAdapter(Context context) {
		super(context);

		// One queue for the process, made on the first adapter, so reopening adds no threads.
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
		}
		// Each adapter gets its own BitmapCache, so cached images are not shared between two
		// adapters even though they share a queue.
		mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
	}

	@Override
	public ISProductListOutputBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public int getConvertResource() {
		return R.layout.infodisplay_item;
	}

	@Override
	public InfoDisplayViewHolder getViewHolder() {
		return new InfoDisplayViewHolder();
	}

	@Override
	public void initComponent(View convertView, InfoDisplayViewHolder viewHolder) {
		viewHolder.infodisplayTv = (TextView) convertView.findViewById(R.id.infodisplayTv);
		viewHolder.ivProduct = (NetworkImageView) convertView.findViewById(R.id.ivProduct);
	}

	@Override
	public void viewLogic(int pos, View convertView, InfoDisplayViewHolder viewHolder, ViewGroup parent) {
		viewHolder.infodisplayTv.setText(data.get(pos).cateName);
		// The image field is a path relative to the server, so the prefix is prepended; the
		// NetworkImageView cancels any earlier request when a recycled row gets a new URL.
		viewHolder.ivProduct.setImageUrl(TController.mServerIPPrefix + data.get(pos).image, mImageLoader);
	}

	class InfoDisplayViewHolder {
		TextView infodisplayTv;
		NetworkImageView ivProduct;
	}
}
