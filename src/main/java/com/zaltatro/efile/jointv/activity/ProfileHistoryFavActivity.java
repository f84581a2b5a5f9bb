/*
 * Fills a screen of two horizontal lists, live channels and VOD records, from either the history
 * or the favourite stores, and lets the user play or remove entries. onCreate binds the two
 * sections and wires their clicks once, and onResume reloads both adapters every time the screen
 * shows. Every removal goes to the store first, then to the adapter, then to the section's count.
 * isFav, read once from the intent, picks the stores, the tables and the title for the life of the
 * activity.
 */
package com.zaltatro.efile.jointv.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.FragmentProfileRemoveBinding;
import com.zaltatro.efile.jointv.activity.profile.VideoRecordBean;
import com.zaltatro.efile.jointv.adapter.VideoRecordAdapter;
import com.zaltatro.efile.jointv.adapter.VideoRemoveAdapter;
import com.zaltatro.efile.jointv.db.JointvDBHelper;
import com.zaltatro.efile.jointv.db.premiumSerials.FavDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.utils.LogsOut;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The My tab's history (INTENT_KEY_INDEX 0) or favourites (1): the live channels DB_DAO keeps, then
 * the series and movies of the VOD database with the place each was left at. A channel plays in
 * the live player inside its History or Favourites category (its type says which); a series or
 * movie opens PremiumVodPlayerActivity as premiumSerialsRecent or premiumVodRecent with the
 * entries of its kind. Edit makes a click remove the entry from its DAO; Delete all empties the
 * section.
 */
public class ProfileHistoryFavActivity extends BaseActivity {
    private static final String TAG = "ProfileHistoryFavActivity";

