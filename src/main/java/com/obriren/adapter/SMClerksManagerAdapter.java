/*
 * Shows store clerks in a list whose last row is an add tile. Each row shows the clerk's name and
 * phone and an icon picked by the sex code, while the last position always shows the add icon. The
 * static SMClerksManagerResponseBean.showSub flag switches remove buttons on for every row but the
 * last; each button is tagged with its position and wired to the listener passed in, which can
 * read the tag to know which clerk to remove.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.output.SMClerksManagerBean;
import com.obriren.output.SMClerksManagerResponseBean;

import java.util.ArrayList;
import java.util.List;

public class SMClerksManagerAdapter extends CustomAdapter<SMClerksManagerAdapter.SMClerksManagerViewHolder> {

	public List<SMClerksManagerBean> data = new ArrayList<SMClerksManagerBean>();
	/**
	 * Shared by all remove buttons; the row is identified by the tag set in viewLogic, not by the
	 * listener.
	 */
	private View.OnClickListener mOnClickListener;

	public SMClerksManagerAdapter(Context context, View.OnClickListener onClickListener) {
		super(context);
		mOnClickListener = onClickListener;
	}

	@Override
	public SMClerksManagerBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public int getConvertResource() {
		return R.layout.sm_clerks_manager_item;
	}

	@Override
	public SMClerksManagerViewHolder getViewHolder() {
		return new SMClerksManagerViewHolder();
	}

	@Override
	public void initComponent(View convertView, SMClerksManagerViewHolder viewHolder) {
		viewHolder.tvNameValue = (TextView) convertView.findViewById(R.id.tvNameValue);
		viewHolder.tvTelValue = (TextView) convertView.findViewById(R.id.tvTelValue);
		viewHolder.ivSex = (ImageView) convertView.findViewById(R.id.ivSex);
		viewHolder.ivSub = (ImageView) convertView.findViewById(R.id.ivSub);
	}

	@Override
	public void viewLogic(int pos, View convertView, SMClerksManagerViewHolder viewHolder, ViewGroup parent) {
		viewHolder.tvNameValue.setText(data.get(pos).storeman);
		viewHolder.tvTelValue.setText(data.get(pos).telephone);
		// A sex code of 10 picks the male icon; any other code picks the female one.
		if (data.get(pos) != null && data.get(pos).sex == 10) {
			viewHolder.ivSex.setImageResource(R.drawable.sm_clerks_male);
		} else {
			viewHolder.ivSex.setImageResource(R.drawable.sm_clerks_female);
		}
		// With 3 items, positions 0 and 1 keep their sex icons and position 2 is overwritten with
		// the add icon.
		if (pos == data.size() - 1) {
			viewHolder.ivSex.setImageResource(R.drawable.sm_clerks_add);
		}
		if (SMClerksManagerResponseBean.showSub) {
			if (pos != data.size() - 1) {
				viewHolder.ivSub.setVisibility(View.VISIBLE);
				viewHolder.ivSub.setOnClickListener(mOnClickListener);
				// The position is stored as an Integer tag so the shared listener can tell which
				// clerk was tapped.
				viewHolder.ivSub.setTag(pos);
			} else {
				// The add tile has no remove button; the other rows show it again above.
				viewHolder.ivSub.setVisibility(View.GONE);
			}
		}else{
			// Hidden in this branch too, so a recycled row that showed the button before does not
			// keep it.
			viewHolder.ivSub.setVisibility(View.GONE);
		}
	}

	class SMClerksManagerViewHolder {
		TextView tvNameValue;
		TextView tvTelValue;
		ImageView ivSex;
		ImageView ivSub;
	}
}
