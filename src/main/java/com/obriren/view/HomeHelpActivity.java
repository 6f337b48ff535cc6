/*
 * Titled screen that shows an HTML page bundled in the app's assets inside a WebView.
 */
package com.obriren.view;

import android.webkit.WebView;

import com.obriren.R;
import com.obriren.Utils;
import com.obriren.func.BaseTitleFunc;

/**
 * 软件功能说明：显示随应用发布的帮助页
 */
public class HomeHelpActivity extends BaseTitleFunc {

	@Override
	public String getSecondClassTitle() {
		return "软件功能说明";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.home_help);
		WebView webViewHelp = (WebView) findViewById(R.id.webViewHelp);
		// The settings are applied before loadUrl, so the first page load already uses them.
		Utils.setWebView(webViewHelp);
		webViewHelp.loadUrl("file:///android_asset/help.html");
	}
}
