/*
 * Shows a product series as swipeable images. onCreate reads catId and catName from the intent,
 * then requests the series content for the logged-in shop. The first returned bean's imageUrl is
 * split on commas, and one page view is inflated and one LoadingPicTask started per part. The load
 * callbacks use the task's index to find the page, hide its progress view and show either the
 * bitmap or an error image. A row of dots, one per image, follows the selected page.
 */
package com.obriren.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obriren.R;
import com.obriren.TController;
import com.obriren.adapter.CustomPagerAdapter;
import com.obriren.callback.ChanpinzhanshiCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.ChanpinzhanshiInputBean;
import com.obriren.output.ChanpinzhanshiOutputBean;
import com.obriren.service.LoadingPicTask;
import com.obriren.util.CustomOnPageChangeListener;
import com.obriren.util.PointViewHelper;

import java.util.List;

/**
 * 产品详细界面
 */
public class ISProductDetailActivity extends BaseTitleFunc implements
		LoadingPicTask.OnPicLoadedListener, ChanpinzhanshiCallback {

	ViewPager viewpager;

	CustomPagerAdapter adapter;

	PointViewHelper pointHelper;

	String catId;

	/**
	 * One per screen, so the catName appended in initData names this screen's series alone.
	 */
	protected String SP_TAG = "updateTimeZhanshi_";

	@Override
	public String getSecondClassTitle() {
		return "产品详细";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		getInfoData();
	}

	public void initData() {
		catId = getIntent().getStringExtra("catId");
		SP_TAG += getIntent().getStringExtra("catName");
	}

	public void getInfoData() {
		progressID = showProgress("正在获取产品系列列表,请稍候");
		ChanpinzhanshiInputBean cib = new ChanpinzhanshiInputBean();
		cib.shopname = tController.userLoginBean.shopId;
		cib.shoppwd = tController.userLoginBean.shoppwd;
		cib.catId = catId;
		session.getChanpinzhanshi(cib, this);
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.is_product_detail);
	}

	@SuppressLint("InflateParams")
	@Override
	public void onChanpinzhanshi(boolean success,
			List<ChanpinzhanshiOutputBean> cobs) {
		if (success) {
			// Only the first bean is used; a null or empty list leaves the screen without pager or
			// dots, but the progress dialog is still hidden below.
			if (cobs != null && cobs.size() > 0) {
				ChanpinzhanshiOutputBean bean = cobs.get(0);
				viewpager = (ViewPager) findViewById(R.id.viewpager);
				adapter = new CustomPagerAdapter();
				// For "a.jpg,b.jpg" there are two pages; views are added in the same order as i,
				// so adapter index 0 holds a.jpg and index 1 holds b.jpg, and each load callback
				// finds its page by that index.
				String[] imgs = bean.imageUrl.split(",");
				for (int i = 0; i < imgs.length; i++) {
					View imgView = inflater.inflate(
							R.layout.infodisplaydetail_page, null);
					adapter.addView(imgView);
					loadImg(i, TController.mServerIPPrefix + imgs[i]);
				}
				viewpager.setAdapter(adapter);

				// The dot count equals the number of image parts, so every page index the listener
				// reports has a dot to show.
				pointHelper = new PointViewHelper(mContext,
						(LinearLayout) findViewById(R.id.pointLayout),
						imgs.length);

				viewpager
						.setOnPageChangeListener(new CustomOnPageChangeListener() {
							@Override
							public void onSelected(int index) {
								pointHelper.show(index);
							}
						});
			}
		} else {
			showToast("获取产品展示列表失败");
		}
		// Hidden after both branches, so the dialog closes on success, on an empty result and on
		// failure alike.
		hideProgress(progressID);
	}

	public void loadImg(int index, String url) {
		// The intent's "fromNet" flag, true when the extra is absent, is handed to the task
		// together with the page index.
		new LoadingPicTask(mContext, index, url, getIntent().getBooleanExtra(
				"fromNet", true)).loadPic(this);
	}

	@Override
	public void onPicLoaded(Bitmap bm, int index, boolean fromNet) {
		adapter.getView(index).findViewById(R.id.progress)
				.setVisibility(View.GONE);
		ImageView imageView = ((ImageView) adapter.getView(index).findViewById(
				R.id.img));
		imageView.setVisibility(View.VISIBLE);
		imageView.setImageBitmap(bm);
	}

	@Override
	public void onPicLoadError(int index) {
		// On error the page still drops its spinner, and R.drawable.ad_error takes the picture's
		// place.
		adapter.getView(index).findViewById(R.id.progress)
				.setVisibility(View.GONE);
		ImageView imageView = ((ImageView) adapter.getView(index).findViewById(
				R.id.img));
		imageView.setVisibility(View.VISIBLE);
		imageView.setImageResource(R.drawable.ad_error);
	}
}
