package com.zaltatro.efile.jointv.activity;

import a2.f_2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.databinding.JointvPremiumPlayerBinding;
import com.zaltatro.efile.jointv.activity.jointv.MovieDetailView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesDetailView;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.Lock_db_data;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Fav_db_data_premiumVOD;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.TimeUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import l1.j_2;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PremiumVodPlayerActivity extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener, View.OnFocusChangeListener, MovieDetailView,
        SeriesDetailView, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnInfoListener,
        IMediaPlayer.OnSeekCompleteListener,
        IMediaPlayer.OnBufferingUpdateListener,
        IMediaPlayer.OnErrorListener {


    private JointvPremiumPlayerBinding binding;
    int seriespartselectedposition;
    private Context mContext;
    private String lock_fav_name;
    private Map<String, String> mCurChannel;
    public Map<String, String> tv_premiumvod_info_map = new HashMap<>();

    private RelativeLayout mPSseries;
    private RelativeLayout mPSpart;
    private TextView mPVodInfoName;
    private TextView mPVodInfoDirecte;
    private TextView mPVodInfoDuration;
    private TextView mPVodInfoGenre;
    private TextView mPVodInfoRating;
    private TextView mPVodInfoReleaseDate;
    private TextView mPVodInfoPlot;
    private RelativeLayout mPVodfullscrren;
    private RelativeLayout mPVodfavorite;
    private ImageView mPremium_bg;

    /**
     * Fills the movie info panel for the current channel. It hides the series and part rows, which
     * only apply to series, and wires the favourite and lock buttons.
     */
    protected void showPvodInfo() {
        mPSseries.setVisibility(View.GONE);
        mPSpart.setVisibility(View.GONE);
        getVodNearbyRecommends();

        String runningChannelName = mCurChannel.get("name");
        mPVodInfoName.setText(runningChannelName);
        mPVodInfoDirecte.setText(tv_premiumvod_info_map.get("director"));
        mPVodInfoDuration.setText(tv_premiumvod_info_map.get("duration"));
        mPVodInfoGenre.setText(tv_premiumvod_info_map.get("genre"));
        mPVodInfoRating.setText(tv_premiumvod_info_map.get("rating"));


        mPVodInfoReleaseDate.setText(TimeUtils.getDateConvert(tv_premiumvod_info_map.get("releasedate"),"dd/MM/yyyy"));
        String plot = tv_premiumvod_info_map.get("plot");
        // A missing or empty plot clears the text, so the previous movie's plot is not shown.
        if(TextUtils.isEmpty(plot)) {
            mPVodInfoPlot.setText("");
        }else {
            mPVodInfoPlot.setText(plot);
        }

        // The favourite and lock flags in the binding are read from the databases by display name,
        // so they match whatever the menu handlers stored under that name.
        if (FavDAO_premiumVOD.getInstance(mContext).hasData(runningChannelName)) {
            binding.setIsFav(true);
        } else {
            binding.setIsFav(false);
        }
        if(LockDAO.getInstance(mContext).hasData(runningChannelName)) {
            binding.setIsLock(true);
        }else {
            binding.setIsLock(false);
        }
        String background = tv_premiumvod_info_map.get("background");
        LogsOut.i("PremiumVodPlayerActivity","background = "+background);
        if(!TextUtils.isEmpty(background)) {
            // Swaps the size segment of the image path for a larger one; for example
            // ".../w1280/abc.jpg" becomes ".../w1280_and_h720_bestv2/abc.jpg". A URL without
            // "/w1280/" loads unchanged, and an empty or missing background leaves the old image
            // in place.
            String coverUrl = background.replace("/w1280/","/w1280_and_h720_bestv2/");
            f_2 mRequestOptions = new f_2().h(j_2.d);

            Glide.with(mContext)
                    .load(coverUrl)
                    .apply(mRequestOptions)
                    .into(mPremium_bg);
        }

        // Gives the fullscreen button initial focus each time the panel is filled.
        mPVodfullscrren.requestFocus();
        //全屏事件
        mPVodfullscrren.setOnClickListener(view -> onFullscreenClick(view));

        //收藏事件
        mPVodfavorite.setOnClickListener(view -> onFavoriteClick(view));
        //menu_fav
        binding.includeMenuLayout.tvMenuFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLockFavName(getCurChannel().get( "name") );

                setLockFavPlot(getCurChannel().get( "plot") );
                setLockFavIcon(getCurChannel().get( "icon") );

                setLockFavGroup(getCurChannel().get( "stream_id"));
                setLockFavUrlOrSerialsId(getCurChannel().get( "channel_url"));
                // The favourite record stores the player's current position as a string, so it is
                // built before the toggle check even when the click ends up deleting.
                Fav_db_data_premiumVOD fav_db_data_premiumVOD = new Fav_db_data_premiumVOD(getLockFavName(),
                        getLockFavIcon(), getLockFavUrlOrSerialsId(), getLockFavPlot(),
                        getLockFavGroup(), String.valueOf(getMediaPlayer().getCurrentPosition()));
                try {
                    FavDAO_premiumVOD favDAO_PremiumVOD = FavDAO_premiumVOD.getInstance(getHostContext());
                    // Favourites are keyed by channel name: an existing entry is removed,
                    // otherwise one is added. An empty name is never added.
                    if (favDAO_PremiumVOD.hasData(getLockFavName())) {
                        //点击了取消收藏
                        favDAO_PremiumVOD.delete(getLockFavName());
                        getBinding().setIsFav(false);
                        Contant.makeText(getHostContext(), R.string.remove_fav_success, Toast.LENGTH_SHORT);

                    } else {
                        //点击了收藏
                        if (!"".equals(getLockFavName())) {
                            favDAO_PremiumVOD.add(fav_db_data_premiumVOD);
                            getBinding().setIsFav(true);
                            Contant.makeText(getHostContext(), R.string.add_fav_success, Toast.LENGTH_SHORT);

                        }
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
                }
            }
        });
        binding.lockbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLockFavName(getCurChannel().get( "name") );
                setLockFavPlot(getCurChannel().get( "plot") );
                setLockFavIcon(getCurChannel().get( "icon") );
                setLockFavGroup(getCurChannel().get( "stream_id"));
                setLockFavUrlOrSerialsId(getCurChannel().get( "channel_url"));
                Lock_db_data lock_db_data = new Lock_db_data(getLockFavName());
                try {
                    LockDAO lockDao = LockDAO.getInstance(getHostContext());
                    if (lockDao.hasData(getLockFavName())) {
                        // Removing a lock goes through the unlock dialog with flag 8, the only
                        // flag that unlockSuccess acts on. Adding a lock needs no dialog.
                        showUnlockDialog(8);
                    } else {
                        if (!"".equals(getLockFavName())) {
                            lockDao.add(lock_db_data);
                            getBinding().setIsLock(true);
                            Contant.makeText(getHostContext(), R.string.add_lock_success, Toast.LENGTH_SHORT);
                        }
                    }

                }catch (Exception e) {
                    e.printStackTrace();
                    LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
                }
            }
        });
        binding.includeMenuLayout.tvMenuLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This menu entry does nothing when there is no current channel.
                if(getCurChannel() != null) {
                    setLockFavName(getCurChannel().get( "name") );
                    setLockFavPlot(getCurChannel().get( "plot") );
                    setLockFavIcon(getCurChannel().get( "icon") );
                    setLockFavGroup(getCurChannel().get( "stream_id"));
                    setLockFavUrlOrSerialsId(getCurChannel().get( "channel_url"));
                    Lock_db_data lock_db_data = new Lock_db_data(getLockFavName());
                    try {
                        LockDAO lockDao = LockDAO.getInstance(getHostContext());
                        if (lockDao.hasData(getLockFavName())) {
                            showUnlockDialog(8);
                        } else {
                            if (!"".equals(getLockFavName())) {
                                lockDao.add(lock_db_data);
                                getBinding().setIsLock(true);
                                Contant.makeText(getHostContext(), R.string.add_lock_success, Toast.LENGTH_SHORT);
                            }
                        }

                    }catch (Exception e) {
                        e.printStackTrace();
                        LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void unlockSuccess(int flag) {
        LogsOut.v("PremiumVodPlayerActivity", "\u8282\u76ee\u89e3\u5bc6\u6210\u529f:" + flag);

        // Only flag 8 deletes the lock for the current channel; other flags are just logged. A
        // null channel, or a null or empty name, changes nothing.
        if (flag == 8) {
            if(mCurChannel != null) {
                lock_fav_name = mCurChannel.get( "name");
                if (lock_fav_name != null) {
                    try {
                        if (!lock_fav_name.equals("")) {
                            LockDAO.getInstance(mContext).delete(lock_fav_name);
                            binding.setIsLock(false);
                            Contant.makeText(mContext, R.string.delete_lock_success, Toast.LENGTH_SHORT);
                        }
                    }catch (Exception e) {
                        e.printStackTrace();
                        LogsOut.e("PremiumVodPlayerActivity", "showPvodInfo-" + e.getMessage());
                    }
                }
            }
        }
    }



    /**
     * Runs on the looper it is given. Message 3 hides the series info bar, and every other message
     * is ignored.
     */
    class LOCALMessageHandler extends Handler {
        LOCALMessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {

            if (message.what == 3) {
                getSeriesReInfobar().setVisibility(View.INVISIBLE);
            }
        }
    }



    /**
     * Episode grid for one part of a series. selectedPos is the playing episode and partPos is the
     * part whose history is checked.
     */
    public class GridViewSynopsisSeriesAdapter extends BaseAdapter {

        List<Map<String, String>> list;
        private int selectedPos = 0;
        private LayoutInflater mInflater;
        private Context context;
        private int partPos;

        GridViewSynopsisSeriesAdapter(Context context, List<Map<String, String>> lists) {
            mInflater = LayoutInflater.from(context);
            this.list = lists;
            this.context = context;
        }

        /**
         * Marks the playing episode and redraws so the highlight moves.
         */
        public void setPlay(int postion) {
            selectedPos = postion;
            this.notifyDataSetChanged();
        }
        /**
         * Changes which part the history icons are checked against and redraws.
         */
        public void setPartPos(int pos) {
            partPos = pos;
            this.notifyDataSetChanged();

        }

        public int getSelectedPosition() {
            return selectedPos;
        }

        /**
         * Returns the same value as getSelectedPosition.
         */
        public int getPlayIndex() {
            return selectedPos;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            // A null list shows an empty grid.
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int postion) {
            return list.get(postion);
        }

        @Override
        public long getItemId(int postion) {
            return postion;
        }

        @Override
        @SuppressLint("NewApi")
        public View getView(int postion, View paramView, ViewGroup paramViewGroup) {
            ViewHolder holder;
            // A recycled row keeps its holder in the tag, so views are looked up only when a row
            // is first inflated.
            if (paramView == null) {
                paramView = mInflater.inflate(R.layout.series_item, null);
                holder = new ViewHolder();
                holder.item_name = (TextView) paramView
                        .findViewById(R.id.series_item);
                holder.item_play= (ImageView) paramView
                        .findViewById(R.id.iv_series_item_play);
                holder.item_his= (ImageView) paramView
                        .findViewById(R.id.iv_series_item_his);

                paramView.setTag(holder);
            } else {
                holder = (ViewHolder) paramView.getTag();
            }
            Map<String, String> stringMap = (Map<String, String>) getItem(postion);
            holder.item_name.setText(stringMap.get("seriesNum"));
            // A row is highlighted as playing only when the part chosen outside the adapter equals
            // getPartPosition() and this row is the selected episode. The same episode index in
            // another part stays blue.
            if (seriespartselectedposition == getPartPosition() && this.selectedPos == postion) {
                holder.item_name.setBackground(context.getDrawable(R.color.myYellow));
                holder.item_play.setVisibility(View.VISIBLE);
            }
            else{
                holder.item_name.setBackground(context.getDrawable(R.color.myblue));
                holder.item_play.setVisibility(View.GONE);
            }
            // Watch history is looked up per row by series name, part and episode index as
            // strings; for example part 2, row 5 queries "2" and "5". A new DAO is created on
            // every bind.
            if(new RecentlyDAO_premiumSerials(getHostContext()).hasData2Recent(stringMap.get("series_name"), String.valueOf(this.partPos),String.valueOf(postion))) {
                //有剧集记录
                holder.item_his.setVisibility(View.VISIBLE);
            }else {
                holder.item_his.setVisibility(View.GONE);
            }
            return paramView;
        }

        // 获得组件实例
        class ViewHolder {
            TextView item_name;
            ImageView item_play;
            ImageView item_his;
        }

    }

    /**
     * Part grid for a series. The selected part is drawn in yellow text and all other parts in
     * white.
     */
    public class GridViewSynopsisPartAdapter extends BaseAdapter {

        List<String> list;
        private int selectedPos = 0;
        private LayoutInflater mInflater;
        private Context context;

        GridViewSynopsisPartAdapter(Context context, List<String> lists) {
            mInflater = LayoutInflater.from(context);
            this.list = lists;
            this.context = context;
        }

        /**
         * Moves the yellow highlight to the given part and redraws.
         */
        public void setSelectedPosition(int postion) {
            selectedPos = postion;
            this.notifyDataSetChanged();
        }

        public int getSelectedPosition() {
            return selectedPos;
        }


        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }


        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int postion) {
            return list.get(postion);
        }

        @Override
        public long getItemId(int postion) {
            return postion;
        }

        @Override
        @SuppressLint("NewApi")
        public View getView(int postion, View paramView, ViewGroup paramViewGroup) {
            ViewHolder holder;
            // A recycled row keeps its holder in the tag, so the text view is looked up only when
            // a row is first inflated.
            if (paramView == null) {
                paramView = mInflater.inflate(R.layout.series_item, null);
                holder = new ViewHolder();
                holder.item_name = (TextView) paramView
                        .findViewById(R.id.series_item);
                paramView.setTag(holder);
            } else {
                holder = (ViewHolder) paramView.getTag();
            }
            String gridBean = (String) getItem(postion);
            holder.item_name.setText(gridBean);

            if (this.selectedPos == postion) {
                holder.item_name.setTextColor(Color.YELLOW);
            }else{
                holder.item_name.setTextColor(Color.WHITE);
            }
            return paramView;
        }

        // 获得组件实例
        class ViewHolder {
            TextView item_name;
        }

    }

}
