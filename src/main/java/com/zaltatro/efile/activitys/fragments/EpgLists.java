/*
 * Keeps a channel list, a day list and a programme list in step for one chosen channel, with a
 * title, a state line and a description beside them. show(live) is the way in: it checks the
 * channel's row and drops any download still running. It then either binds the channel's EpgInfo,
 * or shows a loading or no-data line and starts HttpPostEpgTitle, whose answer comes back through
 * EpgGetHandler to the IEpgGet methods. bind picks the day, showDay fills the programmes and
 * checks the chosen one, and showDesc follows the programme list's selection. mLive, set only by
 * show, is the channel every later click and callback works on.
 */
package com.zaltatro.efile.activitys.fragments;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgTitle;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.view.OkListChannelListView;
import com.zaltatro.efile.view.OkListEpgDateListView;

import java.util.List;

/**
 * The channel, day and programme lists that the EPG screen and the player's EPG overlay share: the
 * chosen channel's programmes by day, downloaded through HttpPostEpgTitle when it has none yet,
 * and the description of the chosen programme.
 */
public class EpgLists implements IEpgGet {
    private static final String TAG = "EpgLists";

    /** What a click on a channel or a programme hands on. */
    public interface Listener {
        void onEpgLiveClick(Live live);

        void onEpgDataClick(Live live, EpgData epgData);
    }

    private final Context mContext;
    private final TextView mTitle;
    private final TextView mState;
    private final TextView mDesc;
    private final OkListChannelListView mChannels;
    private final OkListEpgDateListView mDates;
    private final OkListEpgDateListView mTimes;
    /**
     * May be null; it is only searched for the shown channel's row, so a channel outside it is
     * shown with no row checked.
     */
    private final List<Live> mLiveList;
    /**
     * The channel on screen; day clicks, programme clicks and the download callbacks all read it,
     * so they act on whatever show last set.
     */
    private Live mLive;
    /**
     * The download for mLive while one runs, else null; at most one is held, as show clears the
     * old one before starting another.
     */
    private HttpPostEpgTitle mRequest;

