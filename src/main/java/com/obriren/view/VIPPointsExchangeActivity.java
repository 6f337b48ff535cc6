/*
 * Shows the logged-in VIP member's points summary and a grid of exchangeable items, and lets the
 * member exchange points for another product through a dialog. Opening the screen starts a chain:
 * the points query runs first, and only its successful callback starts the catalogue query. The
 * catalogue callback then starts one image load per item. Each finished load writes its bitmap
 * back into the adapter by position. The exchange dialog's spinner stores its choice in tapinType,
 * which the confirm button checks and sends with the amount and password.
 */
package com.obriren.view;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.obriren.Acts;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.Utils;
import com.obriren.adapter.CustomSpinnerAdapter;
import com.obriren.adapter.JifenduihuanAdapter;
import com.obriren.callback.HuiyuanjifenChaxunCallback;
import com.obriren.callback.JifenduihuanchaxunCallback;
import com.obriren.callback.TapinduihuanCallback;
import com.obriren.customui.BeautifulAlertDialog;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.JifenduihuanchaxunInputBean;
import com.obriren.input.TapinduihuanInputBean;
import com.obriren.input.VIPPointsExchangeInputBean;
import com.obriren.output.JifenduihuanchaxunOutputBean;
import com.obriren.output.TapinduihuanOutputBean;
import com.obriren.output.VIPPointsExchangeOutputBean;
import com.obriren.service.LoadingPicTask;

import java.util.ArrayList;
import java.util.List;

public class VIPPointsExchangeActivity extends BaseTitleFunc implements HuiyuanjifenChaxunCallback,JifenduihuanchaxunCallback,LoadingPicTask.OnPicLoadedListener,TapinduihuanCallback,View.OnClickListener{

	TextView tvVIPName;
	TextView tvVIPCardNo;
	TextView tvAvailablePoints;
	TextView tvInvalidationPoints;
	TextView tvSumPoints;
	
	GridView gridView;
	JifenduihuanAdapter adapter;
	
	Button btnProductExchange;
	Button btnOtherExchange;
	int tapinType=0;
	

	
	/**
	 * Holds the catalogue beans shown by the grid; its items are the same objects as the
	 * callback's list, so changes to a bean show up in both.
	 */
	List<JifenduihuanchaxunOutputBean> listNew = new ArrayList<JifenduihuanchaxunOutputBean>();

	@Override
	public String getSecondClassTitle() {
		return "会员积分兑换";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.vip_points_exchange);
		tvVIPName = (TextView)findViewById(R.id.tvVIPName);
		tvVIPCardNo = (TextView)findViewById(R.id.tvVIPCardNo);
		tvAvailablePoints = (TextView)findViewById(R.id.tvAvailablePoints);
		tvInvalidationPoints = (TextView)findViewById(R.id.tvInvalidationPoints);
		tvSumPoints = (TextView)findViewById(R.id.tvSumPoints);
		
		gridView = (GridView)findViewById(R.id.gridView);
		
		btnProductExchange = (Button)findViewById(R.id.btnProductExchange);
		btnOtherExchange = (Button)findViewById(R.id.btnOtherExchange);
		
		btnProductExchange.setOnClickListener(this);
		btnOtherExchange.setOnClickListener(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// The points query is the first step of the chain; the catalogue query is started only
		// from its success callback.
		chaxunjifen();
	}

	/**
	 * Sends the shop's credentials and the member's mobile number. The progress id is kept in
	 * progressID so the callback can hide that dialog.
	 */
	public void chaxunjifen() {
		progressID = showProgress("正在查询,请稍后");
		VIPPointsExchangeInputBean hcib = new VIPPointsExchangeInputBean();
		hcib.shopid = tController.userLoginBean.shopId;
		hcib.password = tController.userLoginBean.shoppwd;
		hcib.cellphone = tController.userVipBean.mobile;
		session.huiyuanjifenChaxun(hcib, this);	
	}
	
	@Override
	public void onHuiyuanjifenChaxunCallback(boolean success,
			VIPPointsExchangeOutputBean hcob) {
		hideProgress(progressID);
		if(success){		
			tvVIPName.setText(hcob.name);
			tvVIPCardNo.setText(hcob.mobile);
			tvAvailablePoints.setText(hcob.totalPoints);
			tvInvalidationPoints.setText(hcob.yearOutPoints);
			tvSumPoints.setText(hcob.sumexpensePoints);
			// The catalogue query begins only once the summary has loaded; a failed summary query
			// never loads the grid.
			chaxunduihuan();
		}else{
			showToast("积分查询失败,请重试");
		}			
	
	}

	/**
	 * Starts no progress dialog of its own. Its callback hides whatever id progressID holds at
	 * that time.
	 */
	public void chaxunduihuan() {
		JifenduihuanchaxunInputBean jib = new JifenduihuanchaxunInputBean();
		jib.shopId = tController.userLoginBean.shopId;
		jib.password = tController.userLoginBean.shoppwd;
		session.jifenduihuanchaxun(jib, this);
	}
	
