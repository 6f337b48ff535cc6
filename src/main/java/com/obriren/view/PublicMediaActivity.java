/*
 * Plays one video whose URL arrives as a serializable PublicMediaInfo in the launching intent
 * under KEY. Tapping the media area hides the preview image and play icon, attaches a new
 * MediaController and either resumes or loads the URL, with a spinner shown until the player is
 * prepared. isPaused and isPlaying carry the state between taps, and the completion listener
 * resets both and brings back the preview image.
 */
package com.obriren.view;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.obriren.Logger;
import com.obriren.R;
import com.obriren.func.BaseTitleFunc;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共媒体页面，视频配url即可
 *
 */
public class PublicMediaActivity extends BaseTitleFunc
{

	/**
	 * Extra key under which the caller puts the PublicMediaInfo.
	 */
	public static final String KEY = "INFO";
	
	View rlMedia;
	ImageView ivVideoImage, ibVideoPlay;
	ProgressBar pbVideo;
	private VideoView mVideoView;

	private PublicMediaInfo video;

	/**
	 * isPlaying makes the next tap stop the current playback before loading again; completion
	 * clears both flags.
	 */
	private boolean isPaused = false;
	private boolean isPlaying = false;
	
	MediaController mMediaCtrl;
	
	@Override
	public String getSecondClassTitle()
	{
		return getString(R.string.app_name);
	}

	@Override
	public void onCreate(Bundle icicle)
	{
		super.onCreate(icicle);
		Intent i=getIntent();
		if(i!=null)
		{
			// Without extras, video stays null.
			if(i.getExtras()!=null)
				video=(PublicMediaInfo) i.getExtras().getSerializable(KEY);
		}
	}

	@Override
	public void initComponents()
	{
		setContentView(R.layout.public_media);

		rlMedia = findViewById(R.id.rlMedia);
		ivVideoImage = (ImageView) findViewById(R.id.ivVideoImage);
		ibVideoPlay = (ImageView) findViewById(R.id.ibVideoPlay);
		pbVideo = (ProgressBar) findViewById(R.id.pbVideo);
		mVideoView = (VideoView) findViewById(R.id.vvVideo);
		rlMedia.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				videoClick();
			}
		});
	}



	private void videoClick()
	{
		// A new controller is made on every tap and replaces the previous one on the view.
		mMediaCtrl = new MediaController(mContext, false);
		ibVideoPlay.setVisibility(View.INVISIBLE);
		ivVideoImage.setVisibility(View.INVISIBLE);
		mVideoView.setVisibility(View.VISIBLE);

		// A tap during playback stops it first; since isPaused is then false, the URL is loaded
		// again below and plays from the start.
		if (isPlaying && mVideoView != null)
		{
			mVideoView.setVisibility(View.GONE);
			mVideoView.stopPlayback();
			pbVideo.setVisibility(View.GONE);
		}
		mVideoView.setVisibility(View.VISIBLE);
		mMediaCtrl.setAnchorView(mVideoView);

		mMediaCtrl.setMediaPlayer(mVideoView);
		// 设置显示到哪个视图上
		mVideoView.setMediaController(mMediaCtrl);
		mVideoView.requestFocus();

		pbVideo.setVisibility(View.VISIBLE);
		// isPaused chooses between start() and setting the path; after a new path, playback begins
		// in the prepared listener, which also hides the spinner.
		if (isPaused)
		{
			mVideoView.start();
			isPaused = false;
			isPlaying = true;

			pbVideo.setVisibility(View.GONE);

		} else
		{
			mVideoView.setVideoPath(video.getUrl());
			isPaused = false;
			isPlaying = true;
			Logger.e("播放新的视频");
		}
		mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{

			@Override
			public void onCompletion(MediaPlayer mp)
			{
				// On completion the view is hidden and rewound, and the preview image comes back;
				// the play icon stays hidden.
				if (mVideoView != null)
				{
					mVideoView.setVisibility(View.GONE);
					mVideoView.seekTo(0);
					mVideoView.stopPlayback();

					isPaused = false;
					isPlaying = false;
					pbVideo.setVisibility(View.GONE);
					ivVideoImage.setVisibility(View.VISIBLE);
				}

			}
		});
		mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
		{
			@Override
			public void onPrepared(MediaPlayer mp)
			{
				// The spinner stays until the player is prepared, then playback starts.
				pbVideo.setVisibility(View.GONE);
				mVideoView.start();
			}
		});
	}

	List<String> medias=new ArrayList<String>();
}
