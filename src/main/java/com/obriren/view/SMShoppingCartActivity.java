/*
 * Lists the shop's redeemable products and lets the user build a cart with per-row add and
 * subtract buttons, then redeems the whole cart for points. initComponents builds the views and
 * starts the query, and onJifenduihuanchaxunCallback fills the list. Each add raises the bean's
 * trueNumber, adds its point to neetPoints and appends a one-unit line to jmib, then plays a
 * falling-icon animation whose end bumps the badge. Each subtract undoes one unit of the same
 * kind. duihuan sends jmib, and onshopexchangePoint resets the counts, lines and badge on success.
 */
package com.obriren.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.obriren.Logger;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.callback.JifenduihuanMendianCallback;
import com.obriren.callback.JifenduihuanchaxunCallback;
import com.obriren.customui.BadgeView;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.JifenduihuanMendianInputBean;
import com.obriren.input.JifenduihuanMendianItemInputBean;
import com.obriren.input.JifenduihuanchaxunInputBean;
import com.obriren.output.JifenduihuanMendianOutputBean;
import com.obriren.output.JifenduihuanchaxunOutputBean;

import java.util.ArrayList;
import java.util.List;

public class SMShoppingCartActivity extends BaseTitleFunc implements
		JifenduihuanchaxunCallback, JifenduihuanMendianCallback, View.OnClickListener {

	private ListView mListView;
	private ProductAdapter productAdapter;
	private ImageView buyImg, shopCart;
	private TextView tvNeedPoints,tvExchange;
	private BadgeView buyNumView;
	/** The screen's one picture queue, shared by its adapters and stopped with the screen. */
	private RequestQueue mRequestQueue;
	/**
	 * Number shown on the cart badge; it rises only when an add animation ends but falls at once
	 * on subtract.
	 */
	private int buyNum = 0;
	/**
	 * Rows that onClick reads by the position stored in each button's tag; each bean's trueNumber
	 * holds the units chosen for it.
	 */
	List<JifenduihuanchaxunOutputBean> mDataSources = new ArrayList<JifenduihuanchaxunOutputBean>();
	private ViewGroup anim_mask_layout;// 动画层
	/**
	 * Running sum of point over every unit in the cart, e.g. two units at 50 and one at 30 give
	 * 130; it is shown in tvNeedPoints and subtracted from tController.shopPoints after a
	 * successful redemption.
	 */
	int neetPoints = 0;
	/**
	 * Built up one unit at a time and sent whole by duihuan; a redemption empties it.
	 */
	JifenduihuanMendianInputBean jmib = new JifenduihuanMendianInputBean();
	/**
	 * Collects the beans from the query callback after their url is rewritten; the adapter is
	 * rebuilt over this list.
	 */
	List<JifenduihuanchaxunOutputBean> listNew = new ArrayList<JifenduihuanchaxunOutputBean>();

	@Override
	public String getSecondClassTitle() {
		return "门店积分兑换";
	}

	@Override
	public void initComponents() {
		// initView must run before chaxunduihuan, because the query callback uses mListView and
		// productAdapter.
		setContentView(R.layout.shopping_cart_main);
		initView();
		chaxunduihuan();// 查询
	}

	private void initView() {
		tvNeedPoints = (TextView) findViewById(R.id.tvNeedPoints);
		tvExchange = (TextView) findViewById(R.id.tvExchange);
		tvExchange.setOnClickListener(this);
		shopCart = (ImageView) findViewById(R.id.shopping_img_cart);
		buyNumView = new BadgeView(mContext, shopCart);
		buyNumView.setTextColor(Color.WHITE);
		buyNumView.setBackgroundColor(Color.RED);
		buyNumView.setBackgroundResource(R.drawable.red_circle);
		buyNumView.setGravity(Gravity.CENTER);
		buyNumView.setTextSize(12);

		mListView = (ListView) findViewById(R.id.product_list);
		// Created before the adapter because ProductAdapter builds its ImageLoader from
		// mRequestQueue when it is constructed.
		mRequestQueue = Volley.newRequestQueue(mContext);
		productAdapter = new ProductAdapter(mDataSources, this);
		mListView.setAdapter(productAdapter);

 	}

	/**
	 * 创建动画层
	 */
	private ViewGroup createAnimLayout() {
		ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
		LinearLayout animLayout = new LinearLayout(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		animLayout.setLayoutParams(lp);
		animLayout.setId(Integer.MAX_VALUE);
		animLayout.setBackgroundResource(android.R.color.transparent);
		rootView.addView(animLayout);
		return animLayout;
	}

	/**
	 * 将要执行动画的view 添加到动画层
	 */
	private View addViewToAnimLayout(final ViewGroup vg, final View view,
			int[] location) {

		int x = location[0];
		int y = location[1];
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setLayoutParams(lp);

		return view;
	}

	/**
	 * 动画效果设置
	 */
	private void setAnim(final View v, int[] start_location) {
		anim_mask_layout = null;
		anim_mask_layout = createAnimLayout();
		anim_mask_layout.addView(v);// 把动画小球添加到动画层
		final View view = addViewToAnimLayout(anim_mask_layout, v,
				start_location);
		int[] end_location = new int[2];// 这是用来存储动画结束位置的X、Y坐标
		shopCart.getLocationInWindow(end_location);// shopCart是那个购物车

		// 计算位移
		int endX = 0 - start_location[0] + 40;// 动画位移的X坐标
		// Vertical distance to the cart icon, e.g. cart at y 1700 and button at y 500 give a 1200
		// px drop.
		int endY = end_location[1] - start_location[1];// 动画位移的y坐标

		TranslateAnimation translateAnimationX = new TranslateAnimation(0,
				endX, 0, 0);
		translateAnimationX.setInterpolator(new LinearInterpolator());
		translateAnimationX.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);

		TranslateAnimation translateAnimationY = new TranslateAnimation(0, 0,0, endY);
		translateAnimationY.setInterpolator(new AccelerateInterpolator());
		translateAnimationY.setRepeatCount(0);// 动画重复执行的次数
		translateAnimationX.setFillAfter(true);

		// false lets each child animation keep its own interpolator, which produces the curved
		// path.
		AnimationSet set = new AnimationSet(false);

		set.setFillAfter(false);
		set.addAnimation(translateAnimationY);
		set.addAnimation(translateAnimationX);
		set.setDuration(800);// 动画的执行时间
		view.startAnimation(set);
		// 动画监听事件
		set.setAnimationListener(new Animation.AnimationListener() {
			// 动画的开始
			@Override
			public void onAnimationStart(Animation animation) {
				v.setVisibility(View.VISIBLE);
			}

			// 动画的结束
			@Override
			public void onAnimationEnd(Animation animation) {
				// The badge is updated here, so it lags the row count and the points total by the
				// 800 ms the animation lasts.
				v.setVisibility(View.GONE);
				buyNum++;
				buyNumView.setText(buyNum + "");
				buyNumView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
				buyNumView.show();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
	}

	// 查询
	public void chaxunduihuan() {
		progressID = showProgress("正在查询,请稍候...");
		JifenduihuanchaxunInputBean jib = new JifenduihuanchaxunInputBean();
		jib.shopId = tController.userLoginBean.shopId;
		jib.password = tController.userLoginBean.shoppwd;
		session.jifenduihuanchaxun(jib, this);
	}

	/**
	 * With a non-empty list, each url is rewritten and the beans go to both listNew and
	 * mDataSources. Because they are the same bean objects, trueNumber changes made through
	 * mDataSources show in the rows of the adapter built on listNew. An empty successful list
	 * leaves the screen as it was.
	 */
	@Override
	public void onJifenduihuanchaxunCallback(boolean success,
			List<JifenduihuanchaxunOutputBean> list) {
		hideProgress(progressID);
		if (success) {
			if (list.size() != 0) {
				for (int i = 0; i < list.size(); i++) {
					JifenduihuanchaxunOutputBean bean = list.get(i);
					// Swaps the fixed host prefix for TController.mServerIPPrefix so pictures load
					// from the configured server.
					bean.url = bean.url.replace("http://crm.example:8888/", TController.mServerIPPrefix);
					listNew.add(bean);
				}
				mDataSources.clear();
				mDataSources.addAll(listNew);
				productAdapter = new ProductAdapter(listNew, this);
				mListView.setAdapter(productAdapter);
			}
		} else {
			showToast("页面查询失败,请重试");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tvExchange:
			duihuan();
			break;
		case R.id.ivSub:
			int posSub = (Integer) v.getTag();
			Logger.e("posSub= " + posSub);
			int getNum =mDataSources.get(posSub).trueNumber;
			// At zero nothing changes, so counts, points and lines never go below zero.
			if(getNum>0){
				int currentSubNumber = getNum - 1;
				mDataSources.get(posSub).trueNumber = currentSubNumber;
				// point is a numeric string; Integer.valueOf throws NumberFormatException if it is
				// not a whole number.
				neetPoints -= Integer.valueOf(mDataSources.get(posSub).point);
				tvNeedPoints.setText("所需积分: " + neetPoints);
				/*移除一条对应的兑换明细*/
				for(int i=0;i<jmib.list.size();i++){
					JifenduihuanMendianItemInputBean b = jmib.list.get(i);
					if(b.pId.equals(mDataSources.get(posSub).id)){
						jmib.list.remove(i);
						break;
					}
					
				}
				buyNum -= 1;
				buyNumView.setText(buyNum + "");
				buyNumView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
				buyNumView.show();
				productAdapter.notifyDataSetChanged();
			}

	
			break;
		case R.id.ivAdd:    
			// 记录点击的位置
			final int[] start_location = new int[2];
			v.getLocationInWindow(start_location);

			// A fresh icon is made for every tap, so quick repeated taps each animate on their
			// own.
			buyImg = new ImageView(mContext);
			buyImg.setImageResource(R.drawable.sign);// 设置buyImg的图片
			setAnim(buyImg, start_location);

			int posAdd = (Integer) v.getTag();
			Logger.e("posAdd= " + posAdd);
			Logger.e("mDataSources.get(posAdd).trueNumber= " + mDataSources.get(posAdd).trueNumber);

			// The data and total change right away, before the animation finishes.
			int currentNumber = mDataSources.get(posAdd).trueNumber + 1;
			mDataSources.get(posAdd).trueNumber = currentNumber;
			neetPoints = neetPoints+Integer.valueOf(mDataSources.get(posAdd).point);
			tvNeedPoints.setText("所需积分: " + neetPoints);
			JifenduihuanMendianItemInputBean item = new JifenduihuanMendianItemInputBean();
			JifenduihuanchaxunOutputBean job = mDataSources.get(posAdd);
			// aId is overwritten on every add, so the request carries the jxsid of the product
			// added last.
			jmib.aId = job.jxsid;
			item.pId = job.id;
			item.pCode = job.code;
			// One line per unit: a product with point "50" added three times gives three lines,
			// each with Num "1" and SumPoint "50".
			item.Num = "1";
			item.Point = job.point;
			item.SumPoint = Integer.parseInt(item.Point) + "";
			jmib.list.add(item);
 			productAdapter.notifyDataSetChanged();
			break;
		}

	}
	
	/**
	 * Adds the shop credentials and sends jmib as it stands, including when it has no lines.
	 */
	public void duihuan() {
		progressID = showProgress("正在兑换,请稍候");
		jmib.shopId = tController.userLoginBean.shopId;
		jmib.password = tController.userLoginBean.shoppwd;
		session.jifenduihuanMendian(jmib, this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the queue that the adapters' image loaders fetch through.
		mRequestQueue.stop();
	}

	@Override
	public void onshopexchangePoint(boolean success,JifenduihuanMendianOutputBean jmob) {
		hideProgress(progressID);
		if(success){
			if(jmob.success==0){
				if(jmob.resultCode==0){
					// The local balance drops by the current total, then the cart is emptied so the
					// same items are not redeemed again.
					tController.shopPoints = tController.shopPoints - neetPoints;
					neetPoints = 0;
					jmib.list.clear();
					for (JifenduihuanchaxunOutputBean bean : mDataSources) {
						bean.trueNumber = 0;
					}
					buyNum = 0;
					tvNeedPoints.setText("所需积分: " + neetPoints);
					buyNumView.setText(buyNum + "");
					productAdapter.notifyDataSetChanged();
					showSingleMessageDialog("提示", "兑换成功",R.drawable.tishi_1);
				}else if(jmob.resultCode==1){
					showSingleMessageDialog("提示", "兑换失败");
				}else if(jmob.resultCode==2){
					showSingleMessageDialog("提示", "没有明细数据");
				}else if(jmob.resultCode==3){
					showSingleMessageDialog("提示", "没有对应的经销商");
				}else if(jmob.resultCode==4){
					showSingleMessageDialog("提示", "参数传入错误");
				}else if(jmob.resultCode==5){
					showSingleMessageDialog("提示", "可用积分不够");
				}else if(jmob.resultCode==10){
					showSingleMessageDialog("提示", "验证通过，但是积分兑换失败");
				}else{
					showSingleMessageDialog("提示", "兑换失败!",R.drawable.tishi_2);
				}
			}else{
				showSingleMessageDialog("提示", "兑换失败,请重试",R.drawable.tishi_2);
			}
		}else{
			showSingleMessageDialog("提示", "兑换失败,请重试",R.drawable.tishi_2);
		}
	}
	

	/**
	 * Binds each bean to a row: picture, name, points, and a count and subtract button that are
	 * shown only when trueNumber is above zero.
	 */
	private class ProductAdapter extends BaseAdapter {

		/**
		 * Each adapter instance gets its own loader and BitmapCache over the screen's shared
		 * queue.
		 */
		private ImageLoader mImageLoader = new ImageLoader(mRequestQueue,
				new BitmapCache());

		private List<JifenduihuanchaxunOutputBean> dataLsit;
		private LayoutInflater inflater;
		private View.OnClickListener mOnClickListener;

		public ProductAdapter(List<JifenduihuanchaxunOutputBean> data,
				View.OnClickListener onClickListener) {
			inflater = LayoutInflater.from(mContext);
			dataLsit = data;
			mOnClickListener = onClickListener;
		}

		@Override
		public int getCount() {
			return dataLsit.size();
		}

		@Override
		public Object getItem(int position) {
			return dataLsit.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder holder;

			JifenduihuanchaxunOutputBean bean = dataLsit.get(position);

			// Inflates and caches the child views only for new rows, and reuses the holder on
			// recycled rows.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.shopping_cart_item,null);
				holder = new ViewHolder();
				holder.ivProduct = (NetworkImageView) convertView.findViewById(R.id.ivProduct);
				holder.name = (TextView) convertView.findViewById(R.id.name);
 				holder.points = (TextView) convertView.findViewById(R.id.points);
				holder.ivSub = (ImageView) convertView.findViewById(R.id.ivSub);
				holder.tvNumber = (TextView) convertView.findViewById(R.id.tvNumber);
				holder.ivAdd = (ImageView) convertView.findViewById(R.id.ivAdd);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();

			}

			// A transparent placeholder shows while the picture loads and if loading fails.
			holder.ivProduct.setDefaultImageResId(R.color.transparent);
			holder.ivProduct.setErrorImageResId(R.color.transparent);
			holder.ivProduct.setImageUrl(bean.url, mImageLoader);
			holder.name.setText(bean.name);
			holder.points.setText("所需积分: " + bean.point);
 			holder.ivSub.setVisibility(bean.trueNumber == 0 ? View.INVISIBLE
					: View.VISIBLE);
			holder.tvNumber.setText("" + bean.trueNumber);
			holder.tvNumber.setVisibility(bean.trueNumber == 0 ? View.INVISIBLE
					: View.VISIBLE);
			holder.ivAdd.setOnClickListener(mOnClickListener);
			holder.ivSub.setOnClickListener(mOnClickListener);
			// The tag is set on every bind because recycled rows change position; onClick reads it
			// back to find the bean.
			holder.ivAdd.setTag(position);
			holder.ivSub.setTag(position);

			return convertView;
		}

		class ViewHolder {
			NetworkImageView ivProduct;
			TextView name, points;
			ImageView ivSub, ivAdd;
			TextView tvNumber;
		}
	}

}
