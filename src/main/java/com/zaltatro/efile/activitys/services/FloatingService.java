/*
 * Plays a video stream in a floating window and is driven by start intents or, through MyBinder,
 * by direct calls. Each start intent handles one request, checked in this order: "sizelevel"
 * resizes, "location" moves, and otherwise the window is rebuilt to play "playerurl" with audio
 * muted according to "isCloseAudio". showFloatingWindow first calls dismissFloatingWindow to tear
 * down the previous window and player, then inflates a new view. That view's IjkVideoView is kept
 * in mVideoView so a later dismiss or onDestroy releases it. Resize and move work only while a
 * window is showing.
 */
package com.zaltatro.efile.activitys.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.ijk.InfoHudViewHolder;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.P2PUtils;
import com.zaltatro.efile.view.FloatingWindow;
import com.zaltatro.efile.view.SpeedProgressDialog;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 悬浮播放器服务；
 */
public class FloatingService extends Service{
	
	private static final String TAG = "FloatingService:wqm";
	/**
	 * onBind returns this binder, and getService hands in-process clients the service itself so
	 * they can call the public methods.
	 */
	private MyBinder binder = new MyBinder();
	private FloatingWindow mFloatingWindow;
	private IjkVideoView mVideoView;
	/**
	 * Holds the last non-empty "playerurl", so a later start without one plays the same stream
	 * again.
	 */
	private String url_path=null;

	/**
	 * Each of these holds a dimension resource ID, not a pixel count; a pixel value has to be
	 * resolved through Resources.
	 */
	private static final int X_Title= R.dimen.y10; //标题文字距离左边X像素
	private static final int Y_Title= R.dimen.x40; //标题文字距离顶部Y像素	
	private static final int Y_Speed= R.dimen.x100; //倍速文字距离顶部Y像素

	public class MyBinder extends Binder {  
        public FloatingService getService() {
			LogsOut.v(TAG, "获得本服务");
            return FloatingService.this;  
        }  
    }

