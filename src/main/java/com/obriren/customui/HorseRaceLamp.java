/*
 * Single-line TextView that scrolls its text as a marquee; a repeat limit of -1 means it repeats
 * forever.
 */
package com.obriren.customui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯：单行循环滚动的文字
 */
public class HorseRaceLamp extends TextView {

	public HorseRaceLamp(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MARQUEE);
		setMarqueeRepeatLimit(-1);
	}

	/**
	 * TextView runs its marquee only while focused, so this always reports focus.
	 */
	@Override
	public boolean isFocused() {
		// 不获得焦点也一直滚动
		return true;
	}
}
