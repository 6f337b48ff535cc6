/*
 * Drives a restock-request screen: getJingxiaoshang asks the session for the shop's dealers, then
 * onJingxiaoshangCallback fills the static name array and a spinner adapter and calls
 * getProductRequestList for the selected dealer. onHuoquchanpinCallback wraps the returned
 * products in an adapter. tijiao reads that adapter's rows, keeps those with a positive count, and
 * submits them with the dealer id, delivery date and shop credentials. The chosen dealer is kept
 * only as an index into the name array, so each request maps it back to an id by matching names
 * against jxsobs. Each request that runs stores its progress dialog in progressID, and each
 * callback hides it first.
 */
package com.obriren.func;

import android.util.Log;

import com.obriren.adapter.CustomSpinnerAdapter;
import com.obriren.adapter.YaohuoqingqiuAdapter;
import com.obriren.callback.HuoquchanpinCallback;
import com.obriren.callback.JingxiaoshangCallback;
import com.obriren.callback.YaohuoqingqiuTijiaoCallback;
import com.obriren.input.GetProReqListInput;
import com.obriren.input.JingxiaoshangInputBean;
import com.obriren.input.YaohuoqingqiuTijiaoInputBean;
import com.obriren.output.HuoquchanpinOutputBean;
import com.obriren.output.JingxiaoshangOutputBean;
import com.obriren.output.ResultBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class YaohuoqingqiuFunc extends BaseTitleFunc implements YaohuoqingqiuTijiaoCallback,HuoquchanpinCallback,JingxiaoshangCallback {
//-----------------------成员变量-----------------------//

	public int position = 0;//经销商列表选中位置
	/**
	 * Static, so one array is shared by all instances; when the login user's dealer is in the list
	 * it sits at index 0, so the default position selects it.
	 */
	public static String[] str;//经销商名称列表
	public static int status= -1;
	/**
	 * Dealers in server order, which can differ from the order of str; that is why lookups go by
	 * name rather than by index.
	 */
	public List<JingxiaoshangOutputBean> jxsobs;
	public String songdariqiStr;
	public String jingxiaoid;
	/**
	 * Replaced on each successful product callback; tijiao sends whatever rows this adapter holds
	 * at that moment.
	 */
	YaohuoqingqiuAdapter adapter;
	CustomSpinnerAdapter csa;
//-----------------------成员方法-----------------------//
	public void getJingxiaoshang() {
		progressID = showProgress("正在获取要货经销商,请稍候");
		JingxiaoshangInputBean jxsib = new JingxiaoshangInputBean();
		jxsib.setCode(tController.userLoginBean.shopId);
		jxsib.setPassword(tController.userLoginBean.shoppwd);
		session.getJingxiaoshang(jxsib, this);
	}
	
	
	/*	
	 * 获取要货清单列表	 */
	public void getYaohuoqingqiuList() {
	progressID = showProgress("正在获取要货清单列表,请稍候");
	session.huoquchanpin(this);	
	}

	public void getProductRequestList() {
		progressID=showProgress("正在获取要货清单列表，请稍候");
		GetProReqListInput gprib=new GetProReqListInput();
		gprib.shopId=tController.userLoginBean.shopId;
		gprib.password=tController.userLoginBean.shoppwd;
		// Needs jxsobs and str from a successful dealer callback. It picks the dealer whose name
		// equals the selected entry; with duplicate names the last match wins, and with no match
		// aId stays unset.
		for(int i=0;i<jxsobs.size();i++){
			if(str[position].equals(jxsobs.get(i).getname())){
				gprib.aId=jxsobs.get(i).getId();
			}
		}
		session.getProReqList(gprib, this);
	}
	
	
	/*
	 * 提交数据	 */
	public void tijiao() {
		// A null adapter, a null list or zero rows all stop here without a request, so no progress
		// dialog is shown.
		if(adapter == null || adapter.list == null || adapter.list.size() == 0){
			showToast("无提交数据");
		}else{
		progressID = showProgress("正在提交,请稍候");
		YaohuoqingqiuTijiaoInputBean ytib = new YaohuoqingqiuTijiaoInputBean();
		// Same name lookup as in getProductRequestList, so the id follows the spinner selection
		// rather than the order of jxsobs.
		for(int i=0;i<jxsobs.size();i++){
			if(str[position].equals(jxsobs.get(i).getname())){
				ytib.aId=jxsobs.get(i).getId();
			}
		}
		Log.i("提交-经销商pos"," "+position);
		Log.i("提交-经销商",ytib.aId);
		ytib.date=songdariqiStr;
		ytib.password = tController.userLoginBean.shoppwd;
		ytib.shopId = tController.userLoginBean.shopId;
		List<YaohuoqingqiuTijiaoInputBean.Item> list = new ArrayList<YaohuoqingqiuTijiaoInputBean.Item>();
		// Rows whose count is null, blank, non-numeric or not above zero are skipped: for counts
		// "3", "", "0" and "x" only the first row is sent. If every row is skipped, an empty list
		// is still submitted, and result code 2 in the callback shows the no-detail message.
		for (HuoquchanpinOutputBean hob : adapter.list) {
			//过滤掉数量为空或0的
			try{int count = Integer.parseInt(hob.count);if(count>0){
				
				
				// Item is an inner class and not static, so it needs an enclosing instance; a
				// throwaway bean is created only for that.
				YaohuoqingqiuTijiaoInputBean.Item item = new YaohuoqingqiuTijiaoInputBean().new Item();
				item.amount = hob.count;
				item.productId = hob.id;
				item.productname = hob.name;
				item.unit = hob.unit;//单位
				
				list.add(item);
			}
			}catch(NumberFormatException e){
			}
		}
		
		ytib.list = list;
		
		session.yaohuoqingqiuTijiao(ytib, this);
		}
	}

	
	public abstract void initShangci(String shangci);
	public abstract void initAdapter(YaohuoqingqiuAdapter adapter);
	public abstract void initAdapter(CustomSpinnerAdapter adapter);

	@Override
	public void onHuoquchanpinCallback(boolean success, List<HuoquchanpinOutputBean> list) {
		hideProgress(progressID);
		if(success){
			if(list != null && list.size() != 0){
				// Copies into a fresh ArrayList, so adding or removing rows through the adapter
				// does not change the list passed to the callback.
				List<HuoquchanpinOutputBean> newList = new ArrayList<HuoquchanpinOutputBean>();
				Iterator<HuoquchanpinOutputBean> iter = list.iterator();
				while(iter.hasNext()){
					HuoquchanpinOutputBean item = iter.next();
					newList.add(item);
				}
				adapter = new YaohuoqingqiuAdapter(this, newList);
				initAdapter(adapter);
			}else{
				// The previous dealer's rows are neither shown nor submitted.
				adapter = new YaohuoqingqiuAdapter(this, new ArrayList<HuoquchanpinOutputBean>());
				initAdapter(adapter);
				showToast("列表无数据");
			}
		}else{
			// On failure the previous adapter stays in place, and tijiao would still read its
			// rows.
			showToast("要货清单列表获取失败,请重试");
		}
	}
	
	@Override
	public void onYaohuoqingqiuTijiaoCallback(boolean success, ResultBean rb) {
		hideProgress(progressID);
		if(success){
			// Codes 0 to 3 each get their own message. Any other code, and a failed call, show the
			// same retry text as code 1; rb is read only when success is true.
			if(rb.resultCode == 0){
				showSingleMessageDialog("提示","提交成功");
			}else if(rb.resultCode == 1){
				showSingleMessageDialog("提示", "提交失败,请重试");
			}else if(rb.resultCode == 2){
				showSingleMessageDialog("提示","没有明细数据,请重试");
			}else if(rb.resultCode == 3){
				showSingleMessageDialog("提示", "期望送达时间应大于当前日期,请重试");
			}else{
				showSingleMessageDialog("提示", "提交失败,请重试");
			}
		}else{
			showSingleMessageDialog("提示", "提交失败,请重试");
		}
	}

	@Override
	public void onJingxiaoshangCallback(Boolean success,List<JingxiaoshangOutputBean> jxsbs) {
		hideProgress(progressID);
		if(success){
			jxsobs=jxsbs;
			// Builds str in jxsobs order, except that the login user's dealer is swapped into
			// index 0. For names [A, B, C] with dealer C: i=0 sets A, i=1 sets B, and i=2 swaps to
			// give [C, B, A]. A match at index 0 needs no swap, so i>0 skips it.
			str=new String[jxsobs.size()];
			for(int i=0;i<jxsobs.size();i++){
			if(jxsobs.get(i).getname().equals(tController.userLoginBean.dealer)&&i>0){
				String s=str[0];//将第一个存起来，并与交换。
				str[0]=jxsobs.get(i).getname();
				str[i]=s;
			}
			else{
				str[i]=jxsobs.get(i).getname();
			}}
			csa = new CustomSpinnerAdapter(this, str);
			initAdapter(csa);
			// The product list depends on the selected dealer, so it is only requested after the
			// dealer array exists. A shop with no dealer has no products to ask for.
			if (str.length > 0)
				getProductRequestList();//经销商获取结束后获取数据		
		}else{
			showToast("经销商列表获取失败,请重试");
		}
	}	

}
