/*
 * Scroll listener that calls onBottom once scrolling comes to rest with the list's last item
 * visible.
 */
package com.obriren.util;

import android.widget.AbsListView;

/**
 * 列表滚动监听，滚到底部停下时调用onBottom
 */
public abstract class CustomOnScrollListener implements AbsListView.OnScrollListener {
	public abstract void onBottom();

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The count check matters for an empty list: there the last visible position is -1 and
		// count - 1 is also -1, so without it an empty list would count as the bottom.
		if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			onBottom();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
