/*
 * Downloads welcome data as soon as the service is created, using HttpPostWelcomGet with a
 * WelcomGetHandler that reports back through the IWelcomGet callbacks. The first request uses type
 * 0. A failure reported with a type other than 1 starts a second request with type 1, and a
 * failure reported with type 1 stops the service. A success also stops the service, while
 * networkError only logs. Before each new request and in onDestroy, the current HttpPostWelcomGet
 * is cleared and dropped, so at most one is held at a time. Start commands only log, and bound
 * clients can reach the instance through MyBinder.
 */
package com.zaltatro.efile.activitys.services;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.handler.WelcomGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostWelcomGet;
import com.zaltatro.efile.controls.interfaces.IWelcomGet;
import com.zaltatro.efile.utils.LogsOut;

/**
 * 下载“欢迎”数据
 */
public class WelcomGetService extends Service implements IWelcomGet {
	private static final String TAG ="WelcomGetService:wqm";

	/**
	 * The current download request; it is replaced for each attempt and cleared on destroy.
	 */
	HttpPostWelcomGet httpPostWelcomGet;
	private MyBinder binder = new MyBinder();

	public class MyBinder extends Binder {  
        public WelcomGetService getService() {
			LogsOut.v(TAG, "获得本服务");
            return WelcomGetService.this;  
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
		//启动下载进程
		startWelcomGet(0);
	}

	@SuppressLint("WrongConstant")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogsOut.v(TAG, "onStartCommand()");
		
		// If the process is killed mid-download, the service is not recreated and the download is
		// not resumed.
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
		
		if(null != httpPostWelcomGet){
			httpPostWelcomGet.clear();
			httpPostWelcomGet = null;
		}
	}


	/**
	 * 启动欢迎词下载流程
	 */
	private void startWelcomGet(int type) {
		LogsOut.v(TAG,"开始下载欢迎数据:"+type);
		// Clears the earlier request object before it is replaced by the retry.
		if(null != httpPostWelcomGet){
			httpPostWelcomGet.clear();
			httpPostWelcomGet = null;
		}
		
		// The handler is given this service, which receives the result callbacks; type is passed
		// through to the request.
		httpPostWelcomGet=new HttpPostWelcomGet(WelcomGetService.this,new WelcomGetHandler(this));
		httpPostWelcomGet.toWelcomGetForPostV4(type);
	}

	/**----------------- 欢迎词下载结果回调 -------------------**/
	/**
	 * 欢迎词下载“失败”处理，重启一次下载 或 关闭 service
	 */
	@Override
	public void iWelcomFail(int type) {
		LogsOut.v(TAG,"iWelcomFail()->" + type);
		// For example, a first attempt failing with type 0 leads to startWelcomGet(1); if that
		// attempt then fails with type 1, the service stops.
		if(type != 1){
			startWelcomGet(1);//再次下载数据
		}else{ //获取欢迎失败
			stopSelf(); //结束service
		}
	}

	/**
	 * 欢迎词下载成功处理，关闭Service
	 */
	@Override
	public void iWelcomGetSuccess() {
		LogsOut.v(TAG,"iWelcomGetSuccess()");
		stopSelf();
	}
	
	/** 异常错误处理 */
	@Override
	public void networkError() {
		// Neither retries nor stops, so the service stays up until another callback or an outside
		// stop.
		LogsOut.v(TAG,"networkError()");
	}

	//设置通知栏
	//获取一个Notification构造器
	//利用Notification构造器构建通知对象
	//启动前台服务
	private  void startForeground() {
		String channelId = "";
		// Channels exist only from API 26; below that, NotificationCompat ignores the channel id.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//只有在 Build.VERSION.SDK_INT >= 26 时才可以调用
			channelId = createNotificationChannel("com.youn", "ForegroundService");
		}

		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelId);
		//设置前台服务一直存在不被清除掉
		builder.setOngoing(true);
		builder.setSmallIcon(R.drawable.ic_launcher);
		builder.setPriority(NotificationCompat.PRIORITY_MIN);
		builder.setCategory(Notification.CATEGORY_SERVICE);
		Notification notification = builder.build();
		// Notification id 1 is used; startForeground needs a non-zero id.
		startForeground(1, notification);
	}

	@RequiresApi(api = Build.VERSION_CODES.O)
	private String createNotificationChannel(String channelId, String channelName) {
		// IMPORTANCE_NONE means notifications on this channel are not shown to the user.
		NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_NONE);
		channel.setLightColor(Color.BLUE);
		channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		manager.createNotificationChannel(channel);
		return channelId;
	}


}
