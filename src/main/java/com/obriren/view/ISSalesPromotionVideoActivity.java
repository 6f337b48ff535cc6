/*
 * Plays one video full screen with a media controller, from the path formed by joining SDPath and
 * the "videoName" extra. The completion listener starts the video again, so it loops while the
 * screen is shown, and onPause pauses it.
 */
package com.obriren.view;

import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.MediaController;
import android.widget.VideoView;

import com.obriren.R;
import com.obriren.func.VideoFullScreenFunc;

/**
 * 全屏播放视频的界面
 * 
 */
public class ISSalesPromotionVideoActivity extends VideoFullScreenFunc {
	VideoView vv;
	
	@Override
	public void initComponents() {
		setContentView(R.layout.vediofullscreen);
		vv = (VideoView) findViewById(R.id.viedoView);
		// 加载指定地址的视频  
        Uri uri = Uri.parse(SDPath+ getIntent().getStringExtra("videoName"));  
        vv.setMediaController(new MediaController(mContext));  
        // 设置需要播放的视频  
        vv.setVideoURI(uri);
        // 获取焦点  
        vv.requestFocus();  
        // 开始播放视频   
        vv.start();
        vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				 vv.start(); 
			}
		});
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		vv.pause();
	}
}
