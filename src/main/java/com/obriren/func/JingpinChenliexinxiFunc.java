/*
 * Saves a featured display record and uploads photos for it. A photo goes up either as a base64
 * string with the shop and sales credentials, or as a Bitmap handed straight to the session. Each
 * request shows a progress dialog and keeps its id in progressID for the callback to hide.
 * openCamera starts the system camera only when an SD card is present. The save result is handled
 * here, while the upload callbacks are left to subclasses.
 */
package com.obriren.func;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.obriren.callback.JingpinchenlieCallback;
import com.obriren.callback.TupianshangchuanCallback;
import com.obriren.input.JingpinchenlieInputBean;
import com.obriren.input.TupianshangchuanInputBean;
import com.obriren.model.UploadImageConn;
import com.obriren.output.ResultBean;
import com.obriren.util.LogProxy;

public abstract class JingpinChenliexinxiFunc extends BaseNavigationChildFunc
		implements JingpinchenlieCallback, TupianshangchuanCallback,
		UploadImageConn.OnImageUploadedListener {
	public void baocun(JingpinchenlieInputBean jib) {
		progressID = showProgress("正在保存,请稍候");
		session.saveJingpinchenlie(jib, this);
	}

	public void tijiaoPhoto(int pageIndex, String base64SImg) {
		progressID = showProgress("正在提交照片,请稍候");
		TupianshangchuanInputBean tib = new TupianshangchuanInputBean();
		tib.shopId = tController.userLoginBean.shopId;
		tib.salesId = tController.userBusinessBean.code;
		tib.password = tController.userBusinessBean.userPwd;
		tib.folder = "jpchenglie";
		// The file is named from the current time in milliseconds, so uploads made in different
		// milliseconds get different names.
		tib.filename = System.currentTimeMillis() + ".jpg";
		tib.imageBytes = base64SImg;
		LogProxy.i("AAA", base64SImg);
		session.tupianshangchuan(tib, this,pageIndex);
	}

	public void tijiaoPhoto(int pageIndex, Bitmap bm) {
		progressID = showProgress("正在提交照片,请稍候");
		// This path skips the input bean and credentials and passes the image, the folder and
		// pageIndex to session.uploadImg.
		session.uploadImg(bm, "jpchenglie", pageIndex, this);		
	}

	public void openCamera() {
		// 判断是否有SD卡
		if (isSDExist()) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// The captured picture comes back with request code 1.
			startActivityForResult(intent, 1);
		} else {
			showToast("此功能需要有SD卡");
		}
	}

	@Override
	public void onJingpinchenlieCallback(boolean success, ResultBean rb) {
		hideProgress(progressID);
		if (success) {
			// A request that succeeds still needs resultCode 0; any other code shows the same
			// failure toast.
			if (rb.resultCode == 0) {
				showToast("保存成功");
			} else {
				showToast("保存失败");
			}
		} else {
			showToast("保存失败");
		}
	}

}
