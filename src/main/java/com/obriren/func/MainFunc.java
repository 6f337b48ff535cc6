/*
 * Holds the main screen's actions. quit closes the shared database and ends the process.
 * checkUpdate sends the app version with the shop credentials; if the server reports a newer
 * version, the user can start UpdateService with a download URL. installAPK opens a package file
 * at a fixed external-storage path. setAddressFile parses the province, city and district JSON
 * assets on a background thread and stores the lists in tController.
 */
package com.obriren.func;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.obriren.TController;
import com.obriren.callback.CheckVersionCallback;
import com.obriren.input.CheckVersionInputBean;
import com.obriren.output.CheckVersionOutpubBean;
import com.obriren.service.UpdateService;
import com.obriren.sqlite.InfoDisplayDBHelper;
import com.obriren.util.JsonParser;
import com.obriren.util.TagUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class MainFunc extends BaseNavigationFunc implements
		CheckVersionCallback {
	static final String Tag = TagUtil.getTag(MainFunc.class);

	public void quit() {
		// The database is closed first because killProcess ends the process without further
		// lifecycle callbacks.
		InfoDisplayDBHelper.getInstance(mContext).close();
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public void checkUpdate() {
		CheckVersionInputBean cvib = new CheckVersionInputBean();
		cvib.shopId = tController.userLoginBean.shopId;
		cvib.shoppwd = tController.userLoginBean.shoppwd;
		cvib.version = TController.VersionName;
		session.checkVersion(cvib, this);
	}

	@Override
	public void onCheckVersion(boolean success, final CheckVersionOutpubBean cvob) {
		if (success) {
			// Only result 1 brings up the prompt, and the cancel button has no listener, so
			// declining does nothing.
			if (cvob.result == 1) {
				showChoiceMessageDialog("软件更新提示", "检测到有新版本,是否更新?", "更新", "取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								Intent intent = new Intent(MainFunc.this,
										UpdateService.class);
								// The host prefix depends on TController.DEBUG, and cvob.url is
								// appended to it.
								intent.putExtra("url", (TController.DEBUG ? "http://203.0.113.10:8888/"
										: "http://crm.service.example:8888/") + cvob.url);
								startService(intent);
							}
						}, null);
			}
		} else {
			// A failed check is only logged, and the user is not told.
			Log.e(Tag, "你妹啊,检查下载错误");
		}
	}

	/**
	 * 安装apk
	 */
	public void installAPK() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		// The path is fixed, so this opens whatever file is stored there.
		intent.setDataAndType(
				Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
						"/obriren/weiquanapk")),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}

	public void setAddressFile() {
		// Reading and parsing three asset files runs on its own thread, and the results are
		// written into tController from that thread.
		new Thread(){
			public void run() {
				AssetManager am = getAssets();
				BufferedReader brP = null;
				BufferedReader brC = null;
				BufferedReader brD = null;
				try {					
					brP = new BufferedReader(new InputStreamReader(
							am.open("config/province.json")));
					StringBuffer stringBufferP = new StringBuffer();
					String s = null;
					// Lines are joined without separators; this is harmless for JSON, where line
					// breaks are only whitespace.
					while ((s = brP.readLine()) != null) {
						stringBufferP.append(s);
					}
					tController.provinces = JsonParser.getInstance()
							.getProvinces(stringBufferP.toString());
					Log.i(Tag, "provinceJson:" + stringBufferP.toString());
					brC = new BufferedReader(new InputStreamReader(
							am.open("config/city.json")));
					StringBuffer stringBufferC = new StringBuffer();
					String s2 = null;
					while ((s2 = brC.readLine()) != null) {
						stringBufferC.append(s2);
					}
					tController.cities = JsonParser.getInstance().getCities(
							stringBufferC.toString());
					Log.i(Tag, "cityJson:" + stringBufferC.toString());
					brD = new BufferedReader(new InputStreamReader(
							am.open("config/district.json")));
					StringBuffer stringBufferD = new StringBuffer();
					String s3 = null;
					while ((s3 = brD.readLine()) != null) {
						stringBufferD.append(s3);
					}
					tController.districts = JsonParser.getInstance()
							.getDistricts(stringBufferD.toString());
					Log.i(Tag, "districtJson:" + stringBufferD.toString());
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					// Each close has its own try, so one failed close does not skip the others.
					if (brD != null) {
						try {
							brD.close();
						} catch (IOException e) {
						}
					}
					if (brC != null) {
						try {
							brC.close();
						} catch (IOException e) {
						}
					}
					if (brP != null) {
						try {
							brP.close();
						} catch (IOException e) {
						}
					}
				}
			};
		}.start();
	}
}