    public EpgLists(Context context, TextView title, TextView state, TextView desc, OkListChannelListView channels,
            OkListEpgDateListView dates, OkListEpgDateListView times, List<Live> liveList, final Listener listener) {
        mContext = context;
        mTitle = title;
        mState = state;
        mDesc = desc;
        mChannels = channels;
        mDates = dates;
        mTimes = times;
        mLiveList = liveList;
        // The channel adapter is bound once, here; show only moves the checked row within it.
        DateBindingProgramUtil.bindFullLiveListAdapter(channels, liveList, null, false, 0);
        // The channel is shown here first, then reported, so the listener sees the lists already
        // switched.
        channels.setOnItemClickListener((parent, view, position, id) -> {
            Live live = (Live) parent.getItemAtPosition(position);
            show(live);
            listener.onEpgLiveClick(live);
        });
        // A day click rebinds the programmes with no programme preset, so whatever row the list
        // still has checked decides the description.
        dates.setOnItemClickListener((parent, view, position, id) ->
                showDay(((EpgData) parent.getItemAtPosition(position)).getTime_date(), null));
        times.setOnItemClickListener((parent, view, position, id) ->
                listener.onEpgDataClick(mLive, (EpgData) parent.getItemAtPosition(position)));
        // The description follows the selection, not clicks, so moving through the programmes with
        // the D-pad previews each one.
        times.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showDesc((EpgData) parent.getItemAtPosition(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Shows the channel's days and programmes, with the programme on air (or its playingEpgData)
     * chosen.
     */
    public void show(Live live) {
        LogsOut.v(TAG, "show " + live);
        mLive = live;
        mTitle.setText(live.getTitle());
        // indexOf gives -1 for a channel not in the list, and check ignores it.
        check(mChannels, mLiveList == null ? -1 : mLiveList.indexOf(live));
        if (mRequest != null) {
            mRequest.clear();
            mRequest = null;
        }
        EpgInfo info = live.getEpgInfo();
        if (info == null || info.getList() == null || info.getList().isEmpty()) {
            // bind(null) empties both lists and hides the state line, so the line must be made
            // visible after it, not before.
            bind(null);
            mState.setText(live.isEpg() ? R.string.live_epg_loading : R.string.epg_no_data);
            mState.setVisibility(View.VISIBLE);
            if (live.isEpg()) {
                // The handler hands the result to epgGetSuccess, epgGetFail or networkError on
                // this object.
                mRequest = new HttpPostEpgTitle(mContext, new EpgGetHandler(this), live);
                mRequest.toEpgTitleForPostV4(0);
            }
        } else {
            bind(info);
        }
    }

    public void clear() {
        // Clears the running download without forgetting it; FragmentEpgList calls this when its
        // view goes.
        if (mRequest != null) {
            mRequest.clear();
        }
    }

    private void bind(EpgInfo info) {
        mState.setVisibility(View.GONE);
        // Fills the days from info, or none for null. The day is then the date of mLive's playing
        // programme when there is EPG, else the day the date list has checked, else null. For
        // example, with nothing playing and day row 2 checked, row 2's date is shown with no
        // programme preset.
        DateBindingProgramUtil.bindEpgDateListAdapter(mDates, info, false);
        EpgData playing = info == null ? null : mLive.getPlayingEpgData();
        int day = mDates.getCheckedItemPosition();
        String date = playing != null ? playing.getTime_date()
                : day == ListView.INVALID_POSITION ? null : ((EpgData) mDates.getItemAtPosition(day)).getTime_date();
        showDay(date, playing);
    }

    private void showDay(String date, EpgData chosen) {
        // The programmes come from mLive's own EpgInfo, not from any info passed to bind.
        DateBindingProgramUtil.bindEpgTimeListAdapter(mTimes, mLive.getEpgInfo(), date, false);
        if (chosen != null) {
            // There is no break: if several rows equal chosen, each is checked in turn and the
            // last one stays checked.
            for (int i = 0; i < mTimes.getCount(); i++) {
                if (chosen.equals(mTimes.getItemAtPosition(i))) {
                    check(mTimes, i);
                }
            }
        }
        // INVALID_POSITION when no row is checked; the posted check then does nothing and the
        // description is emptied.
        int checked = mTimes.getCheckedItemPosition();
        // Once the list is laid out, the selection starts on the checked programme, so the
        // description, which follows the selection, stays the chosen programme's.
        mTimes.post(() -> check(mTimes, checked));
        // The description is set now as well, so it does not wait for the posted selection.
        showDesc(checked == ListView.INVALID_POSITION ? null : (EpgData) mTimes.getItemAtPosition(checked));
    }

    private void showDesc(EpgData epgData) {
        // Gives "title: desc", just the title when desc is null, or empty text for no programme; a
        // programme News with desc null shows News.
        mDesc.setText(epgData == null ? ""
                : epgData.getTitle() + (epgData.getDesc() == null ? "" : ": " + epgData.getDesc()));
    }

    private static void check(ListView list, int position) {
        // Positions outside 0 to count - 1, such as -1 from indexOf or INVALID_POSITION, are
        // ignored, so callers need not test them.
        if (position >= 0 && position < list.getCount()) {
            list.setSelection(position);
            list.setItemChecked(position, true);
        }
    }

    @Override
    public void epgGetSuccess(EpgInfo info) {
        LogsOut.v(TAG, "epgGetSuccess " + mLive);
        mRequest = null;
        // The info argument is unused; the lists are rebuilt from mLive's EpgInfo, and bind hides
        // the loading line.
        bind(mLive.getEpgInfo());
    }

    @Override
    public void epgGetFail(int urlIndex, int errorCode) {
        LogsOut.v(TAG, "epgGetFail " + errorCode);
        mRequest = null;
        // The state line, made visible by show, stays up with the no-data text over the empty
        // lists.
        mState.setText(R.string.epg_no_data);
    }

    @Override
    public void networkError() {
        // A network error is shown as an ordinary failure.
        epgGetFail(0, 0);
    }
}
