/*
 * Row adapter that gives a fixed count of twenty rows of the product item layout. Each row's
 * delete button and four text views are looked up into a holder, but no data source is held, and
 * viewLogic writes nothing into them.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obriren.R;

public class ProductListAdapter extends CustomAdapter<ProductListAdapter.ProductListViewHolder> {

	public ProductListAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// The count is constant and does not depend on any data.
		return 20;
	}

	@Override
	public int getConvertResource() {
		return R.layout.product_item;
	}

	@Override
	public ProductListViewHolder getViewHolder() {
		return new ProductListViewHolder();
	}

	@Override
	public void initComponent(View convertView, ProductListViewHolder viewHolder) {
		viewHolder.productDelete = (ImageButton) convertView.findViewById(R.id.productDelete);
		viewHolder.productName = (TextView) convertView.findViewById(R.id.tvVPPProductName);
		viewHolder.productKind = (TextView) convertView.findViewById(R.id.productKind);
		viewHolder.productPrice = (TextView) convertView.findViewById(R.id.productPrice);
		viewHolder.productPeridaogou = (TextView) convertView.findViewById(R.id.productPeridaogou);
	}

	@Override
	public void viewLogic(int pos, View convertView, ProductListViewHolder viewHolder, ViewGroup parent) {

	}

	/**
	 * Public, unlike the other holders, and keeps the five views found in initComponent.
	 */
	public class ProductListViewHolder {
		ImageButton productDelete;
		TextView productName;
		TextView productKind;
		TextView productPrice;
		TextView productPeridaogou;
	}
}
