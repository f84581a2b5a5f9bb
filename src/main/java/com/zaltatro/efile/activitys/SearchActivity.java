/*
 * Lets a TV user search every movie, series, kids and live item by typing on an on-screen letter
 * grid or by voice, and opens the chosen item in a player. onCreate fetches any of the three
 * on-demand lists that are still empty through their presenters, and tracks each request with a
 * download flag. The presenter callbacks clear those flags; once all three are zero, message 1 on
 * mhandler runs initValue, which merges the lists with the live channels into tv_channel_list. The
 * typed query lives in sb_search, kept in step with the EditText. initChannelList filters on a
 * worker thread, and message 2 redraws the result grid; clicking a result may pass a child-lock
 * password dialog before turnToPlay starts the live or on-demand player.
 */
package com.zaltatro.efile.activitys;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.zaltatro.efile.R;
import com.zaltatro.efile.adapter.SearchGridViewAdapter;
import com.zaltatro.efile.controls.SeparateS1Product;
import com.zaltatro.efile.data.live.Live;
import com.zaltatro.efile.jointv.activity.PremiumVodPlayerActivity;
import com.zaltatro.efile.jointv.activity.jointv.KidsListInteractor;
import com.zaltatro.efile.jointv.activity.jointv.KidsListPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieListInteractor;
import com.zaltatro.efile.jointv.activity.jointv.MovieListPresenter;
import com.zaltatro.efile.jointv.activity.jointv.MovieListView;
import com.zaltatro.efile.jointv.activity.jointv.SeriesListInteractor;
import com.zaltatro.efile.jointv.activity.jointv.SeriesListPresenter;
import com.zaltatro.efile.jointv.activity.jointv.SeriesListView;
import com.zaltatro.efile.jointv.adapter.GridViewChannelListAdapter;
import com.zaltatro.efile.jointv.db.lock.LockDaoUtil;
import com.zaltatro.efile.jointv.utils.SortList;
import com.zaltatro.efile.nutils.NetUtil;
import com.zaltatro.efile.utils.Contant;
import com.zaltatro.efile.utils.JoinTvProduct;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.CustomGridView_Not_UP;
import com.zaltatro.efile.view.MyLoadingDialog;
import com.zaltatro.efile.view.MySmDialog;

import java.io.Serializable;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers the screen with ARouter under "/jtv/search" so it can be opened by route path.
 */
@Route(path = "/jtv/search")
public class SearchActivity extends BaseActivity implements MovieListView, SeriesListView {
    private static final String TAG = "SearchActivity";
    /**
     * Intent extra carrying voice-recognised text; initValue runs it as a query once the channel
     * list has been built.
     */
    public static final String KEY_SEARCH_VOICE = "key_search_voice";
    private GridView search_gv;//键盘布局的gridview
    private CustomGridView_Not_UP GridView_ChannelList;//键盘下部频道列表
    private EditText search_tv_value;//键盘输入内容
    private SharedPreferences mLast;
    /**
     * Labels of the on-screen keyboard; a click on grid cell n appends searchValue[n] to the
     * query, so the adapter must show the array in this same order.
     */
    private String[] searchValue = {"A", "B", "C",
            "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X",
            "Y", "Z", "ç", "â", "ã", "á", "à", "ê", "é", "õ", "ô", "ó", "í", "ú", ",", ".", "/", ":", "#",
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "0"
    };//键盘上所有显示的值

    /**
     * Read from preferences in onCreate with a default of true, so the lock check on click runs
     * unless the preference was set to false.
     */
    private boolean isOpenChildLock = false;

    private Context mContext;

    /**
     * Working copy of the query; the TextWatcher rewrites it from the EditText on every change,
     * and the button handlers edit it and push it back with setText.
     */
    private StringBuffer sb_search = new StringBuffer();//键盘输入内容

    /**
     * Merged, de-duplicated list of every searchable item; each item is a map with keys such as
     * "name", "id" and "channel_type", plus a cached "name2" once filterDatas has seen it.
     */
    private List<Map<String, String>> tv_channel_list = new ArrayList<Map<String, String>>();//所有频道列表

