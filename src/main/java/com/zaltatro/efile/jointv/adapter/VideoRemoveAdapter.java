/*
 * A quick adapter that shows Live items on the watch-history tile layout. Each tile shows the
 * title and a cover whose URL SeparateS1Product builds from the item id, or the default image when
 * the id is empty. It mirrors focus onto the name and shows the delete button only in edit mode.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class VideoRemoveAdapter extends BaseQuickAdapter<Live, BaseViewHolder> {

    private Context mContext;
    private boolean editStatus = false;         /**是否是编辑状态*/

    public VideoRemoveAdapter(List<Live> data, Context context) {
        // Reuses the history tile layout, so it relies on that layout's item_name, item_bg,
        // item_delete and video_record_item_layout ids.
        super(R.layout.settings_item_video_record, data);
        mContext = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Live data) {
        // 加载name
        helper.setText(R.id.item_name, data.getTitle());

        // 加载封面图片
        if (!TextUtils.isEmpty(data.getId())) {
            // 图片加载选项，默认图为default_icon_2
            RequestOptions myOptions = (RequestOptions) new RequestOptions()
                    .dontAnimate()
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.default_icon_2)
                    .error(R.drawable.default_icon_2)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            // The cover URL comes from the item id through SeparateS1Product rather than from a
            // stored icon field; no memory cache, disk caching of the decoded resource, and the
            // default icon as placeholder and error image.
            Glide.with(mContext).load(SeparateS1Product.getPlayIconById(data.getId())).apply(myOptions).into((ImageView) helper.getView(R.id.item_bg));
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.default_icon_2);
            // An item without an id gets the bundled default image.
            helper.setImageBitmap(R.id.item_bg, bitmap);
        }

        // The tile's focus drives the name view's selected state; the listener is replaced on
        // every bind.
        helper.getView(R.id.video_record_item_layout)
            .setOnFocusChangeListener((view, b) -> helper.getView(R.id.item_name).setSelected(b));

        // 删除按钮
        helper.setVisible(R.id.item_delete, editStatus);
    }

    public void setEditStatus(boolean editStatus) {
        this.editStatus = editStatus;
        // Redraws all tiles so every delete button follows the new edit state together.
        notifyDataSetChanged();
    }
}
