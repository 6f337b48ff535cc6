/*
 * Shows promotion entries as a vertical stack of image and video rows and loads their files
 * through LoadingPicTask. On create it asks the server for the promotions' update time. If that
 * time differs from the one kept in preferences, it requests the full list; otherwise it rebuilds
 * the rows from the local database. Each load carries its row index, and the loaded callbacks use
 * that index both to fill the matching child of llSP and to look up the matching entry in
 * zhutihuodongList. A fresh list clears the cached images, and each image then downloaded is
 * written back to the database.
 */
package com.obriren.view;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.obriren.Acts;
import com.obriren.Logger;
import com.obriren.R;
import com.obriren.callback.ZhutihuodongCallback;
import com.obriren.callback.ZhutihuodongUpdateCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.ZhutihuodongInputBean;
import com.obriren.input.ZhutihuodongUpdateInputBean;
import com.obriren.output.ZhutihuodongOutputBean;
import com.obriren.output.ZhutihuodongUpdateOutputBean;
import com.obriren.service.LoadingPicTask;
import com.obriren.util.PhotoViewPagerProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题活动：区分已缓存的和需要从网络加载的数据
 * 
 * 图片，视频，动态加载，加载好了，更新相对应的view，如果是视频，去掉进度条并设置点击监听
 */
