/*
 * Runs the player's channel list as one full-screen dialog whose panels are switched by visibility
 * flags on its data binding. Each show method sets the flags, runs executePendingBindings, then
 * requests focus, so focus lands on a view the binding has already shown. The ILiveOkList host
 * supplies categories and lists and receives the chosen channel, programme or exit. Keys go two
 * ways: the dialog's listener takes digits and BACK, which closes search, then the EPG panel, then
 * the list, while the channel list's own listener takes RIGHT, LEFT and MENU. mEpgLive and
 * mRequest hold the EPG panel's channel and its download.
 */
package com.zaltatro.efile.activitys.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.zaltatro.efile.R;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.datebindings.DateBindingProgramUtil;
import com.zaltatro.efile.controls.handler.EpgGetHandler;
import com.zaltatro.efile.controls.httppost.HttpPostEpgTitle;
import com.zaltatro.efile.controls.interfaces.IEpgGet;
import com.zaltatro.efile.controls.interfaces.ILiveOkList;
import com.zaltatro.efile.data.epg.EpgData;
import com.zaltatro.efile.data.epg.EpgInfo;
import com.zaltatro.efile.data.live.Category;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.databinding.DialogLiveMainOklistBinding;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MySharedPreferences;
import com.zaltatro.efile.utils.SortUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The live player's channel list (OK list): the channels of the current category, the categories
 * with favourites and history, a search keyboard, and on RIGHT the chosen channel's EPG by day. OK
 * on a channel hands it to the host, which plays it; MENU sorts the list A to Z or Z to A (the
 * setting "sort" + category id). Opened with a show time (the history list that Back opens), a
 * second Back within EXIT_TIME leaves the player.
 */
public class FragmentOkList extends DialogFragment implements IEpgGet {
    private static final String TAG = "FragmentOkList";
    /**
     * Milliseconds after the show time within which BACK goes home instead of back.
     */
    private static final long EXIT_TIME = 3000;
    /**
     * Given by the host; strings, preferences and the dialogs use it.
     */
    private final Context mContext;
    private final ILiveOkList mHost;
    /**
     * A System.currentTimeMillis() value when opened from Back, else 0.
     */
    private long mShowTime;
    private DialogLiveMainOklistBinding binding;
    /**
     * The query so far; it outlives the search panel, so reopening it shows the last results.
     */
    private final StringBuilder mSearch = new StringBuilder();
    /**
     * The channel whose EPG is on show; programme clicks and the download callbacks read it.
     */
    private Live mEpgLive;
    private HttpPostEpgTitle mRequest;

    public FragmentOkList(Context context, ILiveOkList host) {
        this.mContext = context;
        this.mHost = host;
        setStyle(STYLE_NO_TITLE, R.style.dialogNoBg);
    }

    public FragmentOkList() {
        this(null, null);
    }

