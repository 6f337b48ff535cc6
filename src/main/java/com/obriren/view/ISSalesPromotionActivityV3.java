/*
 * Lists promotion media in a ListView: image rows load through Volley's ImageLoader, and video
 * rows play inline in a VideoView inside the row. On setup it requests the promotion list, keeps
 * the server-prefixed addresses ending in .jpg or .mp4, wraps each in a VideoInfo, and attaches
 * the adapter and a scroll listener. Playback is driven by shared fields. A play button sets
 * currentIndex and refreshes the list, and getView then starts the video in that row. The scroll
 * listener pauses playback and records the position when the row leaves the screen, and the
 * completion listener resets everything.
 */
package com.obriren.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.obriren.Logger;
import com.obriren.R;
import com.obriren.TController;
import com.obriren.callback.ZhutihuodongCallback;
import com.obriren.func.BaseTitleFunc;
import com.obriren.input.ZhutihuodongInputBean;
import com.obriren.output.ZhutihuodongOutputBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 主题活动列表，图片通过Volley懒加载，视频点击后在条目内播放
 * 
 */
public class ISSalesPromotionActivityV3 extends BaseTitleFunc implements
		ZhutihuodongCallback, View.OnClickListener {
	private VideoInfo video;
	// 视频信息列表
	private List<VideoInfo> videoList = new ArrayList<VideoInfo>();
	
	private ListView mListView;
	private myAdapter adapter;

	// 当前选中播放的条目位置
	private int currentIndex = -1;
	// 视频播放到多少毫秒
	private int playPosition = -1;
	// 视频播放是否已经暂停
	private boolean isPaused = false;
	// 视频是否正在播放
	private boolean isPlaying = false;

	/**
	 * Points at the VideoView of the row now playing; getView rebinds it each time it draws the
	 * row at currentIndex, and the scroll and completion listeners act on it.
	 */
	private VideoView mVideoView;

	/**
	 * Replaced with a new controller each time a video row is drawn; only the one made for the row
	 * at currentIndex is attached.
	 */
	MediaController mMediaCtrl;

	@Override
	public String getSecondClassTitle() {
		return "促销信息";
	}

	@Override
	public void initComponents() {
		setContentView(R.layout.is_sales_promotion);

		// Setup continues in onZhutihuodongCallback, which calls setData; until then the list has
		// no adapter.
		getZhutihuodong();
	}

	private void setData() {
		// Builds one VideoInfo per kept address, named by its position, before the adapter is
		// created, so getCount sees the whole list.
		for (int i = 0; i < medias.size(); i++) {
			VideoInfo media = new VideoInfo(medias.get(i), "味全" + i,
					R.drawable.default_grey);
			videoList.add(media);
		}
		mListView = (ListView) findViewById(R.id.video_listview);
		adapter = new myAdapter(mContext);
		mListView.setAdapter(adapter);

		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				/*
				 * 原理：如果滑动后视频能够显示则不做操作，否则暂停当前正在播放的视频
				 * 
				 * 分析：如果播放视频后即停止滑动，视频是不会停止的，当继续滑动的时候视频才会停止
				 * 因此在该处执行停止播放时 需要对mVideoView进行判断是否为null（即是否创建了对象）
				 */
				if ((currentIndex < firstVisibleItem || currentIndex > mListView
						.getLastVisiblePosition()) && isPlaying) {
					// Stopping releases the player, so a later return must set the path again; for
					// example, a row left at 12000 ms stores 12000 with isPaused true, and when
					// the row is drawn again getView sets the path and seeks to 12000.
					if (null != mVideoView) {
						Logger.e("滑动的：" + mVideoView.toString());
						// 记录暂停的视频进度，用于决定是否从头播放
						playPosition = mVideoView.getCurrentPosition();
						mVideoView.setVisibility(View.GONE);
						mVideoView.stopPlayback();
						mVideoView.pause();
						mVideoView.setMediaController(null);// 关闭控制条
						isPaused = true;
						isPlaying = false;
						Logger.e("视频已经暂停：" + playPosition);
					}
				}
			}
		});
	}

	/**
	 * 判断是否为图片
	 * 
	 * @param info 视频信息对象
	 */
	private boolean isImage(VideoInfo info) {
		// Case-insensitive suffix test; a null entry or address counts as a video row.
		boolean isImage = false;
		if (info == null || info.url == null) {
			return isImage;
		}
		String suffixName = info.url.toLowerCase(Locale.getDefault());
		isImage = suffixName.endsWith(".jpeg") || suffixName.endsWith(".jpg")
				|| suffixName.endsWith(".png") || suffixName.endsWith(".gif");
		return isImage;
	}

	/**
	 * Server-prefixed addresses kept by onZhutihuodongCallback and read by setData.
	 */
	List<String> medias = new ArrayList<String>();

	/**
	 * 请求主题活动信息
	 */
	private void getZhutihuodong() {
		// The progress id is hidden again in the callback, on success or failure.
		progressID = showProgress("正在加载主题活动...");
		ZhutihuodongInputBean zib = new ZhutihuodongInputBean();
		zib.shopname = tController.userLoginBean.shopId;
		zib.shoppwd = tController.userLoginBean.shoppwd;
		session.getZhutihuodong(zib, this);
	}

	@Override
	public void onZhutihuodongCallback(boolean isSuccess,
			List<ZhutihuodongOutputBean> list) {
		hideProgress(progressID);
		if (isSuccess) {
			for (int i = 0; i < list.size(); i++) {
				// Only addresses ending in ".jpg" or ".mp4" are kept, and each is prefixed with
				// the server address; other entries, and those without one, are dropped.
				if (list.get(i).videoUrl != null && (list.get(i).videoUrl.endsWith(".jpg")
						|| list.get(i).videoUrl.endsWith(".mp4")))
					medias.add(TController.mServerIPPrefix + list.get(i).videoUrl);
			}
			// Runs only after a successful list: a ".jpg" address becomes an image row and a
			// ".mp4" one becomes a video row by isImage's test; a failure leaves the screen
			// without an adapter.
			setData();
		} else {
			showToast("获取主题活动失败");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		}
	}

	/**
	 * 自定义Adapter对ListView控件中适配的数据进行缓存
	 */
	class myAdapter extends BaseAdapter {
		private LayoutInflater mLayoutInflater;
		/*
		 * 图片加载步骤： 1.创建接口ImageCache和实现类BitmapCache
		 * 2.创建RequestQueue：通过Volley.newRequestQueue()创建 3.创建内存缓存对象ImageCahe，作为NetworkImageView的参数实现缓存
		 * 4.获取到NetworkImageView，设置该对象默认显示的图片，失败加载的图片，URL路径
		 * 5.创建ImageLoader对象，设置NetworkImageView的ImageLoader对象为其赋值（如果不设置，ImageView显示不了任何图片）
		 */
		private RequestQueue mRequestQueue;
		/**
		 * Shared by every image row, so all image loads go through one queue and one BitmapCache.
		 */
		private ImageLoader mImageLoader;

		public myAdapter(Context context) {
			// 下面是图片加载框架代码
			mRequestQueue = Volley.newRequestQueue(context);
			mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
			mLayoutInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return videoList.size();
		}

		@Override
		public Object getItem(int position) {
			return videoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}


		/**
		 * 两种条目类型：图片和视频
		 */
		@Override
		public int getViewTypeCount() {
			// Two types let the list recycle a view only into a row of the same type, which
			// getView relies on when it reads holder fields that were set for that type alone.
			return 2;
		}

		/**
		 * 
		 * 根据每个view的类型返回
		 */
		@Override
		public int getItemViewType(int position) {
			// 0 for image addresses and 1 for all others, matching the switch in getView.
			return isImage(videoList.get(position)) ? 0 : 1;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			VideoInfo info = videoList.get(position);
			Logger.e("info.url: " + info.url);
			ViewHolder holder;

			// A new holder fills only the views of its own type; the other fields stay null.
			if (convertView == null) {
				// 缓存ViewHolder
				holder = new ViewHolder();
				switch (getItemViewType(position)) {
				case 0:// 加载图片的资源
					convertView = mLayoutInflater.inflate(
							R.layout.t_image_item, null);
					holder.nivImage = (NetworkImageView) convertView
							.findViewById(R.id.nivImage);
					break;
				case 1:// 加载视频的资源
					convertView = mLayoutInflater.inflate(
							R.layout.t_video_item, null);
					holder.ivVideoImage = (ImageView) convertView
							.findViewById(R.id.ivVideoImage);
					holder.ibVideoPlay = (ImageButton) convertView
							.findViewById(R.id.ibVideoPlay);
					holder.pbVideo = (ProgressBar) convertView
							.findViewById(R.id.pbVideo);
					break;
				default:
					break;
				}
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			if (getItemViewType(position) == 0) {
				// The ImageLoader loads the address; NetworkImageView shows the default resource
				// until then and the error resource on failure.
				holder.nivImage.setDefaultImageResId(R.drawable.default_grey);
				holder.nivImage.setErrorImageResId(R.drawable.ad_error);
				holder.nivImage.setImageUrl(videoList.get(position).url,
						mImageLoader);
			} else {
				// The cover and play button are shown first and hidden only for the row at
				// currentIndex, since a recycled view may still have them hidden.
				holder.ivVideoImage.setVisibility(View.VISIBLE);
				holder.ibVideoPlay.setVisibility(View.VISIBLE);
				mMediaCtrl = new MediaController(mContext, false);
				if (currentIndex == position) {
					holder.ibVideoPlay.setVisibility(View.INVISIBLE);
					holder.ivVideoImage.setVisibility(View.INVISIBLE);

					// The previous player is stopped when a fresh play starts (playPosition -1) or
					// one is still playing; a paused return skips this because the scroll listener
					// already stopped it.
					if ((isPlaying || playPosition == -1) && mVideoView != null) {
						mVideoView.setVisibility(View.GONE);
						mVideoView.stopPlayback();
						holder.pbVideo.setVisibility(View.GONE);
					}
					
					
					// 定位到当前选中的VideoView
					mVideoView = (VideoView) convertView
							.findViewById(R.id.vvVideo);
					mVideoView.setVisibility(View.VISIBLE);
					mMediaCtrl.setAnchorView(mVideoView);
					mMediaCtrl.setMediaPlayer(mVideoView);
					mVideoView.setMediaController(mMediaCtrl);
					// 让VideoView获取焦点
					mVideoView.requestFocus();
					// The progress bar stays until onPrepared, except on a resumed play, which
					// hides it at once.
					holder.pbVideo.setVisibility(View.VISIBLE);
					// 当该条目不可见时，此时需要暂停视频播放。
					// 再次进入时，因为需要从暂停处开始播放，因此需要指定播放的位置
					if (playPosition > 0 && isPaused) {
						// 从上一次暂停的位置播放: the player was released when the row left, so the
						// path is set again and the prepared listener starts from the saved offset
						mVideoView.setVideoPath(videoList.get(position).getUrl());
						mVideoView.seekTo(playPosition);
						isPaused = false;
						isPlaying = true;
						holder.pbVideo.setVisibility(View.GONE);
					} else {
						// A fresh play starts from the beginning once onPrepared calls start.
						mVideoView.setVideoPath(videoList.get(position).getUrl());
						isPaused = false;
						isPlaying = true;
						Logger.e("播放新的视频");
					}
					// The listeners capture this holder, so they change the progress and cover of
					// the row they were set from.
					final ViewHolder capturedHolder = holder;
					mVideoView
							.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
								@Override
								public void onCompletion(MediaPlayer mp) {
									// Resets to no row playing and redraws, so getView shows this
									// row's cover and play button again.
									if (mVideoView != null) {
										mVideoView.setVisibility(View.GONE);
										mVideoView.seekTo(0);
										mVideoView.stopPlayback();
										currentIndex = -1;
										isPaused = false;
										isPlaying = false;
										capturedHolder.pbVideo.setVisibility(View.GONE);
										capturedHolder.ivVideoImage
												.setVisibility(View.VISIBLE);
										adapter.notifyDataSetChanged();
									}
								}
							});
					// 准备就绪
					mVideoView
							.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
								@Override
								public void onPrepared(MediaPlayer mp) {
									capturedHolder.pbVideo.setVisibility(View.GONE);
									mVideoView.start();
								}
							});
				} else {
					// Every other video row shows its cover and play button with no progress bar.
					holder.ibVideoPlay.setVisibility(View.VISIBLE);
					holder.ivVideoImage.setVisibility(View.VISIBLE);
					holder.pbVideo.setVisibility(View.GONE);
				}
				holder.ibVideoPlay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// playPosition -1 marks a fresh start; the redraw lets getView start this
						// row and stop any other player.
						currentIndex = position;
						playPosition = -1;
						adapter.notifyDataSetChanged();
					}
				});
			}

			return convertView;
		}
	}

	/**
	 * Holds a row's views, found once at inflation; which fields are filled depends on the row
	 * type.
	 */
	static class ViewHolder {
		NetworkImageView nivImage;
		// 下面是关于视频播放的子view
		ImageView ivVideoImage;
		ProgressBar pbVideo;
		ImageButton ibVideoPlay;
	}

	/**
	 * One list entry: the address, a display name and a placeholder image id; getView reads only
	 * the address.
	 */
	static class VideoInfo {
		/* 视频描述 */
		private String videoName;
		/* 视频第一帧的图片资源id */
		private int videoImage;
		/* 视频播放地址 */
		private String url;

		public VideoInfo(String url, String videoName, int videoImage) {
			this.videoName = videoName;
			this.videoImage = videoImage;
			this.url = url;
		}

		public String getVideoName() {
			return videoName;
		}

		public void setVideoName(String videoName) {
			this.videoName = videoName;
		}

		public int getVideoImage() {
			return videoImage;
		}

		public void setVideoImage(int videoImage) {
			this.videoImage = videoImage;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

	}
}
