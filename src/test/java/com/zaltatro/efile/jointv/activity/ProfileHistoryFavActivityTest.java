/*
 * Checks the My tab's history and favourites screen against rows written straight into the app's
 * database. The index extra picks history (0) or favourites (1). Each section is a container whose
 * RecyclerView is found inside it. The tests read rendered row text, delete a title in edit mode
 * and reopen the screen to see that the deletion was stored. They also inspect the intent a row's
 * click starts, including the one-title list it hands the player.
 */
package com.zaltatro.efile.jointv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.DB.news.DB_DAO;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.jointv.db.JointvDBHelper;
import com.zaltatro.efile.jointv.db.premiumSerials.RecentlyDAO_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumSerials.Recently_db_data_premiumSerials;
import com.zaltatro.efile.jointv.db.premiumVOD.FavDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Fav_db_data_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.RecentlyDAO_premiumVOD;
import com.zaltatro.efile.jointv.db.premiumVOD.Recently_db_data_premiumVOD;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
public class ProfileHistoryFavActivityTest {
    /**
     * The application context is shared by the DAOs and the intents. Its database survives between
     * tests, which is why the tables are emptied first.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The database helpers are process-wide singletons: start from empty tables. */
    @Before
    public void emptyTables() {
        SQLiteDatabase db = JointvDBHelper.getInstance(context).getWritableDatabase();
        for (String table : new String[]{JointvDBHelper.TABLE_VOD_RECENTLY, JointvDBHelper.TABLE_VOD_FAV,
                JointvDBHelper.TABLE_SERIALS_RECENTLY, JointvDBHelper.TABLE_SERIALS_FAV}) {
            db.delete(table, null, null);
        }
        // Live favourites are held by DB_DAO rather than the JointvDBHelper tables, so they are
        // cleared through it.
        DB_DAO.getInstance(context).deleteAllLiveFav();
    }

    /** Opened as the My tab opens it: history (0) or favourites (1). */
    private Activity open(int index) {
        Intent intent = new Intent(context, ProfileHistoryFavActivity.class)
                .putExtra("INTENT_KEY_INDEX", index).putExtra("type", "MY");
        Activity activity = Robolectric.buildActivity(ProfileHistoryFavActivity.class, intent).setup().get();
        // Idling lets the posted list loads bind before any row is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView row(Activity activity, int section) {
        // Each section uses the same row layout, so rv_fg_ph_history is searched inside the given
        // section to pick the right list.
        return activity.findViewById(section).findViewById(R.id.rv_fg_ph_history);
    }

    private static String text(RecyclerView row, int position, int id) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out. The
        // landscape 960dp qualifiers leave room for the three rows used here.
        return ((TextView) row.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void historyShowsWhereTitlesWereLeftAndOneRemovedInEditModeStaysGone() {
        // Positions are in milliseconds. Alien's 61000 shows as Watched 00:01:01, and Dark's
        // 125000 shows as 00:02:05, with its stored episode value "2" shown as Episode 3.
        new RecentlyDAO_premiumVOD(context).add(new Recently_db_data_premiumVOD("Heat", "", "enc", "p", "201", "3723000", "7200000"));
        new RecentlyDAO_premiumSerials(context).add(new Recently_db_data_premiumSerials("Dark", "", "7", "p", "d", "8",
                "2017", "Drama", "", "1", "2", "125000"));
        new RecentlyDAO_premiumVOD(context).add(new Recently_db_data_premiumVOD("Alien", "", "enc", "p", "202", "61000", "7200000"));

        Activity activity = open(0);
        RecyclerView row = row(activity, R.id.history_fav_vod);
        assertEquals("Dark", text(row, 0, R.id.item_name));
        assertEquals("Episode 3 00:02:05", text(row, 0, R.id.item_watch_progress));
        assertEquals("Alien", text(row, 1, R.id.item_name));
        assertEquals("Watched 00:01:01", text(row, 1, R.id.item_watch_progress));
        assertEquals("Heat", text(row, 2, R.id.item_name));

        activity.findViewById(R.id.history_fav_vod).findViewById(R.id.iv_fg_ph_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // In edit mode, a click on row 2 (Heat) removes it instead of opening it, and the counter
        // drops to 2.
        row.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("2", ((TextView) activity.findViewById(R.id.history_fav_vod).findViewById(R.id.tv_fg_ph_sum)).getText());

        // Reopening rebuilds the list from the database, so Heat's absence shows that the deletion
        // was stored, not just hidden.
        Activity reopened = open(0);
        row = row(reopened, R.id.history_fav_vod);
        assertEquals(2, row.getAdapter().getItemCount());
        assertFalse(new RecentlyDAO_premiumVOD(context).hasData("Heat"));
        assertEquals("Watched 00:01:01", text(row, 1, R.id.item_watch_progress));

        // A history movie opens the player with the premiumVodRecent type and a one-title list
        // carrying its stream id 202.
        row.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = shadowOf(reopened).getNextStartedActivity();
        assertEquals(PremiumVodPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("premiumVodRecent", play.getStringExtra("INTENT_KEY_PREMIUM"));
        assertEquals("Alien", play.getStringExtra("name"));
        List<Map<String, String>> movies = (List<Map<String, String>>) play.getSerializableExtra("current");
        assertEquals(1, movies.size());
        assertEquals("202", movies.get(0).get("stream_id"));
    }

    @Test
    public void aFavouriteMovieOpensWithTheStreamItWasMarkedWithAndAChannelPlaysAmongTheFavourites() {
        FavDAO_premiumVOD.getInstance(context).add(new Fav_db_data_premiumVOD("Heat", "", "enc-heat", "p", "201", "5000"));
        Live news = new Live();
        news.setId("101");
        news.setTitle("News");
        DB_DAO.getInstance(context).addFav(news);

        Activity activity = open(1);
        row(activity, R.id.history_fav_vod).findViewHolderForAdapterPosition(0).itemView.performClick();
        Map<String, String> movie = ((List<Map<String, String>>) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("current")).get(0);
        assertEquals("201", movie.get("stream_id"));
        // The favourite's stored stream value reaches the player list unchanged as channel_url.
        assertEquals("enc-heat", movie.get("channel_url"));

        // A live favourite opens the S1 player and marks the current live item with the ProfileFav
        // type.
        row(activity, R.id.history_fav_live).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("com.zaltatro.efile.activitys.IJKPlayerS1Activity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("ProfileFav", SeparateS1Product.getCurrLive().getType());
    }
}
