/*
 * Shows up to seven recommended series tiles on a home tab, using the same flow as the movie tab
 * but a different list and layout. onCreateView binds eight FrameImageView tiles with this
 * fragment as click and focus listener, and onActivityCreated fills them from
 * SeparateProduct.getmProgramsList11 when that list is not empty. Tiles iv1 to iv3 and iv5 to iv8
 * map to indexes 0 to 6, while iv4 is a fixed entry that passes a path and two string pairs to
 * a_2.c() instead. A click on a mapped tile reads the list again and passes the matching Program
 * to turnToDetailSeriesFav.
 */
package com.zaltatro.efile.activity.homemain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.b_2;
import com.zaltatro.efile.R;
import com.zaltatro.efile.data.productJsonData.Program;
import com.zaltatro.efile.utils.LogsOut;
import com.zaltatro.efile.utils.SeparateProduct;
import com.zaltatro.efile.utils.taskUtil.ListUtil;
import com.zaltatro.efile.view.FrameImageView;

import java.util.List;

import q1.f_2;

import s0.a_2;

public class FragmentSeries extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
    private static final String TAG="FragmentSeries";
    private FrameImageView home_series_iv1,home_series_iv2,home_series_iv3,
            home_series_iv4,home_series_iv5,home_series_iv6,home_series_iv7,home_series_iv8;
    /**
     * The lint suppression covers this static field; onAttach sets it, every instance shares it,
     * and each attach replaces it.
     */
    @SuppressLint("StaticFieldLeak")
    private static IHomeTabCallback iHomeTabCallback;
    private Context mContext;

    public FragmentSeries() {
    }

    public static FragmentSeries newInstance() {

        return new FragmentSeries();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<Program> seriesFavList = SeparateProduct.getmProgramsList11();
        // An empty list only logs and leaves the tiles unfilled.
        if (!ListUtil.isEmpty(seriesFavList)){
            onReqSeriesRecommendsIv();
        }else{
            LogsOut.v(TAG,"没有剧集推荐数据");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement IHomeTabCallback.
        iHomeTabCallback=(IHomeTabCallback)context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Captured here for the image-fill lambda, which can only run after the view exists.
        mContext = requireActivity();
        View mSeriesView=inflater.inflate(R.layout.fragment_series, container,false);
        initSeriesView(mSeriesView);
        return mSeriesView;
    }

    private void initSeriesView(View view) {
        home_series_iv1=view.findViewById(R.id.home_series_iv1);
        home_series_iv1.setOnClickListener(this);
        home_series_iv1.setOnFocusChangeListener(this);
        home_series_iv2 =view.findViewById(R.id.home_series_iv2);
        home_series_iv2.setOnClickListener(this);
        home_series_iv2.setOnFocusChangeListener(this);
        home_series_iv3=view.findViewById(R.id.home_series_iv3);
        home_series_iv3.setOnClickListener(this);
        home_series_iv3.setOnFocusChangeListener(this);
        home_series_iv4=view.findViewById(R.id.home_series_iv4);
        home_series_iv4.setOnClickListener(this);
        home_series_iv4.setOnFocusChangeListener(this);
        home_series_iv5=view.findViewById(R.id.home_series_iv5);
        home_series_iv5.setOnClickListener(this);
        home_series_iv5.setOnFocusChangeListener(this);
        home_series_iv6=view.findViewById(R.id.home_series_iv6);
        home_series_iv6.setOnClickListener(this);
        home_series_iv6.setOnFocusChangeListener(this);
        home_series_iv7=view.findViewById(R.id.home_series_iv7);
        home_series_iv7.setOnClickListener(this);
        home_series_iv7.setOnFocusChangeListener(this);
        home_series_iv8=view.findViewById(R.id.home_series_iv8);
        home_series_iv8.setOnClickListener(this);
        home_series_iv8.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // The mapping skips iv4, so a click on iv6 opens index 4; it must agree with the order
        // used in onReqSeriesRecommendsIv.
        switch (v.getId()){
            case R.id.home_series_iv1:
                onSeriesIvClicked(0);
                break;
            case R.id.home_series_iv2:
                onSeriesIvClicked(1);
                break;
            case R.id.home_series_iv3:
                onSeriesIvClicked(2);
                break;
            case R.id.home_series_iv4://剧集 更多按钮
                // Fixed entry: sends the path and two key/value pairs through a_2.c() without
                // reading the list.
                a_2.c()
                        .a("/ivplayer/vodmain")
                        .R("INTENT_KEY_PREMIUM","premiumSerials")
                        .R("currType", "SERIES").A();
                break;
            case R.id.home_series_iv5:
                onSeriesIvClicked(3);
                break;
            case R.id.home_series_iv6:
                onSeriesIvClicked(4);
                break;
            case R.id.home_series_iv7:
                onSeriesIvClicked(5);
                break;
            case R.id.home_series_iv8:
                onSeriesIvClicked(6);
                break;
            default:
                break;
        }
    }
    /**
     * @param index 剧集推荐点击索引
     */
    private void onSeriesIvClicked(int index) {
        List<Program> seriesFavList = SeparateProduct.getmProgramsList11();
        // A null list or an index at or past its size, such as 6 on a five-item list, is ignored.
        if (seriesFavList != null && seriesFavList.size()>index){
            Program thisShowing = seriesFavList.get(index);
            turnToDetailSeriesFav(thisShowing);
        }
    }
    //首页剧集推荐
    public void onReqSeriesRecommendsIv() {
        List<Program> seriesFavList = SeparateProduct.getmProgramsList11();
        // A single option object is shared by all seven tiles.
        f_2 options = new f_2()
                .Y(R.color.myblue)
                .l(R.color.myblue)
                .f(b1.j_2.d);
        applyRecommendsImageView(seriesFavList,options, 0, home_series_iv1);
        applyRecommendsImageView(seriesFavList,options, 1, home_series_iv2);
        applyRecommendsImageView(seriesFavList,options, 2, home_series_iv3);
        // Index 3 goes to iv5 because iv4 is the fixed entry.
        applyRecommendsImageView(seriesFavList,options, 3, home_series_iv5);
        applyRecommendsImageView(seriesFavList,options, 4, home_series_iv6);
        applyRecommendsImageView(seriesFavList,options, 5, home_series_iv7);
        applyRecommendsImageView(seriesFavList,options, 6, home_series_iv8);
    }

    private void applyRecommendsImageView(List<Program> list,f_2 option, final int ind,
                                          final ImageView imageView) {
        // With two programs only iv1 and iv2 get icons; the other tiles keep whatever they showed
        // before.
        if(list.size()>ind) {
            // Nothing is posted when the fragment has no activity or the activity is finishing;
            // otherwise the load call runs on the UI thread.
            if (null != getActivity() && !getActivity().isFinishing()) {
                requireActivity().runOnUiThread(() -> b_2.t(mContext)
                        .t(list.get(ind).getIconUrl())
                        .a(option)
                        .A0(imageView));
            }
        }
    }

    protected void turnToDetailSeriesFav(Program program) {
        // The null check guards only the log; the chained call below still runs with whatever
        // program was passed.
        if (program != null) {
            LogsOut.v(TAG, "跳到详情：" + program.toString());
        }
        // Unlike the movie tab, this adds the type value SERIES and its own premium key alongside
        // the Program under currentProgram.
        a_2.c()
                .a("/ivplayer/voddetail")
                .R("INTENT_KEY_PREMIUM","premiumSerialsRecommends")
                .R("type", "SERIES")
                .O("currentProgram",program)
                .A();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The focused tile is brought to the front and scaled to 1.1 over 200 ms so it draws above
        // its neighbours; losing focus animates it back to 1.0.
        if (hasFocus){
            v.bringToFront();
            ViewCompat.animate(v).setDuration(200).scaleX(1.1F).scaleY(1.1F).start();
        }else{
            ViewCompat.animate(v).setDuration(200).scaleX(1.0F).scaleY(1.0F).start();
        }
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

    }
}
