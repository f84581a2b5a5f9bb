/*
 * Drives one VOD browse screen. onCreate picks a presenter by kind and starts its load. The
 * presenter's success callback posts showCategories to the UI thread, which reads the loaded
 * categories from JoinTvProduct and opens one through onCategoryClick. A category click may first
 * go through the adult code dialog; showPrograms then filters the kind's title list into
 * mProgramList. A title click may go through the child-lock dialog; play then hands a copy of that
 * list to JoinTvProduct and starts the player. Failures hide the spinner and show a toast with the
 * error code.
 */
package com.zaltatro.efile.jointv.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.adapter.RecListAdapter;
import com.zaltatro.efile.jointv.activity.jointv.KidsListInteractor;
import com.zaltatro.efile.jointv.activity.jointv.KidsListPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieListInteractor;
import com.zaltatro.efile.jointv.activity.jointv.MovieListPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieListView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesListInteractor;
import com.zaltatro.efile.jointv.activity.jointv.SeriesListPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesListView;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The VOD list screen: the categories of one kind (INTENT_KEY_PREMIUM premiumVod, premiumSerials
 * or premiumKids) on the left and the titles of the chosen category on the right. It opens on the
 * category named by cate_name (movies, kids) or cate_id (series), else on "All". The adult
 * category asks for the parental password first, and so does a locked title. A title opens
 * PremiumVodPlayerActivity with the kind, its 1-based channelNumber in JoinTvProduct's current list
 * and its name.
 */
public class VodAndSerialsMainActivity extends BaseActivity implements MovieListView, SeriesListView {
    private static final String TAG = "VodAndSerialsMainActivity";