	@Override
	public IBinder onBind(Intent intent) {
		LogsOut.v(TAG, "onBind()");
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogsOut.v(TAG, "onCreate()");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@SuppressLint("WrongConstant")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogsOut.v(TAG, "onStartCommand()");
		// -2 marks a missing extra, so -2 can't be asked for as a size or location. When an intent
		// carries both extras, only the resize is done.
		int mSize = intent.getIntExtra("sizelevel", -2); //大小
		int mLocation = intent.getIntExtra("location", -2); //位置
		if(mSize != -2){
			changeSizeFloatingWindow(mSize);
		}else if(mLocation != -2){
			changeLocationFloatingWindow(mLocation);
		}else{
			String path = intent.getStringExtra("playerurl");//播放路径
			// When StringUtils.isEmpty(path) is true, the earlier url_path is played again; on a
			// first start that is null.
			if(!StringUtils.isEmpty(path)){
				url_path = path;
			}
			// With no extra, the floating player starts muted.
			boolean isCloseAudio = intent.getBooleanExtra("isCloseAudio",true);//「悬浮播放」是否静音
			
			showFloatingWindow(url_path, isCloseAudio);
			LogsOut.v(TAG, "onStartCommand()" + ",isCloseAudio=" + isCloseAudio+";url="+path);
		}


		// After the process is killed, the service is not recreated and playback does not resume
		// on its own.
		return Service.START_NOT_STICKY;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		LogsOut.v(TAG, "onUnbind()");
		return super.onUnbind(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LogsOut.v(TAG, "onDestroy()");
		dismissFloatingWindow();
	}

	/**
	 * 初始化悬浮窗播放器
	 */
	private View initFloatView(String url, final boolean isCloseAudio) {
		// Inflates the floating layout, wires the back and close buttons and the player listeners,
		// and starts playback before the view is shown. It returns the view for FloatingWindow to
		// display. The loading panel stays visible until buffering ends, the first frame renders
		// or an error occurs.
		View mFloatingWindowView = View.inflate(this, R.layout.service_floating_window, null);
		
		mFloatingWindowView.findViewById(R.id.back_floating_view).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mFloatingWindow.setTopApp(FloatingService.this); //主界面置前显示
			}
		});
		
		//视频加载图片部分
		final TextView msg = mFloatingWindowView.findViewById(R.id.tv_msg);
		msg.setText("");
		
		final LinearLayout loading= mFloatingWindowView.findViewById(R.id.rl_loading);
		loading.setVisibility(View.VISIBLE);

   
		final IjkVideoView videoView = mFloatingWindowView.findViewById(R.id.video_view);
		mVideoView = videoView;

		LogsOut.v(TAG, "设置监听 ");
		videoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() { 
			@Override 
			public boolean onInfo(IMediaPlayer mp, int what, int extra) {
				LogsOut.v(TAG, "onInfo ");

				// This runs on every info event, whatever its kind, so the speed text keeps
				// updating during playback.
				SpeedProgressDialog.setMessage(InfoHudViewHolder.formatedSpeed(videoView.getSpeed(), 1000));

				switch (what) { 
				case IMediaPlayer.MEDIA_INFO_BUFFERING_START: 
					//文本框显示加载中-----
					LogsOut.v(TAG, "MEDIA_INFO_BUFFERING_START:");
					loading.setVisibility(View.VISIBLE);
					break; 

				case IMediaPlayer.MEDIA_INFO_BUFFERING_END: 
					loading.setVisibility(View.GONE);
					break;

	                case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
					//文本框显示-----
					LogsOut.v(TAG, "MEDIA_INFO_VIDEO_RENDERING_START:");
					loading.setVisibility(View.GONE);
					break;

				}

				return false;
			} 
		});
		
		videoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(IMediaPlayer mp, int what, int extra) {
				// On error the message shows the failure text and the loading panel is hidden;
				// playback is not retried.
				msg.setText(R.string.play_fail);
				loading.setVisibility(View.GONE);
				return false;
			}
		});
		
		videoView.setIsCloseAudio(isCloseAudio);
		videoView.setVideoPath(url); 
		
		videoView.start();
		
		//关闭悬浮窗;
		mFloatingWindowView.findViewById(R.id.close_floating_view).setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) { 
				if (null != mFloatingWindow) {
					mFloatingWindow.dismiss();
				}
				if (null != videoView) {
					videoView.pause();
					if (!videoView.isBackgroundPlayEnabled()) {
						videoView.stopPlayback();
						videoView.release(true);
						videoView.stopBackgroundPlay();
					} else {
						videoView.enterBackground();
					}
					P2PUtils.getInstance().stopP2p();
				}
			}
		});
		
		return mFloatingWindowView;
	}

	/**
	 * 悬浮窗化框
	 */

	public void changeLocationFloatingWindow(int location){
		LogsOut.v(TAG,"调整悬浮播放框位置 " +location);
		if(null != mFloatingWindow && mFloatingWindow.isShowing()){
			mFloatingWindow.changeLocationFloatingWindowView(location);
		}
	}
	
	/**
	 * Does nothing unless a window exists and is showing; the size level goes to FloatingWindow
	 * unchanged.
	 */
	public void changeSizeFloatingWindow(int size){
		LogsOut.v(TAG,"调整悬浮播放框大小 " +size);
		if(null != mFloatingWindow && mFloatingWindow.isShowing()){
			mFloatingWindow.changeSizeFloatingWindowView(size);
		}
	}

	/**
	 * mVideoView is nulled after release, so repeated calls release a player only once.
	 * mFloatingWindow is kept, so dismiss is called on it again.
	 */
	public void dismissFloatingWindow() { 
		LogsOut.v(TAG,"隐藏悬浮播放框");
		if (null != mFloatingWindow) {
			LogsOut.v(TAG, "隐藏悬浮播放框成功");
			mFloatingWindow.dismiss();
		}
		if (null != mVideoView) {
			mVideoView.stopPlayback();
			mVideoView.release(true);
			mVideoView = null;
		}
	}

	/**
	 * 显示悬浮小窗口
	 */
	public void showFloatingWindow(String path, boolean isCloseAudio) {
		dismissFloatingWindow(); //再次distroy
		mFloatingWindow = new FloatingWindow();
		View view=initFloatView(path,isCloseAudio);
		mFloatingWindow.showFloatingWindowView(this,view); //自定义视图
	}
}
