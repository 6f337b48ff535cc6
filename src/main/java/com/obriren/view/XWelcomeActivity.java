/*
 * Shows a welcome image, then opens the guide screen and finishes itself, either after three
 * seconds or when the image is tapped.
 */
package com.obriren.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.obriren.Acts;
import com.obriren.R;
import com.obriren.Utils;
import com.obriren.func.BaseFunc;

public class XWelcomeActivity extends BaseFunc implements View.OnClickListener {

	private View ivWelcome;

	@SuppressLint("WorldWriteableFiles")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The device check runs right after the base setup in onCreate.
		Utils.checkDevice(this);
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.welcome);
		ivWelcome = findViewById(R.id.ivWelcome);
		ivWelcome.setOnClickListener(this);
		// A tap during these three seconds reaches go through onClick.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				go();
			}
		}, 3000);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivWelcome: {
			go();
		}
		}
	}

	private void go() {
		Acts.startGuideActivity(mContext);
		finish();
	}

}