    /**
     * Items currently shown in the result grid; the click and selection handlers index into it by
     * grid position, so it must match the adapter's data.
     */
    private List<Map<String, String>> per_channel_group = new ArrayList<Map<String, String>>();//键盘输入过滤后的内容
    private GridViewChannelListAdapter gridViewChannelListAdapter = null;

    private EditText oldPassword;
    private EditText mNewPassword;
    private EditText sureNewPassword;
    /**
     * Overwritten from the "user_code" preference each time the unlock dialog is confirmed, so
     * this starting value never takes part in the check.
     */
    private String userCode = "0000";//锁台密码
    private String inputCode;
    /**
     * The change-password dialog only accepts a new user code when its first field equals this
     * value.
     */
    private String rootCode = "7816";//root密码
    private EditText codeET;

    /**
     * The item last clicked in the result grid; turnToPlay reads it, possibly later, after the
     * lock dialog succeeds.
     */
    private Map<String, String> curr_channel = null;
    private TextView channeltype_title_rate;
    private int gv_item_position;

    /**
     * Download flags: 1 while the matching list request is in flight, 0 otherwise; refreshData
     * builds the list only when the movie, kids and series flags are all 0.
     */
    private int downloadMovieStatus;
    private int downloadSeriesStatus;
    private int downloadKidsStatus;
    private int downloadLiveStatus;
    private int downloadtype;