	@Override
	public void onJifenduihuanchaxunCallback(boolean success,
			List<JifenduihuanchaxunOutputBean> list) {
		hideProgress(progressID);
		if(success){
			
			adapter = new JifenduihuanAdapter(mContext);
			for(int i=0;i<list.size();i++){
				JifenduihuanchaxunOutputBean bean = list.get(i);
				// point image URLs at the current server prefix
				String newUrl = bean.url.replace("http://crm.vendor.example:8888/", TController.mServerIPPrefix);
				// The bean is rewritten in place, so loadImg, which walks the original list,
				// fetches from the rewritten URLs.
				bean.url=newUrl;
				listNew.add(bean);
			}
			adapter.data = listNew;
			initAdapter(adapter);
			loadImg(list);
			}else{
			showToast("页面查询失败,请重试");
		}				
	}

	protected void initAdapter(JifenduihuanAdapter adapter) {
		gridView.setAdapter(adapter);
	}
	
	private void loadImg(List<JifenduihuanchaxunOutputBean> list) {
		for (int i = 0; i < list.size(); i++) {
			JifenduihuanchaxunOutputBean job = list.get(i);
				
			// The loop index goes to each task as the item's position, and the image callbacks use
			// it to find the bean in adapter.data.
			new LoadingPicTask(mContext, i, job.url, true).loadPic(this);
		}
	}

	@Override
	public void onPicLoaded(Bitmap bm, int index, boolean fromNet) {
		// Stores the bitmap on the bean at the loaded position and redraws the grid. Loads can
		// finish in any order, because each one carries its own index.
		adapter.data.get(index).bm=bm;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onPicLoadError(int index) {
		// A failed load gets the bundled load_error image in its place, so the item still shows a
		// picture.
		adapter.data.get(index).bm=BitmapFactory.decodeResource(resources, R.drawable.load_error);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnProductExchange:
			//商品兑换
			Acts.startVIPPointsProductExchangeActivity(mContext);
			break;
		case R.id.btnOtherExchange:
			//它品兑换
			clickOtherExchange();
			break;
		}
	}

	/**
	 * Builds the exchange dialog each time the button is pressed. The fields are final so the
	 * confirm listener can read them when it is tapped.
	 */
	private void clickOtherExchange() {
		View view = inflater.inflate(R.layout.vip_points_exchange_other_dialog, null);
		
		final EditText etMoney = (EditText) view.findViewById(R.id.etMoney);
		final EditText etExchangePassword = (EditText) view.findViewById(R.id.etExchangePassword);
		final Spinner spinnerOtherType = (Spinner) view.findViewById(R.id.spinnerOtherType);
		spinnerOtherType.setAdapter(new CustomSpinnerAdapter(mContext, TController.tapin));
		spinnerOtherType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// type code is the spinner position times ten; position 0 means nothing chosen
				tapinType=position*10;
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		final BeautifulAlertDialog dialog = new BeautifulAlertDialog(mContext);
		dialog.setBeautifulTitle("它品兑换");
		dialog.setBeautifulContentView(view);
		dialog.setBeautifulPositionButton(
				"兑换", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String point = etMoney.getText().toString();
						String pwd = etExchangePassword.getText().toString();
						
							// The checks run in order: product type, then amount, then password.
							// Only the first failing one shows its toast. On any failure the
							// dialog stays open, because dismiss is called only after the request
							// is sent.
							if(tapinType<10){
								showToast("请选择兑换商品！");
							}else if(isStrEmpty(point)){
								showToast("请输入金额");
							}else if(isStrEmpty(pwd)){
								showToast("请输入密码");
							}else{
								// The amount is sent as ten times the entered number, e.g. 25
								// becomes "250". Text that is not a whole number is refused.
								try {
									tapinduihuan(String.valueOf(Long.parseLong(point)*10),tapinType,pwd);
									dialog.dismiss();
								} catch (NumberFormatException e) {
									showToast("请输入正确的金额");
								}
							}
							
					}
				}, false);
		dialog.setBeautifulNegativeButton("取消", null, true);
		Utils.setDialogWidth(this, dialog);
		dialog.show();
	}
	
	
	/**
	 * The member's mobile number goes in membername, and the password typed in the dialog goes in
	 * memberpwd. The type is sent as text, for example 20 becomes "20".
	 */
	public void tapinduihuan(String point, int type, String password) {
		progressID = showProgress("正在进行它品兑换,请稍候");
		TapinduihuanInputBean tib = new TapinduihuanInputBean();
		tib.shopid=tController.userLoginBean.shopId;
		tib.password=tController.userLoginBean.shoppwd;
		tib.membername=tController.userVipBean.mobile;
		tib.memberpwd=password;
		tib.point=point;
		tib.type=String.valueOf(type);
		session.tapinduihuan(tib, this);	
	}

	@Override
	public void onTapinduihuanCallback(boolean success, TapinduihuanOutputBean tob) {
		hideProgress(progressID);
		if(success){
		// A specific message appears only when the call succeeded and tob.success is 0. The result
		// codes map as 0 for done, 1 for failed, 2 for too few points and 998 for a wrong member
		// password.
		if(tob.success==0&&tob.resultcode==0){
			showSingleMessageDialog("提示", "兑换成功");
			return;
		}else if (tob.success==0&&tob.resultcode==1) {
			showSingleMessageDialog("提示", "兑换失败");
			return;
		}else if(tob.success==0&&tob.resultcode==2){
			showSingleMessageDialog("提示", "可用积分不够");
			return;		
		}else if(tob.success==0&&tob.resultcode==998){
			showSingleMessageDialog("提示", "会员密码有误");
			return;	
		}
		}
		// All other cases end here with the generic failure message. These include a failed call,
		// a nonzero tob.success and any unlisted result code.
		showSingleMessageDialog("提示", "兑换失败");
	}

}
