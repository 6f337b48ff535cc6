/*
 * Lets a shop ask a dealer for goods. It loads the shop's dealers, then loads the products that
 * can be requested from the chosen dealer, then submits the entered counts with a delivery date.
 * Creating the screen starts the dealer request. Its callback fills the spinner with the login
 * dealer moved to the front and asks for the product list, and the spinner listener asks again on
 * each selection. The dealer names in str and the spinner index in position are shared by the list
 * request and the submit, and both map the selected name back to a dealer id.
 */
package com.obriren.view;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.adapter.CustomSpinnerAdapter;
import com.obriren.adapter.YaohuoqingqiuAdapter;
import com.obriren.callback.HuoquchanpinCallback;
import com.obriren.callback.JingxiaoshangCallback;
import com.obriren.callback.YaohuoqingqiuTijiaoCallback;
import com.obriren.customui.CustomListView;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.GetProReqListInput;
import com.obriren.input.JingxiaoshangInputBean;
import com.obriren.input.YaohuoqingqiuTijiaoInputBean;
import com.obriren.output.HuoquchanpinOutputBean;
import com.obriren.output.JingxiaoshangOutputBean;
import com.obriren.output.ResultBean;
import com.obriren.util.DatePickerHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class SMBuyRequestActivity extends BaseTitleFunc implements 
			YaohuoqingqiuTijiaoCallback,
			HuoquchanpinCallback,	
			JingxiaoshangCallback,
			View.OnClickListener {

	/**
	 * Dealer names in spinner order. The field is static, so it is shared by every instance of
	 * this screen. Its order can differ from jxsobs, so lookups match by name, not by index.
	 */
	public static String [] str=null;
	
	
	
	DatePickerHelper helper;
	
	Spinner spinnerUpName;
	TextView tvYeDaiName;
	TextView tvYeDaiPhone;
	Button btnArriveDate;
	CustomListView listView;
	/**
	 * Delivery date string sent with the submit. setData sets it to tomorrow, and each date pick
	 * replaces it.
	 */
	public  String songdariqiStr;
	public String jingxiaoid;
	public static int status=-1;
	/**
	 * Index into str, not into jxsobs, of the selected dealer. It stays 0 until the spinner
	 * reports a selection.
	 */
	public int position=0;
	/**
	 * Dealers in the order the server returned them, used to turn the selected name into an id.
	 */
	public List<JingxiaoshangOutputBean> jxsobs;
	YaohuoqingqiuAdapter adapter;
	CustomSpinnerAdapter csa;
	Button btnCommit;
	Button btnCancel;
	
	@Override
	public String getSecondClassTitle() {
		return "要货请求";
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getJingxiaoshang();			
	}
	
	@Override
	public void initComponents() {
		setContentView(R.layout.store_management_buy_request);
		
		spinnerUpName = (Spinner) findViewById(R.id.spinnerUpName);
		tvYeDaiName  = (TextView) findViewById(R.id.tvYeDaiName);
		tvYeDaiPhone = (TextView) findViewById(R.id.tvYeDaiPhone);
		btnArriveDate = (Button) findViewById(R.id.btnArriveDate);
		listView = (CustomListView) findViewById(R.id.listViewProducts);
		btnCommit = (Button) findViewById(R.id.btnCommit);
		btnCancel = (Button) findViewById(R.id.btnCancel);
		btnCommit.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		setData();
		
	}
	private void setData()
	{
		// The sales contact shown comes from the login data, so it does not change with the chosen
		// dealer.
		tvYeDaiPhone.setText(tController.userLoginBean.salesMobile);
		tvYeDaiName.setText(tController.userLoginBean.salesName);
		spinnerUpName.setSelection(position, true);
		spinnerUpName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(AdapterView<?> parent, View view,
					int pos, long id) {
				// The index is stored before reloading because getProductRequestList reads
				// position.
				position=pos;
				getProductRequestList();
			}

			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		
		addUnderLine(btnArriveDate);
		
		
		helper = new DatePickerHelper(mContext, btnArriveDate);
		// The default delivery date is one day after now, and Calendar carries the day over month
		// and year ends.
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_YEAR, 1);
		helper.setDate2(cal);
		songdariqiStr = helper.getDateString();
		helper.setOnPickerSelectedListener(new DatePickerHelper.OnPickerSelectedListener() {
			
			public void OnPickerSelected(String date) {
				songdariqiStr = date;
			}
		});
	}
	
	public void getJingxiaoshang() {
		// progressID holds only the latest dialog. Each request overwrites it, and the matching
		// callback hides it.
		progressID = showProgress("正在获取要货经销商,请稍候");
		JingxiaoshangInputBean jxsib = new JingxiaoshangInputBean();
		jxsib.setCode(tController.userLoginBean.shopId);
		jxsib.setPassword(tController.userLoginBean.shoppwd);
		session.getJingxiaoshang(jxsib, this);
	}

	public void onJingxiaoshangCallback(Boolean flag, List<JingxiaoshangOutputBean> jxsbs) {
		hideProgress(progressID);
		if(flag){
			jxsobs=jxsbs;
			// Names are copied in server order, but when the login dealer is found past index 0 it
			// swaps places with the name in str[0]. For A, B, C with login dealer C: i=0 writes A,
			// i=1 writes B, and i=2 puts C at 0 and A at 2, giving C, B, A.
			str = new String[jxsobs.size()];
			for(int i=0;i<jxsobs.size();i++){
				if(jxsobs.get(i).getname().equals(tController.userLoginBean.dealer)&&i>0){
					String tep=str[0];
					str[0]=jxsobs.get(i).getname();
					str[i]=tep;
				}else{
					str[i]=jxsobs.get(i).getname();
				}
				
			}
			
			
			csa =new CustomSpinnerAdapter(SMBuyRequestActivity.this, str);
			initAdapter(csa);
			// Loads products for position, which is 0 at this point and so is the login dealer
			// when present. The spinner listener may request the list again once the adapter is
			// set. A shop with no dealer has no products to ask for.
			if (str.length > 0)
				getProductRequestList();
		}else{
			showToast("经销商列表获取失败,请重试");
		}
	}

	/**
	 * There are two initAdapter overloads. The argument's static type decides whether the spinner
	 * or the product list is bound.
	 */
	public void initAdapter(CustomSpinnerAdapter csa){
		spinnerUpName.setAdapter(csa);
	}
	
	
	/**
	 * Asks for products without the shop, password or dealer arguments that getProductRequestList
	 * sends.
	 */
	public void getYaohuoqingqiuList() {
			progressID = showProgress("正在获取要货清单列表,请稍候");
			
			session.huoquchanpin(this);
	}
	
	
	public void getProductRequestList() {
		progressID = showProgress("正在获取要货清单列表，请稍候");
		GetProReqListInput gprib = new GetProReqListInput();
		gprib.shopId = tController.userLoginBean.shopId;
		gprib.password = tController.userLoginBean.shoppwd;
		// Linear search for the dealer whose name matches the selected entry. With duplicate names
		// the last match's id wins, and with no match aId keeps its default.
		for(int i=0;i<jxsobs.size();i++){
			if( str[position].equals(jxsobs.get(i).getname())){
				gprib.aId =jxsobs.get(i).getId();
			}
		}
		session.getProReqList(gprib, this);
	}
	

	public void onHuoquchanpinCallback(boolean flag, List<HuoquchanpinOutputBean> list) {
		hideProgress(progressID);
		if (flag) {
			// An empty or null result empties the list, so the previous dealer's rows are neither
			// shown nor submitted.
			if(list!=null && list.size()!=0){
				// The items are copied into a fresh list for the new adapter, and tijiao later
				// reads each row's count back from adapter.list.
				List<HuoquchanpinOutputBean> newList = new ArrayList<HuoquchanpinOutputBean>();
				Iterator<HuoquchanpinOutputBean> iter = list.iterator();
				while (iter.hasNext()) {
					HuoquchanpinOutputBean item = iter.next();
					newList.add(item);
				}
				adapter = new YaohuoqingqiuAdapter(this, newList);
				initAdapter(adapter);
			} else {
				adapter = new YaohuoqingqiuAdapter(this, new ArrayList<HuoquchanpinOutputBean>());
				initAdapter(adapter);
				showToast("列表无数据");
			}
			
		} else {
			showToast("要货清单列表获取失败,请重试");
		}
	}

	public void initAdapter(YaohuoqingqiuAdapter adapter) {
		listView.setAdapter(adapter);
	}

	
	public void tijiao() {
		
		// There is nothing to send until a product list has loaded with at least one row.
		if(adapter==null || adapter.list==null  || adapter.list.size()==0){
			showToast("无提交数据");
			return;
		}
		
		progressID = showProgress("正在提交,请稍候");
		
		YaohuoqingqiuTijiaoInputBean ytib = new YaohuoqingqiuTijiaoInputBean();
		for(int i=0;i<jxsobs.size();i++){
			if( str[position].equals(jxsobs.get(i).getname())){
				ytib.aId =jxsobs.get(i).getId();
			}
		}
		Log.i("提交-经销商pos",""+position);
		Log.i("提交-经销商",ytib.aId);
		ytib.date = songdariqiStr;
		ytib.password = tController.userLoginBean.shoppwd;
		ytib.shopId = tController.userLoginBean.shopId;
		
		List<YaohuoqingqiuTijiaoInputBean.Item> list = new ArrayList<YaohuoqingqiuTijiaoInputBean.Item>();
		for(HuoquchanpinOutputBean hob : adapter.list){
			// Rows whose count is not a whole number, or is zero or less, are left out: counts 3,
			// 0, abc and -1 send only the row with 3. If every row is left out, the request still
			// goes with an empty list.
			try{ //可能不为整数
				int countnum = Integer.parseInt(hob.count);
				if(countnum <= 0){
					continue;
				}
			}catch(NumberFormatException e){
				continue;
			}
			
			// Item is an inner class of the input bean, so a throwaway outer instance is built to
			// create each one.
			YaohuoqingqiuTijiaoInputBean.Item item = 
				new YaohuoqingqiuTijiaoInputBean().new Item();
			item.amount = hob.count;
			item.productId = hob.id;
			item.productname = hob.name;
			item.unit = hob.unit;
			list.add(item);
		}
		ytib.list = list;
		session.yaohuoqingqiuTijiao(ytib, this);
	}

	public void onYaohuoqingqiuTijiaoCallback(boolean flag,ResultBean rb) {
		hideProgress(progressID);
		if (flag) {
			// resultCode 0 is success, 1 and any unknown code are general failures, 2 means no
			// detail rows, and 3 means the delivery date must be after today.
			if(rb.resultCode == 0 ){
				showSingleMessageDialog("提示", "提交成功");
			}else if (rb.resultCode == 1){
				showSingleMessageDialog("提示", "提交失败,请重试");
			}else if (rb.resultCode == 2){
				showSingleMessageDialog("提示", "没有明细数据,请重试");
			}else if (rb.resultCode == 3){
				showSingleMessageDialog("提示", "期望送达时间应大于当前日期,请重试");
			}else{
				showSingleMessageDialog("提示", "提交失败,请重试");
			}
			
		} else {
			showSingleMessageDialog("提示", "提交失败,请重试");
		}
	}

	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.btnCommit:
			clickCommit();
			break;
		case R.id.btnCancel:
			clickCancel();
			break;
		}
		
	}

	/**
	 * 确认
	 */
	private void clickCommit() {
		// A delivery date earlier than the current moment is rejected before anything is sent.
		if (helper.getDate().compareTo(Calendar.getInstance())<0) {
			showToast("送达日期不能小于当前日期");
		} else {
			
			tijiao();
		}
	}

	/**
	 * 取消
	 */
	private void clickCancel() {
		finish();
	}
}