    private MovieListPresenter mMovieListPresenter;
    private KidsListPresenter mKidsListPresenter;
    private SeriesListPresenter mSeriesListPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_grid);

        mContext = this;

        // Registration lets String events reach oneParamFun; onDestroy unregisters.
        EventBus.getDefault().register(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//隐藏键盘
        mLast = getSharedPreferences("elinksmart_preferences", MODE_PRIVATE);
        isOpenChildLock = mLast.getBoolean("isOpenChildLock", true);

        initView();

        //电影频道列表
        if (ListUtil.isEmpty(JoinTvProduct.getMovieChannelList())) {
            // Only lists still empty in JoinTvProduct are fetched; the flag is set before the
            // request starts so the callback finds it at 1.
            if (NetUtil.isConnectingToInternet(this)) {
                downloadMovieStatus = 1;
                MyLoadingDialog.show(mContext);
                mMovieListPresenter = new MovieListPresenter(SearchActivity.this, new MovieListInteractor());
                mMovieListPresenter.getPageData();
            } else {
                Contant.makeText(mContext, R.string.toast_network_connect_error, Toast.LENGTH_LONG);
                // Without a network the list cannot be filled, so the screen closes;
                // finishActivity guards against repeat finish calls when several lists are
                // missing.
                finishActivity();
            }
        }

        //儿童频道列表
        if (ListUtil.isEmpty(JoinTvProduct.getKidsChannelList())) {
            if (NetUtil.isConnectingToInternet(this)) {
                downloadKidsStatus = 1;
                MyLoadingDialog.show(mContext);
                mKidsListPresenter = new KidsListPresenter(SearchActivity.this, new KidsListInteractor());
                mKidsListPresenter.getPageData();
            } else {
                Contant.makeText(mContext, R.string.toast_network_connect_error, Toast.LENGTH_LONG);
                finishActivity();
            }
        }

        //连续剧频道列表
        if (ListUtil.isEmpty(JoinTvProduct.getSeriesChannelList())) {
            if (NetUtil.isConnectingToInternet(this)) {
                downloadSeriesStatus = 1;
                MyLoadingDialog.show(mContext);
                mSeriesListPresenter = new SeriesListPresenter(SearchActivity.this, new SeriesListInteractor());
                mSeriesListPresenter.getSeriesList();
            } else {
                Contant.makeText(mContext, R.string.toast_network_connect_error, Toast.LENGTH_LONG);
                finishActivity();
            }
        }

        // When every list was already cached no request started and no callback will come, so the
        // search list is built right here instead of through refreshData.
        if (downloadMovieStatus == 0 && downloadKidsStatus == 0 && downloadSeriesStatus == 0) {
            initValue();
        }
    }

    /**
     * Builds tv_channel_list from the cached series, movie and kids lists plus the live list, then
     * shows all of it; it is called from onCreate or through message 1 on the main thread.
     */
    private void initValue() {
        // Starting from empty makes a repeated call rebuild the list instead of appending a second
        // copy.
        tv_channel_list.clear();

        long start = System.currentTimeMillis();
        //medialist
        if (!ListUtil.isEmpty(JoinTvProduct.getSeriesChannelList()) && tv_channel_list != null && !tv_channel_list.containsAll(JoinTvProduct.getSeriesChannelList())) {//	连续剧节目 List
            // Each list is added only when non-empty and not already wholly present, so a list
            // equal to one added before it is skipped; order is series, movies, kids, then live.
            Log.i(TAG, "添加剧集节目数：" + JoinTvProduct.getSeriesChannelList().size());
            tv_channel_list.addAll(JoinTvProduct.getSeriesChannelList());
        }
        if (!ListUtil.isEmpty(JoinTvProduct.getMovieChannelList()) && tv_channel_list != null && !tv_channel_list.containsAll(JoinTvProduct.getMovieChannelList())) {//	电影节目 List
            Log.i(TAG, "添加电影节目数：" + JoinTvProduct.getMovieChannelList().size());
            tv_channel_list.addAll(JoinTvProduct.getMovieChannelList());
        }
        if (!ListUtil.isEmpty(JoinTvProduct.getKidsChannelList()) && tv_channel_list != null && !tv_channel_list.containsAll(JoinTvProduct.getKidsChannelList())) {//	儿童节目 List
            Log.i(TAG, "添加儿童节目数：" + JoinTvProduct.getKidsChannelList().size());
            tv_channel_list.addAll(JoinTvProduct.getKidsChannelList());
        }

        //livelist
        List<Live> liveList = SeparateS1Product.searchLiveList("");
        // Each live channel is turned into a map with the same keys the on-demand items use, plus
        // channel_type "Living", which turnToPlay uses to choose the live player.
        if (!ListUtil.isEmpty(liveList)) {
            List<Map<String, String>> tempLiveChannelList = new ArrayList<>();
            Map<String, String> map = new HashMap<String, String>();
            for (Live tempLive : liveList) {
                String icon = tempLive.getIcon();
                // A live item with no icon gets one built from the first picture base URL: base
                // "B" and id "12" give "B/ch/12.jpg"; with no login info or no URLs the icon stays
                // null.
                if (icon == null && SeparateS1Product.getLoginSuccessInfo() != null) {
                    final String[] pictureUrl = SeparateS1Product.getLoginSuccessInfo().getUrl_picture();
                    if (pictureUrl != null && pictureUrl.length > 0) {
                        icon = pictureUrl[0] + "/ch/" + tempLive.getId() + ".jpg";
                    }
                }
                // A fresh map per channel keeps entries from sharing one object; the map created
                // before the loop is replaced on the first pass.
                map = new HashMap<String, String>();
                map.put("categoryId", "" + tempLive.getCateid());//频道分类ID
                map.put("name", "" + tempLive.getTitle());//频道名字
                map.put("id", "" + tempLive.getId());//播放ID
                map.put("icon", icon);//频道图标
                map.put("channel_url", SeparateS1Product.getPlayUrlById(tempLive.getId()));//播放地址(有的播放地址是一样的)
                map.put("channel_type", "Living");//节目类型
                map.put("onlineMediacode", tempLive.getId());//素材ID
                tempLiveChannelList.add(map);
            }
            // The live maps are all newly built, so containsAll compares them to existing items by
            // map equality, key by key.
            if (tv_channel_list != null && !tv_channel_list.containsAll(tempLiveChannelList)) {//直播节目
                Log.i(TAG, "添加直播节目数：" + tempLiveChannelList.size());
                tv_channel_list.addAll(tempLiveChannelList);
            }
        }

        // 频道去重
        tv_channel_list = SortList.sortProgramListemoveDuplicate(tv_channel_list);
        // start and end only time the merge and de-duplication for the log.
        long end = System.currentTimeMillis();
        long time = end - start;   //总共花了多少时间
        Log.i("hyt", "time = " + time);

        // The grid starts with every item; per_channel_group is a separate list, so later
        // filtering can replace it without touching tv_channel_list.
        per_channel_group.clear();
        per_channel_group.addAll(tv_channel_list);
        // View updates are posted to the UI thread; the grid gets a new adapter over
        // per_channel_group and focus returns to the first cell.
        runOnUiThread(() -> {
            channeltype_title_rate.setText(getResources().getString(R.string.totals) + per_channel_group.size());
            gridViewChannelListAdapter = new GridViewChannelListAdapter(mContext, per_channel_group);
            GridView_ChannelList.setAdapter(gridViewChannelListAdapter);
            GridView_ChannelList.setSelection(0);
        });

        // 语音搜索
        String stringExtra = getIntent().getStringExtra(KEY_SEARCH_VOICE);
        // Voice text passed in the launching Intent is searched only after the list exists; blank
        // or whitespace-only text is ignored.
        if (!StringUtils.isTrimEmpty(stringExtra)) {
            oneParamFun(stringExtra);
        }
    }

    //返回列表数据
    private List<Map<String, String>> filterDatas(String str) {
        // Returns the items whose folded name contains the folded query, ignoring case; both sides
        // are folded by the same three steps.
        List<Map<String, String>> filterDateList = new ArrayList<Map<String, String>>();
        // NFD splits accented letters into a base letter plus a combining mark, removing non-ASCII
        // drops the mark, and the last step drops spaces and punctuation: "Ação 2!" becomes "Acao
        // 2!" and then "Acao2". A query made only of symbols, such as "#", folds to "" and so
        // matches every item.
        String str_all = Normalizer.normalize(str, Normalizer.Form.NFD);
        String str1 = str_all.replaceAll("[^\\p{ASCII}]", "");//变拉丁字母成英文字母
        str = str1.replaceAll("[^a-zA-Z0-9]", "");//去除所有符号
        Log.i("hyt", "str " + str);
        String str_name;
        for (int i = 0; i < tv_channel_list.size(); i++) {
            String str_name_all = tv_channel_list.get(i).get("name");
            str_name = tv_channel_list.get(i).get("name2");
            // The folded name is cached in the item's own map under "name2", so each name is
            // folded once and later searches reuse it.
            if (str_name == null) {
                str_name_all = Normalizer.normalize(str_name_all, Normalizer.Form.NFD);
                str_name = str_name_all.replaceAll("[^\\p{ASCII}]", "");//变拉丁字母成英文字母
                str_name = str_name.replaceAll("[^a-zA-Z0-9]", "");//去除所有符号
                tv_channel_list.get(i).put("name2", str_name);
            }
            if (str_name != null && str != null) {
                // Matching is a lowercase substring test: the query "acao" matches a name folded
                // to "TheAcaoShow".
                if (str_name.toLowerCase().contains(str.toLowerCase())) {
                    filterDateList.add(tv_channel_list.get(i));
                }
            }
        }
        return filterDateList;
    }

    private void initView() {
        search_tv_value = this.findViewById(R.id.search_tv_value);//键盘输入内容
        // Text typed by any other keyboard reaches sb_search only through this watcher; setText
        // calls from the buttons also pass through it.
        search_tv_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                if (sb_search != null) {
                    sb_search.setLength(0);
                    sb_search.append(text);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ((Button) this.findViewById(R.id.search_delete)).setOnClickListener(v -> {//键盘删除
            // Delete removes the last character when there is one; the EditText is then rewritten
            // from the buffer.
            if (sb_search.length() > 0) {
                sb_search.deleteCharAt(sb_search.length() - 1);
            }
            search_tv_value.setText(sb_search.toString());
        });
        ((Button) this.findViewById(R.id.search_clear)).setOnClickListener(v -> {//键盘全部清除
            // Replacing the buffer and then setting its empty text leaves sb_search and the
            // EditText both empty.
            if (sb_search.length() > 0) {
                sb_search = new StringBuffer();
            }
            search_tv_value.setText(sb_search.toString());
        });
        ((Button) this.findViewById(R.id.search_space)).setOnClickListener(v -> {//键盘空格
            // Space appends a space to the buffer; filterDatas strips it again, so spaces only
            // affect what the user sees.
            if (sb_search != null) {
                sb_search.append(" ");
                search_tv_value.setText(sb_search.toString());
            }
        });
        ((Button) this.findViewById(R.id.search_search)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//键盘搜索（没输入时显示全部频道）
                // Runs the filter on the current sb_search; an empty query lists every item.
                initChannelList();
            }
        });

        search_gv = findViewById(R.id.search_gv);
        // The keyboard grid shows searchValue in array order, which the click handler below relies
        // on.
        SearchGridViewAdapter search1 = new SearchGridViewAdapter(SearchActivity.this, searchValue);
        search_gv.setAdapter(search1);
        search_gv.setOnItemClickListener((parent, view, position, id) -> {
            // Position is checked against the array length before appending that key's label and
            // echoing the buffer into the EditText.
            if (searchValue != null && searchValue.length > position) {
                sb_search.append(searchValue[position]);
                search_tv_value.setText(sb_search.toString());
            }
        });

        channeltype_title_rate = this.findViewById(R.id.channeltype_title_rate);
        GridView_ChannelList = this.findViewById(R.id.serach_ChannelList);
        // Five items per row in the result grid; the following calls set the focus selector
        // drawables and the scale values passed to CustomGridView_Not_UP.
        GridView_ChannelList.setNumColumns(5);//每行显示的频道数量
        GridView_ChannelList.setSelector(R.drawable.anim11);
        GridView_ChannelList.setMySelector(R.drawable.gridview_focusedbg);
        GridView_ChannelList.setMyScaleValues(1.1f, 1.1f);
        GridView_ChannelList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Moving focus shows the focused item's name in the label; the size check skips
                // positions outside the current list.
                if (per_channel_group != null && per_channel_group.size() > position) {
                    ((TextView) SearchActivity.this.findViewById(R.id.search_channelname)).setText(per_channel_group.get(position).get("name"));
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        GridView_ChannelList.setOnItemClickListener((parent, view, position, id) -> {
            // Position and item are stored before the lock check, so toSynopsis, which may run
            // later from the dialog, plays this item.
            gv_item_position = position;
            curr_channel = per_channel_group.get(position);
            String title = curr_channel.get("name");// 频道名字
            // A locked title needs the user code before playing, and only while the child lock is
            // on; otherwise it plays at once.
            if (isOpenChildLock && LockDaoUtil.isLockedSeriesData(mContext, title)) {
                MySmDialog.Builder builder = new MySmDialog.Builder(mContext);
                LayoutInflater inflater = getLayoutInflater();
                final View layout = inflater.inflate(R.layout.jointv_lock_code_input_dialog, null);
                TextView codeTV = layout.findViewById(R.id.codeTV);
                // Clicking the text in the unlock dialog opens a second dialog that sets a new
                // user code, gated by rootCode rather than the current user code.
                codeTV.setOnClickListener(view12 -> {
                    MySmDialog.Builder builder1 = new MySmDialog.Builder(mContext);
                    LayoutInflater inflater1 = getLayoutInflater();
                    final View layout1 = inflater1.inflate(R.layout.lock_set_password_code_input_dialog, null);
                    oldPassword = (EditText) layout1.findViewById(R.id.codeET_old);
                    mNewPassword = (EditText) layout1.findViewById(R.id.codeET_new);
                    sureNewPassword = (EditText) layout1.findViewById(R.id.codeET_new_two);
                    TextView oldPasswordText = layout1.findViewById(R.id.oldPasswordText);
                    oldPasswordText.setText(R.string.root_text);
                    builder1.setContentView(layout1);
                    builder1.setTitle(R.string.change_Password);
                    builder1.setPositiveButton(R.string.dialog_ok_str, (dialog1, which1) -> {
                        String old = oldPassword.getText().toString();
                        String newone = mNewPassword.getText().toString();
                        String newtwo = sureNewPassword.getText().toString();
                        // Checks run in order and stop at the first failure, focusing the field to
                        // fix: old filled, new filled, confirmation filled, old equals rootCode,
                        // new differs from old, confirmation equals new.
                        if (!old.isEmpty()) {
                            if (!newone.isEmpty()) {
                                if (!newtwo.isEmpty()) {
                                    if (old.equals(rootCode)) {
                                        if (!old.equals(newone)) {
                                            if (newtwo.equals(newone)) {// 两次输入的新密码一致
                                                Contant.makeTextString(mContext, getString(R.string.toast_change_Password_complete), Toast.LENGTH_LONG);//提示修改密码成功
                                                // commit writes synchronously, so the next unlock
                                                // attempt reads the new "user_code".
                                                mLast.edit().putString("user_code", newone).commit();
                                                // Only success dismisses; every failure branch
                                                // leaves the dialog open with a toast.
                                                dialog1.dismiss();
                                            } else {
                                                Contant.makeTextString(mContext, getString(R.string.toast_two_new_different), Toast.LENGTH_LONG);//两次密码要一致
                                                sureNewPassword.requestFocus();
                                            }
                                        } else {
                                            Contant.makeTextString(mContext, getString(R.string.toast_root_new_same_error), Toast.LENGTH_LONG);//新密码与之前密码不能相同
                                            mNewPassword.requestFocus();
                                        }
                                    } else {
                                        Contant.makeTextString(mContext, getString(R.string.toast_root_password_error), Toast.LENGTH_LONG);//root错误
                                        oldPassword.requestFocus();
                                    }
                                } else {
                                    Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);//新密码不能为空
                                    sureNewPassword.requestFocus();
                                }
                            } else {
                                Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);//新密码不能为空
                                mNewPassword.requestFocus();
                            }
                        } else {
                            Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);//密码不能为空
                            oldPassword.requestFocus();
                        }
                    });
                    builder1.setNegativeButton(R.string.dialog_cancel_str, (dialog1, which1) -> dialog1.dismiss());
                    Dialog passwordDialog = builder1.create();
                    passwordDialog.show();
                    // The size is set after show(), half of the display in each direction with the
                    // background dimmed at 0.6; on a 1920x1080 display the dialog is 960x540.
                    WindowManager.LayoutParams params = passwordDialog.getWindow().getAttributes();
                    Display display1 = getWindowManager().getDefaultDisplay();
                    params.dimAmount = 0.6f;
                    params.width = (int) (display1.getWidth() * 0.5);
                    params.height = (int) (display1.getHeight() * 0.5);

                    passwordDialog.getWindow().setAttributes(params);
                    passwordDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                });
                codeET = layout.findViewById(R.id.codeET);
                builder.setTitle(getResources().getString(R.string.dialog_input_password));
                builder.setContentView(layout);
                builder.setPositiveButton(R.string.dialog_ok_str, (dialog, which) -> {

                    // The stored code is read on each attempt, so a change made in the other
                    // dialog applies at once; if none was saved, the default given to getString is
                    // used.
                    inputCode = codeET.getText().toString();
                    userCode = mLast.getString("user_code", "8888");//默认密码
                    // Empty input or a wrong code keeps the dialog open with the field focused;
                    // only a match plays the item and dismisses.
                    if (inputCode.isEmpty()) {
                        Contant.makeTextString(mContext, getString(R.string.toast_password_null), Toast.LENGTH_LONG);//密码不能为空
                        codeET.requestFocus();
                    } else {

                        if (inputCode.equals(userCode)) {
                            toSynopsis();
                            dialog.dismiss();
                        } else {
                            codeET.requestFocus();
                            Contant.makeTextString(mContext, getString(R.string.toast_password_error), Toast.LENGTH_LONG);
                        }
                    }

                });
                builder.setNegativeButton(R.string.dialog_cancel_str, (dialog, which) -> dialog.dismiss());
                Dialog passwordDialog = builder.create();
                passwordDialog.show();
                WindowManager.LayoutParams params = passwordDialog.getWindow().getAttributes();
                Display display1 = getWindowManager().getDefaultDisplay();
                params.dimAmount = 0.6f;
                // 40% of the display in each direction: 768x432 on a 1920x1080 display.
                params.width = (int) (display1.getWidth() * 0.4);
                params.height = (int) (display1.getHeight() * 0.4);
                passwordDialog.getWindow().setAttributes(params);
                passwordDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                toSynopsis();
            }
        });
    }

    /**
     * 跳转播放
     */
    private void toSynopsis() {
        // Called once the lock check has passed or was not needed.
        turnToPlay();
    }

    /**
     * 根据具体的条件筛选频道列表
     */
    public void initChannelList() {
        // Shows a loading dialog, filters on a worker thread, then message 2 on mhandler replaces
        // the adapter and closes the dialog on the main thread.
        MyLoadingDialog.show(mContext, "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                // A new list is assigned rather than cleared, so the adapter still on screen keeps
                // its old data until message 2 swaps in the new one.
                per_channel_group = new ArrayList<Map<String, String>>();
                // A non-empty query goes through filterDatas; an empty one copies every item.
                if (sb_search != null && sb_search.toString().length() > 0 && !sb_search.toString().equals("")) {//根据键盘输入内容，显示指定名称的频道列表
                    per_channel_group = filterDatas(sb_search.toString());
                } else {
                    per_channel_group.addAll(tv_channel_list);//显示所有频道列表
                }

                long end = System.currentTimeMillis();
                long time = end - start;   //总共花了多少时间
                Log.i("hyt", "time = " + time);
                // Views may only be touched on the main thread, so the result is handed back
                // through the handler.
                mhandler.sendEmptyMessage(2);

            }

        }).start();
    }

    /**
     * Built along with the activity on the main thread, so its messages run there: 1 rebuilds the
     * full list after the downloads, 2 shows a filter result.
     */
    private Handler mhandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    initValue();
                    break;
                case 2:
                    channeltype_title_rate.setText(getResources().getString(R.string.totals) + per_channel_group.size());
                    gridViewChannelListAdapter = new GridViewChannelListAdapter(mContext, per_channel_group);
                    GridView_ChannelList.setAdapter(gridViewChannelListAdapter);
                    MyLoadingDialog.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenters that were created are released and dropped; they remain null when their list
        // was already cached.
        if (mMovieListPresenter != null) {
            mMovieListPresenter.onDestroy();
            mMovieListPresenter = null;
        }

        if (mSeriesListPresenter != null) {
            mSeriesListPresenter.onDestroy();
            mSeriesListPresenter = null;
        }

        // Closes the loading dialog in case a request or a filter is still running.
        MyLoadingDialog.dismiss();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onReqMovieCategoryListSuccess() {

    }

    @Override
    public void onReqMovieChannelListSuccess(boolean isSuccess) {
        // Movie and kids requests both end in these callbacks; each call clears the movie flag if
        // set, otherwise the kids flag, so two calls are needed when both were pending.
        if (downloadMovieStatus == 1) {
            downloadMovieStatus = 0;
        } else if (downloadKidsStatus == 1) {
            downloadKidsStatus = 0;
        }
        // refreshData builds the list only after the last pending flag clears.
        refreshData();
    }

    @Override
    public void onReqMovieListFailed(int flag) {
        // A failure clears a flag the same way as a success, so the flags still reach zero.
        if (downloadMovieStatus == 1) {
            downloadMovieStatus = 0;
        } else if (downloadKidsStatus == 1) {
            downloadKidsStatus = 0;
        }
        refreshData();
        // After the flags are updated the error is shown and the screen closes.
        getHttpDataFailed();
    }

    @Override
    public void onReqSeriesCategoryListSuccess(boolean isSuccess) {

    }

    @Override
    public void onReqSeriesChannelListSuccess(boolean isSuccess) {
        // The series request has its own flag, cleared on either outcome.
        downloadSeriesStatus = 0;
        refreshData();
    }

    @Override
    public void onReqSeriesListFailed(int flag) {
        downloadSeriesStatus = 0;
        refreshData();
        getHttpDataFailed();
    }

    private void getHttpDataFailed() {
        // Nothing is shown when the activity is already closing, for example after an earlier
        // failed request.
        if (isFinishing()) {
            return;
        }

        runOnUiThread(() -> {
            MyLoadingDialog.dismiss();
            Contant.makeText(mContext, R.string.server_connect_error, Toast.LENGTH_LONG);
            finishActivity();
        });
    }

    private void refreshData() {
        // With all three requests finished, the loading dialog closes and message 1 runs initValue
        // on the main thread.
        if (downloadMovieStatus == 0 && downloadKidsStatus == 0 && downloadSeriesStatus == 0) {
            MyLoadingDialog.dismiss();
            mhandler.sendEmptyMessage(1);
        }
    }

    private void finishActivity() {
        // finish is called only once, though several branches in onCreate and the failure path can
        // reach here.
        if (!isFinishing()) {
            finish();
        }
    }

    protected void turnToPlay() {
        // Nothing happens when no item has been clicked.
        if (curr_channel != null) {
            for (String key : curr_channel.keySet()) {
                LogsOut.v(TAG, "turnToPlay(),key=" + key + ",value=" + curr_channel.get(key));
            }
            // Items built in initValue from the live list carry channel_type "Living"; any other
            // type opens the on-demand player.
            if ("Living".equalsIgnoreCase(curr_channel.get("channel_type"))) {// 直播
                Live tempLive = new Live();
                // categoryId was stored as "" + cateid, so it parses back to the original number.
                tempLive.setCateid(Integer.parseInt(curr_channel.get("categoryId")));//设置分类
                tempLive.setTitle(curr_channel.get("name"));
                tempLive.setId(curr_channel.get("id"));
                // The chosen channel is handed over through SeparateS1Product; the Intent itself
                // carries no extras.
                SeparateS1Product.setCurrLive(tempLive);
                Intent intent = new Intent();
                intent.setClass(this, IJKPlayerS1Activity.class);
                startActivity(intent);
            } else {// 点播节目
                Intent intent = new Intent(mContext, PremiumVodPlayerActivity.class);
                // The whole item map goes to the player as the "current" extra, started with
                // request code 10000.
                intent.putExtra("INTENT_KEY_PREMIUM", "premiumAlls");
                intent.putExtra("current", (Serializable) curr_channel);
                startActivityForResult(intent, 10000);
            }
        }
    }

    /**
     * Receives String events on the main thread, and is also called directly from initValue for
     * voice text from the Intent.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void oneParamFun(String oneParamStr) {
        LogsOut.v(TAG, "语音之节目名搜索: -------" + oneParamStr);
        // null and the "ShowTip" message are ignored; any other text replaces the whole query.
        if (oneParamStr != null && !StringUtils.equals(oneParamStr, "ShowTip")) {
            sb_search = new StringBuffer();
            sb_search.append(oneParamStr);
            // setText also fires the TextWatcher, which rewrites sb_search with the same text.
            search_tv_value.setText(sb_search.toString());

            // Called on the main thread, so runOnUiThread runs initChannelList at once; the
            // filtering still happens on its worker thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    initChannelList();
                }
            });
        }
    }
}
