package com.zaltatro.efile.jointv.activity;

import a2.f_2;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.b_2;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBinding;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.adapter.MyRecycleViewAdapter;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.Lock_db_data;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Fav_db_data_premiumSerials;
import com.zaltatro.efile.jointv.utils.CryptUtil;
import com.zaltatro.efile.jointv.utils.DesUtils;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeUtils;
import com.zaltatro.efile.utils.taskUtil.ListUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l1.j_2;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PremiumVodPlayerActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener,
        IMediaPlayer.OnCompletionListener, IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnInfoListener, IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnBufferingUpdateListener, View.OnFocusChangeListener,
        MovieDetailView, SeriesDetailView, View.OnClickListener, IMediaPlayer.OnErrorListener {

    int seriesPosition;
    private ImageView mPremium_bg;
    private TextView mPVodInfoName, mPVodInfoPlot, mPVodInfoGenre, mPVodInfoReleaseDate, mPVodInfoRating;
    private GridView mMenuSeriesGridView, mPSGridViewSynopsisSeries;
    private RecyclerView mPSGridViewSynopsispart,mMenuSeriesPart;
    private RelativeLayout mPVodfavorite , mPVodfullscrren , mPSseries , mPSpart;
    private Map<String, String> SeriseInfoMap, mCurChannel;
    private List<Map<String, String>> seriesList = new ArrayList<>();
    private List<Map<String, String>> allSerise = new ArrayList<>();
    private List<String> seriesPart = new ArrayList<>();
    private Context mContext;
    private JointvPremiumPlayerBinding binding;

    private MyRecycleViewAdapter  menuSeriesPartAdapter,gridViewSynopsisPartAdapter;
    private GridViewSynopsisSeriesAdapter menuSeriesAdapter,gridViewSynopsisSeriesAdapter;

    /**
     * Fills the series detail screen from mCurChannel, then builds the season row and the episode
     * grids for the first entry in seriesPart. Both the detail panel and the menu panel get their
     * own adapters.
     */
    protected void showPserialsInfo() {
        LogsOut.v("PremiumVodPlayerActivity","showPserialsInfo显示剧集详情");
        LogsOut.v("PremiumVodPlayerActivity","mCurChannel "+mCurChannel);

        // The season and episode panels are made visible even when mCurChannel is null.
        mPSseries.setVisibility(View.VISIBLE);
        mPSpart.setVisibility(View.VISIBLE);

        if (null != mCurChannel) {
            String name = mCurChannel.get("name");
            mPVodInfoName.setText(name);
            mPVodInfoReleaseDate.setText(TimeUtils.getDateConvert(mCurChannel.get("releasedate"), "dd/MM/yyyy"));
            mPVodInfoRating.setText(mCurChannel.get("rating"));
            String genre = mCurChannel.get("genre");
            mPVodInfoGenre.setText(genre);
            String plot = mCurChannel.get("plot");
            // A null or empty plot is shown as blank text.
            if (TextUtils.isEmpty(plot)) {
                mPVodInfoPlot.setText("");
            } else {
                mPVodInfoPlot.setText(plot);
            }

            // Favourite and lock state are both keyed by the series name alone.
            if (FavDAO_premiumSerials.getInstance(mContext).hasData(name)) {
                binding.setIsFav(true);
            } else {
                binding.setIsFav(false);
            }
            if (LockDAO.getInstance(mContext).hasData(name)) {
                binding.setIsLock(true);
            } else {
                binding.setIsLock(false);
            }

            try {
                    if(!ListUtil.isEmpty(allSerise)){
                        // The background comes from the first episode entry, not from mCurChannel.
                        String imgUrl = allSerise.get(0).get("background");
                        LogsOut.v("PremiumVodPlayerActivity","background "+imgUrl);
                        if (!TextUtils.isEmpty(imgUrl)) {

                            // Switches the image path to a wider variant. For example,
                            // ".../w1280/x.jpg" becomes ".../w1280_and_h720_bestv2/x.jpg". URLs
                            // without "/w1280/" are left as they are.
                            String replace = imgUrl.replace("/w1280/", "/w1280_and_h720_bestv2/");

                            f_2 options = new f_2().h(j_2.d);
                            b_2.t(mContext)
                                    .u(replace)
                                    .a(options)
                                    .z0(mPremium_bg);
                        }
                    }

            } catch (Exception e) {
            }

            searchSeriesSimilarGenre(genre);
            mPVodfullscrren.setOnClickListener(this::onFullscreenClicked);
            mPVodfavorite.setOnClickListener(this::onFavoriteClicked);
            binding.lockbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The inherited lock_fav_* fields are refreshed from mCurChannel on every
                    // click, so they follow the channel current at click time.
                    lock_fav_name = mCurChannel.get("name");
                    lock_fav_plot = mCurChannel.get("plot");
                    lock_fav_icon = mCurChannel.get("icon");
                    lock_fav_url_or_serialsId = mCurChannel.get("series_id");
                    lock_fav_director = mCurChannel.get("director");
                    lock_fav_rating = mCurChannel.get("rating");
                    lock_fav_releaseDate = mCurChannel.get("releasedate");
                    lock_fav_genre = mCurChannel.get("genre");

                    String LockName = lock_fav_name;
                    Lock_db_data lock_db_data = new Lock_db_data(lock_fav_name);
                    try {
                        LockDAO lockDAO = LockDAO.getInstance(mContext);

                        if (!lockDAO.hasData(LockName)) {
                            // An empty name is never stored, and no message is shown for it.
                            if (!"".equals(LockName)) {
                                lockDAO.add(lock_db_data);
                                binding.setIsLock(true);
                                Contant.makeText(mContext, R.string.add_lock_success, 0);
                            }
                        } else {
                            // Unlike the favourite toggle, an existing lock is not removed here.
                            // The unlock dialog is shown instead.
                            showUnlockDialog(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            binding.includeMenuLayout.tvMenuFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    lock_fav_name = mCurChannel.get("name");
                    lock_fav_plot = mCurChannel.get("plot");
                    lock_fav_icon = mCurChannel.get("icon");
                    lock_fav_url_or_serialsId = mCurChannel.get("series_id");
                    lock_fav_director = mCurChannel.get("director");
                    lock_fav_rating = mCurChannel.get("rating");
                    lock_fav_releaseDate = mCurChannel.get("releasedate");
                    lock_fav_genre = mCurChannel.get("genre");

                    String favName = lock_fav_name;
                    // Part index, seriesPosition and the player's current position are read at
                    // click time. This lets a favourite record where playback stood at that
                    // moment.
                    Fav_db_data_premiumSerials fav_db_data_channel = new Fav_db_data_premiumSerials(favName, lock_fav_icon, lock_fav_url_or_serialsId, lock_fav_plot, lock_fav_director, lock_fav_rating, lock_fav_releaseDate, lock_fav_genre,"",String.valueOf(getPartPosition()),String.valueOf(seriesPosition),String.valueOf(getMediaPlayer().getCurrentPosition()));
                    try {
                        FavDAO_premiumSerials favDAO = FavDAO_premiumSerials.getInstance(mContext);
                        if (!favDAO.hasData(favName)) {
                            if (!"".equals(favName)) {
                                favDAO.add(fav_db_data_channel);
                                binding.setIsFav(true);
                                Contant.makeText(mContext, R.string.add_fav_success, 0);
                            }
                        } else {
                            // A favourite already stored under this name is removed, so this
                            // button toggles.
                            favDAO.delete(favName);
                            binding.setIsFav(false);
                            Contant.makeText(mContext, R.string.remove_fav_success, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

            binding.includeMenuLayout.tvMenuLock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lock_fav_name = mCurChannel.get("name");
                    lock_fav_plot = mCurChannel.get("plot");
                    lock_fav_icon = mCurChannel.get("icon");
                    lock_fav_url_or_serialsId = mCurChannel.get("series_id");
                    lock_fav_director = mCurChannel.get("director");
                    lock_fav_rating = mCurChannel.get("rating");
                    lock_fav_releaseDate = mCurChannel.get("releasedate");
                    lock_fav_genre = mCurChannel.get("genre");

                    String LockName = lock_fav_name;
                    Lock_db_data lock_db_data = new Lock_db_data(lock_fav_name);
                    try {
                        LockDAO lockDAO = LockDAO.getInstance(mContext);

                        if (!lockDAO.hasData(LockName)) {
                            if (!"".equals(LockName)) {
                                lockDAO.add(lock_db_data);
                                binding.setIsLock(true);
                                Contant.makeText(mContext, R.string.add_lock_success, 0);
                            }
                        } else {
                            showUnlockDialog(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            LogsOut.e("PremiumVodPlayerActivity", "showPserialsInfo()->无数据");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Both part adapters and both episode adapters share the same seriesPart and seriesList
        // instances. Changing either list affects both panels.
        gridViewSynopsisPartAdapter = new MyRecycleViewAdapter(seriesPart);
        gridViewSynopsisPartAdapter.setName(mCurChannel.get("name"));
        gridViewSynopsisPartAdapter.setOnItemClickListener(new MyRecycleViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                onSeriesPartClickedFor(position);
            }
        });
        gridViewSynopsisPartAdapter.setOnItemKeyListener(new MyRecycleViewAdapter.OnRecyclerViewItemKeyListener() {
            @Override
            public boolean onKey(View v, int position, int keyCode, KeyEvent event) {
                // Only key-down is handled. Returning false lets default navigation run after the
                // next-focus id has been set, so the first item moving left and the last moving
                // right go to R.id.Synopsis_pserials_part.
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
                        if(position == 0){
                            LogsOut.v("PremiumVodPlayerActivity","剧部第一个往左");
                            v.setNextFocusLeftId(R.id.Synopsis_pserials_part);
                        }
                    }else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){

                        if(position == gridViewSynopsisPartAdapter.getItemCount()-1){
                            LogsOut.v("PremiumVodPlayerActivity","剧部最后一个往右");
                            v.setNextFocusRightId(R.id.Synopsis_pserials_part);
                        }

                    }
                }

                return false;
            }
        });
        mPSGridViewSynopsispart.setLayoutManager(layoutManager);
        mPSGridViewSynopsispart.setAdapter(gridViewSynopsisPartAdapter);
        mPSGridViewSynopsispart.setFocusable(true);
        // The episode grid requests focus again further down, after this call.
        mPSGridViewSynopsispart.requestFocus();

        menuSeriesPartAdapter = new MyRecycleViewAdapter(seriesPart);
        menuSeriesPartAdapter.setOnItemClickListener(new MyRecycleViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                onSeriesPartClickedFor(position);
            }
        });
        menuSeriesPartAdapter.setOnItemKeyListener(new MyRecycleViewAdapter.OnRecyclerViewItemKeyListener() {
            @Override
            public boolean onKey(View v, int position, int keyCode, KeyEvent event) {
                if(event.getAction() == KeyEvent.ACTION_DOWN){

                    // Same edge handling as the synopsis row, except focus at either end goes to
                    // R.id.menu_serials_season.
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
                        if(position == 0){
                            LogsOut.v("PremiumVodPlayerActivity","剧部第一个往左");
                            v.setNextFocusLeftId(R.id.menu_serials_season);
                        }
                    }else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){

                        if(position == menuSeriesPartAdapter.getItemCount()-1){
                            LogsOut.v("PremiumVodPlayerActivity","剧部最后一个往右");
                            v.setNextFocusRightId(R.id.menu_serials_season);
                        }
                    }

                }
                return false;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        mMenuSeriesPart.setLayoutManager(linearLayoutManager);
        mMenuSeriesPart.setAdapter(menuSeriesPartAdapter);





        // Cleared before refilling so that a second call does not add the episodes twice.
        seriesList.clear();
        // Only the first season in seriesPart is listed at first. A season entry matches only if
        // its "season" string is exactly equal, so "1" and "01" do not match.
        String seriesIndex = seriesPart.get(0);
        //从所有剧集信息中，寻找某一季的详情：某季第几集等
        if(!ListUtil.isEmpty(allSerise)){
            for (int i = 0; i < allSerise.size(); i++) {
                if (allSerise.get(i).get("season").equals(seriesIndex)) {
                    SeriseInfoMap = new HashMap<>();
                    SeriseInfoMap.put("seriesNum", allSerise.get(i).get("episode_num"));

                    String ChannelUrl = null;
                    try {
                        // The play URL is the decrypted base plus stream_id, a dot and
                        // container_extension. For example, stream_id "123" with extension "mp4"
                        // ends in "123.mp4". The whole URL is then DES-encrypted before it is
                        // stored.
                        ChannelUrl = CryptUtil.decryptByAES(JoinTvProduct.url11) + allSerise.get(i).get("stream_id") + "." + allSerise.get(i).get("container_extension");
                        DesUtils des = null;
                        des = new DesUtils("DES_KEY_PLACEHOLDER");
                        ChannelUrl = des.encrypt(ChannelUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // series_name links each episode entry back to its series.
                    SeriseInfoMap.put("channel_url", ChannelUrl);
                    SeriseInfoMap.put("name", allSerise.get(i).get("name"));
                    SeriseInfoMap.put("series_name", mCurChannel.get("name"));
                    seriesList.add(SeriseInfoMap);
                }
            }
        }

        //剧集信息排序
        sort(seriesList);

        gridViewSynopsisSeriesAdapter = new GridViewSynopsisSeriesAdapter(mContext, seriesList);
        mPSGridViewSynopsisSeries.setAdapter(gridViewSynopsisSeriesAdapter);
        mPSGridViewSynopsisSeries.setFocusable(true);
        mPSGridViewSynopsisSeries.requestFocus();
        mPSGridViewSynopsisSeries.setOnItemClickListener(this::onSeriesGridItemClicked);
        mPSGridViewSynopsisSeries.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Logs only; it does not change focus.
                LogsOut.v("PremiumVodPlayerActivity", "剧集焦点变化：" + hasFocus + ";部焦点：" + mPSGridViewSynopsispart.isFocused() + ";" + mPSGridViewSynopsispart.hasFocus());
            }
        });

        menuSeriesAdapter = new GridViewSynopsisSeriesAdapter(mContext, seriesList);
        mMenuSeriesGridView.setAdapter(menuSeriesAdapter);
        mMenuSeriesGridView.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v("PremiumVodPlayerActivity", "setOnItemClickListener ---position-------" + position);
                // Menu grid clicks go to onSeriesItemClickedFor. The synopsis grid uses
                // onSeriesGridItemClicked.
                onSeriesItemClickedFor(position);
            }
        });

        LogsOut.e("PremiumVodPlayerActivity", "showPserialsInfo()->显示剧集详情");
    }
}