    /**
     * Only takes effect if called before the view is created, as onCreateView reads it to open on
     * the history.
     */
    public void setShowTime(long showTime) {
        this.mShowTime = showTime;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener((d, keyCode, event) -> onKey(keyCode, event));
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mHost == null) {
            // recreated by the system without its host: close the overlay
            dismissAllowingStateLoss();
            return null;
        }
        binding = DialogLiveMainOklistBinding.inflate(inflater, container, false);
        binding.setHomeCateList(mHost.iGetOkListLiveCategoryList());
        binding.setIsPhone(mHost.iGetIsPhone());
        binding.setCurrHomeProgram(mHost.iGetOkListLive());
        binding.setIsShowChannelList(true);
        binding.setIsShowCategoryList(false);
        binding.setIsShowSearchView(false);
        binding.setIsShowEpgList(false);
        binding.setIsShowSubList(false);
        // A show time opens straight onto the history; otherwise the host's own category and list
        // show.
        if (mShowTime > 0) {
            showCategory(special(Category.INDEX_CATEGORY_HIS, R.string.textview_history));
        } else {
            binding.setCurrHomeCategory(mHost.iGetOkListLiveCategory());
            binding.setHomeProgramList(mHost.iGetOkListLiveList());
        }
        binding.rlCategorySearch.setOnClickListener(v -> showSearch(true));
        binding.tvCategorySearch.setOnClickListener(v -> showSearch(true));
        binding.rlCategoryFav.setOnClickListener(v -> showCategory(special(Category.INDEX_CATEGORY_FAV, R.string.favorite_list)));
        binding.rlCategoryHistory.setOnClickListener(v -> showCategory(special(Category.INDEX_CATEGORY_HIS, R.string.textview_history)));
        binding.rlCategoryPrograms.setOnClickListener(v -> showCategories());
        binding.categoryListListview.setOnItemClickListener((p, v, pos, id) -> showCategory((Category) p.getItemAtPosition(pos)));
        binding.channelListListview.setOnItemClickListener((p, v, pos, id) -> playLive((Live) p.getItemAtPosition(pos)));
        binding.channelListListview.setOnKeyListener((v, keyCode, event) -> onChannelKey(keyCode, event));
        binding.epgdateListListview.setOnItemClickListener((p, v, pos, id) -> {
            // A day click only changes the bound date and moves focus to the programmes.
            binding.setCurrEpgDate(((EpgData) p.getItemAtPosition(pos)).getTime_date());
            binding.epgtimeListListview.requestFocus();
        });
        binding.epgtimeListListview.setOnItemClickListener((p, v, pos, id) -> {
            dismissAllowingStateLoss();
            // The overlay is dismissed before the host gets the programme with the list and
            // channel it came from.
            mHost.iClickOkListEpgdata((EpgData) p.getItemAtPosition(pos), binding.getHomeProgramList(), mEpgLive,
                    mEpgLive.getEpgInfo());
        });
        // Each key of the grid appends its item's text and reruns the search.
        binding.searchGv.setOnItemClickListener((p, v, pos, id) -> search(mSearch.append(p.getItemAtPosition(pos))));
        // Delete on an empty query just searches again.
        binding.searchDelete.setOnClickListener(v -> search(mSearch.length() > 0 ? mSearch.deleteCharAt(mSearch.length() - 1) : mSearch));
        binding.searchClear.setOnClickListener(v -> search(mSearch.delete(0, mSearch.length())));
        binding.searchSpace.setOnClickListener(v -> search(mSearch.append(' ')));
        // Results already follow each key, so this only moves focus to them.
        binding.searchSearch.setOnClickListener(v -> binding.channelListListview.requestFocus());
        // The toggles act on the selected row, read at click time.
        binding.btFav.setOnClickListener(v -> FragmentLiveInforbar.toggleFav(mContext, selected()));
        binding.btLock.setOnClickListener(v -> FragmentLiveInforbar.toggleLock(mContext, selected()));
        binding.btPip.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            mHost.iPipSet(selected());
        });
        // Applies the flags and lists now, so the focus request finds the channel list shown.
        binding.executePendingBindings();
        binding.channelListListview.requestFocus();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRequest != null) {
            mRequest.clear();
        }
    }

    private boolean onKey(int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            // the key-up of the Back that opened the list reaches it too, and closes nothing
            return keyCode == KeyEvent.KEYCODE_BACK;
        }
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // KEYCODE_3 - KEYCODE_0 gives 3.
            mHost.iOkListKeyNum(keyCode - KeyEvent.KEYCODE_0);
            return true;
        }
        // Keys other than digits and BACK go on to the focused view.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (Boolean.TRUE.equals(binding.getIsShowSearchView())) {
            showSearch(false);
        } else if (Boolean.TRUE.equals(binding.getIsShowEpgList())) {
            binding.setIsShowEpgList(false);
            binding.channelListListview.requestFocus();
        } else if (mShowTime > 0 && System.currentTimeMillis() - mShowTime < EXIT_TIME) {
            dismissAllowingStateLoss();
            mHost.iGoToHome();
        } else {
            dismissAllowingStateLoss();
            mHost.iGoBack();
        }
        // Every BACK down is consumed here, whichever branch ran.
        return true;
    }

    private boolean onChannelKey(int keyCode, KeyEvent event) {
        // Bound to the channel list only, so these keys act while it has focus.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                showEpg(selected());
                return true;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                if (Boolean.TRUE.equals(binding.getIsShowSearchView())) {
                    binding.searchGv.requestFocus();
                    return true;
                }
                // With the categories already shown, false lets LEFT move focus into them.
                if (!Boolean.TRUE.equals(binding.getIsShowCategoryList())) {
                    showCategories();
                    return true;
                }
                return false;
            case KeyEvent.KEYCODE_MENU:
                showSortDialog();
                return true;
            default:
                return false;
        }
    }

    private Live selected() {
        Object item = binding.channelListListview.getSelectedItem();
        // Falls back to the current channel when the list has no selected row.
        return item instanceof Live ? (Live) item : binding.getCurrHomeProgram();
    }

    private Category special(int id, int titleRes) {
        // Builds the favourite or history pseudo-category; its id and index both take the given
        // constant, which showCategory compares with the host's category id.
        Category category = new Category();
        category.setId(id);
        category.setTitle(mContext.getString(titleRes));
        category.setIndexCategory(id);
        return category;
    }

    /**
     * The host's own list for its category; another category's channels sorted by its setting and
     * numbered by position, hidden ones left out, as the host numbers its list.
     */
    private void showCategory(Category category) {
        Category curr = mHost.iGetOkListLiveCategory();
        // With the host's category id, the host's list is used as it stands, so the numbers match
        // what the host plays; any other category gets a freshly sorted, numbered list.
        List<Live> list = curr != null && curr.getId() == category.getId() ? mHost.iGetOkListLiveList()
                : numbered(sorted(category.getId(), SeparateS1Product.getLiveListByCategory(category.getId())));
        binding.setCurrHomeCategory(category);
        binding.setHomeProgramList(list);
        // The search and EPG panels close; the category list's own flag is left as is.
        binding.setIsShowSearchView(false);
        binding.setIsShowEpgList(false);
        binding.executePendingBindings();
        binding.channelListListview.requestFocus();
    }

    private List<Live> sorted(int categoryId, List<Live> list) {
        // The key is "sort" plus the id, so category 5 reads sort5. 0, the default, is A to Z, 1
        // is Z to A, and any other value keeps the order given; the list is sorted in place.
        int sort = MySharedPreferences.getIntValue(mContext, "sort" + categoryId, 0);
        if (sort == 0) {
            new SortUtils().sortLiveListAZ(list);
        } else if (sort == 1) {
            new SortUtils().sortLiveListZA(list);
        }
        return list;
    }

    /** The list without its hidden channels, each numbered by its position (indexNative). */
    public static List<Live> numbered(List<Live> list) {
        // Hidden channels are dropped and the rest numbered from 0 without gaps: A, hidden B, C
        // become A = 0, C = 1. indexNative is set on the Live objects themselves.
        List<Live> shown = new ArrayList<>();
        for (Live live : list) {
            if (!live.getIsHidden()) {
                live.setIndexNative(shown.size());
                shown.add(live);
            }
        }
        return shown;
    }

    private void showCategories() {
        // The EPG panel flag is not touched here.
        binding.setIsShowSearchView(false);
        binding.setIsShowCategoryList(true);
        binding.executePendingBindings();
        binding.categoryListListview.requestFocus();
    }

    /** The search panel takes the categories' place; its results fill the channel column. */
    private void showSearch(boolean show) {
        binding.setIsShowSearchView(show);
        if (show) {
            binding.setIsShowCategoryList(false);
            binding.setIsShowEpgList(false);
        }
        binding.executePendingBindings();
        // Opening reruns the kept query, so the last results come back.
        if (show) {
            search(mSearch);
            binding.searchGv.requestFocus();
        } else {
            binding.channelListListview.requestFocus();
        }
    }

    private void search(CharSequence text) {
        binding.searchTvValue.setText(text);
        // The query is trimmed for the search but shown as typed.
        List<Live> found = SeparateS1Product.searchLiveListVague(text.toString().trim());
        // Results go straight into the channel list's adapter, not into the binding's program
        // list, which is why playLive builds a found channel's own list.
        DateBindingProgramUtil.bindFullLiveListAdapter(binding.channelListListview, found, null, false, 0);
    }

    /** A channel found by the search is handed with its own category and list. */
    private void playLive(Live live) {
        Category category = binding.getCurrHomeCategory();
        List<Live> list = binding.getHomeProgramList();
        // A found channel may belong to another category; its own category and freshly sorted,
        // numbered list go to the host, or the current ones when its category is unknown.
        if (Boolean.TRUE.equals(binding.getIsShowSearchView())) {
            Category own = SeparateS1Product.getLiveCategoryByID(live.getCateid());
            if (own != null) {
                category = own;
                list = numbered(sorted(own.getId(), SeparateS1Product.getLiveListByCategory(live.getCateid())));
            }
        }
        LogsOut.v(TAG, "playLive " + live + " in " + category);
        dismissAllowingStateLoss();
        mHost.iClickOkListLive(live, binding.getHomeCateList(), category, list);
    }

    private void showEpg(Live live) {
        if (live == null) {
            return;
        }
        mEpgLive = live;
        // The panel is emptied and shows the loading or no-data line before any EPG arrives.
        binding.setCurrEpgInfo(null);
        binding.setCurrEpgDate(null);
        binding.setIsShowEpgList(true);
        binding.epgtimeListTextview.setText(live.isEpg() ? R.string.live_epg_loading : R.string.epg_no_data);
        // Any older download is cleared and forgotten, so at most one runs.
        if (mRequest != null) {
            mRequest.clear();
            mRequest = null;
        }
        EpgInfo info = live.getEpgInfo();
        // Stored EPG shows at once; a non-EPG channel keeps the no-data line.
        if (info != null && info.getList() != null && !info.getList().isEmpty()) {
            showEpgInfo(info);
        } else if (live.isEpg()) {
            mRequest = new HttpPostEpgTitle(mContext, new EpgGetHandler(this), live);
            mRequest.toEpgTitleForPostV4(0);
        }
    }

    private void showEpgInfo(EpgInfo info) {
        EpgData curr = SeparateS1Product.getCurrEpgDataByList(info.getList());
        binding.setCurrEpgInfo(info);
        // The day starts at the programme on air, else at the first entry's day.
        binding.setCurrEpgDate((curr != null ? curr : info.getList().get(0)).getTime_date());
        binding.executePendingBindings();
        // The host is handed the info shown.
        mHost.iSetOkListEpgInfo(info);
        binding.epgtimeListListview.requestFocus();
    }

    private void showSortDialog() {
        final Category category = binding.getCurrHomeCategory();
        // No sorting without a category, during search, or with no list.
        if (category == null || Boolean.TRUE.equals(binding.getIsShowSearchView()) || binding.getHomeProgramList() == null) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.sort_dialog, null);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.live_sort);
        ListView list = view.findViewById(R.id.sort_list);
        list.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1,
                mContext.getResources().getStringArray(R.array.live_sort_modes)));
        final AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.dialogNoBg).setView(view).create();
        list.setOnItemClickListener((p, v, pos, id) -> {
            // The chosen row's position is saved as the mode, so row 0 is A to Z and row 1 Z to A,
            // as sorted reads them.
            MySharedPreferences.saveIntValue(mContext, "sort" + category.getId(), pos);
            // A copy is sorted, so the list the binding held keeps its order.
            binding.setHomeProgramList(numbered(sorted(category.getId(), new ArrayList<>(binding.getHomeProgramList()))));
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void epgGetSuccess(EpgInfo info) {
        mRequest = null;
        // The info argument is unused; the panel reads mEpgLive's EpgInfo.
        showEpgInfo(mEpgLive.getEpgInfo());
    }

    @Override
    public void epgGetFail(int urlIndex, int errorCode) {
        mRequest = null;
        // The panel's text turns to no data.
        binding.epgtimeListTextview.setText(R.string.epg_no_data);
    }

    @Override
    public void networkError() {
        // A network error is shown as an ordinary failure.
        epgGetFail(0, 0);
    }
}
