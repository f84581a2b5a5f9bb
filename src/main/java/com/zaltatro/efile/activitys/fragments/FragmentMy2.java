package com.zaltatro.efile.activitys.fragments;

import android.content.ComponentName;
import android.content.Intent;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentMy2Binding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.MyLeftCateLinearLayout;
import com.zaltatro.efile.view.horizontal.HListView;

/**
 * The My tab of the home screen (fragment_my2). For now it holds the two listeners that
 * FragmentMy2Binding attaches to its left items and favourite/history rows.
 */
public class FragmentMy2 extends Fragment {
    private static final String TAG = "FragmentMy2";

    /** A focused left item shows its panel: the binding's isShowItem becomes the item's number. */
    public static void setLeftCateListener(MyLeftCateLinearLayout view, int item) {
        view.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                return;
            }
            FragmentMy2Binding binding = DataBindingUtil.findBinding(v);
            if (binding != null) {
                binding.setIsShowItem(item);
            }
        });
    }

    /** A clicked live channel of a favourite (0) or history (1) row is played full screen. */
    public static void setFavHisListListener(HListView view, int kind) {
        view.setOnItemClickListener((parent, itemView, position, id) -> {
            Object item = parent.getItemAtPosition(position);
            LogsOut.v(TAG, "setFavHisListListener() kind=" + kind + " position=" + position);
            if (item instanceof Live && ((Live) item).getItemType() == Live.LIVE) {
                SeparateS1Product.setCurrLive((Live) item);
                Intent intent = new Intent().setComponent(new ComponentName(view.getContext(),
                        "com.zaltatro.efile.activitys.IJKPlayerS1Activity"));
                view.getContext().startActivity(intent);
            }
        });
    }
}
