/*
 * Shows movie recommendations as a banner plus one horizontal row per category, and sends clicks
 * to the movie main page, a trailer dialog or the player activity. Data is read from
 * JoinTvProduct; when that list is empty, startRec asks MovieRecommendsPresenter, whose callbacks
 * clear isRecDowning and build the views once reclist is set. The binding and the host activity
 * are kept in static fields, so the public static click helpers act on the view from the most
 * recent onCreateView. initData needs that binding, and the connectivity receiver from
 * initReceiver re-runs initData whenever the network comes back, until onDestroy unregisters it.
 */
package com.zaltatro.efile.jointv.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.youth.banner.listener.OnPageChangeListener;
import com.zaltatro.efile.R;
import com.zaltatro.efile.activitys.BaseActivity;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.controls.adapter.RecListAdapter;
import com.zaltatro.efile.controls.interfaces.IDialogBtnListener;
import com.zaltatro.efile.data.recomend.RecCate;
import com.zaltatro.efile.databinding.FragmentMovieBinding;
import com.zaltatro.efile.jointv.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.jointv.activity.VodAndSerialsMainActivity;
import com.zaltatro.efile.jointv.activity.jointv.MovieListPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieListView;
import com.zaltatro.efile.jointv.activity.jointv.MovieRecommendsInteractor;
import com.zaltatro.efile.jointv.activity.jointv.MovieRecommendsPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieRecommendsView;
import com.zaltatro.efile.match.utils.LogUtils;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.horizontal.AdapterView;
import com.zaltatro.efile.view.horizontal.HListView;

import java.util.List;
import java.util.Map;

public class FragmentMovie extends Fragment implements  MovieRecommendsView , View.OnFocusChangeListener, MovieListView {
    /**
     * Index of the last banner item view that gained focus, written by bindRecItemListener; being
     * static, it is shared by every instance.
     */
    public static int curSelIndex = 0;
    private static final String TAG = "FragmentMovie";
    private MovieRecommendsPresenter mMovieRecommendsPresenter;
    private MovieListPresenter mMovieListPresenter;
    /**
     * True while a recommendations request is in flight, so initData and refuseData don't start a
     * second one; cleared by both presenter callbacks and by every connectivity broadcast.
     */
    private boolean isRecDowning;
    /**
     * Context netReceiver is registered on, or null while it is not registered.
     */
    private Context receiverContext;
    /**
     * Static so the static helpers can reach it; each onCreateView replaces it, and it stays null
     * until the first one runs.
     */
    private static FragmentMovieBinding binding; // view数据绑定
    /**
     * Host activity from the latest onCreateView; the helpers cast it to BaseActivity, so the
     * fragment must be hosted by one.
     */
    public static Context mContext;

