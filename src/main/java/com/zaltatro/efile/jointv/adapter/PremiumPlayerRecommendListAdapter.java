/*
 * The ListView counterpart of the recommendation tile binding. It holds a list of maps and, per
 * row, sets a lock image when child lock is on and the name is locked. It sets a favourite image
 * from the series or VOD favourites store, chosen by isSeriesType, then the name, the rating for
 * series, and the cover from the icon URL or a default. Unlike the quick-adapter version, badges
 * are image sources rather than backgrounds, and a ViewHolder stored in the row's tag caches view
 * lookups.
 */
package com.zaltatro.efile.jointv.adapter;

import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;

import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class PremiumPlayerRecommendListAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Must be non-null; getCount and getItem read it directly.
     */
    List<Map<String, String>> list;

    private boolean isSeriesType;           // 是否是系列点播
    private boolean isOpenChildLock = false;// 是否开启子母锁

    public PremiumPlayerRecommendListAdapter(Context context, List<Map<String, String>> list) {
        mContext = context;
        this.list = list;
        // Read once at construction, defaulting to true when the key is missing.
        isOpenChildLock = context.getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE).getBoolean("isOpenChildLock", true);
    }

    public void setSeriesType(boolean seriesType) {
        // Only stores the flag; rows already drawn change on the next getView.
        isSeriesType = seriesType;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        // On first use the row is inflated and its views looked up once; a recycled row takes its
        // holder from the tag instead.
        if (convertView == null) {
            // Null parent means the root's XML layout params are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_player_recommed_list, null);
            viewHolder.item_name = convertView.findViewById(R.id.item_name);
            viewHolder.item_rating = convertView.findViewById(R.id.item_rating);
            viewHolder.item_num_time = convertView.findViewById(R.id.item_num_time);
            viewHolder.item_bg = convertView.findViewById(R.id.item_bg);
            viewHolder.item_num = convertView.findViewById(R.id.item_num);
            viewHolder.item_lock = convertView.findViewById(R.id.item_bg_lock);
            viewHolder.item_fav = convertView.findViewById(R.id.item_bg_fav);
            viewHolder.item_del = convertView.findViewById(R.id.item_delete);
            viewHolder.item_his = convertView.findViewById(R.id.item_bg_his);

            // Stored so later calls with this convertView reuse the looked-up views.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Items are maps; a missing key yields null, shown as empty text or, for icon, the default
        // image.
        Map<String, String> itemBean = list.get(position);
        String name = itemBean.get("name");
        if (isOpenChildLock && LockDaoUtil.isLockedSeriesData(mContext, name)) {
            viewHolder.item_lock.setImageResource(R.drawable.locked_small);
        } else {
            // The trans image replaces any lock from a recycled row.
            viewHolder.item_lock.setImageResource(R.drawable.trans);
        }

        // 是否收藏
        if (isSeriesType ? FavDAO_premiumSerials.getInstance(mContext).hasData(name) :
                FavDAO_premiumVOD.getInstance(mContext).hasData(name)) {
            viewHolder.item_fav.setImageResource(R.drawable.favoritos);
        } else {
            // Likewise clears a favourite badge left by a recycled row.
            viewHolder.item_fav.setImageResource(R.drawable.trans);
        }

        viewHolder.item_name.setText(name);
        if (isSeriesType) {
            String rating = itemBean.get("rating");
            viewHolder.item_rating.setText(rating);
        }

        String icon = itemBean.get("icon");
        // Null or empty icon falls back to the bundled default instead of a network load.
        if (!TextUtils.isEmpty(icon)) {
            // 图片加载选项，默认图为default_icon_2
            RequestOptions myOptions = (RequestOptions) new RequestOptions()
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.default_icon_2)
                    .error(R.drawable.default_icon_2)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // Same options as the tile adapter: no memory cache, decoded resource on disk, default
            // icon as placeholder and error.
            Glide.with(mContext).load(icon).apply(myOptions).into(viewHolder.item_bg);
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_icon_2);
            viewHolder.item_bg.setImageBitmap(bitmap);
        }
        return convertView;
    }

    /**
     * Caches the row's child views; some are looked up here but not written by getView.
     */
    class ViewHolder {
        TextView item_name;
        TextView item_rating;
        TextView item_num_time; // 观看进度时间
        TextView item_num; // 观看进度集数
        TextView item_his;//历史观看标识
        ImageView item_bg;
        ImageView item_lock; //锁
        ImageView item_fav;
        ImageView item_del;

    }
}
