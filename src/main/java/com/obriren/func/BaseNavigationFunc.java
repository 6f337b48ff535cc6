/*
 * Base for a tabbed host screen. onCreate removes the title bar, lets the subclass set its layout
 * in initComponent, then wires the title text, the two title buttons and the navigation RadioGroup
 * to the subclass's abstract hooks. switchActivity starts a child Activity through the group's
 * LocalActivityManager, puts that child's window view into mainContainer in place of whatever was
 * there, and checks the matching radio button. Children are keyed by class simple name, the same
 * key finishChild uses to destroy one.
 */
package com.obriren.func;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.obriren.R;
import com.obriren.TController;
import com.obriren.Utils;
import com.obriren.customui.BeautifulAlertDialog;
import com.obriren.model.ObrirenSession;

public abstract class BaseNavigationFunc extends ActivityGroup {
	public Context mContext;
	public TextView tvTitleMainCenter;
	public ImageButton ibTitleMainLeft;
	public ImageButton ibTitleMainRight;
	public LinearLayout mainContainer;
	public RadioGroup naviGroup;
	ObrirenSession session = ObrirenSession.getInstance();
	public TController tController;
	/**
	 * Forwards every selection change to onRadioChanged, including the one caused by
	 * switchActivity checking its radio button.
	 */
	RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			onRadioChanged(checkedId);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		tController = TController.getInstance();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// initComponent must call setContentView with a layout holding every id looked up below;
		// otherwise findViewById returns null and the setters that follow throw.
		initComponent();
		tvTitleMainCenter = (TextView) findViewById(R.id.tvTitleMainCenter);
		tvTitleMainCenter.setText(returnTitle());
		ibTitleMainLeft = (ImageButton) findViewById(R.id.ibTitleMainLeft);
		ibTitleMainLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onKeyBack();
			}
		});
		ibTitleMainRight = (ImageButton) findViewById(R.id.ibTitleMainRight);
		ibTitleMainRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRightClick();
			}
		});
		mainContainer = (LinearLayout) findViewById(R.id.mainContainer);
		naviGroup = (RadioGroup) findViewById(R.id.mainNaviGroup);
		naviGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
	}

	public void switchActivity(Class<? extends Activity> act, int radioId) {
		Intent intent = new Intent(mContext, act);
		// getDecorView yields the child's whole window, which is then embedded in this screen.
		View ActivityView = getLocalActivityManager().startActivity(
				act.getSimpleName(),
				intent).getDecorView();
		mainContainer.removeAllViews();
		mainContainer.addView(ActivityView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		((RadioButton) findViewById(radioId)).setChecked(true);
	}

	public void finishChild(Class<? extends Activity> act) {
		// Uses the same simple-name key as switchActivity; passing true also finishes the child
		// Activity.
		getLocalActivityManager().destroyActivity(act.getSimpleName(), true);
	}

	public abstract void initComponent();

	public abstract void onKeyBack();

	public abstract String returnTitle();

	public abstract void onRightClick();

	public abstract void onRadioChanged(int checkedId);

	/**
	 * Same dialog as in BaseFunc, defined again here because this class extends ActivityGroup
	 * rather than BaseFunc.
	 */
	public void showChoiceMessageDialog(String title, String msg, String positiveValue,
			String negativeValue, DialogInterface.OnClickListener positiveListener,
			DialogInterface.OnClickListener negativeListener){
		BeautifulAlertDialog dialog = new BeautifulAlertDialog(mContext);
		dialog.setBeautifulTitle(title);
		dialog.setBeautifulMessage(msg);
		dialog.setBeautifulPositionButton(positiveValue, positiveListener,
				true);
		dialog.setBeautifulNegativeButton(negativeValue,
				negativeListener, true);
		Utils.setDialogWidth(this,dialog);
		dialog.show();
	}
	
	public void toast(String toastMessage){
		Toast.makeText(mContext, toastMessage, Toast.LENGTH_LONG).show();
    }
}
