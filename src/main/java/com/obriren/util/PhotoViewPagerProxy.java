/*
 * Turns a ViewPager's pages automatically, back and forth: a background thread wakes every 3
 * seconds, moves index one step, and posts a message so the Handler calls setCurrentItem on the
 * thread that built this object. Direction flips at the ends, so three pages run 0,1,2,1,0. The
 * page listener keeps index in step with swipes and holds off automatic steps while dragging or
 * settling.
 */
package com.obriren.util;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;

/**
 * 图片自动切换代理类
 */
public class PhotoViewPagerProxy {

	/**
	 * @param pageSize 页面总数
	 */
	public PhotoViewPagerProxy(ViewPager viewPager, int pageSize, OnPhotoChangedListener onPhotoChangedListener) {
		super();
		this.viewPager = viewPager;
		childCount = pageSize;
		mOnPhotoChangedListener = onPhotoChangedListener;
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				index = position;
				// Between the ends the previous direction is kept.
				if(index == 0)
					mode = MODE_ADD;// 如果切换到首页，则切换为正序动画
				else if(index == childCount-1)
					mode = MODE_DELETE;// 如果切换到最后一页，则切换逆序动画
				if(mOnPhotoChangedListener != null)
					mOnPhotoChangedListener.onPhotoChanged(position);
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
				switch(state)
				{
				case ViewPager.SCROLL_STATE_DRAGGING:// 手指拖动中
					onPageScrolling = true;
					break;
				case ViewPager.SCROLL_STATE_IDLE:// 静止
					onPageScrolling = false;
					break;
				case ViewPager.SCROLL_STATE_SETTLING:// 松手后自动滑动中
					onPageScrolling = true;
					break;
				}
			}
		});
	}
	
	/**
	 * 图片改变监听器
	 */
	public interface OnPhotoChangedListener
	{
		void onPhotoChanged(int position);
	}
	
	OnPhotoChangedListener mOnPhotoChangedListener;
	int childCount;
	ViewPager viewPager;
	int index = 0;
	boolean onPageScrolling =  false;// 当前是否正在滑动
	ChangeThread changeThread;// 自动改变图片线程
	private boolean run =true;// 线程运行标识
	
	int mode = MODE_ADD;// 图片切换方向
	private static final int MODE_ADD = 1;
	private static final int MODE_DELETE = 2;
	
	/**
	 * Handler() binds to the Looper of the constructing thread, so the proxy must be built on a
	 * thread that has one.
	 */
	Handler handler = new Handler()
	{

		@Override
		public void handleMessage(Message msg) {
			viewPager.setCurrentItem(index, true);
		}
	};
	
	class ChangeThread extends Thread
	{
		@Override
		public void run() {
			// A thread that a stop or a new start has replaced moves no page after its sleep.
			while(run && changeThread == this)
			{
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Checked again after the sleep because a stop or start may have run meanwhile;
				// while the user scrolls the step is skipped.
				if(!onPageScrolling && run && changeThread == this)
				{
					switch(mode)
					{
						case MODE_ADD:
							// With childCount 3, index 2 in MODE_ADD becomes 1 and the mode turns
							// to MODE_DELETE.
							if(index < childCount-1)
								index++;
							else
							{
								index--;
								mode = MODE_DELETE;
							}
							break;
						case MODE_DELETE:
							if(index > 0)
								index--;
							else
							{
								index++;
								mode = MODE_ADD;
							}
							break;
					}
					handler.obtainMessage().sendToTarget();
				}
			}
		}
	}
	
	/**
	 * 启动自动切换图片
	 */
	public void startChangePhoto()
	{
		// Stopping first makes the old thread see changeThread != this and exit after its sleep.
		if(run)
			stopChangePhoto();
		changeThread = new ChangeThread();
		run = true;
		changeThread.start();
	}
	
	/**
	 * 停止自动切换图片
	 */
	public void stopChangePhoto()
	{
		run = false;
		changeThread = null;
		// index is kept, but the next start moves forward first.
		mode = MODE_ADD;
	}
}
