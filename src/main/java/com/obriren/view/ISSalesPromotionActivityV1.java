/*
 * Shows promotion entries as auto-advancing ViewPager pages with dot indicators. Pages start as
 * placeholder entries; getADs then asks the server for an update time. If that time differs from
 * the saved one, the list is fetched again, stored images are cleared, and the pages are rebuilt
 * with fromNet true. If it matches, the pages are rebuilt from the database with fromNet false.
 * initZhutihuodong creates one page per entry and starts LoadingPicTask loads tagged with the page
 * index. The task callbacks use that index to find the page in adViews and the entry in
 * zhutihuodongList. PhotoViewPagerProxy turns the pages and reports each change to onPhotoChanged,
 * which moves the dots.
 */
package com.obriren.view;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obriren.Acts;
import com.obriren.Logger;
import com.obriren.R;
import com.obriren.adapter.CustomPagerAdapter;
import com.obriren.callback.ZhutihuodongCallback;
import com.obriren.callback.ZhutihuodongUpdateCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.ZhutihuodongInputBean;
import com.obriren.input.ZhutihuodongUpdateInputBean;
import com.obriren.output.ZhutihuodongOutputBean;
import com.obriren.output.ZhutihuodongUpdateOutputBean;
import com.obriren.service.LoadingPicTask;
import com.obriren.util.PhotoViewPagerProxy;
import com.obriren.util.PointViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 促销信息
 */
