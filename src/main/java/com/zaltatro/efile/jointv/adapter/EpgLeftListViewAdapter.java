/*
 * Backs a ListView of Program rows, showing a 1-based number, the program name, an icon and a
 * highlight for the clicked row. getView binds recycled rows through ViewHolder, and
 * setClickedPosition stores the highlighted index and redraws. The private helpers run DB_DAO or
 * SeparateProduct lookups on the RxJava io scheduler and apply the results on the main thread.
 * They change a view only while it is still VISIBLE, which guards against rows that were rebound
 * or hidden meanwhile.
 */
package com.zaltatro.efile.jointv.adapter;

import a2.f_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.v_2;
import com.bumptech.glide.b_2;
import com.zaltatro.efile.DB.news.DB_DAO;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.epgXmlData.EpgProgram;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.MyApplication;
import com.zaltatro.efile.utils.SeparateProduct;
import com.zaltatro.efile.utils.Settings;
import com.zaltatro.efile.utils.taskUtil.ListUtil;

import java.util.List;
import java.util.concurrent.Callable;

import l1.j_2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class EpgLeftListViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<Program> mList;
    private static final String TAG = "MyOK_ListViewAdapter:wqm:lock";
    /**
     * -1 matches no row position, so initially nothing is highlighted.
     */
    private int clickedPosition = -1;
    /**
     * Compared case-insensitively with "LIVE" in getView to choose the icon handling, so it must
     * not be null.
     */
    private String type;
    private SharedPreferences mLast;
    /**
     * Read once from Settings at construction; later changes to the active code are not picked up
     * by this adapter.
     */
    private String activeCode;

    class ViewHolder {
        ImageView img;
        ImageView now_play_img;
        ImageView mImg_program_fav;
        ImageView program_lock;
        ImageView program_playback;
        TextView tv;
        TextView tv_id;
        TextView tv_info;
    }

    public EpgLeftListViewAdapter(Context context, List<Program> list, String type) {
        mContext = context;
        mList = list;
        this.type = type;
        mLast = context.getSharedPreferences("elinksmart_preferences",
                android.content.Context.MODE_PRIVATE);
        activeCode = Settings.getInstance(context).getActiveCode();
    }

    /**
     * Looks up the current EPG entry for each Program by name and stores it on that Program. The
     * lookups run on the io scheduler, and after all of them finish a single redraw is posted on
     * the main thread. If any lookup throws, the remaining programs are skipped, and the empty
     * onError means no redraw happens.
     */
    private void epgInfoTaskStart() {
        LogsOut.v(TAG, "### MyOK_ListViewAdapter epgInfoTaskStart ###");
        if (!ListUtil.isEmpty(mList)) {
            Observable.from(mList)
                    .observeOn(Schedulers.io())
                    .map(new Func1<Program, Integer>() {
                        @Override
                        public Integer call(Program program) {
                            EpgProgram epgProgram = SeparateProduct.getCurrEpgByProgramName(MyApplication.context(), program.getProgramName());
                            program.setEpgProgram(epgProgram);
                            // The returned value only signals progress; the useful result is the
                            // EpgProgram stored on the Program itself.
                            return 1;
                        }

                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {
                            // One refresh after every Program is updated, instead of one per item.
                            EpgLeftListViewAdapter.this.notifyDataSetChanged();
                            LogsOut.v(TAG, "### MyOK_ListViewAdapter onCompleted notifyDataSetChanged ###");
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Integer integer) {
                            LogsOut.v(TAG, "### MyOK_ListViewAdapter onNext ###");
                        }
                    });
        }
    }

    /**
     * Queries the favourite flag for olm in the database, passing "true" as a fixed argument. The
     * parameters shadow the fields of the same names, so the values passed in are the ones used.
     */
    private void setFavIconByDao(String activeCode, String olm, String type, final ImageView imageView) {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                DB_DAO dbDao = DB_DAO.getInstance(mContext);
                return dbDao.isFav(activeCode, olm, "true", type);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        LogsOut.v(TAG, "onCompleted()" + imageView.getId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogsOut.e(TAG, e.toString());
                    }

                    @Override
                    public void onNext(Boolean currEpg) {
                        // A hidden icon stays hidden and a visible one is hidden on false, so this
                        // result can never make an icon visible.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            imageView.setVisibility(currEpg ? View.VISIBLE : View.INVISIBLE);
                            LogsOut.e(TAG,
                                    "setLockIconByDao()->visibile:" + imageView.getId() + ";currEpg=" + currEpg);
                        } else
                            LogsOut.e(TAG,
                                    "setLockIconByDao()->gone:" + imageView.getId() + ";currEpg=" + currEpg);
                    }
                });
    }

    /**
     * Observable.just(1) only triggers the EPG lookup by channel name, which then runs on the io
     * scheduler.
     */
    private void setEpgInfoByDao(String channelName, final TextView textView) {
        Observable.just(1)
                .map(new Func1<Integer, EpgProgram>() {
                    @Override
                    public EpgProgram call(Integer i) {
                        return SeparateProduct.getCurrEpgByProgramName(MyApplication.context(), channelName);
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<EpgProgram>() {
                    @Override
                    public void call(EpgProgram epgProgram) {
                        // The text is set only while the view is visible. When v_2.g holds for the
                        // title, the epg_nodata string is shown instead.
                        if (textView.getVisibility() == View.VISIBLE) {
                            if (v_2.g(epgProgram.getTitle())) {
                                textView.setText(R.string.epg_nodata);
                            } else {
                                textView.setText(epgProgram.getTitle());
                            }
                        }
                    }
                });
    }


    /**
     * Same flow as setFavIconByDao, but it asks whether lock data exists for channelName.
     */
    private void setLockIconByDao(String channelName, final ImageView imageView) {
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                DB_DAO dbDao = DB_DAO.getInstance(mContext);
                return dbDao.lockDataExist(channelName);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        LogsOut.v(TAG, "onCompleted()" + imageView.getId());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogsOut.e(TAG, e.toString());
                    }

                    @Override
                    public void onNext(Boolean currEpg) {
                        // As with the favourite icon, a false result only hides a visible lock
                        // icon and never reveals a hidden one.
                        if (imageView.getVisibility() == View.VISIBLE) {
                            imageView.setVisibility(currEpg ? View.VISIBLE : View.INVISIBLE);
                            LogsOut.e(TAG,
                                    "setLockIconByDao()->visibile:" + imageView.getId() + ";currEpg=" + currEpg);
                        } else
                            LogsOut.e(TAG,
                                    "setLockIconByDao()->gone:" + imageView.getId() + ";currEpg=" + currEpg);
                    }
                });
    }

    public int getClickedPosition() {
        return clickedPosition;
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // With a null list getCount returns 0, so getView never reaches the position fallback.
        if (mList != null) {
            return mList.get(position);
        }
        return position;
    }

    @Override
    public long getItemId(int id) {
        return id;
    }

    /**
     * Returns the adapter's own list reference, so changes made through it need
     * notifyDataSetChanged to show.
     */
    public List<Program> getList() {
        return mList;
    }

    @Override
    public View getView(int pos, View v, ViewGroup arg2) {
        LogsOut.v(TAG, "getView()->position=" + pos);
        ViewHolder mHolder = null;
        Program program;
        // A new row is inflated with no parent and keeps its ViewHolder as the tag; recycled rows
        // reuse that holder instead of repeating the findViewById lookups.
        if (v == null) {
            mHolder = new ViewHolder();
            v = LayoutInflater.from(mContext).inflate(R.layout.jointv_ok_list_item, null);
            mHolder.img = v.findViewById(R.id.program_img);
            mHolder.tv_id = v.findViewById(R.id.program_num);
            mHolder.tv = v.findViewById(R.id.program_name);
            mHolder.now_play_img = v.findViewById(R.id.now_play_img);
            mHolder.tv_info = v.findViewById(R.id.program_info);
            mHolder.mImg_program_fav = v.findViewById(R.id.program_fav);
            mHolder.program_lock = v.findViewById(R.id.program_lock);
            mHolder.program_playback = v.findViewById(R.id.program_playback);
            v.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) v.getTag();
        }

        program = (Program) getItem(pos);
        LogsOut.v(TAG, "当前节目显示：" + program.toString());
        String iconUrl = program.getIconUrl();
        // Row numbers are 1-based: position 0 is shown as "1. ".
        int proNum = pos + 1;
        String proName = program.getProgramName();

        mHolder.tv_id.setText(proNum + ". ");
        mHolder.tv.setText(proName);

        if (type.equalsIgnoreCase("LIVE")) {
            int defaultImgId = R.drawable.default_icon_3;
            // For LIVE rows a null or empty URL sets default_icon_3 directly and makes no image
            // request.
            if (iconUrl == null || iconUrl.equals("")) {
                mHolder.img.setImageResource(defaultImgId);
            } else {
                LogsOut.v(TAG, "加载图片=" + iconUrl);
                f_2 requestOptions = new f_2()
                        .X(defaultImgId)
                        .k(defaultImgId)
                        .h(j_2.d);
                b_2.t(mContext)
                        .u(iconUrl)
                        .a(requestOptions)
                        .z0(mHolder.img);
            }
        } else {
            // Non-LIVE rows always request iconUrl, even when it is empty, as long as mContext is
            // set, using default_icon_2 as the fallback.
            int defaultImgId = R.drawable.default_icon_2;
            if (mContext != null) {
                f_2 requestOptions = new f_2()
                        .X(defaultImgId)
                        .k(defaultImgId)
                        .h(j_2.d);
                b_2.t(mContext)
                        .u(iconUrl)
                        .a(requestOptions)
                        .z0(mHolder.img);
            } else {
                mHolder.img.setImageResource(defaultImgId);
            }
        }
        // The clicked row turns yellow, and its number is swapped for now_play_img. The else
        // branch restores white text and the number, because a recycled view may carry the
        // highlight from another row.
        if (clickedPosition == pos) {

            mHolder.tv_id.setTextColor(mContext.getResources().getColor(R.color.myYellow));
            mHolder.tv.setTextColor(mContext.getResources().getColor(R.color.myYellow));

            mHolder.tv_id.setVisibility(View.INVISIBLE);
            mHolder.now_play_img.setVisibility(View.VISIBLE);
        } else {
            mHolder.tv_id.setTextColor(mContext.getResources().getColor(R.color.mywhite2));
            mHolder.tv.setTextColor(mContext.getResources().getColor(R.color.mywhite2));

            mHolder.tv_id.setVisibility(View.VISIBLE);
            mHolder.now_play_img.setVisibility(View.INVISIBLE);
        }


        // All four indicators are reset on every bind so recycled rows do not keep them. GONE on
        // tv_info also removes the space it would take.
        mHolder.mImg_program_fav.setVisibility(View.INVISIBLE);
        mHolder.program_playback.setVisibility(View.INVISIBLE);
        mHolder.tv_info.setVisibility(View.GONE);
        mHolder.program_lock.setVisibility(View.INVISIBLE);
        program.getIsSkip();
        // A non-focusable, non-clickable row lets the ListView's own item click and selection
        // handling receive the input rather than the row view.
        v.setFocusable(false);
        v.setClickable(false);
        return v;
    }

    /**
     * Redraws every visible row so the old highlight clears and the new one appears; any position
     * that matches no row, such as -1, clears the highlight.
     */
    public void setClickedPosition(int clickedPosition) {
        LogsOut.v(TAG, "setClickedPosition()->clickedPosition=" + clickedPosition);
        this.clickedPosition = clickedPosition;
        notifyDataSetChanged();
    }
}
