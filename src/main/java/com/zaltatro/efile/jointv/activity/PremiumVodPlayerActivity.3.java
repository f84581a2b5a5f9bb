package com.zaltatro.efile.jointv.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailInteractor;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailInteractor;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.adapter.PremiumPlayerRecommendListAdapter;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MySmDialog;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 点播播放类（电影，电视剧）
 */
public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener, MovieDetailView, SeriesDetailView, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnErrorListener {
    private List<String> seriesPart = new ArrayList<>();
    private int partPosition;
    //父母控制
    private EditText codeET;
    private EditText oldPassword;
    private EditText new_password;
    private EditText sureNewPassword;
    private String rootCode = "7816";
    private Context mContext;
    private HListView mRvRecommends;
    private SharedPreferences mLast = null;
    private String lock_fav_group;
    private String lock_fav_icon;
    private String lock_fav_genre;
    private String mCurrentIntentType = "";

    private boolean isHistoryVodType(){
    	return mCurrentIntentType.equals("premiumVodRecent");
    }
    
    private boolean isKidsType(){
    	return mCurrentIntentType.equals("premiumKids");
    }
    
    private boolean isRecAnimesType(){
    	return mCurrentIntentType.equals("premiumAnimesRecent");
    }
    
    private boolean isRecKidsType(){
    	return mCurrentIntentType.equals("premiumKidsRecommends");
    }
    
    private boolean isRecSeriesType(){
    	return mCurrentIntentType.equals("premiumSerialsRecommends");
    }
    
    private boolean isRecVodType(){
    	return mCurrentIntentType.equals("premiumVodRecommends");
    }
    
    private boolean isRecommendsType(){
    	return isRecVodType() || isRecSeriesType() || isRecKidsType();
    }
    
    // 剧集有多于一季且当前不在第一季
    private boolean isSeriesHasMoreSeason(){
        if (!ListUtil.isEmpty(seriesPart)) {
            return seriesPart.size() > 1 && partPosition > 0;
        }
        return false;
    }
    
    private boolean isSeriesOrSeriesRecType(){
    	return isSeriesType() || isRecSeriesType() || isHistorySeriesType();
    }
    
    private boolean isSeriesType(){
    	return mCurrentIntentType.equals("premiumSerials");
    }
    
    private boolean isVodOrVodRecType(){
    	return isVodType() || isRecVodType() || isKidsType() || isRecKidsType() || isHistoryVodType();
    }
    
    private boolean isVodType(){
    	return mCurrentIntentType.equals("premiumVod");
    }

    static void setLockFavGenre(PremiumVodPlayerActivity activity, String lock_fav_genre) {
        activity.lock_fav_genre = lock_fav_genre;
    }

    static void setLockFavGroup(PremiumVodPlayerActivity activity, String lock_fav_group) {
        activity.lock_fav_group = lock_fav_group;
    }

    static void setLockFavIcon(PremiumVodPlayerActivity activity, String lock_fav_icon) {
        activity.lock_fav_icon = lock_fav_icon;
    }
    
    private void showSeriesRecommends(List maps) {
        if(isFinishing() || mContext == null) {
            return;
        }

        PremiumPlayerRecommendListAdapter adapter = new PremiumPlayerRecommendListAdapter(mContext, maps);
        adapter.setSeriesType(isSeriesOrSeriesRecType());
        mRvRecommends.setAdapter(adapter);
        mRvRecommends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setCurChannel(PremiumVodPlayerActivity.this, (Map) maps.get(position));
                setIntentName(PremiumVodPlayerActivity.this, (String) getCurChannel(PremiumVodPlayerActivity.this).get("name"));
                String series_id = (String) getCurChannel(PremiumVodPlayerActivity.this).get("series_id");

                setPosition(PremiumVodPlayerActivity.this, position);
                setChannelNumber(PremiumVodPlayerActivity.this, getPosition(PremiumVodPlayerActivity.this) + 1);

                if (getSeriesPresenter(PremiumVodPlayerActivity.this) == null) {
                    setSeriesPresenter(PremiumVodPlayerActivity.this, new SeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailInteractor()));
                }

                getSeriesPresenter(PremiumVodPlayerActivity.this).getSeriesDetail(series_id);
            }
        });
    }
    
    private void showVodRecommends(List maps) {
        if(isFinishing() || mContext == null) {
            return;
        }

        PremiumPlayerRecommendListAdapter adapter = new PremiumPlayerRecommendListAdapter(mContext, maps);
        adapter.setSeriesType(isSeriesOrSeriesRecType());
        mRvRecommends.setAdapter(adapter);
        mRvRecommends.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

              //剧集锁开始-----
                //1.是否锁剧集
                boolean isLockSeries = LockDaoUtil.isLockedSeriesData(getHostContext(PremiumVodPlayerActivity.this), (String) ((Map) maps.get(position)).get("name"));
                if (isLockSeries) {
                    MySmDialog.Builder builder = new MySmDialog.Builder(getHostContext(PremiumVodPlayerActivity.this));
                    LayoutInflater inflater = getLayoutInflater();
                    @SuppressLint("InflateParams") View codeInputLayout = inflater.inflate(R.layout.jointv_lock_code_input_dialog, null);
                    TextView forgetET = codeInputLayout.findViewById(R.id.codeTV);
                    forgetET.setOnClickListener(v -> {
                        MySmDialog.Builder builderNew = new MySmDialog.Builder(getHostContext(PremiumVodPlayerActivity.this));
                        LayoutInflater inflaterNew = getLayoutInflater();
                        @SuppressLint("InflateParams") View root_dialog_layout = inflaterNew.inflate(R.layout.lock_set_password_code_input_dialog, null);
                        EditText oldPasswordET = root_dialog_layout.findViewById(R.id.codeET_old);
                        EditText newPasswordET = root_dialog_layout.findViewById(R.id.codeET_new);
                        EditText sureNewPasswordET = root_dialog_layout.findViewById(R.id.codeET_new_two);
                        TextView oldPasswordText = root_dialog_layout.findViewById(R.id.oldPasswordText);
                        oldPasswordText.setText(R.string.root_text);
                        builderNew.setContentView(root_dialog_layout);
                        builderNew.setTitle(R.string.change_Password);
                        builderNew.setPositiveButton(R.string.dialog_ok_str, (dialog1, which) -> {
                            String password_old = oldPasswordET.getText().toString();
                            String password_new = newPasswordET.getText().toString();
                            String password_sure_new = sureNewPasswordET.getText().toString();
                            if (!password_old.isEmpty()) {
                                if (!password_new.isEmpty()) {
                                    if (!password_sure_new.isEmpty()) {
                                        //4.密码验证
                                        if (password_old.equals(getRootCode(PremiumVodPlayerActivity.this))) {
                                            //5.新密码必须不等于老密码
                                            if (!password_old.equals(password_new)) {
                                                //6. 两次密码相同
                                                if (password_sure_new.equals(password_new)) {
                                                    Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                                                    getLastPreferences(PremiumVodPlayerActivity.this).edit().putString("user_code", password_new).commit();
                                                    dialog1.dismiss();
                                                } else {
                                                    Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                                                    sureNewPasswordET.requestFocus();
                                                }
                                            } else {
                                                Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);
                                                newPasswordET.requestFocus();
                                            }
                                        } else {
                                            Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);
                                            oldPasswordET.requestFocus();
                                        }
                                    } else {
                                        Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                        sureNewPasswordET.requestFocus();
                                    }
                                } else {
                                    Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                    newPasswordET.requestFocus();
                                }
                            } else {
                                Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                                oldPasswordET.requestFocus();
                            }
                        });
                        builderNew.setNegativeButton(R.string.dialog_cancel_str, (dialog1, which) -> dialog1.dismiss());
                        final Dialog dialog = builderNew.create();
                        dialog.show();//显示提示框
                        //设置宽度
                        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                        lp.dimAmount = 0.6f;
                        lp.width = (int) (d.getWidth() * 0.5); //宽度设置为屏幕的0.X
                        lp.height = (int) (d.getHeight() * 0.5); //高度设置为屏幕的0.X
                        dialog.getWindow().setAttributes(lp);
                        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    });
                    setCodeET(PremiumVodPlayerActivity.this, codeInputLayout.findViewById(R.id.codeET));
                    builder.setTitle(getResources().getString(R.string.dialog_input_password));
                    builder.setContentView(codeInputLayout);
                    builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {
                        setInputCode(PremiumVodPlayerActivity.this, getCodeET(PremiumVodPlayerActivity.this).getText().toString());
                        setUserCode(PremiumVodPlayerActivity.this, getLastPreferences(PremiumVodPlayerActivity.this).getString("user_code", "8888"));
                        if (!getInputCode(PremiumVodPlayerActivity.this).isEmpty()) {
                            if (getInputCode(PremiumVodPlayerActivity.this).equals(getUserCode(PremiumVodPlayerActivity.this))) {
                                if (checkVodOrVodRecType(PremiumVodPlayerActivity.this) || checkKidsType(PremiumVodPlayerActivity.this)) {
                                    setPosition(PremiumVodPlayerActivity.this, getPosition(PremiumVodPlayerActivity.this) + (position + 1));
                                    setChannelNumber(PremiumVodPlayerActivity.this, getPosition(PremiumVodPlayerActivity.this) + 1);
                                }
                                setCurChannel(PremiumVodPlayerActivity.this, (Map) maps.get(position));
                                String stream_id = (String) getCurChannel(PremiumVodPlayerActivity.this).get("stream_id");
                                String series_id = (String) getCurChannel(PremiumVodPlayerActivity.this).get("series_id");
                                //当点击推荐列表的时候,如何跳转到剧集列表播放
                                if (stream_id == null || stream_id.equals("0")) {
                                    setPosition(PremiumVodPlayerActivity.this, position);
                                    setChannelNumber(PremiumVodPlayerActivity.this, getPosition(PremiumVodPlayerActivity.this) + 1);

                                    if (getSeriesPresenter(PremiumVodPlayerActivity.this) == null) {
                                        setSeriesPresenter(PremiumVodPlayerActivity.this, new SeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailInteractor()));
                                    }
                                    getSeriesPresenter(PremiumVodPlayerActivity.this).getSeriesDetail(series_id);
                                }else {
                                    if (getMoviePresenter(PremiumVodPlayerActivity.this) == null) {
                                        setMoviePresenter(PremiumVodPlayerActivity.this, new MovieDetailPresenter(PremiumVodPlayerActivity.this, new MovieDetailInteractor()));
                                    }

                                    getMoviePresenter(PremiumVodPlayerActivity.this).getMovieDetail(stream_id);
                                }
                                dialog.dismiss();
                            } else {
                                getCodeET(PremiumVodPlayerActivity.this).requestFocus();
                                Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_password_error), Toast.LENGTH_LONG);
                            }
                        } else {
                            Contant.makeTextString(getHostContext(PremiumVodPlayerActivity.this), getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                            getCodeET(PremiumVodPlayerActivity.this).requestFocus();
                        }
                    });
                    builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> {
                        dialog.dismiss();
                    });

                    Dialog dialog = builder.create();
                    dialog.show();//显示提示框
                    //设置宽度
                    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                    Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                    lp.dimAmount = 0.6f;
                    lp.width = (int) (d.getWidth() * 0.4); //宽度设置为屏幕的0.X
                    lp.height = (int) (d.getHeight() * 0.4); //高度设置为屏幕的0.X
                    dialog.getWindow().setAttributes(lp);
                    dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                } else {
                    if (checkVodOrVodRecType(PremiumVodPlayerActivity.this) || checkKidsType(PremiumVodPlayerActivity.this)) {
                        setPosition(PremiumVodPlayerActivity.this, getPosition(PremiumVodPlayerActivity.this) + (position + 1));
                        setChannelNumber(PremiumVodPlayerActivity.this, getPosition(PremiumVodPlayerActivity.this) + 1);
                    }
                    setCurChannel(PremiumVodPlayerActivity.this, (Map) maps.get(position));
                    String stream_id = (String) getCurChannel(PremiumVodPlayerActivity.this).get("stream_id");
                    String series_id = (String) getCurChannel(PremiumVodPlayerActivity.this).get("series_id");
                    //当点击推荐列表的时候,如何跳转到剧集列表播放
                    if (stream_id == null || stream_id.equals("0")) {
                        setPosition(PremiumVodPlayerActivity.this, position);
                        setChannelNumber(PremiumVodPlayerActivity.this, getPosition(PremiumVodPlayerActivity.this) + 1);

                        if (getSeriesPresenter(PremiumVodPlayerActivity.this) == null) {
                            setSeriesPresenter(PremiumVodPlayerActivity.this, new SeriesDetailPresenter(PremiumVodPlayerActivity.this, new SeriesDetailInteractor()));
                        }
                        getSeriesPresenter(PremiumVodPlayerActivity.this).getSeriesDetail(series_id);
                    }else {
                        if (getMoviePresenter(PremiumVodPlayerActivity.this) == null) {
                            setMoviePresenter(PremiumVodPlayerActivity.this, new MovieDetailPresenter(PremiumVodPlayerActivity.this, new MovieDetailInteractor()));
                        }

                        getMoviePresenter(PremiumVodPlayerActivity.this).getMovieDetail(stream_id);
                    }
                }
                //剧集锁结束-----
            }
        });
    }
    
    private static void cancelNameDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private static void cancelPlotDialog(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    private void showMovieDetailInfo() {
        showPvodInfo();
        PlayByChannelNumber();
    }

    private void showMovieDetailLoading() {
        MyLoadingDialog.show(mContext);
    }

    private void showSeriesDetailInfo() {
        MyLoadingDialog.dismiss();
        LogsOut.v("PremiumVodPlayerActivity", "获得剧集详情成功+onReqSeriesDetailInfo");
        showPserialsInfo();
        PlayByPremiumSerialsNumber();
    }

    private void showSeriesDetailLoading() {
        MyLoadingDialog.show(mContext);
    }

    private static void dismissSeriesPartLoading() {
        MyLoadingDialog.dismiss();
    }

    //修改密码成功后会SharePreference保存一个新的密码
    private void changePassword(DialogInterface dialog, int which) {
        String password_old = oldPassword.getText().toString();
        String password_new = new_password.getText().toString();
        String password_sure_new = sureNewPassword.getText().toString();
        if (!password_old.isEmpty()) {
            if (!password_new.isEmpty()) {
                if (!password_sure_new.isEmpty()) {
                    //4.密码验证
                    if (password_old.equals(rootCode)) {
                        //5.新密码必须不等于老密码
                        if (!password_old.equals(password_new)) {
                            //6. 两次密码相同
                            if (password_sure_new.equals(password_new)) {
                                Contant.makeTextString(mContext, getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);
                                mLast.edit().putString("user_code", password_new).commit();
                                dialog.dismiss();
                            } else {
                                Contant.makeTextString(mContext, getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);
                                sureNewPassword.requestFocus();
                            }
                        } else {
                            Contant.makeTextString(mContext, getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);
                            new_password.requestFocus();
                        }
                    } else {
                        Contant.makeTextString(mContext, getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);
                        oldPassword.requestFocus();
                    }
                } else {
                    Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                    sureNewPassword.requestFocus();
                }
            } else {
                Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
                new_password.requestFocus();
            }
        } else {
            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);
            oldPassword.requestFocus();
        }
    }

    private static void dismissPasswordDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
