/*
 * Static Android helpers: a rights check against the login response, date strings from the current
 * Calendar, a multi-style SpannableString built from text segments, full-width to half-width
 * conversion, dialog sizing, WebView setup and a screen-size test for tablets. None of them keep
 * state. getyyyyMMdd joins getYear, getMonth and getDay, and checkDevice calls isPad.
 */
package com.obriren;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.obriren.input.TextViewAttrsInfo;
import com.obriren.output.LoginStoreManResponseBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utils {

	/**
	 * 角色是否有此功能权限 <br/>
	 * Answers whether the rights hold funcID; callers pass the "…0" code that marks a denied
	 * function.
	 */
	public static boolean permissionForMember(String funcID,LoginStoreManResponseBean loginStoreManResponseBean) {
		boolean isPermission = false;
		// A null login response counts as holding every code.
		if(loginStoreManResponseBean == null) {
			isPermission = true;
		} else {
			String rights = loginStoreManResponseBean.righs;
			// contains is a substring test, so funcID must also match one of the codes below; any
			// other code answers false even when present in rights.
			if (rights != null && rights.contains(funcID)) {
				// Only the first two checks trim funcID, so a padded " AA0" still passes if rights
				// contains that padded text. The other checks compare the exact string.
				if (funcID.trim().equals("AA0")) {
					isPermission = true;
				}
				if (funcID.trim().equals("BA0")) {
					isPermission = true;
				}
				if (funcID.equals("BB0")) {
					isPermission = true;
				}
				if (funcID.equals("CA0")) {
					isPermission = true;
				}
				if (funcID.equals("DA0")) {
					isPermission = true;
				}
				if (funcID.equals("EA0")) {
					isPermission = true;
				}
				if (funcID.equals("EB0")) {
					isPermission = true;
				}
				if (funcID.equals("FA0")) {
					isPermission = true;
				}
				if (funcID.equals("FB0")) {
					isPermission = true;
				}
				if (funcID.equals("FC0")) {
					isPermission = true;
				}
				if (funcID.equals("FD0")) {
					isPermission = true;
				}
			}
		}
		// Stays false when rights is null or does not contain funcID.
		return isPermission;
	}

	/**
	 * Reads text in yyyy-MM-dd form and returns month and day as two digits each, so an input
	 * ending in "-3-7" gives "03-07". If parsing fails, the stack trace is printed and "" is
	 * returned.
	 */
	public static String getMMdd(String yyyyMMdd) {
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
		Date dateOri = null;
		try {
			dateOri = sd.parse(yyyyMMdd);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (dateOri == null) {
			return "";
		}
		SimpleDateFormat df = new SimpleDateFormat("MM-dd", Locale.getDefault());
		String yMd = "";
		if (df.format(dateOri) == null) {
			return yMd;
		} else {
			yMd = df.format(dateOri);
		}
		return yMd;
	}
	/**
	 * yyyy-M-d <br/>
	 */
	public static String getyyyyMMdd() {
		// No zero padding: month 3 and day 7 come out as "-3-7".
		return getYear() + "-" + getMonth() + "-" + getDay();
	}
	
	/**
	 * yyyy
	 */
	public static int getYear() {
		return Calendar.getInstance().get(Calendar.YEAR);
	}

	/**
	 * Calendar.JANUARY从0开始的，实际月份开始要+1
	 */
	public static int getMonth() {
		// Calendar.MONTH counts from 0 for January, so adding 1 gives 1 to 12.
		return Calendar.getInstance().get(Calendar.MONTH) + 1;
	}

	/**
	 * 当前日
	 */
	public static int getDay() {
		return Calendar.getInstance().get(Calendar.DATE);
	}
	
	/**
	 * 字体大小，颜色，M等同一个TextView <br/>
	 */
	public static SpannableString getText(TextView textViewBased,TextViewAttrsInfo... textViewAttrs) {
		// These indices track where each segment sits in the joined text. For segments "ab" and
		// "cde", the styles cover [0,2) and then [2,5).
		int firstIndex = 0;
		int endinIndex = 0;
		StringBuffer stringBuffer = new StringBuffer("");
		for (TextViewAttrsInfo textViewAttributesInfo : textViewAttrs) {
			if (textViewAttributesInfo.getText() != null) {
				stringBuffer.append(textViewAttributesInfo.getText());
			}
		}
		SpannableString spannableString = new SpannableString(stringBuffer);
		for (TextViewAttrsInfo textViewAttribute : textViewAttrs) {
			if (textViewAttribute.getText() != null) {
				firstIndex = 0 + endinIndex;
				endinIndex = firstIndex + textViewAttribute.getText().length();
			}
			Logger.e("firstIndex: "+firstIndex);
			Logger.e("endinIndex: "+endinIndex);
			int textViewBasedFontSizePixel = (int) textViewBased.getTextSize();
			// AbsoluteSizeSpan(int) takes pixels, so the segment's font size acts as an offset
			// from the base view's size. With a base of 30px and a font size of 6, the text is
			// 36px.
			spannableString.setSpan(new AbsoluteSizeSpan(textViewAttribute.getFontSize() + textViewBasedFontSizePixel), firstIndex, endinIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			// A color of 0 means no color span. Any other value is looked up as a color resource
			// id.
			if (textViewAttribute.getColor() != 0) {
				spannableString.setSpan(new ForegroundColorSpan(textViewBased.getContext().getResources().getColor(textViewAttribute.getColor())), firstIndex,endinIndex,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			if (textViewAttribute.isBold()) {
				spannableString.setSpan(new StyleSpan(Typeface.BOLD), firstIndex, endinIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
		return spannableString;
	}
	
	/**
	 * 全角转半角 <br/>
	 */
	public static String toDBC(String input) {
		// The bounds cover U+FF01 to U+FF5E, which are the full-width forms of ASCII '!' to '~'.
		// Subtracting 65248 (0xFEE0) maps each one to its ASCII character: full-width 'Ａ' (0xFF21)
		// becomes 0x41, 'A'. The ideographic space U+3000 becomes an ordinary space.
		char c[] = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
				c[i] = (char) (c[i] - 65248);
			}
		}
		return new String(c);
	}
	
	/**
	 * 手机宽度的9/10 <br/>
	 */
	public static void setDialogWidth2(Activity context, Dialog dialog){
		WindowManager windowManager = context.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// Multiplying before dividing keeps the integer math from turning 9/10 into 0. A
		// 1080px-wide display gives 972px.
		lp.width = display.getWidth() * 9 / 10;
		dialog.getWindow().setAttributes(lp);
	}
	
	/**
	 *  手机宽度的7/10 <br/>
	 */
	public static void setDialogWidth(Activity context, Dialog dialog) {
		WindowManager windowManager = context.getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
		// On a 1080px-wide display, this gives 1080 * 7 / 10 = 756px.
		lp.width = display.getWidth() * 7 / 10;
		dialog.getWindow().setAttributes(lp);
	}
	
	public static void checkDevice(Activity activity) {
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int densityDpi = metrics.densityDpi;
		StringBuffer message = new StringBuffer("densityDpi: " + densityDpi);
		// The thresholds are tested from highest to lowest, so the first match is the largest
		// bucket not above densityDpi. For example, 400 dpi falls under xhdpi (320), because
		// xxhdpi starts at 480.
		if (densityDpi >= DisplayMetrics.DENSITY_XXXHIGH) {
			message.append("\n");
			message.append("xxxhdpi");
		} else if (densityDpi >= DisplayMetrics.DENSITY_XXHIGH) {
			message.append("\n");
			message.append("xxhdpi");
		} else if (densityDpi >= DisplayMetrics.DENSITY_XHIGH) {
			message.append("\n");
			message.append("xhdpi");
		} else if (densityDpi >= DisplayMetrics.DENSITY_HIGH) {
			message.append("\n");
			message.append("hdpi");
		} else if (densityDpi >= DisplayMetrics.DENSITY_MEDIUM) {
			message.append("\n");
			message.append("mdpi");
		} else if (densityDpi >= DisplayMetrics.DENSITY_LOW) {
			message.append("\n");
			message.append("ldpi");
		} else {
			message.append("\n");
			message.append("unkown");
		}
		message.append("\n");
		message.append(Utils.isPad(activity) ? "aPad" : "aPhone");
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	public static void setWebView(WebView webView) {
		// JavaScript is turned on, pinch and built-in zoom are allowed, and pages are laid out in
		// a single column and opened zoomed out to fit.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webView.getSettings().setLoadWithOverviewMode(true);
	}
	
	public static boolean isPad(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		// 屏幕宽度
		float screenWidth = display.getWidth();
		// 屏幕高度
		float screenHeight = display.getHeight();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		// Pixels divided by dpi gives inches on each axis, and the diagonal comes from Pythagoras.
		// For 1280x800 at 160 dpi, the sides are 8 and 5 inches, and sqrt(64 + 25) is about 9.43,
		// so the device counts as a pad.
		double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
		double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
		// 屏幕尺寸
		double screenInches = Math.sqrt(x + y);// 不小于6英寸则为Pad
		if (screenInches >= 6.0) {
			return true;
		}
		return false;
	}
	
}
