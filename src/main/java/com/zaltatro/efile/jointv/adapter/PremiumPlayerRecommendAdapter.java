/*
 * Binds map items with name, rating and icon keys into recommendation tiles for a quick-adapter
 * list. For each tile it shows a lock badge when child lock is on and the name is locked. It shows
 * a favourite badge by looking the name up in the series or the VOD favourites store, chosen by
 * isSeriesType. Then it sets the name and, for series, the rating, and loads the cover URL with
 * Glide or falls back to the default image.
 */
package com.zaltatro.efile.jointv.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltatro.efile.R;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;

import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class PremiumPlayerRecommendAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {

    /**
     * Chooses the favourites store and whether rating is shown; setSeriesType does not redraw, so
     * it should be set before items are bound.
     */
    private boolean isSeriesType;           // 是否是系列点播
    private Context mContext;
    private boolean isOpenChildLock = false;// 是否开启子母锁

    public PremiumPlayerRecommendAdapter(Context context, @Nullable List<Map<String, String>> data) {
        super(R.layout.item_player_recommed, data);
        mContext = context;
        // The child-lock preference is read once here and defaults to true when the key is absent;
        // later changes are not seen by this instance.
        isOpenChildLock = context.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE).getBoolean("isOpenChildLock", true);
    }

    public void setSeriesType(boolean seriesType) {
        isSeriesType = seriesType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Map<String, String> itemBean) {
        String name = itemBean.get("name");

        // 子母锁
        if (isOpenChildLock && LockDaoUtil.isLockedSeriesData(mContext, name)) {
            helper.setBackgroundResource(R.id.item_bg_lock, R.drawable.locked_small);
        } else {
            // Badges are cleared explicitly in the else branches because tiles are recycled and
            // would otherwise keep a previous item's badge.
            helper.setBackgroundResource(R.id.item_bg_lock, android.R.color.transparent);
        }

        // 是否收藏
        if (isSeriesType ? FavDAO_premiumSerials.getInstance(mContext).hasData(name) :
                FavDAO_premiumVOD.getInstance(mContext).hasData(name)) {
            helper.setBackgroundResource(R.id.item_bg_fav, R.drawable.favoritos);
        } else {
            helper.setBackgroundResource(R.id.item_bg_fav, android.R.color.transparent);
        }

        // Mirrors the tile's focus onto the name view's selected state; the listener is replaced
        // on every bind, so it always refers to the current holder.
        helper.getView(R.id.layout_item_recommend)
                .setOnFocusChangeListener((view, b) -> helper.getView(R.id.item_name).setSelected(b));

        // 加载name
        helper.setText(R.id.item_name, name);

        // 加载rating
        if (isSeriesType) {
            String rating = itemBean.get("rating");
            helper.setText(R.id.item_rating, rating);
        }

        // 加载封面图片
        String icon = itemBean.get("icon");
        // A null or empty icon skips Glide and shows the default image directly.
        if (!TextUtils.isEmpty(icon)) {
            // 图片加载选项，默认图为default_icon_2
            RequestOptions myOptions = (RequestOptions) new RequestOptions()
                .dontAnimate()
                .skipMemoryCache(true)
                .placeholder(R.drawable.default_icon_2)
                .error(R.drawable.default_icon_2)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // Skips the memory cache and keeps the decoded resource on disk; the default icon
            // covers both loading and failure.
            Glide.with(mContext).load(icon).apply(myOptions).into((ImageView) helper.getView(R.id.item_bg));
        } else {
            // The default image is decoded from resources on each bind that has no icon.
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_icon_2);
            helper.setImageBitmap(R.id.item_bg, bitmap);
        }
    }
}
