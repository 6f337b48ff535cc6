/*
 * Hosts the four main sections and swaps the embedded screen when the tab selection changes.
 * onCreate stores two handlers on tController, so code holding it can post to this activity.
 * SwitchActHandler turns a message's what into a tab switch, and Updatehandler shows update
 * download progress in a dialog. Each tab switch sets the title, highlights the chosen tab's
 * marker view and calls switchActivity with that section's screen class. The back key, through
 * both onKeyBack and onKeyDown, asks for confirmation before quitting.
 */
package com.obriren.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obriren.R;
import com.obriren.customui.BeautifulAlertDialog;
import com.obriren.func.MainFunc;
import com.obriren.service.UpdateService;

/**
 * 主界面的 Activity,包含四个内容分组。此页面可以根据单选按钮的切换来显示不同的分组内容
 * 
 */
public class MainActivity extends MainFunc
{

	/**
	 * 标识选中不同的主页面的选项
	 */
	private View mainHomePage2, mainVipSerivce2, mainShopManage2, mainProduct2;
	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Both handlers are created in onCreate on the main thread, so their messages run on the
		// UI thread, where views may be touched.
		switchActHandler = new SwitchActHandler();
		tController.switchActHandler = switchActHandler;
		tController.updatehandler = new Updatehandler();
		// The home screen is started directly; onRadioChanged is not called, so the title and
		// marker colours stay as the layout sets them.
		setDefaultHomePage();
		
