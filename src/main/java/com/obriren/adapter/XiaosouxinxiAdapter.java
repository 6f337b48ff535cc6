/*
 * Holds scanned track codes for a sale and, in a second list at the same indexes, the submission
 * items built from them. setDate with a non-null list, or removeAll, must run before add, since
 * add appends to both lists. Each row lets the user edit a price and mark the product as free,
 * writing straight into the matching item. getXiaosouxinxiTijiaoList hands those items out, and
 * deleting a row removes the same index from both lists so they stay aligned.
 */
package com.obriren.adapter;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.customui.CustomListViewAdapter;
import com.obriren.func.BaseFunc;
import com.obriren.input.XiaosouxinxiTijiaoInputBean;
import com.obriren.input.XiaosouxinxiTijiaoInputBean.Item;
import com.obriren.output.TrackCodeOutputBean;
import com.obriren.util.CustomTextSwatcher;

import java.util.ArrayList;
import java.util.List;

public class XiaosouxinxiAdapter extends CustomListViewAdapter{
	
	/**
	 * Code kinds accepted as lx by setDate and add; they pick barcodetype 10 or 20.
	 */
	public static final int ERWEIMA = 1;
	public static final int JIFENMA = 2;
	
	private List<TrackCodeOutputBean> list;
	private List<Item> items;
	
	/**
	 * Copies l into a new list and builds one item per entry; a null l leaves both lists
	 * unchanged. For example, lx of JIFENMA gives integralcode from EptCode, barcode from Code and
	 * barcodetype 20, while an lx other than 1 or 2 sets only productcode.
	 */
	public void setDate(List<TrackCodeOutputBean> l,int lx){
		if(l != null){
			list = new ArrayList<TrackCodeOutputBean>();
			list.addAll(l);
			items = new ArrayList<Item>();
			for(int i = 0;i < l.size();i++){
				Item item = new XiaosouxinxiTijiaoInputBean().new Item();
				TrackCodeOutputBean tcob = l.get(i);
				item.productcode = tcob.MATCode;
				switch (lx) {
				case ERWEIMA://二维码
					item.barcode = tcob.Code;
					item.barcodetype = 10;
					break;
				case JIFENMA://积分码
					item.integralcode = tcob.EptCode;
					item.barcode = tcob.Code;
					item.barcodetype = 20;
					break;
				default:
					break;
				}
				items.add(item);
			}
		}
	}
	
	public List<Item> getXiaosouxinxiTijiaoList(){
		return items;
	}
	
	/**
	 * Appends one code with the same item mapping as setDate, keeping list and items the same
	 * length.
	 */
	public void add(TrackCodeOutputBean tcob,int lx){
		list.add(tcob);
		Item item = new XiaosouxinxiTijiaoInputBean().new Item();
		item.productcode = tcob.MATCode;
		switch (lx) {
		case ERWEIMA://二维码
			item.barcode = tcob.Code;
			item.barcodetype = 10;
			break;
		case JIFENMA://积分码
			item.integralcode = tcob.EptCode;
			item.barcode = tcob.Code;
			item.barcodetype = 20;
			break;
		default:
			break;
		}
		items.add(item);
	}

	public XiaosouxinxiAdapter(BaseFunc context) {
		super(context);
	}
	
	/**
	 * Starts two new empty lists instead of clearing, so a list handed out earlier by
	 * getXiaosouxinxiTijiaoList keeps its old items.
	 */
	public void removeAll(){
		list = new ArrayList<TrackCodeOutputBean>();
		items = new ArrayList<Item>();
	}

	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public int getCount() {
		return list == null ? 0:list.size();
	}


	@Override
	public int getConverviewResource() {
		return R.layout.store_management_sell_scan_item;
	}

	@Override
	public void initComponent(final int position, View convertView) {
		TextView productName 	= (TextView)convertView.findViewById(R.id.tvVPPProductName);
		EditText price 			= (EditText)convertView.findViewById(R.id.etVPPPrice);
		Button delete	 		= (Button)convertView.findViewById(R.id.btnVPPDelete);
		CheckBox shifouzengsong = (CheckBox)convertView.findViewById(R.id.cbFree);
		
		TrackCodeOutputBean data = list.get(position);
		final Item item = items.get(position);
		productName.setText(data.MATName);
		
		//价格监听器
		price.addTextChangedListener(new CustomTextSwatcher() {
			@Override
			public void onTextChanged(String value) {
				item.price = value;
			}
		});
		// Set after the listener is attached, so item.price starts as "0.00" even if the user
		// never edits the field; a row built again keeps the price and choice already made.
		price.setText(item.price != null ? item.price : "0.00");
		shifouzengsong.setChecked(item.saletype == 20);
		//设置是否赠送
		shifouzengsong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				// Checked means saletype 20 and unchecked 10; an item never toggled keeps the
				// saletype it was created with.
				if(isChecked){
					items.get(position).saletype = 20;	
				}
				else{
					items.get(position).saletype = 10;	
				}
			}
		});
		//删除按钮
		delete.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				context.showChoiceMessageDialog("删除提示", "是否删除该条内容?", "确定", "取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// position is the one captured when this row was set up; removing that
						// index from both lists and then refreshing keeps rows and items paired.
						list.remove(position);
						items.remove(position);
						notifyDataSetChanged();
					}
				}, null);
			}
		});
	}

}