public class ISSalesPromotionActivityV1 extends BaseTitleFunc implements ZhutihuodongCallback,
		ZhutihuodongUpdateCallback, PhotoViewPagerProxy.OnPhotoChangedListener,
		LoadingPicTask.OnAdBigImgLoadedListener, LoadingPicTask.OnPicLoadedListener,
		LoadingPicTask.OnVedioLoadedListener {

	ViewPager vpADs;
	LinearLayout llADsPoints;
	PhotoViewPagerProxy photoViewPagerProxy;
	PointViewHelper pointViewHelper;
	/**
	 * Page views in page order; every load callback indexes into it.
	 */
	List<View> adViews;
	/**
	 * Key under which the last applied update time is kept in sp.
	 */
	public static final String SP_TAG = "zhutiUpdateTime";
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Only starts the update check; the answer arrives in onZhutihuodongUpdateOutputBean.
		getADs();
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.is_sales_promotion_v1);
		vpADs = (ViewPager) findViewById(R.id.vpADs);
		llADsPoints = (LinearLayout) findViewById(R.id.llADsPoints);
		 // Fills the pager with five fixed entries until the server answer replaces them.
		 setData();
	}

	private void setData() {
		List<ZhutihuodongOutputBean> list = new ArrayList<ZhutihuodongOutputBean>();
		// Each placeholder entry sets only adImageUrl.
		for (int i = 0; i < 5; i++) {
			ZhutihuodongOutputBean adInfo = new ZhutihuodongOutputBean();
			adInfo.adImageUrl = "http://res.126.net/p/dbqb/one/145/895/990d0b750ce76d66f5db33237425de47.jpg";
			list.add(adInfo);
		}
		initZhutihuodong(list, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (photoViewPagerProxy != null) {
			// Stops automatic paging when the screen is destroyed.
			photoViewPagerProxy.stopChangePhoto();
		}
	}

	@Override
	public void onPhotoChanged(int index) {
		// index comes from the proxy when it turns a page, and the helper highlights that dot.
		pointViewHelper.show(index);
	}

	public void loadImg(int index, String url, boolean fromNet) {
		// The task carries index and fromNet back to this activity's listener methods, so results
		// reach the right page.
		new LoadingPicTask(mContext, index, url, fromNet).loadPic(this);
	}
	
	public void loadVideo(int index, String url, boolean fromNet) {
		new LoadingPicTask(mContext, index, url, fromNet).loadVideo(this);
	}
	
	public void loadAdBigImg(int index, String url, boolean fromNet){
		new LoadingPicTask(mContext, index, url, fromNet).loadAdBigPic(this);
	}

	@Override
	public String getSecondClassTitle() {
		return "促销信息";
	}

	private String getUpdateTime() {
		// Returns an empty string before any save, so the first server time that is not empty
		// counts as new.
		return sp.getString(SP_TAG, "");
	}

	private void saveUpdateTime(String time) {
		SharedPreferences.Editor edt = sp.edit();
		edt.putString(SP_TAG, time);
		// commit writes synchronously before returning.
		edt.commit();
	}

	public void getADs() {
		ZhutihuodongUpdateInputBean zuib = new ZhutihuodongUpdateInputBean();
		zuib.shopname = tController.userLoginBean.shopId;
		zuib.shoppwd = tController.userLoginBean.shoppwd;
		session.checkZhutihuodongUpdate(zuib, this);
	}

	@Override
	public void onZhutihuodongUpdateOutputBean(boolean success, ZhutihuodongUpdateOutputBean zuob) {
		hideProgress(progressID);
		if (success) {
			// A new time is kept and the list is fetched again; the time is saved once the list has
			// come. An unchanged time reuses the rows in the database, with fromNet false so they
			// are not inserted again.
			if (!zuob.updateTime.equals(getUpdateTime())) {
				newUpdateTime = zuob.updateTime;
				getZhutihuodong();
			} else {
				List<ZhutihuodongOutputBean> list = new ArrayList<ZhutihuodongOutputBean>();
				// Copied into a fresh list so the pages do not share the database's list.
				list.addAll(db.getZhutiList());
				initZhutihuodong(list, false);
			}
		}
	}

	private void getZhutihuodong() {
		ZhutihuodongInputBean zib = new ZhutihuodongInputBean();
		zib.shopname = tController.userLoginBean.shopId;
		zib.shoppwd = tController.userLoginBean.shoppwd;
		session.getZhutihuodong(zib, this);
	}

	/**
	 * Entries for the current pages, one a page. onPicLoaded reads it by page index when saving to
	 * the database.
	 */
	private List<ZhutihuodongOutputBean> zhutihuodongList;
	/** The update time of the list asked for, saved once it has come. */
	private String newUpdateTime;

	@Override
	public void onZhutihuodongCallback(boolean success, List<ZhutihuodongOutputBean> list) {
		if (success) {
			// The time is saved only after a successful fetch; on failure the old time stays, so
			// the next check fetches again.
			saveUpdateTime(newUpdateTime);
			// Clearing stored images before a fromNet rebuild lets onPicLoaded insert the fresh
			// entries.
			db.clearZhutiImg();
			initZhutihuodong(list, true);
		} else {
			showToast("获取主题活动失败");
		}
	}

	public void initZhutihuodong(List<ZhutihuodongOutputBean> list, boolean fromNet) {
		adViews = new ArrayList<View>();
		zhutihuodongList = new ArrayList<ZhutihuodongOutputBean>();
		CustomPagerAdapter pagerAdapter = new CustomPagerAdapter();
		// Counts only kept entries, so it can lag behind i; with entries 0 and 2 kept, entry 2
		// becomes page 1.
		int pageCount = 0;
		for (int i = 0; i < list.size(); i++) {
			ZhutihuodongOutputBean zob = list.get(i);
			Logger.e(zob.adImageUrl + "");
			if (!isStrEmpty(zob.adImageUrl)&&!isStrEmpty(zob.videoUrl)) {
				// Loads carry the page index, which the callbacks use for adViews and
				// zhutihuodongList alike.
				zhutihuodongList.add(zob);
				// A videoUrl ending in "mp4" gives a video page; any other is loaded as a large
				// image from the same field.
				if (zob.videoUrl.endsWith("mp4")){
					View vedioView = inflater.inflate(R.layout.zhutihuodong_vedio, null);
					adViews.add(vedioView);
					pagerAdapter.addView(vedioView);
					loadVideo(pageCount, zob.videoUrl, fromNet);
				}else {
					View adView = inflater.inflate(R.layout.is_sales_promotion_item_ori, null);
					adViews.add(adView);
					pagerAdapter.addView(adView);
					loadAdBigImg(pageCount, zob.videoUrl, fromNet);
				}
				
				// Every kept entry, video or image, also loads adImageUrl into the page's zhutiImg
				// view.
				loadImg(pageCount, zob.adImageUrl, fromNet);
				pageCount++;
			}
		}
		
		vpADs.setAdapter(pagerAdapter);
		// One dot per page, matching the count given to the proxy.
		pointViewHelper = new PointViewHelper(mContext, (LinearLayout) findViewById(R.id.llADsPoints), pageCount);
		// The earlier build's auto paging stops, so one thread moves the pages.
		if (photoViewPagerProxy != null) {
			photoViewPagerProxy.stopChangePhoto();
		}
		photoViewPagerProxy = new PhotoViewPagerProxy(vpADs, pageCount, this);
		photoViewPagerProxy.startChangePhoto();
	}

	public void initImg(Bitmap bm, int index) {
		// A null bitmap shows the error drawable; only a loaded bitmap changes visibility.
		ImageView imageView = (ImageView) adViews.get(index).findViewById(R.id.zhutiImg);
		if (bm != null) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(bm);
		} else {
			imageView.setImageResource(R.drawable.ad_error);
		}
	}
	
	// 视频加载完成后，点击页面进入视频播放
	public void  initVideo(final String videoName,int index){
		// Hides the page's progress bar; the page opens the video screen on tap only when a file
		// name arrived.
		View videoView=adViews.get(index);
		ProgressBar prgv=(ProgressBar) videoView.findViewById(R.id.zhutiProgress);
		prgv.setVisibility(View.GONE);
		if (!isStrEmpty(videoName)) {
			videoView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Acts.startISSalesPromotionVideo(mContext,videoName);
				}
			});
		}else {
			showToast("视频加载失败");
		}
	}
	
	/**
	 * A tap opens the image screen with url only when the bitmap loaded.
	 */
	public void initBigAdImg(Bitmap bm, final String url, int index){
		View adView=adViews.get(index);
		ProgressBar prgv=(ProgressBar) adView.findViewById(R.id.zhutiProgress);
		prgv.setVisibility(View.GONE);
		if (bm != null) {
			adView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Acts.startISSalesPromotionImageActivity(mContext,url);
				}
			});
		} else {
			showToast("图片加载失败");
		}
	}

	@Override
	public void onPicLoaded(Bitmap bm, int index, boolean fromNet) {
		if (fromNet) {
			// Inserted only for network loads; the page index also indexes zhutihuodongList,
			// because both lists grow together.
			db.insertZhuti(zhutihuodongList.get(index));
		}
		initImg(bm, index);
	}

	@Override
	public void onPicLoadError(int index) {
		// Error callbacks pass null so the same init method shows the failure state.
		initImg(null, index);
	}

	@Override
	public void onVedioLoad(String fileName, int index, boolean fromNet) {
		initVideo(fileName, index);
	}

	@Override
	public void onVedioLoadError(int index) {
		initVideo(null, index);
	}

	@Override
	public void onAdBigImgLoad(Bitmap bm, String url, int index, boolean fromNet) {
		initBigAdImg(bm, url, index);
	}

	@Override
	public void onAdBigImgLoadError(int index) {
		initBigAdImg(null, null, index);
	}

}
