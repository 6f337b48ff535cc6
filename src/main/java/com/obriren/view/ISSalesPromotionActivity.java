/*
 * Fetches the shop's promotion media list, keeps entries whose path ends in .jpg, .gif or .mp4
 * (prefixed with the server address), and shows them in a ListView. In that list, image rows load
 * through Volley's NetworkImageView and video rows play inline in a single shared VideoView.
 * initComponents asks the session for the list, onZhutihuodongCallback fills medias, and only then
 * does setData build the rows, the adapter and a scroll listener. currentIndex, playPosition,
 * isPaused, isPlaying and mVideoView are shared by the play button, getView, the scroll listener
 * and the completion listener, and together they decide which row plays and from what offset.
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
 * 促销信息
 */
public class ISSalesPromotionActivity extends BaseTitleFunc implements ZhutihuodongCallback, View.OnClickListener {

	@Override
	public String getSecondClassTitle() {
		return "促销信息";
	}

	private ListView mListView;
	/**
	 * Rows read by the adapter by position, built by setData from medias.
	 */
	private List<VideoInfo> videoList = new ArrayList<ISSalesPromotionActivity.VideoInfo>();
	private myAdapter adapter;
	MediaController mMediaCtrl;
	private VideoView mVideoView;
	/**
	 * Position of the row chosen to play, or -1 for none; the play button sets it and completion
	 * resets it.
	 */
	private int currentIndex = -1;
	/**
	 * Milliseconds reached when the playing row scrolled away, or -1 for a fresh start requested
	 * by the play button.
	 */
	private int playPosition = -1;
	private boolean isPaused = false;
	private boolean isPlaying = false;
	private VideoInfo video;
	/**
	 * Full media URLs gathered by onZhutihuodongCallback before setData runs.
	 */
	List<String> medias=new ArrayList<>();

	@Override
	public void initComponents() {
		setContentView(R.layout.is_sales_promotion);
		getZhutihuodong();
	}

