/*
 * Shows a list of CodeRoute records with one row per record. viewLogic copies seven fields
 * (TransDate, SourCode, SourceName, DestCode, DestName, TypeName, OrderCode) into the seven
 * TextViews that initComponent finds in the item layout. getItem is not overridden, so it returns
 * the position from CustomAdapter rather than the record.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.output.AntiFakeOutputBean.CodeRoute;

import java.util.ArrayList;
import java.util.List;

public class FangchuanchaxunAdapter extends CustomAdapter<FangchuanchaxunAdapter.FangchuanchaxunViewHolder> {

	/**
	 * Starts as an empty list, so getCount is zero until callers add records or assign another
	 * list; a null assignment also gives zero rows.
	 */
	public List<CodeRoute> data = new ArrayList<CodeRoute>();

	public FangchuanchaxunAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public int getConvertResource() {
		return R.layout.fangchuanchaxun_item;
	}

	@Override
	public FangchuanchaxunViewHolder getViewHolder() {
		return new FangchuanchaxunViewHolder();
	}

	@Override
	public void initComponent(View convertView,
			FangchuanchaxunViewHolder viewHolder) {
		viewHolder.fashengshijian = (TextView) convertView
				.findViewById(R.id.tvFQTime);
		viewHolder.laiyuanfangdaima = (TextView) convertView
				.findViewById(R.id.tvFQFromCode);
		viewHolder.laiyuanfangmingcheng = (TextView) convertView
				.findViewById(R.id.tvFQFromName);
		viewHolder.daodafangdaima = (TextView) convertView
				.findViewById(R.id.tvFQToCode);
		viewHolder.daodafangmingcheng = (TextView) convertView
				.findViewById(R.id.tvFQToName);
		viewHolder.danjumingcheng = (TextView) convertView
				.findViewById(R.id.tvFQOrderName);
		viewHolder.danjuhaoma = (TextView) convertView
				.findViewById(R.id.tvFQOrderNo);
	}

	@Override
	public void viewLogic(int pos, View convertView,
			FangchuanchaxunViewHolder viewHolder, ViewGroup parent) {
		// The record is read once and reused for all seven fields. Each field is passed straight
		// to setText, so a null field shows as blank text.
		CodeRoute cr = data.get(pos);
		viewHolder.fashengshijian.setText(cr.TransDate);
		viewHolder.laiyuanfangdaima.setText(cr.SourCode);
		viewHolder.laiyuanfangmingcheng.setText(cr.SourceName);
		viewHolder.daodafangdaima.setText(cr.DestCode);
		viewHolder.daodafangmingcheng.setText(cr.DestName);
		viewHolder.danjumingcheng.setText(cr.TypeName);
		viewHolder.danjuhaoma.setText(cr.OrderCode);
	}

	class FangchuanchaxunViewHolder {
		TextView fashengshijian;
		TextView laiyuanfangdaima;
		TextView laiyuanfangmingcheng;
		TextView daodafangdaima;
		TextView daodafangmingcheng;
		TextView danjumingcheng;
		TextView danjuhaoma;
	}
}
