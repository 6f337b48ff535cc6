/*
 * openCamera starts the system camera with request code 1, so a subclass's onActivityResult must
 * look for that code. tijiaoPhoto uploads one page's bitmap, and shangchuan submits the form. Both
 * store their dialog id in progressID for the subclass's callbacks to hide.
 */
package com.obriren.func;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.obriren.callback.ChenlieZhaopianTijiaoCallback;
import com.obriren.input.ChenlieZhaopianTijiaoInputBean;
import com.obriren.model.UploadImageConn;

/**
 * 照片陈列信息提交
 */
public abstract class ChenliezhaopianxinxiFunc extends BaseNavigationChildFunc implements ChenlieZhaopianTijiaoCallback, UploadImageConn.OnImageUploadedListener {

	public void tijiaoPhoto(int pageIndex, Bitmap bm) {
		progressID = showProgress("正在提交照片,请稍候");
		session.uploadImg(bm, "chengliezp", pageIndex, this);
	}

	public void shangchuan(ChenlieZhaopianTijiaoInputBean cztib) {
		progressID = showProgress("正在提交请稍候");
		session.chenlieZhaopianTijiao(cztib, this);
	}

	public void openCamera() {
		if (isSDExist()) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(intent, 1);
		} else {
			showToast("此功能需要有SD卡");
		}
	}
}