	/**
	 * Appends to videoList without clearing it, and must run after medias is filled, because the
	 * rows come only from medias.
	 */
	private void setData() {
		for (int i = 0; i < medias.size(); i++) {
			// Only the URL is read by getView; the name and drawable are the same kind for every
			// row.
			VideoInfo media = new VideoInfo(medias.get(i), "示例" + i, R.drawable.default_grey);
			videoList.add(media);
		}
		mListView = (ListView) findViewById(R.id.video_listview);
		adapter = new myAdapter(mContext);
		mListView.setAdapter(adapter);
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Runs on every scroll callback; with currentIndex -1 the first test is already
				// true, so the isPlaying guard is what stops it acting. Example: rows 3 to 7
				// visible while row 1 plays, 1 < 3, so playback is saved and stopped.
				if (currentIndex < firstVisibleItem || currentIndex > mListView.getLastVisiblePosition()) {
					// 判断跳过的广告位置是否存在正在播放的视频，如果有便暂停播放
					if (isPlaying && mVideoView != null) {
						Logger.e("滑动的：" + mVideoView.toString());
						// Read before stopPlayback, which releases the player and loses its
						// position.
						playPosition = mVideoView.getCurrentPosition();
						mVideoView.setVisibility(View.GONE);
						mVideoView.stopPlayback();
						mVideoView.pause();
						mVideoView.setMediaController(null);
						// isPaused with a positive playPosition lets getView resume from the
						// offset when the same row is bound again.
						isPaused = true;
						isPlaying = false;
						Logger.e("视频已经暂停：" + playPosition);
					}
				}
			}
		});
	}

	/**
	 * Image rows fill only nivImage and video rows only the other three fields, so the unused ones
	 * stay null.
	 */
	static class ViewHolder {
		NetworkImageView nivImage;
		ImageView ivVideoImage;
		ImageButton ibVideoPlay;
		ProgressBar pbVideo;
	}

	class myAdapter extends BaseAdapter {

		private LayoutInflater mLayoutInflater;
		private RequestQueue mRequestQueue;
		private ImageLoader mImageLoader;

		/**
		 * Each adapter builds its own Volley request queue and bitmap cache for the image rows.
		 */
		public myAdapter(Context context) {
			mRequestQueue = Volley.newRequestQueue(context);
			mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
			mLayoutInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return videoList.size();
		}

		public Object getItem(int position) {
			return videoList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		@Override
		public int getViewTypeCount() {
			// Two view types keep recycled views matched to the row kind, so a holder always has
			// the fields its branch reads.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// Type 0 is an image by extension; everything else, such as an .mp4 URL, is type 1.
			return isImage(videoList.get(position)) ? 0 : 1;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			VideoInfo info = videoList.get(position);
			ViewHolder holder;
			Logger.e("info.url: " + info.url);

			if (convertView == null) {
				holder = new ViewHolder();
				switch (getItemViewType(position)) {
				case 0:
					convertView = mLayoutInflater.inflate(R.layout.t_image_item,null);
					holder.nivImage = (NetworkImageView) convertView.findViewById(R.id.nivImage);
					break;
				case 1:
					convertView = mLayoutInflater.inflate(R.layout.t_video_item, null);
					holder.ivVideoImage = (ImageView) convertView.findViewById(R.id.ivVideoImage);
					holder.ibVideoPlay = (ImageButton) convertView.findViewById(R.id.ibVideoPlay);
					holder.pbVideo = (ProgressBar) convertView.findViewById(R.id.pbVideo);
					break;
				default:
					break;
				}
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			if (getItemViewType(position) == 0) {
					holder.nivImage.setDefaultImageResId(R.drawable.default_grey);
					holder.nivImage.setErrorImageResId(R.drawable.ad_error);
					holder.nivImage.setImageUrl(videoList.get(position).getUrl(),mImageLoader);
			} else {
				
				holder.ivVideoImage.setVisibility(View.VISIBLE);
				holder.ibVideoPlay.setVisibility(View.VISIBLE);
                // A new controller is made on every bind of a video row but is attached only for
                // the current row.
                mMediaCtrl = new MediaController(mContext, false);

				if (currentIndex == position) {
					holder.ibVideoPlay.setVisibility(View.INVISIBLE);
					holder.ivVideoImage.setVisibility(View.INVISIBLE);
					// 停止之前正在使用的视频控件
					if ((isPlaying || (playPosition == -1)) && mVideoView != null) {
						mVideoView.setVisibility(View.GONE);
						mVideoView.stopPlayback();
						holder.pbVideo.setVisibility(View.GONE);
					}
					// From here, mVideoView is this row's view, and the scroll and completion
					// handlers act on it.
					mVideoView = (VideoView) convertView.findViewById(R.id.vvVideo);
					mVideoView.setVisibility(View.VISIBLE);
					mMediaCtrl.setAnchorView(mVideoView);
					mMediaCtrl.setMediaPlayer(mVideoView);
	                mVideoView.setMediaController(mMediaCtrl);
					mVideoView.requestFocus();

					holder.pbVideo.setVisibility(View.VISIBLE);
					// Resume only when a paused offset above zero exists. The player was released
					// when the row left, so the URL is loaded again either way, and the prepared
					// listener starts it, from the saved offset when resuming.
					if (playPosition > 0 && isPaused) {
						//继续播放
						mVideoView.setVideoPath(videoList.get(position).getUrl());
						mVideoView.seekTo(playPosition);
						isPaused = false;
						isPlaying = true;
						holder.pbVideo.setVisibility(View.GONE);
					} else {
						//重新播放
						mVideoView.setVideoPath(videoList.get(position).getUrl());
						isPaused = false;
						isPlaying = true;
						Logger.e("播放新的视频");
					}

					// Copied into a final local so the listeners can reach this row's progress bar
					// and thumbnail.
					final ViewHolder capturedHolder = holder;
                    mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						public void onCompletion(MediaPlayer mp) {
							// Completion returns to the idle state and notifyDataSetChanged
							// rebinds, so the row shows its thumbnail and play button again.
							if (mVideoView != null) {
								mVideoView.setVisibility(View.GONE);
								mVideoView.seekTo(0);
								mVideoView.stopPlayback();
								currentIndex = -1;
								isPaused = false;
								isPlaying = false;
								capturedHolder.pbVideo.setVisibility(View.GONE);
								capturedHolder.ivVideoImage.setVisibility(View.VISIBLE);
								adapter.notifyDataSetChanged();
							}
						}
					});
                    mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
						public void onPrepared(MediaPlayer mp) {
							capturedHolder.pbVideo.setVisibility(View.GONE);
							mVideoView.start();
						}
					});
				} else {
					holder.ibVideoPlay.setVisibility(View.VISIBLE);
					holder.ivVideoImage.setVisibility(View.VISIBLE);
					holder.pbVideo.setVisibility(View.GONE);
				}
				// Clearing playPosition to -1 makes the next bind start from the beginning; the
				// refresh triggers that bind.
				holder.ibVideoPlay.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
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
	 * One media entry; its url decides the row type in isImage and is the source loaded or played.
	 */
	static class VideoInfo {
		private String videoName;
		private int videoImage;
		private String url;
		public HomeActivityNew.ViewType viewType;

		public VideoInfo(String url, String name, int videoImage) {
			this.videoName = name;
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

	/**
	 * 判断是否为图片
	 */
	private boolean isImage(VideoInfo video) {
		// Lower-cases with the default locale before matching four extensions, so "A.JPG" becomes
		// "a.jpg" and is an image; a null entry or URL gives false and thus a video row.
		boolean is = false;
		if (video != null) {
			String url = video.url;
			if (url != null) {
				url = url.toLowerCase(Locale.getDefault());
				if (url.endsWith(".jpeg") || url.endsWith(".jpg") || url.endsWith(".png") || url.endsWith(".gif")) {
					is = true;
				}
			}
		}
		return is;
	}

	@Override
	public void onClick(View v) {
		// Every view id falls through to the default branch.
		switch (v.getId()) {
		default:
			break;
		}
	}

	private void getZhutihuodong() {
		// progressID is kept so onZhutihuodongCallback can hide this dialog.
		progressID = showProgress("正在加载主题活动...");
		ZhutihuodongInputBean zib = new ZhutihuodongInputBean();
		zib.shopname = tController.userLoginBean.shopId;
		zib.shoppwd = tController.userLoginBean.shoppwd;
		session.getZhutihuodong(zib, this);
	}

	@Override
	public void onZhutihuodongCallback(boolean success, List<ZhutihuodongOutputBean> list) {
		hideProgress(progressID);
		if (success) {
			for (int i = 0; i < list.size(); i++) {
				// The match is case-sensitive and narrower than isImage: ".png" and ".jpeg"
				// entries are dropped here. Example: "x/a.mp4" becomes the server prefix plus
				// "x/a.mp4" and ends up as a video row.
				if(list.get(i).imageUrl.endsWith(".jpg")||list.get(i).imageUrl.endsWith(".gif")||list.get(i).imageUrl.endsWith(".mp4")){
					medias.add(TController.mServerIPPrefix+list.get(i).imageUrl);
				}
			}
			 // Runs even for an empty list, giving an empty ListView.
			 setData();
		} else {
			showToast("获取主题活动失败");
		}
	}
}
