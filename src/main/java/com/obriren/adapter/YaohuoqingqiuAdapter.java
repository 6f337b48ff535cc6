/*
 * Builds an order-request row per product, with a unit spinner and a quantity field. The
 * constructor keeps the list by reference, and edits are written straight into its product beans.
 * The caller therefore reads the chosen unit and count from its own list.
 */
package com.obriren.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.TController;
import com.obriren.customui.CustomListViewAdapter;
import com.obriren.func.BaseFunc;
import com.obriren.output.HuoquchanpinOutputBean;
import com.obriren.util.CustomTextSwatcher;

import java.util.List;

public class YaohuoqingqiuAdapter extends CustomListViewAdapter{
	
	
	public List<HuoquchanpinOutputBean> list;

	public YaohuoqingqiuAdapter(BaseFunc context,List<HuoquchanpinOutputBean> list) {
		super(context);
		this.list = list;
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
		return R.layout.yaohuoqingqiu_item;
	}

	@Override
	public void initComponent(final int position, View convertView) {
		TextView productName 	= (TextView)convertView.findViewById(R.id.tvVPPProductName);
		Spinner danwei 			= (Spinner)convertView.findViewById(R.id.danwei);
		final EditText shuliang 		= (EditText)convertView.findViewById(R.id.shuliang);
		
		// final so the listeners below can write edits into this same bean.
		final HuoquchanpinOutputBean hob = list.get(position);
		
		productName.setText(hob.name);
		
		//设置单位组件
		danwei.setAdapter(new CustomSpinnerAdapter(context,TController.getInstance().unit));
		// Shows the row's unit, so the first selection event writes the same code back.
		danwei.setSelection(Integer.parseInt(hob.unit) / 10 - 1);
		//设置单位事件监听
		danwei.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view,int pos, long id) {
				// Inverts the selection mapping: index 1 becomes "20", which setSelection turns
				// back into index 1 as 20 / 10 - 1. hob.unit must parse as a number, since
				// parseInt throws otherwise, and its tenth minus one must be a valid spinner
				// position.
				hob.unit = (pos + 1) * 10+"";
			}
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		
		//数量输入框监听事件
		shuliang.addTextChangedListener(new CustomTextSwatcher() {
			public void onTextChanged(String value) {
				hob.count = value;
			}
		});
		shuliang.setText(hob.count);
	}
}