public class ISSalesPromotionActivityV2 extends BaseTitleFunc implements
		ZhutihuodongCallback, ZhutihuodongUpdateCallback,
		PhotoViewPagerProxy.OnPhotoChangedListener,
		LoadingPicTask.OnAdBigImgLoadedListener,
		LoadingPicTask.OnPicLoadedListener,
		LoadingPicTask.OnVedioLoadedListener {
	/** 保存上次更新主题活动的时间key */
	public static final String SP_TAG = "zhutiUpdateTime";

	/**
	 * Sample entries that setData fills and hands to initZhutihuodong; the server and database
	 * paths pass their own lists instead.
	 */
	List<ZhutihuodongOutputBean> list = new ArrayList<ZhutihuodongOutputBean>();
	/** The entries of the rows, one a row, in row order. */
	private List<ZhutihuodongOutputBean> zhutihuodongList;
	/** The update time of the list asked for, saved once it has come. */
	private String newUpdateTime;
	/**
	 * Holds one child view per row; a row's child index is the index given to its load and
	 * returned in its callbacks.
	 */
	LinearLayout llSP;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Its callback rebuilds llSP from the server or database list, removing any rows already
		// there.
		getADs();
	}

	@Override
	public String getSecondClassTitle() {
		return "促销信息";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.is_sales_promotion);
		llSP = (LinearLayout) findViewById(R.id.llSP);

		// Needs llSP, so it must follow the lookup above; it builds ten sample rows, five images
		// then five videos, all loaded with fromNet true.
		setData();
	}

	private void setData() {
		for (int i = 0; i < 5; i++) {
			ZhutihuodongOutputBean adInfo = new ZhutihuodongOutputBean();
			adInfo.adImageUrl = "http://res.126.net/p/dbqb/one/145/895/990d0b750ce76d66f5db33237425de47.jpg";
			list.add(adInfo);
		}
		for (int i = 0; i < 5; i++) {
			ZhutihuodongOutputBean adInfo = new ZhutihuodongOutputBean();
			adInfo.videoUrl = "http://www.androidbook.com/akc/filestorage/android/documentfiles/3389/movie.mp4";
			list.add(adInfo);
		}
		initZhutihuodong(list, true);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPhotoChanged(int position) {
		
	}

 

	/**
	 * Each call makes its own LoadingPicTask; the index travels with it and comes back in
	 * onPicLoaded or onPicLoadError.
	 */
	public void loadImg(final int index, final String url, boolean fromNet) {
		new LoadingPicTask(mContext, index, url, fromNet).loadPic(this);
	}

	/**
	 * The index comes back in onVedioLoad or onVedioLoadError, which both end in initVideo.
	 */
	public void loadVideo(final int index, final String urlOri, boolean fromNet) {
		new LoadingPicTask(mContext, index, urlOri, fromNet).loadVideo(this);
	}

	/**
	 * The index comes back in onAdBigImgLoad or onAdBigImgLoadError, which both end in
	 * initBigAdImg.
	 */
	public void loadAdBigImg(final int index, final String url, boolean fromNet) {
		new LoadingPicTask(mContext, index, url, fromNet).loadAdBigPic(this);

	}

	private String getUpdateTime() {
		return sp.getString(SP_TAG, "");
	}

	private void saveUpdateTime(String updateTime) {
		SharedPreferences.Editor edit = sp.edit();
		edit.putString(SP_TAG, updateTime);
		// commit writes synchronously.
		edit.commit();
	}

	/**
	 * 检查主题活动是否有更新
	 */
	public void getADs() {
		ZhutihuodongUpdateInputBean zuib = new ZhutihuodongUpdateInputBean();
		zuib.shopname = tController.userLoginBean.shopId;
		zuib.shoppwd = tController.userLoginBean.shoppwd;
		session.checkZhutihuodongUpdate(zuib, this);
	}

	@Override
	public void onZhutihuodongUpdateOutputBean(boolean isSuccess,
			ZhutihuodongUpdateOutputBean zuob) {
		// Runs before the success check, so the progress is hidden on failure too.
		hideProgress(progressID);
		if (isSuccess) {
			// 查询是否需要更新主题活动
			if (!zuob.updateTime.equals(getUpdateTime())) {
				// Saved once the list has come, so a failed list is asked for again next time.
				newUpdateTime = zuob.updateTime;
				getZhutihuodong();
			} else {
				// Same time as saved: the cached rows are rebuilt with isNet false, so every load
				// is started with fromNet false.
				List<ZhutihuodongOutputBean> list = new ArrayList<ZhutihuodongOutputBean>();
				list.addAll(db.getZhutiList());
				// 重新赋值
				initZhutihuodong(list, false);
			}

		}
	}

	/**
	 * 请求主题活动信息
	 */
	private void getZhutihuodong() {
		ZhutihuodongInputBean zib = new ZhutihuodongInputBean();
		zib.shopname = tController.userLoginBean.shopId;
		zib.shoppwd = tController.userLoginBean.shoppwd;
		session.getZhutihuodong(zib, this);
	}

	@Override
	public void onZhutihuodongCallback(boolean isSuccess,
			List<ZhutihuodongOutputBean> list) {
		if (isSuccess) {
			// Order matters: the old image cache is cleared before the rows are rebuilt with isNet
			// true, and onPicLoaded then inserts each entry whose image arrives from the network.
			saveUpdateTime(newUpdateTime);
			// 清除旧的缓存，重新从网络加载图片和视频
			db.clearZhutiImg();
			initZhutihuodong(list, true);
		} else {
			showToast("获取主题活动失败");
		}
	}

	/**
	 * An image address takes priority over a video address; an entry with neither gets no row.
	 * Loads carry the row index, which the callbacks use for llSP and zhutihuodongList alike.
	 */
	public void initZhutihuodong(List<ZhutihuodongOutputBean> list, boolean isNet) {
		// Rows and entries are rebuilt together so both share indices; for example, entries image,
		// neither, video give rows 0 and 1, and the video loads with index 1, not 2.
		llSP.removeAllViews();
		zhutihuodongList = new ArrayList<ZhutihuodongOutputBean>();
		for (int i = 0; i < list.size(); i++) {
			ZhutihuodongOutputBean zob = list.get(i);
			Logger.e(zob.adImageUrl + "");
			if (!isStrEmpty(zob.adImageUrl)) {
				View adView = inflater
						.inflate(R.layout.is_sales_promotion_item_ori, null);
				llSP.addView(adView);
				zhutihuodongList.add(zob);
				// The child count minus one is the index of the row just added, which is also the
				// last index of zhutihuodongList.
				loadImg(llSP.getChildCount() - 1, zob.adImageUrl, isNet);
			} else if (!isStrEmpty(zob.videoUrl)) {
				// 显示主题活动视频
				View vedioView = inflater
						.inflate(R.layout.zhutihuodong_vedio, null);
				llSP.addView(vedioView);
				zhutihuodongList.add(zob);
				loadVideo(llSP.getChildCount() - 1, zob.videoUrl, isNet);
			}

		}
	}

	/**
	 * Called from both image callbacks; a null bitmap shows the error drawable instead, and the
	 * row still opens the image screen with the entry's image address when tapped.
	 */
	public void initImg(Bitmap bm, final int index) {
		View adView = llSP.getChildAt(index);
		ImageView imageView = (ImageView) adView.findViewById(R.id.zhutiImg);
		if (bm!=null) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(bm);
		} else {
			imageView.setImageResource(R.drawable.ad_error);
		}
		adView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 点击展示大图
				Acts.startISSalesPromotionImageActivity(mContext,
						zhutihuodongList.get(index).adImageUrl);
			}
		});
	}

	/**
	 * 
	 * @param videoName 视频文件名
	 * @param index
	 */
	public void initVideo(final String videoName, int index) {
		// Called for loaded and failed videos alike; the progress bar is hidden either way, and
		// only a non-empty file name gets a click listener that opens the player.
		View videoView = llSP.getChildAt(index);
		ProgressBar pb = (ProgressBar) videoView
				.findViewById(R.id.zhutiProgress);
		pb.setVisibility(View.GONE);
		// 设置监听
		if (!isStrEmpty(videoName)) {
			videoView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 跳转到视频播放界面播放视频
					Acts.startISSalesPromotionVideo(mContext, videoName);
				}
			});
		} else {
			showToast("视频加载失败");
		}
	}

	/**
	 * 
	 * @param bm
	 * @param url
	 * @param index
	 */
	public void initBigAdImg(Bitmap bm, final String url, int index) {
		// A null bitmap, as passed on error, hides the progress and shows a toast without adding a
		// click listener.
		View adView = llSP.getChildAt(index);
		ProgressBar pb = (ProgressBar) adView.findViewById(R.id.zhutiProgress);
		pb.setVisibility(View.GONE);
		if (bm != null) {
			adView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// 点击展示大图
					Acts.startISSalesPromotionImageActivity(mContext, url);
				}
			});
		} else {
			showToast("图片加载失败");
		}
	}

	@Override
	public void onPicLoaded(Bitmap bm, int index, boolean fromNet) {
		// Only a fresh download is saved; cache hits and failures do not touch the database.
		if (fromNet) {// 如果是新下载，保存主题信息入库
			// The row index is also the entry index, so the entry saved is the one this row was
			// built from.
			db.insertZhuti(zhutihuodongList.get(index));
		}
		initImg(bm, index);
	}

	@Override
	public void onPicLoadError(int index) {
		// A failed image goes through initImg with no bitmap, which shows the error drawable.
		initImg(null, index);
	}

	@Override
	public void onVedioLoad(String filePath, int index, boolean fromNet) {
		initVideo(filePath, index);
	}

	@Override
	public void onVedioLoadError(int index) {
		// A null name makes initVideo show the failure toast and leave the row without a click
		// listener.
		initVideo(null, index);
	}

	@Override
	public void onAdBigImgLoad(Bitmap bm, String url, int index,
			boolean fromNet) {
		initBigAdImg(bm, url, index);
	}

	@Override
	public void onAdBigImgLoadError(int index) {
		// A null bitmap and address take the failure branch in initBigAdImg.
		initBigAdImg(null, null, index);
	}

}
