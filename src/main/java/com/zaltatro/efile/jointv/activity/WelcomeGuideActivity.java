/*
 * Starts the app either with a swipeable guide or with a boot video, and both paths end in
 * enterMainActivity, which opens the login or home screen. On the first open of a build where
 * isAlphaplay() is false, initView builds the guide pages and initDots the page dots; setCurView,
 * setCurDot and PageChangeListener keep page and dot in step. Otherwise initVideo2 plays a cached
 * or bundled video and leaves when it completes or fails. enterMainActivity clears the
 * "first_open" flag, so later launches take the video path.
 */
package com.zaltatro.efile.jointv.activity;

import com.bumptech.glide.request.RequestOptions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.activitys.HomeS1Activity;
import com.zaltatro.efile.activitys.LoginS1Activity;
import com.zaltatro.efile.adapter.GuideViewPagerAdapter;
import com.zaltatro.efile.databinding.ActivityGuideBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class WelcomeGuideActivity extends BaseActivity implements OnClickListener {

    private static final String TAG = "WelcomeGuideActivity";
    private ViewPager viewPager;
    private GuideViewPagerAdapter adapter;
    private List<View> views = new ArrayList<>();
    /**
     * One dot per guide page; the enabled dot marks the page being shown, and currentIndex is its
     * index.
     */
    private ImageView[] dots;
    private int currentIndex;
    ActivityGuideBinding binding;

    /**
     * The guide page layouts in order; their count sets how many pages and dots are built, and the
     * last one gets the enter button.
     */
    private static final int[] pics = { R.layout.guid_view1, R.layout.guid_view2
                                        , };
    private SharedPreferences mLast;


    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogsOut.v(TAG, "onCreate()");

        binding = DataBindingUtil.setContentView(this, R.layout.activity_guide);
        boolean firstOpen = MySharedPreferences.getBooleanValue(this, "first_open", true);

        // The guide appears only when both conditions hold; every other launch goes straight to
        // the boot video.
        if ((!BaseActivity.isAlphaplay()) &&
                (firstOpen))
        {
            initView();
            requestPermission();
        }
        else{
            try {
                initVideo2();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void initVideo2()
    {
        LogsOut.v(TAG,"initVideo2()");
        String dir= getCacheDir()+"";
        String str = dir + "/adsboot_alphaplay.mp4";
        LogsOut.v(TAG,"str: "+str);

        File file = new File(str);

        // The cached ad video is used only when the file exists and a non-empty "ad_version" is
        // stored; otherwise the packaged raw boot_video plays through an android.resource URI.
        if ( file.exists() && !MySharedPreferences.getString(this, "ad_version", "").equals("")) {
            // 文件存在
            LogsOut.v(TAG,"file exists : ");
            binding.ijkvideoview.setVisibility(View.VISIBLE);
            binding.videoView.setVisibility(View.GONE);
            binding.setUrlPlayIjk(str);
        } else {
            // 文件不存在
            binding.videoView.setVisibility(View.VISIBLE);
            binding.ijkvideoview.setVisibility(View.GONE);
            binding.setUrlPlay("android.resource://" + getPackageName() + "/" + R.raw.boot_video);
        }

        // The rl_welcom view is hidden so the video is shown on its own.
        findViewById(R.id.rl_welcom).setVisibility(View.GONE);

        // Whether each player errors or completes, it leads to enterMainActivity, so the video can
        // never leave the user stuck on this screen.
        binding.ijkvideoview.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                LogsOut.v(TAG,"ijkvideoview onError: "+what);
                enterMainActivity();
                return false;
            }
        });
        binding.ijkvideoview.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                LogsOut.v(TAG,"ijkvideoview onCompletion ");
                enterMainActivity();
            }
        });

        binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogsOut.v(TAG,"videoview onError: "+what);
                enterMainActivity();
                return true;
            }
        });

        binding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogsOut.v(TAG,"videoview onCompletion");
                enterMainActivity();
            }
        });
    }

    private void initView() {
        for(int i=0;i<pics.length;i++) {
            // Pages other than the last get a "next_step" button; the last gets an "enter" button,
            // and onClick tells them apart by these tags.
            View inflate = LayoutInflater.from(this).inflate(pics[i], null);
            if(i==pics.length-1) {
                Button startBtn = inflate.findViewById(R.id.start_btn);
                startBtn.setTag("enter");
                startBtn.setOnClickListener(this);
                ImageView imageView = inflate.findViewById(R.id.wel_iv2);
                RequestOptions options=new RequestOptions().placeholder(R.drawable.user_guide_bg_pt_2)
                        .error(R.drawable.user_guide_bg_pt_2)
                        .dontAnimate().fitCenter().centerInside();
                // Memory and disk caching are both off, so the ad image file in the cache
                // directory is read again on every load; when the file can't be loaded, the
                // placeholder drawable stays as the error image.
                RequestOptions options3 = options.skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(imageView).load(getCacheDir()+"/ads2_alphaplay.jpg").apply(options3).into(imageView);
            }else {
                Button btn = inflate.findViewById(R.id.next_step_btn);
                btn.setTag("next_step");
                btn.setOnClickListener(this);
                ImageView imageView = inflate.findViewById(R.id.wel_iv1);
                RequestOptions options=new RequestOptions().placeholder(R.drawable.user_guide_bg_pt_1)
                        .error(R.drawable.user_guide_bg_pt_1)
                        .dontAnimate().fitCenter().centerInside();
                RequestOptions options1 = options.skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                Glide.with(imageView)
                        .load(getCacheDir()+"/ads1_alphaplay.jpg")
                        .apply(options1)
                        .into(imageView);
            }
            views.add(inflate);
        }
        viewPager = findViewById(R.id.vp_guide);
        adapter = new GuideViewPagerAdapter(views);
        viewPager.setAdapter(adapter);
        // Swiping updates the dot through onPageSelected, just as the next button does.
        viewPager.setOnPageChangeListener(new PageChangeListener());

        initDots();
    }

    private void initDots() {
        // The ll layout must hold at least pics.length children that are ImageViews, where child i
        // is the dot for page i.
        LinearLayout ll = findViewById(R.id.ll);
        dots = new ImageView[pics.length];
        for(int i=0;i<pics.length;i++){
            dots[i] = (ImageView) ll.getChildAt(i);
            dots[i].setEnabled(false);
        }
        currentIndex = 0;
        dots[currentIndex].setEnabled(true);
    }

    private void setCurView(int position){
        if (position < 0 || position >= pics.length) {
            return;
        }
        // Moving the pager fires onPageSelected, which may already move the dot; the currentIndex
        // check in setCurDot then turns the second call from onClick into a no-op.
        viewPager.setCurrentItem(position, true);
    }

    private void setCurDot(int positon){
        if (positon < 0 || positon > pics.length || currentIndex == positon) {
            return;
        }
        dots[positon].setEnabled(true);
        dots[currentIndex].setEnabled(false);
        currentIndex = positon;
    }


    @Override
    public void onClick(View v) {
        // Only the guide buttons register this listener, and each of them carries one of these two
        // tags.
        if (v.getTag().equals("enter")) {
            enterMainActivity();
        } else if (v.getTag().equals("next_step")) {
            // Example: on page 0, next is 1, so the pager scrolls to page 1 and dot 1 is enabled
            // in place of dot 0.
            int next = currentIndex + 1;
            setCurView(next);
            setCurDot(next);
        }
    }

    private void enterMainActivity() {
        // The stored register code is logged only as "***" or an empty string, so its value never
        // appears in the log.
        String code = MySharedPreferences.getStringSec(this, "register_eidt1", "");
        long regTime = MySharedPreferences.getLongValue(this, "regTimeLong", 0);
        LogsOut.v(TAG,"开始登录:code="+(StringUtils.isTrimEmpty(code) ? "" : "***")+";time="+regTime);
        Intent intent = null;
        String extraKey = null;
        // The login screen opens when there is no stored code, when there is no positive
        // registration time, or when the login has passed the age limit; otherwise the home screen
        // opens with its update check flag.
        if (StringUtils.isTrimEmpty(code) || regTime<=0 || checkLoginDurationIsOvertime()) {
            intent = new Intent();
            intent.setClass(WelcomeGuideActivity.this, LoginS1Activity.class);
            extraKey = "isStartByUser";
        } else {
            intent = new Intent(WelcomeGuideActivity.this, HomeS1Activity.class);
            extraKey = "ischeckupdate";
        }

        intent.putExtra(extraKey, true);
        startActivity(intent);
        // Clearing "first_open" means onCreate skips the guide on every later launch.
        MySharedPreferences.saveBooleanValue(this, "first_open", false);
        // The activity finishes, so Back from the next screen does not return to the guide or the
        // video.
        finish();
    }

    public boolean checkLoginDurationIsOvertime() {
        long login_timestamp = MySharedPreferences.getLongValue(this, "login_timestamp", 0);

        LogsOut.v(TAG,"当前保存的登录时间戳 "+login_timestamp);

        // A missing timestamp, stored as 0, or a device for which isPhone() is false never counts
        // as overtime.
        if(login_timestamp==0) return false;

        if(!isPhone()) return false;

        // The day count is computed only for the log; 1000*24*60*60 is 86,400,000, which fits in
        // an int.
        long days = (System.currentTimeMillis()-login_timestamp)/(1000*24*60*60);

        LogsOut.v(TAG,"当前已登录天数= "+days);

        // The limit is 60 days; the (long) cast on the first factor makes the product
        // 5,184,000,000 ms, which is too big for an int. A login from 61 days ago exceeds it and
        // gives true.
        if((System.currentTimeMillis()-login_timestamp) > (long)60*24*60*60*1000){
            return true;
        }
        return false;
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Keeps the dot in step after a swipe; setCurDot ignores the call when the dot is
            // already current.
            setCurDot(arg0);
        }

    }

    /**
     * These lifecycle overrides only call the superclass, and some also log.
     */
    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG,"onStart()");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG,"onDestroy()");
    }


    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogsOut.v(TAG,"onPause()");
    }
}