    /**
     * Every connectivity broadcast clears the in-flight flag first, so a request cut off by a
     * network drop can't block the retry that initData makes once connected.
     */
    private BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.i(TAG, "FragmentMovie netReceiver   " + intent.getAction());
            isRecDowning=false;
            if (NetworkUtils.isConnected()) {
                //联网后重新初始化数据
                initData();
            }
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 绑定 fragment_movie 到本Fragment
        mContext = requireActivity();
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_movie, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogsOut.v(TAG, "onActivityCreated");
    }

    /**
     * 初始化横幅及按钮监听事件
     */

    private void initListener() {
        /**
         * 横幅翻页监听
         */
        binding.layoutBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bound index in step with the visible banner page; the play and trailer
                // buttons read it to pick their entry, e.g. on page 2 they use reclist.get(2).
                binding.setCurListIndex(position);
            }
        });
        /**
         * 播放第一个推荐
         */
        binding.btPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "播放第一个推荐");
                // Before the banner list arrives there is nothing to play, so clicks are ignored
                // until reclist is set.
                if (ListUtil.isEmpty(binding.getReclist())) {
                    return;
                }
                Map<String, String> map = binding.getReclist().get(binding.getCurListIndex());
                turnToDetailMovie(map.get("name"));
            }
        });

        /**
         * 播放第一个推荐预告片
         */
        binding.btPlayTrailer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogsOut.v(TAG, "播放第一个推荐预告片");
                if (ListUtil.isEmpty(binding.getReclist())) {
                    return;
                }
                // Halts banner paging while the trailer dialog is open; nothing here restarts it,
                // but setUserVisibleHint does when the fragment becomes visible again.
                binding.layoutBanner.stop();
                Map<String, String> map = binding.getReclist().get(binding.getCurListIndex());
                String trailer_url = map.get("trailer_url");
                String name = map.get("name");
                LogsOut.v(TAG, "trailer_url " + trailer_url);
                ((BaseActivity) mContext).showPlayTrailerDialog(trailer_url,name, 7, new IDialogBtnListener() {
                    @Override
                    public void iDialogPositiveButtonClick(int position, Object offlinePlayUrl) {
                        if (position == 7) {
                            turnToDetailMovie((String) offlinePlayUrl);
                        }
                    }
                });
            }
        });

        /**
         * 更多按钮（电影主页）
         */
        binding.btSeeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null category name opens the movie main page with no category chosen.
                turnToMovieMain(null);
            }
        });
        binding.btSeeAll.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Returns the scroll view to its top whenever the see-all button gains focus.
                    binding.scrollview.scrollTo(0, 0);
                }
            }
        });
    }

    /**
     * 初始化推荐列表
     */
    private void initRecItemList(List<RecCate> recCateList) {
        // Inflates one row per category in list order and appends it to recListview; old rows are
        // never removed, so callers run this only while reclist is still null to build the rows
        // once.
        LogsOut.v(TAG, "initRecItemList " + recCateList.size());
        for (int i = 0; i < recCateList.size(); i++) {
            RecCate recCate = recCateList.get(i);
            LinearLayout rootView = (LinearLayout) getLayoutInflater().inflate(R.layout.rec_item_list_layout, null);
            TextView tv_title = rootView.findViewById(R.id.tv_title);
            RelativeLayout bt_more1 = rootView.findViewById(R.id.bt_more1);
            HListView horizontalListView1 = rootView.findViewById(R.id.list1);
            tv_title.setText(recCate.getTag());
            bt_more1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The category title, not the tag shown as the row heading, is passed on as
                    // the category name.
                    turnToMovieMain(recCate.getTitle());
                }
            });
            // 第一个列表的更多按钮按上键时滚动到顶部
            if (i == 0) {
                bt_more1.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Acts on key-down only and returns false, so the up key still goes on to
                        // normal focus movement.
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                                binding.scrollview.scrollTo(0, 0);
                            }
                        }
                        return false;
                    }
                });
            }

            // The adapter holds the category's list of maps; a click reads its map back through
            // getItemAtPosition and takes the same path as any other list item.
            horizontalListView1.setAdapter(new RecListAdapter(horizontalListView1.getContext(), recCate.getList()));
            horizontalListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Map<String, String> movieInfo = (Map<String, String>) parent.getItemAtPosition(position);
                    onListItemClick(movieInfo);
                }
            });

            // Every row gets weight 1, so the rows share recListview's space equally.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.weight = 1;
            rootView.setLayoutParams(layoutParams);


            // The row is attached through runOnUiThread, so it is added on the UI thread whichever
            // thread called this method.
            getActivity().runOnUiThread(() -> {
                binding.recListview.addView(rootView);
            });
        }
    }



    public static FragmentMovie newInstance() {
        FragmentMovie f = new FragmentMovie();
        return f;
    }


    /**
     * Stops when checkNoCode returns true or the saved login has expired (with a toast); otherwise
     * a non-empty trailer_url opens the trailer dialog, and an empty or missing one goes straight
     * to the player with the item's name.
     */
    public static void onListItemClick(Map<String ,String> map) {
        LogsOut.v(TAG, "onListItemClick " + map.toString());

        // 电影跳转进行登录检测
        if (((BaseActivity) mContext).checkNoCode()) {
            return;
        }
        // Null login info passes this check; only existing, expired info blocks the click.
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showShort(R.string.login_toast_expired);
            return;
        }

        String trailer_url = map.get("trailer_url");
        String Movie_name  = map.get("name");
        if (!StringUtils.isEmpty(trailer_url)) {
            LogsOut.v(TAG, "播放预告片 " + trailer_url);
            ((BaseActivity) mContext).showPlayTrailerDialog(trailer_url,Movie_name, 7, new IDialogBtnListener() {
                @Override
                public void iDialogPositiveButtonClick(int position, Object offlinePlayUrl) {
                    if (position == 7) {
                        turnToDetailMovie((String) offlinePlayUrl);
                    }
                }


            });
        } else {
            turnToDetailMovie(Movie_name);
        }
    }

    /**
     * Same flow as onListItemClick, but the map comes from the banner list at index i, so i must
     * lie within reclist.
     */
    public static void onMovieIvClicked(int i) {
        // 电影跳转进行登录检测
        if (((BaseActivity) mContext).checkNoCode()) {
            return;
        }
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showShort(R.string.login_toast_expired);
            return;
        }

        Map<String, String> map = (Map<String, String>) binding.getReclist().get(i);
        String trailer_url = map.get("trailer_url");
        String Movie_name=map.get("name");
        if (!StringUtils.isEmpty(trailer_url)) {
            LogsOut.v(TAG, "播放预告片 " + trailer_url);
            ((BaseActivity) mContext).showPlayTrailerDialog(trailer_url, Movie_name, 7, new IDialogBtnListener() {
                @Override
                public void iDialogPositiveButtonClick(int position, Object offlinePlayUrl) {
                    if (position == 7) {
                        turnToDetailMovie((String) offlinePlayUrl);
                    }
                }


            });
        } else {
            turnToDetailMovie(Movie_name);
        }
    }

    /**
     * Same loading rule as initData, without attaching the listeners.
     */
    private void refuseData() {
        if (!ListUtil.isEmpty(JoinTvProduct.getMovieRecommendList())) {
            if (binding.getReclist() == null) {
                binding.setReclist(JoinTvProduct.getMovieRecommendBannerList());
                initRecItemList(JoinTvProduct.getMovieRecommendCateList());
            }
        } else {
            if (!isRecDowning) {
                startRec();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG, "onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG, "onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG, "onPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG, "onStop()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Uses cached recommendations when present, building the banner and rows only while reclist is
     * null; otherwise it starts a download unless one is already running.
     */
    public void initData() {
        if (!ListUtil.isEmpty(JoinTvProduct.getMovieRecommendList())) {
            LogsOut.v(TAG, "initData->初始化界面");
            if (binding.getReclist() == null) {
                binding.setReclist(JoinTvProduct.getMovieRecommendBannerList());
                initRecItemList(JoinTvProduct.getMovieRecommendCateList());
            }
        } else {
            LogsOut.v(TAG, "initData->下载数据");
            if (!isRecDowning) {
                startRec();
            }
        }
        // Listeners are attached even while a download is pending; the play buttons return early
        // until reclist is filled.
        initListener();
    }

    /**
     * Only a list value of 2 reacts, opening the movie main page with the button's tag as the
     * category name; any other value leaves a listener that does nothing.
     */
    public static void bindRecBtnListener(RelativeLayout btn, int list) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list == 2) {
                    LogsOut.v(TAG, "点击更多");
                    turnToMovieMain((String) btn.getTag());
                }
            }
        });
    }

    /**
     * A click opens banner entry i, and gaining focus stores i in curSelIndex.
     */
    public static void bindRecItemListener(RelativeLayout item, int i) {
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMovieIvClicked(i);
            }
        });
        item.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    curSelIndex = i;
                }
            }
        });
    }


    /**
     * Maps i of 1, 2 or 3 to recCate1, recCate2 or recCate3 in the static binding and opens the
     * clicked entry; any other i ignores the click.
     */
    public static void bindRecItemListener(HListView list, int i) {
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogsOut.v(TAG, "onItemClick " + position);

                Map<String, String> movieInfo = null;
                if (i == 1) {
                    movieInfo = getBinding().getRecCate1().getList().get(position);
                } else if (i == 2) {
                    movieInfo = getBinding().getRecCate2().getList().get(position);
                } else if (i == 3) {
                    movieInfo = getBinding().getRecCate3().getList().get(position);
                } else {
                    return;
                }
                FragmentMovie.onListItemClick(movieInfo);
            }
        });
    }

    static FragmentMovieBinding getBinding() {
        return binding;
    }

    /**
     * 跳转电影主页
     */
    public static void turnToMovieMain(String cate_name) {
        // Runs the same code and expiry checks as the item clicks before it starts
        // VodAndSerialsMainActivity; cate_name may be null.
        LogsOut.v(TAG, "跳转电影主页 cate_name = " + cate_name);

        if (((BaseActivity) mContext).checkNoCode()) {
            return;
        }
        if (SeparateS1Product.getLoginSuccessInfo() != null && SeparateS1Product.getLoginSuccessInfo().isExpired()) {
            ToastUtils.showShort(R.string.login_toast_expired);
            return;
        }

        Intent intent = new Intent(mContext, VodAndSerialsMainActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumVod");
        intent.putExtra("cate_name", cate_name);
        mContext.startActivity(intent);
    }

    /**
     * 跳转电影详情
     */
    public static void turnToDetailMovie(String Movie_id) {
        // Callers pass the item's name, which goes into the "name" extra; nothing is checked here,
        // so callers that need the login checks run them first.
        LogsOut.v(TAG, "跳转电影详情 " + Movie_id);

        Intent intent = new Intent(mContext, PremiumVodPlayerActivity.class);
        intent.putExtra("INTENT_KEY_PREMIUM", "premiumVodRecommends");
        intent.putExtra("name", Movie_id);
        mContext.startActivity(intent);
    }

    public void startRec() {
        LogsOut.v(TAG, "startRec");
        // When offline it returns without setting the flag, so the receiver's call to initData can
        // retry once the network is back.
        if (!NetworkUtils.isConnected()) {
            return;
        }

        isRecDowning = true;

        // One presenter is created on first use, reused by later calls and released in onDestroy.
        if (mMovieRecommendsPresenter == null) {
            mMovieRecommendsPresenter = new MovieRecommendsPresenter(this, new MovieRecommendsInteractor());
        }
        mMovieRecommendsPresenter.getMovieRecommends();
    }

    @Override
    public void onReqMovieRecommendsFailed(int msgResId) {
        LogsOut.e(TAG, "showReqMovieRecommendsFailed - " + msgResId);
        // Clearing the flag lets the next initData or refuseData call retry the download.
        isRecDowning = false;
    }

    /**
     * 绑定电影推荐数据
     */
    @Override
    public void onReqMovieRecommendsIv() {
        isRecDowning = false;
        // Rows are appended, so they are built only while reclist is still null.
        if (binding.getReclist() == null) {
            binding.setReclist(JoinTvProduct.getMovieRecommendBannerList());
            initRecItemList(JoinTvProduct.getMovieRecommendCateList());
        }
    }

    @Override
    public void onReqMovieChannelListSuccess(boolean isContainAdult) {

    }

    @Override
    public void onReqMovieListFailed(int msgResId) {

    }

    @Override
    public void onReqMovieCategoryListSuccess() {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // bringToFront draws the enlarged view above its siblings; gaining focus scales it to
            // 1.1 and losing focus returns it to 1.0, each over 200 ms.
            v.bringToFront();
            ViewCompat.animate(v).setDuration(200).scaleX(1.1f).scaleY(1.1f).start();
        } else {
            ViewCompat.animate(v).setDuration(200).scaleX(1.0f).scaleY(1.0f).start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogsOut.v(TAG, "onDestroy");
        if (mMovieRecommendsPresenter != null) {
            mMovieRecommendsPresenter.onDestroy();
        }
        if (mMovieListPresenter != null) {
            mMovieListPresenter.onDestroy();
        }
        // Unregisters only if initReceiver ran, then resets the field so a later call cannot
        // unregister the receiver a second time.
        if (receiverContext != null) {
            receiverContext.unregisterReceiver(netReceiver);
            receiverContext = null;
        }
    }

    /**
     * 初始化监听网络状态的广播接收器
     */
    public void initReceiver() {
        //注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // getContext must be non-null here, so this must be called while the fragment is attached.
        receiverContext = getContext();
        // The overload with flags exists from API 26; RECEIVER_EXPORTED lets the system's
        // connectivity broadcasts reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            receiverContext.registerReceiver(netReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            receiverContext.registerReceiver(netReceiver, filter);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogsOut.v(TAG,  "isVisibleToUser3 " +  isVisibleToUser);
        // onCreateView 执行前 binding 可能为空
        if (binding != null) {
            // Banner autoplay runs only while the fragment is visible to the user.
            if (isVisibleToUser) {
                binding.layoutBanner.start();
            } else {
                binding.layoutBanner.stop();
            }
        }
    }


}
