/*
 * Page change listener that ignores scroll progress and scroll-state changes and passes only the
 * newly selected page index to onSelected.
 */
package com.obriren.util;

import android.support.v4.view.ViewPager;

/**
 * 页面切换监听，选中页交给onSelected
 */
public abstract class CustomOnPageChangeListener implements ViewPager.OnPageChangeListener {
	public abstract void onSelected(int index);

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		onSelected(position);
	}
}
