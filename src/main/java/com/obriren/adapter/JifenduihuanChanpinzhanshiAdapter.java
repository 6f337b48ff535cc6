/*
 * Collects scanned product codes for a points exchange and shows them as deletable rows. Two lists
 * are kept index-aligned: productNames holds display names and jcib.list holds the request entries
 * built from each scanned TrackCodeOutputBean. Every add, delete and reset touches both together,
 * so a position names the same product in each. After a confirmed delete, refereshSum totals the
 * points of the remaining entries and reports the row count and total to the owning
 * VIPPointsProductExchangeActivity.
 */
package com.obriren.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.customui.CustomListViewAdapter;
import com.obriren.func.BaseFunc;
import com.obriren.input.JifenduihuanChanpinzhanshiInputBean;
import com.obriren.output.TrackCodeOutputBean;
import com.obriren.view.VIPPointsProductExchangeActivity;

import java.util.ArrayList;
import java.util.List;

public class JifenduihuanChanpinzhanshiAdapter extends CustomListViewAdapter {

	public List<String> productNames = new ArrayList<String>();
	public JifenduihuanChanpinzhanshiInputBean jcib= new JifenduihuanChanpinzhanshiInputBean();

	public JifenduihuanChanpinzhanshiAdapter(BaseFunc context) {
		super(context);
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * Replaces both lists with new objects instead of clearing them, so the two stay aligned; the
	 * list view is not refreshed here.
	 */
	public void removeAll() {
		productNames = new ArrayList<String>();
		jcib= new JifenduihuanChanpinzhanshiInputBean();
	}

	/**
	 * Adds a product scanned from a track code, marked with barcode type "10" and carrying no
	 * integral code.
	 */
	public void addTrack(TrackCodeOutputBean trackCodeOutputBean) {

		JifenduihuanChanpinzhanshiInputBean.JinfenduihuanChanpinzhanshi child = new JifenduihuanChanpinzhanshiInputBean().new JinfenduihuanChanpinzhanshi();
		child.productcode = trackCodeOutputBean.MATCode;
		child.barcodetype = "10";
		child.barcode = trackCodeOutputBean.Code;

		jcib.list.add(child);
		productNames.add(trackCodeOutputBean.MATName);
	}

	/**
	 * Same as addTrack, but marks the entry with barcode type "20" and also copies the EptCode as
	 * its integral code.
	 */
	public void addEpt(TrackCodeOutputBean trackCodeOutputBean) {

		JifenduihuanChanpinzhanshiInputBean.JinfenduihuanChanpinzhanshi child = new JifenduihuanChanpinzhanshiInputBean().new JinfenduihuanChanpinzhanshi();
		child.productcode = trackCodeOutputBean.MATCode;
		child.barcodetype = "20";
		child.barcode = trackCodeOutputBean.Code;
		child.integralcode = trackCodeOutputBean.EptCode;

		jcib.list.add(child);
		productNames.add(trackCodeOutputBean.MATName);
	}

	@Override
	public int getCount() {
		// The count comes from the names list, which matches jcib.list as long as both are changed
		// together.
		return productNames == null ? 0 : productNames.size();
	}

	@Override
	public int getConverviewResource() {
		return R.layout.vip_points_product_exchange_code_item;
	}

	@Override
	public void initComponent(final int position, View convertView) {
		TextView productName = (TextView) convertView.findViewById(R.id.tvVPPProductName);
		TextView point = (TextView) convertView.findViewById(R.id.etVPPPrice);
		Button delete = (Button) convertView.findViewById(R.id.btnVPPDelete);

		productName.setText(productNames.get(position));
		// Appending "" turns the numeric points into text, so the CharSequence overload of setText
		// is used rather than the one taking a resource id.
		point.setText(jcib.list.get(position).point + "");

		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.showChoiceMessageDialog("提示", "是否删除此信息?", "删除", "取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Removing from both lists at the same index keeps them
										// aligned; the sum is refreshed after notifying so the
										// total matches the rows now shown.
										productNames.remove(position);
										jcib.list.remove(position);
										notifyDataSetChanged();
										refereshSum();
									}
								},
								null);
			}
		});
	}

	/**
	 * Example: entries with points 5 and 7 give setSum(2, 12). The cast needs the adapter's
	 * context to be a VIPPointsProductExchangeActivity, or it throws ClassCastException.
	 */
	public void refereshSum() {
		int sum = 0;
		for (int i = 0; i < jcib.list.size(); i++) {
			sum += jcib.list.get(i).point;
		}

		((VIPPointsProductExchangeActivity) context).setSum(getCount(), sum);
	}
}
