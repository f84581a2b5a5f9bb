/*
 * Applies live-TV, EPG, update and VOD banner values to views for the data-binding layouts. Lists
 * go through setList (text rows from a label function, via LabelAdapter) or setRows (binding rows
 * via BindingItemAdapter). Both copy the bound list and pass it with a selected index to show,
 * which sets the adapter and selects and checks that row. A null list removes the view's adapter,
 * and an index of -1 leaves nothing selected. Playback resolves a channel URL with playUrl and
 * starts the IjkVideoView.
 */
package com.zaltatro.efile.controls.datebindings;

import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnPageChangeListener;
import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.SearchGridViewAdapter;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.ijk.IjkVideoView;
import com.zaltatro.efile.controls.update.UpdateInfo;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.data.live.Stream;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.HomeLivingLeftCateListView;
import com.zaltatro.efile.view.HomeLivingLeftListView;
import com.zaltatro.efile.view.MarqueeTextView;
import com.zaltatro.efile.view.OkListCategoryListView;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that the data-binding classes call to apply the live (Live, Category, EPG),
 * update and VOD banner values to their views.
 */
public class DateBindingProgramUtil {
    private static final String TAG = "DateBindingProgramUtil";

    /** Banner images of the VOD tabs; type is the tab (1 movie, 2 series, 3 kids, 4 animes). */
    public static void setBannerResource(Banner banner, List<Map<String, String>> list, int type) {
        // A null list leaves the banner as it was, with its previous adapter.
        if (list == null) {
            return;
        }
        LogsOut.v(TAG, "setBannerResource() type=" + type + " size=" + list.size());
        banner.setAdapter(new BannerImageAdapter<Map<String, String>>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, Map<String, String> data, int position, int size) {
                Glide.with(holder.imageView).load(bannerImage(data)).into(holder.imageView);
            }
        });
        // This banner reports only the pages it scrolls to: the page it starts on is handed to the
        // tab's page listener (which sets curListIndex) here, as the older banner's start did.
        try {
            // The listener is a private field of Banner read by reflection; if the field is not
            // found, the exception is logged and no start page is reported.
            Field listener = Banner.class.getDeclaredField("mOnPageChangeListener");
            listener.setAccessible(true);
            // An empty list reports no page, so the listener is never given an index past the
            // list.
            if (listener.get(banner) != null && !list.isEmpty()) {
                ((OnPageChangeListener) listener.get(banner)).onPageSelected(0);
            }
        } catch (ReflectiveOperationException e) {
            LogsOut.e(TAG, "setBannerResource() " + e);
        }
    }

    /**
     * Returns the first non-empty of rec_bg, background and icon, in that order: rec_bg empty and
     * background set gives background. With none set it returns null, which is then passed to
     * Glide.
     */
    private static String bannerImage(Map<String, String> data) {
        for (String key : new String[] {"rec_bg", "background", "icon"}) {
            if (!TextUtils.isEmpty(data.get(key))) {
                return data.get(key);
            }
        }
        return null;
    }

    /**
     * One text of the banner item at curIdx: slot 0 name, 1 release date, 2 genre, 3 plot,
     * 4 director, 5 rating.
     */
    public static void bindHomeRecText(TextView view, List<Map<String, String>> list, int curIdx, int slot) {
        String[] keys = {"name", "releasedate", "genre", "plot", "director", "rating"};
        // A null list, an index outside the list or a slot outside the six keys blanks the text
        // instead of throwing.
        if (list == null || curIdx < 0 || curIdx >= list.size() || slot < 0 || slot >= keys.length) {
            view.setText("");
            return;
        }
        String value = list.get(curIdx).get(keys[slot]);
        // A key missing from the item's map also shows as empty text.
        view.setText(value == null ? "" : value);
    }

    /** The bar shows how far the EPG entry has run: max its length, progress the time since it began. */
    public static void bindSeekBarEpgValue(SeekBar seekBar, EpgData epgData) {
        // With no entry the bar is empty, max 0 and progress 0.
        if (epgData == null) {
            seekBar.setMax(0);
            seekBar.setProgress(0);
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        // A stop before the start gives length 0 rather than a negative max.
        int length = Math.max(0, epgData.getStop() - epgData.getStart());
        seekBar.setMax(length);
        // Time since the start is clamped to 0..length before the int cast: start 1000, stop 4600
        // and now 2800 give max 3600 and progress 1800; before the start it is 0, after the stop
        // 3600.
        seekBar.setProgress((int) Math.max(0, Math.min(length, now - epgData.getStart())));
    }

    public static void bindHomeLiveImage(ImageView view, Live live) {
        // With no icon the image is cleared, so a recycled view does not keep the previous
        // channel's icon.
        if (live == null || TextUtils.isEmpty(live.getIcon())) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(live.getIcon()).into(view);
    }

    /**
     * The image shown instead of the video when the channel cannot play: the channel's background,
     * hidden until the player reports the error.
     */
    public static void bindHomeLiveErrorImage(ImageView view, Live live) {
        // Hidden on every bind, so a new channel never shows the previous channel's error image;
        // the background still loads now, so it is ready when shown.
        view.setVisibility(View.GONE);
        if (live == null || TextUtils.isEmpty(live.getBackground())) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(live.getBackground()).into(view);
    }

    /** Plays the channel: its own URL, else the stream at its playUrlIndex. */
    public static void bindHomePlayer(IjkVideoView player, Live live) {
        String url = playUrl(live);
        // Without a URL the player is not touched and keeps playing any earlier channel.
        if (TextUtils.isEmpty(url)) {
            LogsOut.v(TAG, "bindHomePlayer() no url for " + (live == null ? null : live.getTitle()));
            return;
        }
        LogsOut.v(TAG, "bindHomePlayer() " + live.getTitle());
        player.setVideoPath(url);
        player.start();
    }

    static String playUrl(Live live) {
        if (live == null) {
            return null;
        }
        if (!TextUtils.isEmpty(live.getUrlPlay())) {
            return live.getUrlPlay();
        }
        List<Stream> streams = live.getStream();
        if (streams == null || streams.isEmpty()) {
            return null;
        }
        // floorMod wraps the index into the list, negatives included: with 3 streams, index 4
        // gives stream 1 and index -1 gives stream 2.
        return streams.get(Math.floorMod(live.getPlayUrlIndex(), streams.size())).getUrl();
    }

    public static void bindHomeCategoryTitle(MarqueeTextView view, Category category) {
        view.setText(category == null || category.getTitle() == null ? "" : category.getTitle());
    }

    public static void bindHomeLiveCateListAdapter(HomeLivingLeftCateListView view, List<Category> list, Category curr) {
        setList(view, list, Category::getTitle, indexOfCategory(list, curr));
    }

    public static void bindHomeLiveListAdapter(HomeLivingLeftListView view, List<Live> list, Live curr) {
        // The current channel is found with indexOf, that is Live.equals; a channel not in the
        // list selects nothing.
        setList(view, list, DateBindingProgramUtil::liveLabel, list == null ? -1 : list.indexOf(curr));
    }

    /** The OK list's category column, one live_main_category_item row (okListCategory) per category. */
    public static void bindFullLiveCateListAdapter(OkListCategoryListView view, List<Category> list, Category curr) {
        setRows(view, list, R.layout.live_main_category_item, 148, indexOfCategory(list, curr));
    }

    /** The OK list's channel column; while the search view is open it keeps its list. */
    public static void bindFullLiveListAdapter(OkListChannelListView view, List<Live> list, Live curr,
            boolean isShowSearchView, int type) {
        // Returning leaves adapter and selection untouched, so binds made during a search are
        // skipped until one arrives with the search closed.
        if (isShowSearchView) {
            return;
        }
        setList(view, list, DateBindingProgramUtil::liveLabel, list == null ? -1 : list.indexOf(curr));
    }

    /**
     * The EPG dates of the channel, one live_epgdate_item row (currEpgDate) per day, given by its
     * first entry; the day on air now is selected.
     */
    public static void bindEpgDateListAdapter(OkListEpgDateListView view, EpgInfo epgInfo, boolean isShowSubList) {
        // dates and days grow in step: days holds the first entry seen for each distinct date, so
        // row i binds the entry whose date is dates.get(i).
        List<String> dates = new ArrayList<>();
        List<EpgData> days = new ArrayList<>();
        EpgData curr = null;
        if (epgInfo != null && epgInfo.getList() != null) {
            curr = SeparateS1Product.getCurrEpgDataByList(epgInfo.getList());
            for (EpgData e : epgInfo.getList()) {
                String date = e.getTime_date();
                // Entries without a date get no row.
                if (date != null && !dates.contains(date)) {
                    dates.add(date);
                    days.add(e);
                }
            }
        }
        // Entries dated A, A, B, C with the on-air entry in B give dates [A, B, C] and select 1;
        // with no on-air entry the first day is chosen, and with no days nothing is.
        int selected = curr == null ? (days.isEmpty() ? -1 : 0) : dates.indexOf(curr.getTime_date());
        setRows(view, days, R.layout.live_epgdate_item, 20, selected);
    }

    /** The EPG entries of the channel on the given day, one live_epgtime_item row (currEpgData) each. */
    public static void bindEpgTimeListAdapter(OkListEpgDateListView view, EpgInfo epgInfo, String date,
            boolean isShowSubList) {
        List<EpgData> entries = new ArrayList<>();
        if (epgInfo != null && epgInfo.getList() != null) {
            for (EpgData e : epgInfo.getList()) {
                // A null date keeps every entry, so all days share one list.
                if (date == null || date.equals(e.getTime_date())) {
                    entries.add(e);
                }
            }
        }
        EpgData curr = SeparateS1Product.getCurrEpgDataByList(entries);
        // indexOf gives -1 when no entry of this day is on air, which leaves the list unselected.
        setRows(view, entries, R.layout.live_epgtime_item, 19, entries.indexOf(curr));
    }

    /** The OK list's search keyboard: its letter and digit keys. */
    public static void bindFullSearchListAdapter(GridView view, boolean init) {
        // The keyboard is set only when init is true; false keeps whatever adapter the grid
        // already has.
        if (!init) {
            return;
        }
        view.setAdapter(new SearchGridViewAdapter(view.getContext(), SearchGridViewAdapter.KEYS));
    }

    public static void bindUpdateText(TextView view, UpdateInfo updateInfo) {
        if (updateInfo == null) {
            view.setText("");
            return;
        }
        String version = updateInfo.getVersion() == null ? "" : updateInfo.getVersion();
        String desc = updateInfo.getDesc() == null ? "" : updateInfo.getDesc();
        // The version goes into the update_version string, then the description on the next line;
        // a missing value shows as empty.
        view.setText(view.getContext().getString(R.string.update_version, version) + "\n" + desc);
    }

    static String liveLabel(Live live) {
        // indexNative is shown one-based: index 0 and title News give "1. News".
        return (live.getIndexNative() + 1) + ". " + live.getTitle();
    }

    private static int indexOfCategory(List<Category> list, Category curr) {
        if (list == null || curr == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            // Matched by id, not equals, so a Category rebuilt with the same id is still found;
            // the first match wins.
            if (list.get(i).getId() == curr.getId()) {
                return i;
            }
        }
        return -1;
    }

    private static <T> void setList(ListView view, List<T> list, java.util.function.Function<T, String> label,
            int selected) {
        // The copy keeps adapter changes away from the caller's list, which ArrayAdapter would
        // otherwise hold and alter.
        show(view, list == null ? null : new LabelAdapter<>(view.getContext(), new ArrayList<>(list), label), selected);
    }

    private static <T> void setRows(ListView view, List<T> list, int layoutId, int variableId, int selected) {
        show(view, list == null ? null : new BindingItemAdapter<>(view.getContext(), new ArrayList<>(list), layoutId, variableId),
                selected);
    }

    private static void show(ListView view, ListAdapter adapter, int selected) {
        view.setAdapter(adapter);
        // A null adapter or -1 skips selection; setItemChecked shows a mark only under a choice
        // mode set on the view.
        if (adapter != null && selected >= 0) {
            view.setSelection(selected);
            view.setItemChecked(selected, true);
        }
    }
}
