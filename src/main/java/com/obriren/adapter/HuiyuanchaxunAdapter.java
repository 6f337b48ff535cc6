/*
 * Lists entries from a HuiyuanchaxunOutputBean's list, one row per entry. cellphone, registerDate
 * and registerMonth are shown as text. The numeric codes grade, babyState and noBuy each go
 * through a switch that picks a fixed Chinese label. A null bean or a null list gives an empty
 * list.
 */
package com.obriren.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.output.HuiyuanchaxunOutputBean;

public class HuiyuanchaxunAdapter extends CustomAdapter<HuiyuanchaxunAdapter.HuiyuanchaxunViewHolder> {
	
	public HuiyuanchaxunOutputBean data;

	public HuiyuanchaxunAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		return data != null && data.list != null ? data.list.size() : 0;
	}

	@Override
	public int getConvertResource() {
		return R.layout.huiyuanchaxun_item;
	}

	@Override
	public HuiyuanchaxunViewHolder getViewHolder() {
		return new HuiyuanchaxunViewHolder();
	}

	@Override
	public void initComponent(View convertView,
			HuiyuanchaxunViewHolder viewHolder) {
		viewHolder.huiyuanshoujihao = (TextView)convertView.findViewById(R.id.tvVQPhone);
		viewHolder.huiyuandengji = (TextView)convertView.findViewById(R.id.tvVQLevel);
		viewHolder.huiyuanzhuceshijian = (TextView)convertView.findViewById(R.id.tvVQRegisterTime);
		viewHolder.zhucexianggeyueshu = (TextView)convertView.findViewById(R.id.tvVQRegisterMonth);
		viewHolder.baobapjieduan = (TextView)convertView.findViewById(R.id.tvVQBabyStage);
		viewHolder.meiyougoumaiyueshu = (TextView)convertView.findViewById(R.id.tvLastBuyMonth);
	}

	@Override
	public void viewLogic(int pos, View convertView,
			HuiyuanchaxunViewHolder viewHolder, ViewGroup parent) {
		HuiyuanchaxunOutputBean.Item item = data.list.get(pos);
		// Concatenating with "" yields a String whatever the field's type, so setText always
		// receives text; a null field shows as "null".
		viewHolder.huiyuanshoujihao.setText(item.cellphone + "");
		// Grade codes 1 to 5 each have their own label. Any other code sets empty text, which also
		// clears a label left by a recycled row.
		switch (item.grade) {
		case 1:
			viewHolder.huiyuandengji.setText("潜在会员");
			break;
		case 2:
			viewHolder.huiyuandengji.setText("普卡会员");
			break;
		case 3:
			viewHolder.huiyuandengji.setText("银卡会员");
			break;
		case 4:
			viewHolder.huiyuandengji.setText("金卡会员");
			break;
		case 5:
			viewHolder.huiyuandengji.setText("钻石会员");
			break;
			
		default:
			viewHolder.huiyuandengji.setText("");
			break;
		}
		viewHolder.huiyuanzhuceshijian.setText(item.registerDate + "");
		viewHolder.zhucexianggeyueshu.setText(item.registerMonth + "");
		// Stage codes step by ten from 10 to 50; for example 30 shows the 6-12 month label. Other
		// values, such as 25, show empty text.
		switch (item.babyState) {
		case 10:
			viewHolder.baobapjieduan.setText("未知");
			break;
		case 20:
			viewHolder.baobapjieduan.setText("0-6个月");
			break;
		case 30:
			viewHolder.baobapjieduan.setText("6-12个月");
			break;
		case 40:
			viewHolder.baobapjieduan.setText("1-3岁");
			break;
		case 50:
			viewHolder.baobapjieduan.setText("3-7岁");
			break;
		default:
			viewHolder.baobapjieduan.setText("");
			break;
		}
		// Only -1, 0, 1 and 2 have labels. For example, 2 gives the "only bought two months ago"
		// text, while 3 or any other value gives empty text.
		switch (item.noBuy) {
		case -1:
			viewHolder.meiyougoumaiyueshu.setText("从来没有购买记录");
			break;
		case 0:
			viewHolder.meiyougoumaiyueshu.setText("当月有购买记录");
			break;
		case 1:
			viewHolder.meiyougoumaiyueshu.setText("当月无购买记录，上够月有购买");
			break;
		case 2:
			viewHolder.meiyougoumaiyueshu.setText("前2个月才有购买记录");
			break;
		default:
			viewHolder.meiyougoumaiyueshu.setText("");
			break;
		}
	}
	
	class HuiyuanchaxunViewHolder {
		TextView huiyuanshoujihao;
		TextView huiyuandengji;
		TextView huiyuanzhuceshijian;
		TextView zhucexianggeyueshu;
		TextView baobapjieduan;
		TextView meiyougoumaiyueshu;
	}
	
}
