/*
 * A multi-type adapter for a watch-history list. Types 1 (series) and 2 (VOD) share one tile
 * layout, and type 999 is a separate "more" tile that is not bound. For both tile types it sets
 * the name and cover, mirrors focus onto the name, and shows or hides the delete button and the
 * progress line. Per type it checks the matching favourites store and fills the progress line from
 * a string resource; series adds a one-based episode number. It sets the lock badge through
 * LockDaoUtil for series and LockDAO directly for VOD.
 */
package com.zaltatro.efile.jointv.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltatro.efile.R;
import com.zaltatro.efile.jointv.activity.profile.VideoRecordBean;
import com.zaltatro.efile.jointv.db.lock.LockDAO;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.utils.TextViewUtils;
import com.zaltatro.efile.utils.TimeToUtils;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class VideoRecordAdapter extends com.chad.library.adapter.base.BaseMultiItemQuickAdapter<VideoRecordBean, BaseViewHolder> {

    private Context mContext;
    /**
     * While true each tile shows its delete button; setEditStatus redraws so the change is
     * immediate.
     */
    private boolean editStatus = false;         /**是否是编辑状态*/
    /**
     * setShowPlayProgress does not redraw, so a change shows only as tiles are rebound.
     */
    private boolean showPlayProgress = true;   /**是否显示观看进度，可能会控制显示*/

    private boolean isOpenChildLock = false;// 是否开启子母锁

    public VideoRecordAdapter(List<VideoRecordBean> data, Context context) {
        super(data);
        mContext = context;
        // These codes must match what VideoRecordBean.getItemType returns, or the adapter has no
        // layout for the item.
        addItemType(1, R.layout.settings_item_video_record);
        addItemType(2, R.layout.settings_item_video_record);
        addItemType(999, R.layout.settings_item_video_record_more);

        // Child-lock preference read once, defaulting to true when unset.
        isOpenChildLock = context.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE).getBoolean("isOpenChildLock", true);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoRecordBean data) {
        // 999为“更多”条目，无需绑定
        if (data.getItemType() == 999) {
            return;
        }

        String name = data.getName();
        String icon = data.getIcon();

        // 加载name
        helper.setText(R.id.item_name, name);

        // 加载封面图片
        if (!TextUtils.isEmpty(icon)) {
            // 图片加载选项，默认图为default_icon_2
            RequestOptions myOptions = (RequestOptions) new RequestOptions()
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.default_icon_2)
                    .error(R.drawable.default_icon_2)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // No memory cache, decoded resource cached on disk, default icon while loading and on
            // error.
            Glide.with(mContext).load(icon).apply(myOptions).into((ImageView) helper.getView(R.id.item_bg));
        } else {
            // Without an icon the default image is decoded from resources on each bind.
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_icon_2);
            helper.setImageBitmap(R.id.item_bg, bitmap);
        }

        // Keeps the name's selected state in step with the tile's focus.
        helper.getView(R.id.video_record_item_layout)
            .setOnFocusChangeListener((view, b) -> helper.getView(R.id.item_name).setSelected(b));

        // 删除按钮
        helper.setVisible(R.id.item_delete, editStatus);

        // Used only by the VOD branch for its lock check.
        LockDAO lockDao = LockDAO.getInstance(mContext);
        helper.setVisible(R.id.item_watch_progress, showPlayProgress);
        // The holder's view type equals the item type; a type other than 1 or 2 gets no favourite,
        // progress or lock update.
        switch (helper.getItemViewType()) {
            case 1:   // 系列点播
                // 是否收藏
                if (FavDAO_premiumSerials.getInstance(mContext).hasData(name)) {
                    helper.setBackgroundResource(R.id.item_bg_fav, R.drawable.favoritos);
                } else {
                    helper.setBackgroundResource(R.id.item_bg_fav, android.R.color.transparent);
                }

                // Episodes are stored from zero and shown from one: a lastPlayEpisode of 4
                // displays as episode 5, next to the progress formatted by TimeToUtils.
                helper.setText(R.id.item_watch_progress, TextViewUtils.formatHtmlStr(
                    String.format(mContext.getString(R.string.watch_hint_series),
                        data.getLastPlayEpisode() + 1,
                        TimeToUtils.generateTimeShowHour(data.getLastPlayProgress()))));

                // Series lock status goes through LockDaoUtil with the tile name.
                if (isOpenChildLock && LockDaoUtil.isLockedSeriesData(mContext, name)) {
                    helper.setBackgroundResource(R.id.item_bg_lock, R.drawable.locked_small);
                } else {
                    helper.setBackgroundResource(R.id.item_bg_lock, android.R.color.transparent);
                }
                break;

            case 2:  // 点播
                if (FavDAO_premiumVOD.getInstance(mContext).hasData(name)) {
                    helper.setBackgroundResource(R.id.item_bg_fav, R.drawable.favoritos);
                } else {
                    helper.setBackgroundResource(R.id.item_bg_fav, android.R.color.transparent);
                }

                // Movies show only the formatted play time, with no episode number.
                helper.setText(R.id.item_watch_progress, TextViewUtils.formatHtmlStr(
                    String.format(mContext.getString(R.string.watch_hint_movie),
                            TimeToUtils.generateTimeShowHour(data.getLastPlayProgress()))));

                // VOD lock status is looked up by name in LockDAO directly.
                if (isOpenChildLock && lockDao.hasData(name)) {
                    helper.setBackgroundResource(R.id.item_bg_lock, R.drawable.locked_small);
                } else {
                    helper.setBackgroundResource(R.id.item_bg_lock, android.R.color.transparent);
                }
                break;
        }
    }

    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
        // A full rebind shows or hides every tile's delete button at once.
        notifyDataSetChanged();
    }

    public void setShowPlayProgress(boolean showPlayProgress) {
        this.showPlayProgress = showPlayProgress;
    }
}