		this.setAddressFile();
		checkUpdate();
	}

	@Override
	public void initComponent()
	{
		setContentView(R.layout.new_maingroup);

		// Marker views under each tab; onRadioChanged colours the chosen one new_red2 and the
		// other three new_red3.
		mainHomePage2 = findViewById(R.id.mainHomePage2);
		mainVipSerivce2 = findViewById(R.id.mainVipSerivce2);
		mainShopManage2 = findViewById(R.id.mainShopManage2);
		mainProduct2 = findViewById(R.id.mainProduct2);

	}
	
	/**
	 * 设置默认开始的页面为“首页”
	 */
	private void setDefaultHomePage()
	{
		switchActivity(HomeActivityNew.class, R.id.mainHomePage);
	}

	/* (non-Javadoc)
	 * @see com.obriren.func.MainFunc#onRadioChanged(int)
	 */
	@Override
	public void onRadioChanged(int checkedId)
	{
		// Cases match the radio ids such as mainHomePage, not the marker ids ending in 2.
		switch (checkedId)
		{

		case R.id.mainHomePage:// 首页
			tvTitleMainCenter.setText("首页");
			mainHomePage2.setBackgroundResource(R.color.new_red2);
			mainVipSerivce2.setBackgroundResource(R.color.new_red3);
			mainShopManage2.setBackgroundResource(R.color.new_red3);
			mainProduct2.setBackgroundResource(R.color.new_red3);
			
			// Only the home tab shows the left title button; the right one is hidden on every tab.
			ibTitleMainLeft.setVisibility(View.VISIBLE);
			ibTitleMainRight.setVisibility(View.INVISIBLE);
			
			switchActivity(HomeActivityNew.class, checkedId);
			break;
		case R.id.mainVipSerivce:// 会员服务
			tvTitleMainCenter.setText("会员服务");
			mainHomePage2.setBackgroundResource(R.color.new_red3);
			mainVipSerivce2.setBackgroundResource(R.color.new_red2);
			mainShopManage2.setBackgroundResource(R.color.new_red3);
			mainProduct2.setBackgroundResource(R.color.new_red3);

			ibTitleMainLeft.setVisibility(View.INVISIBLE);
			ibTitleMainRight.setVisibility(View.INVISIBLE);
					
			switchActivity(VIPHomeActivity.class, checkedId);
			finishChild(VIPLoginActivity.class);
			break;
		case R.id.mainShopManage:// 门店管理
			tvTitleMainCenter.setText("门店管理");
			mainHomePage2.setBackgroundResource(R.color.new_red3);
			mainVipSerivce2.setBackgroundResource(R.color.new_red3);
			mainShopManage2.setBackgroundResource(R.color.new_red2);
			mainProduct2.setBackgroundResource(R.color.new_red3);

			ibTitleMainLeft.setVisibility(View.INVISIBLE);
			ibTitleMainRight.setVisibility(View.INVISIBLE);

			switchActivity(SMHomeActivity.class, checkedId);
			break;
		case R.id.mainProduct:// 信息查询
			tvTitleMainCenter.setText("信息查询");
			mainHomePage2.setBackgroundResource(R.color.new_red3);
			mainVipSerivce2.setBackgroundResource(R.color.new_red3);
			mainShopManage2.setBackgroundResource(R.color.new_red3);
			mainProduct2.setBackgroundResource(R.color.new_red2);
			
			ibTitleMainLeft.setVisibility(View.INVISIBLE);
			ibTitleMainRight.setVisibility(View.INVISIBLE);
			switchActivity(ISHomeActivity.class, checkedId);
			break;
		}
	}
	
	

	@Override
	public String returnTitle()
	{
		return "首页";
	}
	
	@Override
	public void onKeyBack()
	{
		showExit();
	}
	
	
	@SuppressLint("HandlerLeak")
	public class SwitchActHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{

			// msg.what carries a radio id; a what of 0 is skipped, so an empty message changes
			// nothing.
			int checkedId = msg.what;
			if (checkedId != 0)
			{
				onRadioChanged(checkedId);
			}
			
		}
	}
	
	@Override
	public void onRightClick()
	{
	}
	
	

	
	private void showUpdate()
	{
		// Each LOAD_START builds a new dialog and rebinds progressBar and updateTV, which the
		// later update messages write to.
		updateDialog = new BeautifulAlertDialog(mContext);
		LayoutInflater layoutInflater = LayoutInflater.from(mContext);
		View updateView = layoutInflater.inflate(R.layout.update, null);
		progressBar = (ProgressBar) updateView.findViewById(R.id.updateProgress);
		updateTV = (TextView) updateView.findViewById(R.id.updateTV);
		updateDialog.setBeautifulTitle("软件更新");
        updateDialog.setBeautifulContentView(updateView);
        // Hide only dismisses the dialog; nothing else is cancelled here, so later progress
        // messages still write to its views.
        updateDialog.setBeautifulNegativeButton("隐藏", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				updateDialog.dismiss();
			}
		} , true);
        // The back key cannot close this dialog; only the hide button or LOAD_OK in the handler
        // does.
        updateDialog.setBackKeyCancable(false);
		updateDialog.show();
	}
    
	/**
	 * switchActHandler is also stored on tController in onCreate.
	 */
	SwitchActHandler switchActHandler;
	ProgressBar progressBar;
	Updatehandler updatehandler;
	BeautifulAlertDialog updateDialog;
	TextView updateTV;
	
	/**
	 * Update steps arrive by the what field: LOAD_START opens the dialog, LOAD_PERCENT reports the
	 * percentage in arg1, LOAD_OK closes the dialog and installs, and LOAD_ERROR reports a download
	 * error. The last three need LOAD_START first, because the views are created only in showUpdate.
	 */
	@SuppressLint("HandlerLeak")
	public class Updatehandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case UpdateService.LOAD_START:
					showUpdate();
					updateTV.setText("正在初始化下载...");
					break;
				case UpdateService.LOAD_PERCENT:
					progressBar.setProgress(msg.arg1);
					updateTV.setText("下载进度:"+msg.arg1+"%");
					break;
				case UpdateService.LOAD_OK:
					// The dialog is closed before installAPK runs.
					updateDialog.cancel();
					installAPK();
					break;
				case UpdateService.LOAD_ERROR:
					updateTV.setText("下载出现问题 !");
					break;
			}
		}
	}

	private void showExit()
	{
		// Only the exit button has a listener, which calls quit; the cancel button gets null.
		this.showChoiceMessageDialog("退出确认", "确定退出青禾客户端吗?", "退出", "取消", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				quit();
			}
		}, null);
	}


	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true consumes the back key and stops the default finish, so back leaves only
		// through the confirmation dialog.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			showExit();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	
}
