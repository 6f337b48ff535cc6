/*
 * Shows one image full screen. It reads the "url" extra, loads the image through LoadingPicTask's
 * big-image load with index 0 and fromNet false, and shows the result in the ImageView. A progress
 * indicator is shown while loading and is hidden in both the loaded and the error callback.
 */
package com.obriren.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.obriren.R;
import com.obriren.func.ImageFullScreenFun;
import com.obriren.service.LoadingPicTask;

/**
 * 展示一张图片的全屏显示界面
 * 
 */
public class ISSalesPromotionImageActivity extends ImageFullScreenFun
implements LoadingPicTask.OnAdBigImgLoadedListener {
	ImageView img;
	@Override
	public String getSecondClassTitle() {
		return "味全图片";
	}
	
	@Override
	public void initComponents() {
		setContentView(R.layout.img_fullscreen);
		img = (ImageView) findViewById(R.id.img);
		String url = getIntent().getStringExtra("url");
		// An empty extra loads nothing and shows no progress.
		if (!isStrEmpty(url)) {
			// 加载大图
			loadAdBigImg(0, url, false);
		}
	}
	
	
	public void loadAdBigImg(final int index, final String url, boolean fromNet) {
		progressID = showProgress("正在加载，请稍候");
		new LoadingPicTask(mContext, index, url, fromNet).loadAdBigPic(this);
	}

	@Override
	public void onAdBigImgLoad(Bitmap bm, String url, int index, boolean fromNet) {
		hideProgress(progressID);
		img.setImageBitmap(bm);
	}

	@Override
	public void onAdBigImgLoadError(int index) {
		hideProgress(progressID);
		showToast("图片加载失败");
	}
	
}