    private boolean isFav;
    /**
     * A section's ivFgPhEdit selected state is its edit mode; the click handlers read it to choose
     * between removing and playing.
     */
    private FragmentProfileRemoveBinding liveSection;
    private FragmentProfileRemoveBinding vodSection;
    private VideoRemoveAdapter liveAdapter;
    private VideoRecordAdapter vodAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_main_history_fav);
        // Any INTENT_KEY_INDEX other than 1, or none at all, leaves the screen in history mode.
        isFav = getIntent().getIntExtra("INTENT_KEY_INDEX", 0) == 1;
        ((TextView) findViewById(R.id.history_fav_title)).setText(isFav ? R.string.profile_favourites : R.string.profile_history);
        liveSection = FragmentProfileRemoveBinding.bind(findViewById(R.id.history_fav_live));
        vodSection = FragmentProfileRemoveBinding.bind(findViewById(R.id.history_fav_vod));
        // Both adapters start empty; onResume, which runs after onCreate, gives them their first
        // data.
        liveAdapter = new VideoRemoveAdapter(new ArrayList<>(), this);
        vodAdapter = new VideoRecordAdapter(new ArrayList<>(), this);
        initSection(liveSection, R.string.profile_channels, liveAdapter);
        initSection(vodSection, R.string.profile_movies_series, vodAdapter);

        liveAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read before removeAt, since after the removal the same position points
            // at the next entry.
            Live live = liveAdapter.getItem(position);
            if (liveSection.ivFgPhEdit.isSelected()) {
                deleteLive(live);
                liveAdapter.removeAt(position);
                showSum(liveSection, liveAdapter);
            } else {
                // The intent carries no extras; the chosen channel reaches the player only through
                // SeparateS1Product.
                SeparateS1Product.setCurrLive(live);
                startActivity(new Intent().setComponent(new ComponentName(this,
                        "com.zaltatro.efile.activitys.IJKPlayerS1Activity")));
            }
        });
        vodAdapter.setOnItemClickListener((adapter, view, position) -> {
            VideoRecordBean record = vodAdapter.getItem(position);
            if (vodSection.ivFgPhEdit.isSelected()) {
                deleteRecord(record);
                vodAdapter.removeAt(position);
                showSum(vodSection, vodAdapter);
            } else {
                // The whole adapter list is passed, and openRecord keeps only the entries of the
                // clicked record's kind.
                openRecord(this, vodAdapter.getData(), record);
            }
        });
        liveSection.ivFgPhDelete.setOnClickListener(v -> {
            // Each entry leaves its store before the adapter list is emptied, because getData is
            // the list being walked.
            for (Live live : liveAdapter.getData()) {
                deleteLive(live);
            }
            liveAdapter.setList(null);
            showSum(liveSection, liveAdapter);
        });
        vodSection.ivFgPhDelete.setOnClickListener(v -> {
            for (VideoRecordBean record : vodAdapter.getData()) {
                deleteRecord(record);
            }
            vodAdapter.setList(null);
            showSum(vodSection, vodAdapter);
        });
    }

    /** Read again each time the screen shows, so what was just watched is there. */
    @Override
    protected void onResume() {
        super.onResume();
        // Live entries come from SeparateS1Product's lists and VOD entries from the database, both
        // read fresh on each resume.
        liveAdapter.setList(isFav ? SeparateS1Product.getFavList() : SeparateS1Product.getHisList());
        vodAdapter.setList(loadRecords(this, isFav));
        showSum(liveSection, liveAdapter);
        showSum(vodSection, vodAdapter);
    }

    private void initSection(FragmentProfileRemoveBinding section, int title, BaseQuickAdapter<?, ?> adapter) {
        section.tvFgPhTitle.setText(title);
        section.rvFgPhHistory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        section.rvFgPhHistory.setAdapter(adapter);
        // The edit button toggles its own selected state. In edit mode the delete-all row (the
        // delete button's parent) is shown, otherwise it is removed from the layout, and the
        // matching adapter is told so its items can show the edit state.
        section.ivFgPhEdit.setOnClickListener(v -> {
            boolean edit = !v.isSelected();
            v.setSelected(edit);
            ((View) section.ivFgPhDelete.getParent()).setVisibility(edit ? View.VISIBLE : View.GONE);
            // The section is matched by identity with liveSection to reach the typed adapter
            // field.
            if (section == liveSection) {
                liveAdapter.setEditStatus(edit);
            } else {
                vodAdapter.setEditStatus(edit);
            }
        });
    }

    private void showSum(FragmentProfileRemoveBinding section, BaseQuickAdapter<?, ?> adapter) {
        // The count is the adapter's current size, so it is refreshed after every load and every
        // removal.
        section.tvFgPhSum.setText(String.valueOf(adapter.getData().size()));
    }

    /**
     * The series, then the movies, each last watched (or marked) first. The My tab's rows read
     * them too.
     */
    public static List<VideoRecordBean> loadRecords(Context context, boolean isFav) {
        // Two tables are read in turn, series first, each with its newest row first. Example: two
        // series rows and one movie row give [newer series, older series, movie].
        List<VideoRecordBean> records = new ArrayList<>();
        for (HashMap<String, String> row : rows(context, isFav ? JointvDBHelper.TABLE_SERIALS_FAV : JointvDBHelper.TABLE_SERIALS_RECENTLY)) {
            records.add(new VideoRecordBean(VideoRecordBean.TYPE_SERIES, row));
        }
        for (HashMap<String, String> row : rows(context, isFav ? JointvDBHelper.TABLE_VOD_FAV : JointvDBHelper.TABLE_VOD_RECENTLY)) {
            // Only favourite movie rows get the copied keys; recent movie rows and all series rows
            // are used as read.
            if (isFav) {
                // The player files a favourite movie's stream url as url and its stream id as group.
                row.put("channel_url", row.get("url"));
                row.put("stream_id", row.get("group_name"));
            }
            records.add(new VideoRecordBean(VideoRecordBean.TYPE_VOD, row));
        }
        LogsOut.v(TAG, "loadRecords " + records.size());
        return records;
    }

    private static List<HashMap<String, String>> rows(Context context, String table) {
        // Each row becomes a map from every column name to its value as a string, and a NULL
        // column gives a null value. Rows come highest rowid first, and an empty table gives an
        // empty list. The try block closes the cursor even if reading throws.
        List<HashMap<String, String>> rows = new ArrayList<>();
        try (Cursor cursor = JointvDBHelper.getInstance(context).getReadableDatabase()
                .query(table, null, null, null, null, null, "rowid desc")) {
            while (cursor.moveToNext()) {
                HashMap<String, String> row = new HashMap<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.put(cursor.getColumnName(i), cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** Opens the record in the VOD player, with the records of its kind as the list it plays on. */
    public static void openRecord(Context context, List<VideoRecordBean> records, VideoRecordBean record) {
        // Only entries of the clicked kind go into current, in list order; the player gets the
        // record by name, not by position. Example: [series A, series B, movie C] with C clicked
        // gives current [C] and premiumVodRecent.
        ArrayList<HashMap<String, String>> current = new ArrayList<>();
        for (VideoRecordBean r : records) {
            if (r.getItemType() == record.getItemType()) {
                current.add(r.getData());
            }
        }
        Intent intent = new Intent(context, PremiumVodPlayerActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", record.getItemType() == VideoRecordBean.TYPE_SERIES ? "premiumSerialsRecent" : "premiumVodRecent");
        intent.putExtra("current", current);
        intent.putExtra("name", record.getName());
        context.startActivity(intent);
    }

    private void deleteLive(Live live) {
        // The screen's mode picks the history or the favourites store.
        if (isFav) {
            DB_DAO.getInstance(this).deleteFav(live);
        } else {
            DB_DAO.getInstance(this).deleteHis(live);
        }
    }

    private void deleteRecord(VideoRecordBean record) {
        // Entries are removed by name, and the kind and the screen's mode pick one of four DAOs.
        // The favourite DAOs are shared instances from getInstance; the recent ones are built anew
        // on each call.
        String name = record.getName();
        if (record.getItemType() == VideoRecordBean.TYPE_SERIES) {
            if (isFav) {
                FavDAO_premiumSerials.getInstance(this).delete(name);
            } else {
                new RecentlyDAO_premiumSerials(this).delete(name);
            }
        } else if (isFav) {
            FavDAO_premiumVOD.getInstance(this).delete(name);
        } else {
            new RecentlyDAO_premiumVOD(this).delete(name);
        }
    }
}
