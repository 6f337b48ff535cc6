/*
 * Shows server-provided guide images before the login screen, or skips straight to login when
 * there are none. initComponents sets up the pager and a Volley image loader, then asks the
 * session for guide data. onXGuideResponse either turns the reply into pages with a one-second
 * countdown on the button, or leaves through go on any failure or empty reply. The screen can be
 * left by the button, the end of the countdown or reaching the last page. go acts only on the
 * first of these.
 */
package com.obriren.view;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.obriren.Acts;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.adapter.CustomPagerAdapter;
import com.obriren.callback.XGuideCallback;
import com.obriren.func.BaseFunc;
import com.obriren.input.XGuideRequestBean;
import com.obriren.output.XGuideResponseBean;
import com.obriren.util.CustomOnPageChangeListener;
import com.obriren.util.PointViewHelper;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class XGuideActivity extends BaseFunc implements XGuideCallback,
		View.OnClickListener {

	Button btnGo;
	ViewPager viewpager;
	CustomPagerAdapter adapter;
	PointViewHelper pointHelper;
	ImageLoader mImageLoader;
	RequestQueue mRequestQueue;
	
	String[] imagesGuide;

	@Override
	public void initComponents() {
		setContentView(R.layout.guide);
		btnGo = (Button) findViewById(R.id.btnGo);
		viewpager = (ViewPager) findViewById(R.id.viewpager);

		adapter = new CustomPagerAdapter();
		// One queue and one loader serve the NetworkImageView on every page built in setData.
		mRequestQueue = Volley.newRequestQueue(mContext);
		mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());

		btnGo.setOnClickListener(this);
		// Called last because the reply handler uses the adapter, loader and button set up above.
		getData();
	}

	private void getData() {
		// The id is kept so onXGuideResponse hides this same dialog.
		progressID = showProgress("正在查询,请稍候");
		XGuideRequestBean args = new XGuideRequestBean();
		session.requestXGuide(args, this);
	}

	@Override
	public void onXGuideResponse(boolean success, XGuideResponseBean responseBean) {
		hideProgress(progressID);
		if (success) {
			// A success field of 0 marks a good reply; any other value falls back to login, the
			// same as a transport failure.
			if (responseBean.success == 0 ) {
				responseXGuide(responseBean);
			} else {
				showToast("查询失败");
				go();
			}
		} else {
			showToast("查询失败");
			go();
		}
	}

	private void responseXGuide(XGuideResponseBean responseBean) {
		if (responseBean == null){
			go();
			return;
		}
		List<XGuideResponseBean.GuideImages> guideImages = responseBean.list;
		if (guideImages.size() == 0) {
			go();
			return;
		}
		
		for (int i = 0; i < guideImages.size(); i++) {
			XGuideResponseBean.GuideImages gi = guideImages.get(i);
			String images = gi.adImageUrl;
			if (!isStrEmpty(images)) {
				// A later entry's URL list replaces an earlier one's. An entry with an empty
				// adImageUrl keeps the previous entry's images.
				imagesGuide = images.split(",");

				for (int j = 0; j < imagesGuide.length; j++) {
					// Each comma-separated part gets the prefix, e.g. "a.png,b.png" yields
					// prefix+"a.png" and prefix+"b.png"; spaces around commas are kept.
					imagesGuide[j] = TController.mServerIPPrefix + imagesGuide[j];
				}
			}
		}

		// With no URL in any entry the screen stays up with no pages and no countdown.
		if (imagesGuide == null || imagesGuide.length == 0)
			return;
		// The pages of the last entry with images, and one countdown for them. A pause before the
		// reply has cancelled the timer for good, so no countdown starts then.
		setData();
		if (!timerCancelled)
			timer.schedule(task, 1000, 1000);
	}

	private void setData() {
		for (int i = 0; i < imagesGuide.length; i++) {
			// One page per URL; the grey drawable shows while loading and when loading fails.
			View imgView = inflater.inflate(R.layout.guide_item, null);
			adapter.addView(imgView);
			NetworkImageView iv = (NetworkImageView) imgView
					.findViewById(R.id.img);
			iv.setDefaultImageResId(R.drawable.default_grey);
			iv.setErrorImageResId(R.drawable.default_grey);
			iv.setImageUrl(imagesGuide[i], mImageLoader);
		}
		viewpager.setAdapter(adapter);
		pointHelper = new PointViewHelper(mContext,
				(LinearLayout) findViewById(R.id.pointLayout),
				imagesGuide.length);
		viewpager.setOnPageChangeListener(new CustomOnPageChangeListener() {
			@Override
			public void onSelected(int index) {
				pointHelper.show(index);
				if (index == imagesGuide.length - 1) { // 图片自动跳转的最后一页
					btnGo.setVisibility(View.INVISIBLE);
					// This runs on the UI thread, so go runs there too. If a tap or the countdown
					// ends the screen first, go returns early.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							go(); // 3秒后跳转
						}
					}, 3000);
				}
			}

		});
	}

	/**
	 * Countdown trace: each tick decrements first and shows recLen + 1, so the button reads 5s
	 * down to 1s. At the sixth tick recLen is -1, the text becomes the plain label and the screen
	 * leaves.
	 */
	private int recLen = 5;
	Timer timer = new Timer();
	boolean timerCancelled;
	TimerTask task = new TimerTask() {
		@Override
		public void run() {
			// The Timer fires on its own thread, while the button text and go must run on the UI
			// thread.
			runOnUiThread(new Runnable() { // UI thread
				@Override
				public void run() {
					recLen--;
					btnGo.setText(recLen + 1 + "s   跳过");
					if (recLen < 0) {
						btnGo.setText("跳过");
						go();
						timer.cancel();
					}
				}
			});
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		// A cancelled java.util.Timer refuses new tasks, so the flag stops responseXGuide from
		// scheduling.
		timer.cancel();
		timerCancelled = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnGo:
			go();
			break;
		}
	}

	private void go() {
		// Only the first of them leaves; a later one finds the screen already finishing.
		if (isFinishing())
			return;
		Acts.startSMLoginActivity(mContext); // 跳转到登录页
		finish();
	}
	
}