    /**
     * Set once in onCreate, falling back to PREMIUM_VOD_TYPE. It picks the presenter, the
     * JoinTvProduct lists and the adult unlock flag, and it is passed on to the player.
     */
    private String mPremiumType;
    /**
     * Matched against a category's name for movies and kids; mCateId is matched against serverId,
     * for series only.
     */
    private String mCateName;
    private String mCateId;
    private TextView mTitle;
    private ListView mCategoryView;
    private GridView mProgramView;
    private ProgressBar mLoading;
    /**
     * Only the presenter for the screen's kind is created; the other two stay null, which
     * onDestroy checks.
     */
    private MovieListPresenter mMovieListPresenter;
    private SeriesListPresenter mSeriesListPresenter;
    private KidsListPresenter mKidsListPresenter;
    /**
     * Replaced by JoinTvProduct's list in showCategories; positions in the category list index
     * into it.
     */
    private List<Map<String, String>> mCategoryList = new ArrayList<>();
    /**
     * Final because mProgramAdapter holds this same list: showPrograms clears and refills it in
     * place, then notifies the adapter.
     */
    private final List<Map<String, String>> mProgramList = new ArrayList<>();
    private RecListAdapter mProgramAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vod_programlist_main);
        mPremiumType = getIntent().getStringExtra(JoinTvProduct.INTENT_KEY_PREMIUM);
        if (mPremiumType == null) {
            mPremiumType = JoinTvProduct.PREMIUM_VOD_TYPE;
        }
        mCateName = getIntent().getStringExtra("cate_name");
        mCateId = getIntent().getStringExtra("cate_id");
        mTitle = findViewById(R.id.vod_title);
        mCategoryView = findViewById(R.id.vod_category_list);
        mProgramView = findViewById(R.id.vod_program_grid);
        mLoading = findViewById(R.id.vod_loading);
        mProgramAdapter = new RecListAdapter(this, mProgramList);
        mProgramView.setAdapter(mProgramAdapter);
        mCategoryView.setOnItemClickListener((parent, view, position, id) -> onCategoryClick(position));
        mProgramView.setOnItemClickListener((parent, view, position, id) -> turnToPlay(position));
        // The spinner stays until showCategories or showFailed hides it.
        mLoading.setVisibility(View.VISIBLE);
        if (isSeries()) {
            mTitle.setText(R.string.vod_title_series);
            mSeriesListPresenter = new SeriesListPresenter(this, new SeriesListInteractor());
            mSeriesListPresenter.getSeriesList();
        } else if (isKids()) {
            mTitle.setText(R.string.vod_title_kids);
            mKidsListPresenter = new KidsListPresenter(this, new KidsListInteractor());
            mKidsListPresenter.getPageData();
        } else {
            mTitle.setText(R.string.vod_title_movies);
            mMovieListPresenter = new MovieListPresenter(this, new MovieListInteractor());
            mMovieListPresenter.getPageData();
        }
    }

    private boolean isSeries() {
        return JoinTvProduct.PREMIUM_SERIES_TYPE.equals(mPremiumType);
    }

    private boolean isKids() {
        return JoinTvProduct.PREMIUM_KIDS_TYPE.equals(mPremiumType);
    }

    /** Shows the categories of the loaded kind and opens the one the caller asked for. */
    private void showCategories() {
        // A result that arrives once the activity is finishing is dropped.
        if (isFinishing()) return;
        mLoading.setVisibility(View.GONE);
        if (isSeries()) {
            mCategoryList = JoinTvProduct.getSeriesCategoryList();
        } else if (isKids()) {
            mCategoryList = JoinTvProduct.getKidsCategoryList();
        } else {
            mCategoryList = JoinTvProduct.getMovieCategoryList();
        }
        List<String> names = new ArrayList<>();
        // Defaults to the first category, and when several match, the last one wins. Example:
        // cate_name "Drama" at index 3 selects 3; no match selects 0.
        int select = 0;
        for (int i = 0; i < mCategoryList.size(); i++) {
            Map<String, String> cate = mCategoryList.get(i);
            names.add(cate.get("name"));
            if (isSeries() ? mCateId != null && mCateId.equals(cate.get("serverId"))
                    : mCateName != null && mCateName.equals(cate.get("name"))) {
                select = i;
            }
        }
        mCategoryView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        // With no categories, nothing is selected and the grid stays empty.
        if (!mCategoryList.isEmpty()) {
            mCategoryView.setSelection(select);
            onCategoryClick(select);
        }
    }

    private boolean isAdultCategory(Map<String, String> cate) {
        String name = cate.get("name");
        return name != null && name.toLowerCase().contains("adultos");
    }

    private void onCategoryClick(int position) {
        Map<String, String> cate = mCategoryList.get(position);
        // The unlock flags live in JoinTvProduct, so after one right code the adult category opens
        // without asking for as long as the flag stays set, across screens. Series use their own
        // flag; movies and kids share isUnlockedAduMove.
        if (isAdultCategory(cate) && !(isSeries() ? JoinTvProduct.isUnlockedAduSeries : JoinTvProduct.isUnlockedAduMove)) {
            showAdultPasswordDialog(cate);
            return;
        }
        showPrograms(cate);
    }

    /** The adult titles open after the parental password. */
    private void showAdultPasswordDialog(Map<String, String> cate) {
        askCode(R.string.vod_adult_password, () -> {
            if (isSeries()) {
                JoinTvProduct.isUnlockedAduSeries = true;
            } else {
                JoinTvProduct.isUnlockedAduMove = true;
            }
            showPrograms(cate);
        });
    }

    /** Asks for the parental code ("user_code", 8888 until changed) and runs onRightCode when it matches. */
    private void askCode(int title, Runnable onRightCode) {
        // The saved code is read when OK is pressed and compared as an exact string. A wrong code
        // shows a toast and the dialog closes, so the user has to start over.
        EditText codeET = new EditText(this);
        codeET.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(codeET)
                .setPositiveButton(R.string.vod_dialog_ok, (dialog, which) -> {
                    String userCode = getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE).getString("user_code", "8888");
                    if (codeET.getText().toString().equals(userCode)) {
                        onRightCode.run();
                    } else {
                        ToastUtils.showLong(R.string.vod_password_error);
                    }
                })
                .setNegativeButton(R.string.vod_dialog_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Fills the grid with the titles of one category. */
    private void showPrograms(Map<String, String> cate) {
        String flag = cate.get("flag");
        List<Map<String, String>> all;
        if (isSeries()) {
            // Adult categories take their titles from the separate adult lists; kids have only one
            // list.
            all = isAdultCategory(cate) ? JoinTvProduct.getSeriesChannelListAdult() : JoinTvProduct.getSeriesChannelList();
        } else if (isKids()) {
            all = JoinTvProduct.getKidsChannelList();
        } else {
            all = isAdultCategory(cate) ? JoinTvProduct.getMovieChannelListAdult() : JoinTvProduct.getMovieChannelList();
        }
        mProgramList.clear();
        // An "All" category or an adult one shows its whole list, and any other keeps only
        // matching titles. Series match category_id with the category's serverId; movies and kids
        // match category_name with its name. Example: a "Drama" category over titles of Drama,
        // Comedy and Drama keeps two.
        if ("AllVod2".equals(flag) || "AllSeries2".equals(flag) || "AllKids2".equals(flag) || isAdultCategory(cate)) {
            mProgramList.addAll(all);
        } else {
            for (Map<String, String> program : all) {
                if (isSeries() ? cate.get("serverId") != null && cate.get("serverId").equals(program.get("category_id"))
                        : cate.get("name") != null && cate.get("name").equals(program.get("category_name"))) {
                    mProgramList.add(program);
                }
            }
        }
        LogsOut.v(TAG, "showPrograms " + cate.get("name") + " " + mProgramList.size());
        mProgramAdapter.notifyDataSetChanged();
    }

    /** A title locked in the player's menu asks for the code first, when the child lock is on. */
    private void turnToPlay(int position) {
        // The child lock counts as on unless the setting was saved as false; the lock lookup is by
        // title name, for every kind.
        boolean isOpenChildLock = getSharedPreferences("elinksmart_preferences", Context.MODE_PRIVATE).getBoolean("isOpenChildLock", true);
        if (isOpenChildLock && LockDaoUtil.isLockedSeriesData(this, mProgramList.get(position).get("name"))) {
            askCode(R.string.dialog_input_password, () -> play(position));
        } else {
            play(position);
        }
    }

    private void play(int position) {
        // The list is copied, so refilling mProgramList for another category does not change the
        // list the player works on. channelNumber is 1-based: the third cell, position 2, sends 3.
        JoinTvProduct.setCurChannelList(new ArrayList<>(mProgramList));
        Intent intent = new Intent(this, PremiumVodPlayerActivity.class);
        intent.putExtra(JoinTvProduct.INTENT_KEY_PREMIUM, mPremiumType);
        intent.putExtra("channelNumber", position + 1);
        intent.putExtra("name", mProgramList.get(position).get("name"));
        startActivity(intent);
    }

    private void showFailed(int errorCode) {
        // Presenter callbacks may come off the UI thread, so the view work is posted.
        runOnUiThread(() -> {
            mLoading.setVisibility(View.GONE);
            ToastUtils.showLong(getString(R.string.vod_list_failed, errorCode));
        });
    }

    /**
     * The category-list callbacks do nothing; showCategories waits for the channel-list callbacks,
     * since it reads the categories and filters the titles in one go.
     */
    @Override
    public void onReqMovieCategoryListSuccess() {
    }

    @Override
    public void onReqMovieListFailed(int type) {
        showFailed(type);
    }

    @Override
    public void onReqMovieChannelListSuccess(boolean isNativeData) {
        // Posted to the UI thread because showCategories touches views.
        runOnUiThread(this::showCategories);
    }

    @Override
    public void onReqSeriesListFailed(int errorCode) {
        showFailed(errorCode);
    }

    @Override
    public void onReqSeriesCategoryListSuccess(boolean isReadNative) {
    }

    @Override
    public void onReqSeriesChannelListSuccess(boolean isReadNative) {
        runOnUiThread(this::showCategories);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the presenters drops results that arrive after the activity is gone.
        if (mMovieListPresenter != null) mMovieListPresenter.onDestroy();
        if (mSeriesListPresenter != null) mSeriesListPresenter.onDestroy();
        if (mKidsListPresenter != null) mKidsListPresenter.onDestroy();
    }
}
