/*
 * Adds a second-level title bar to BaseFunc screens. After BaseFunc.onCreate has run
 * initComponents, it finds the bar's views, makes the left button finish the Activity and sets the
 * centre text from getSecondClassTitle. The right-hand text has no listener until
 * setSecondTitleRight supplies one.
 */
package com.obriren.func;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obriren.Logger;
import com.obriren.R;

public abstract class BaseTitleFunc extends BaseFunc {
	public abstract String getSecondClassTitle();
	private ImageButton ibTitleSecondLeft;
	private TextView tvTitleSecondRight;
	public TextView tvTitleSecondCenter;
	public ImageView ivTitleSecondCenter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Logger.e("Second onCreate");
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so the layout set in initComponents must include all four
		// ids.
		ibTitleSecondLeft = (ImageButton) findViewById(R.id.ibTitleSecondLeft);
		tvTitleSecondCenter = (TextView) findViewById(R.id.tvTitleSecondCenter);
		ivTitleSecondCenter = (ImageView) findViewById(R.id.ivTitleSecondCenter);
		tvTitleSecondRight = (TextView) findViewById(R.id.tvTitleSecondRight);
		ibTitleSecondLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tvTitleSecondCenter.setText(getSecondClassTitle());
	}
	
	public ImageButton getBackBtn(){
		return ibTitleSecondLeft;
	}
	
	public TextView getTitleTextView(){
		return tvTitleSecondCenter;
	}
	
	/****************************** 公共辅助方法 *****************************/
	public void setSecondTitleRight(String rightText,View.OnClickListener onClickListener){
		tvTitleSecondRight.setText(rightText);
		tvTitleSecondRight.setOnClickListener(onClickListener);
	}

	
	
}
