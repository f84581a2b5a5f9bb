/*
 * Binds the installed-apps grid, images, the older productJsonData live lists, the My tab's
 * history rows, the account text and the boot video. Lists get a LabelAdapter over a copy of the
 * bound list through setList, which, unlike the live helper of the same name, only selects the
 * current row and does not mark it checked. Players are given a path and started only when a URL
 * is present; otherwise they are left untouched.
 */
package com.zaltatro.efile.controls.datebindings;

import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.data.account.AccountSuccessInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.productJsonData.Categorys;
import com.zaltatro.efile.data.productJsonData.Channels;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.databinding.AppsItemBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.HomeLivingLeftCateListView;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that the data-binding classes call for the apps, My and older live (productJsonData)
 * screens and for the boot video.
 */
public class MyDateBindingMethodUtil {
    private static final String TAG = "MyDateBindingMethodUtil";

    public static void setAppsAdapter(CustomGridView_Not_UP view, List<?> appslist) {
        // A null list empties the grid.
        if (appslist == null) {
            view.setAdapter(null);
            return;
        }
        // Fetched once per bind and shared by every row of this adapter.
        PackageManager pm = view.getContext().getPackageManager();
        // One apps_item per launchable app (ResolveInfo): its icon and label.
        view.setAdapter(new ArrayAdapter<Object>(view.getContext(), 0, new ArrayList<>(appslist)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled view is an apps_item row of this same adapter, so its binding is
                // there to reuse.
                AppsItemBinding item = convertView == null
                        ? AppsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                        : DataBindingUtil.getBinding(convertView);
                // Items must be ResolveInfo; anything else fails this cast when its row is drawn.
                ResolveInfo app = (ResolveInfo) getItem(position);
                // Icon and label are loaded in each getView call on the main thread, so scrolling
                // loads them again.
                item.appIcon.setImageDrawable(app.loadIcon(pm));
                item.appName.setText(app.loadLabel(pm));
                return item.getRoot();
            }
        });
    }

    /** Loads the image at url; the placeholder (may be null) shows until it arrives or when there is none. */
    public static void loadBitmapImage(ImageView view, String url, Drawable placeholder) {
        // With an empty URL Glide is not called, and a null placeholder clears the image.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(placeholder);
            return;
        }
        Glide.with(view).load(url).placeholder(placeholder).into(view);
    }

    /**
     * Plays the program's first channel. The flag is passed false by the only caller (fragment_channel)
     * and its use is not visible in the code, so it changes nothing here.
     */
    public static void loadPlayer(IjkVideoView player, Program program, boolean flag) {
        // No program, no channels or an empty play URL leaves the player as it was.
        if (program == null || program.getChannels() == null || program.getChannels().isEmpty()) {
            return;
        }
        Channels channel = program.getChannels().get(0);
        if (TextUtils.isEmpty(channel.getPlayUrl())) {
            return;
        }
        LogsOut.v(TAG, "loadPlayer() " + program.getProgramName());
        player.setVideoPath(channel.getPlayUrl());
        player.start();
    }

    public static void bindHomeCateListAdapter(HomeLivingLeftCateListView view, List<Categorys> list, Categorys curr) {
        // The loop has no break, so when ids repeat the last matching row is selected; no match
        // leaves -1.
        int selected = -1;
        if (list != null && curr != null) {
            for (int i = 0; i < list.size(); i++) {
                // Compared by category id, so a rebuilt Categorys with the same id still matches.
                if (list.get(i).getCategoryId() == curr.getCategoryId()) {
                    selected = i;
                }
            }
        }
        setList(view, list, Categorys::getCategoryName, selected);
    }

    public static void bindHomePListAdapter(HomeLivingLeftListView view, List<Program> list, Program curr) {
        // Rows read as a one-based index and name: indexNative 2 and name Sport give "3. Sport";
        // the current program is found with equals.
        setList(view, list, p -> (p.getIndexNative() + 1) + ". " + p.getProgramName(),
                list == null ? -1 : list.indexOf(curr));
    }

    /** The channel list is titled with the category of its programs. */
    public static void bindHomePListTitle(MarqueeTextView view, List<Program> list) {
        // The first program's category name stands for the whole list; a null or empty list, or a
        // null name, shows empty text.
        String title = list == null || list.isEmpty() ? null : list.get(0).getCateName();
        view.setText(title == null ? "" : title);
    }

    /** A favourite/history row of the My tab: the entries of one item type (0 live, 1 series, 2 movie). */
    public static void bindMyHisListAdapter(HListView view, List<?> list, int type) {
        List<Object> items = new ArrayList<>();
        if (list != null) {
            for (Object o : list) {
                // Items that are not Live always pass; a Live passes only if its item type equals
                // type, so type 1 keeps only series among them.
                if (!(o instanceof Live) || ((Live) o).getItemType() == type) {
                    items.add(o);
                }
            }
        }
        // Live rows show their title and any other item its String.valueOf; items is already a
        // fresh list, so it is not copied again.
        view.setAdapter(new LabelAdapter<Object>(view.getContext(), items,
                o -> o instanceof Live ? ((Live) o).getTitle() : String.valueOf(o)) {
            // The selected item of the focused row shows framed, as a VOD row's title.
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView item = (TextView) super.getView(position, convertView, parent);
                // Set on every row, inflated or reused, over the platform layout's own background
                // and text colour.
                item.setBackgroundResource(R.drawable.rec_item_bg);
                item.setTextColor(Color.WHITE);
                return item;
            }
        });
    }

    public static void bindAccount(TextView view, AccountSuccessInfo accountInfo) {
        // A null account or serial number shows empty text.
        view.setText(accountInfo == null || accountInfo.getSn() == null ? "" : accountInfo.getSn());
    }

    /** Boot video of activity_guide in the ijk player. */
    public static void playIjkUrl(IjkVideoView player, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        player.setVideoPath(url);
        player.start();
    }

    /** Boot video of activity_guide in a VideoView (the raw resource URI). */
    public static void playVideoUrl(VideoView videoView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        videoView.setVideoURI(Uri.parse(url));
        videoView.start();
    }

    private static <T> void setList(android.widget.ListView view, List<T> list,
            java.util.function.Function<T, String> label, int selected) {
        if (list == null) {
            view.setAdapter(null);
            return;
        }
        // Copied so that the adapter never alters the bound list.
        view.setAdapter(new LabelAdapter<>(view.getContext(), new ArrayList<>(list), label));
        // Only scrolls to and selects the row; -1 leaves the list where it is.
        if (selected >= 0) {
            view.setSelection(selected);
        }
    }
}
