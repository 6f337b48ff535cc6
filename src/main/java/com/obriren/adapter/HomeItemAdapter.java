/*
 * Renders HomeItemBean rows from a list handed in at construction, each row with an icon, a main
 * text and an optional second line. On devices where Utils.isPad is true, the main text gets the
 * large text appearance and a dark gray color. The second line is shown only when textSub has
 * content, and is removed from the layout otherwise.
 */
package com.obriren.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.Utils;
import com.obriren.input.HomeItemBean;

import java.util.ArrayList;
import java.util.List;

public class HomeItemAdapter extends CustomAdapter<HomeItemAdapter.HomeItemViewHolder> {
	
	public List<HomeItemBean> data = new ArrayList<HomeItemBean>();
	private Context mContext;

	public HomeItemAdapter(Context context, List<HomeItemBean> data) {
		super(context);
		mContext = context;
		// The caller's list replaces the empty default and is not copied, so the adapter reads
		// whatever that list holds at display time.
		this.data = data;
	}

	@Override
	public HomeItemBean getItem(int position) {
		return data.get(position);
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public int getConvertResource() {
		return R.layout.pub_home_item;
	}

	@Override
	public HomeItemViewHolder getViewHolder() {
		return new HomeItemViewHolder();
	}

	@Override
	public void initComponent(View convertView, HomeItemViewHolder viewHolder) {
		viewHolder.ivHomeItem = (ImageView) convertView.findViewById(R.id.ivHomeItem);
		viewHolder.tvHomeItem = (TextView) convertView.findViewById(R.id.tvHomeItem);
		viewHolder.tvHomeItemSub = (TextView) convertView.findViewById(R.id.tvHomeItemSub);
	}

	@Override
	public void viewLogic(int pos, View convertView, HomeItemViewHolder viewHolder, ViewGroup parent) {
		viewHolder.ivHomeItem.setImageResource(data.get(pos).iconResID);
		if(Utils.isPad(mContext)) {
			// setTextAppearance applies the style's size and color, so the color is set after it;
			// in the reverse order the style's color would replace DarkGray.
			viewHolder.tvHomeItem.setTextAppearance(mContext, android.R.style.TextAppearance_Large);
			viewHolder.tvHomeItem.setTextColor(mContext.getResources().getColor(R.color.DarkGray));
		}
		viewHolder.tvHomeItem.setText(data.get(pos).text);
		// TextUtils.isEmpty counts both null and "" as empty. Both branches set visibility because
		// a recycled row keeps the state of its last bind. GONE, unlike INVISIBLE, also frees the
		// space.
		if(!TextUtils.isEmpty(data.get(pos).textSub)) {
			viewHolder.tvHomeItemSub.setText(data.get(pos).textSub);
			viewHolder.tvHomeItemSub.setVisibility(View.VISIBLE);
		} else {
			viewHolder.tvHomeItemSub.setVisibility(View.GONE);
		}
	}

	class HomeItemViewHolder {
        ImageView ivHomeItem;
        TextView tvHomeItem;
        TextView tvHomeItemSub;
	}
}
