/*
 * Builds a grid of function tiles from three parallel arrays of labels, background resources and
 * icon resources, and reports tile taps by position to a listener. The row count comes from the
 * label array alone, so the other two arrays must be at least as long or binding throws
 * ArrayIndexOutOfBoundsException. Each bind sets a click handler on the tile that passes its
 * position to clickGridItem, which forwards it to the listener when one was given.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.obriren.R;

public class NewCustomGridAdapter extends CustomAdapter<NewCustomGridAdapter.CustomViewHolder> {
	// 定义一个grid点击事件接口
	public interface OnGridItemClickListener {
		void OnGridItemClick(int position);
	}

	/**
	 * May be null; clickGridItem then drops the tap.
	 */
	private OnGridItemClickListener listener;
	String[] funcsText;// 文本
	/**
	 * Passed to setBackgroundResource, so it holds resource ids, not colour values.
	 */
	int[] funcsBgColor;// 背景颜色
	int[] funcsIcon;// icon

	// 添加上面的接口参数
	public NewCustomGridAdapter(Context context, OnGridItemClickListener listener, String[] funcsText, int[] funcsBgColor, int[] funcsIcon) {
		super(context);
		this.listener = listener;
		this.funcsText = funcsText;
		this.funcsBgColor = funcsBgColor;
		this.funcsIcon = funcsIcon;
	}

	public void clickGridItem(int position) {
		if (listener != null) {
			listener.OnGridItemClick(position);
		}
	}

	@Override
	public int getCount() {
		return funcsText.length;
	}

	@Override
	public int getConvertResource() {
		return R.layout.new_gridview_item;
	}

	@Override
	public CustomViewHolder getViewHolder() {
		return new CustomViewHolder();
	}

	@Override
	public void initComponent(View convertView, CustomViewHolder viewHolder) {
		viewHolder.viewGridView = convertView.findViewById(R.id.viewGridView);
		viewHolder.ibGridViewBg = (ImageButton) convertView.findViewById(R.id.ibGridViewBg);
		viewHolder.tvGridView = (TextView) convertView.findViewById(R.id.tvGridView);
	}

	@Override
	public void viewLogic(final int pos, View convertView, CustomViewHolder viewHolder, ViewGroup parent) {
		viewHolder.viewGridView.setBackgroundResource(funcsBgColor[pos]);
		viewHolder.tvGridView.setText(funcsText[pos]);
		viewHolder.ibGridViewBg.setBackgroundResource(funcsIcon[pos]);
		// A new listener is set on every bind, replacing the one from the view's earlier position,
		// so a recycled tile reports its current position.
		viewHolder.viewGridView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickGridItem(pos);// 通过接口回调点击事件
			}
		});
	}

	class CustomViewHolder {
		TextView tvGridView;
		View viewGridView;
		ImageButton ibGridViewBg;
	}
}
