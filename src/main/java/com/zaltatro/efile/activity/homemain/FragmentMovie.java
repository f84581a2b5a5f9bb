/*
 * Shows up to nine recommended movie tiles on a home tab and reacts to clicks and focus on them.
 * onCreateView inflates the layout and binds ten FrameImageView tiles, with this fragment as click
 * and focus listener. onActivityCreated, which the lifecycle calls after that, reads the shared
 * movie list from SeparateProduct and, if the list is not empty, fills the tiles through
 * onReqMovieRecommendsIv. Nine tiles map to list indexes 0 to 8, while the sixth tile is a fixed
 * entry that passes a path and two string pairs to a chained a_2 call instead of a list item.
 */
package com.zaltatro.efile.activity.homemain;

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

public class FragmentMovie extends Fragment implements View.OnClickListener, View.OnFocusChangeListener {
    private static final String TAG="FragmentMovie";
    private FrameImageView home_movie_iv1,home_movie_iv2,home_movie_iv3,home_movie_iv4
            ,home_movie_iv5,home_movie_iv6,home_movie_iv7,home_movie_iv8,home_movie_iv9,home_movie_iv10;
    /**
     * Set in onAttach from the host context; because it is static, every instance shares it and
     * whichever fragment attaches last replaces it.
     */
    private static IHomeTabCallback iHomeTabCallback;
    /**
     * Activity captured in onCreateView; the image-fill lambda uses it, so tiles can only be
     * filled after the view has been created.
     */
    private Context mContext;


    public FragmentMovie() {
    }

    public static FragmentMovie newInstance() {

        return new FragmentMovie();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        List<Program> movieRecommendList = SeparateProduct.getmProgramList7();
        // ListUtil.isEmpty guards the fill, so an empty list leaves the tiles untouched; the log
        // on the other branch runs only if onAttach has already set the callback.
        if (!ListUtil.isEmpty(movieRecommendList)){
            onReqMovieRecommendsIv();
        }else if (null != iHomeTabCallback){
            LogsOut.v(TAG,"没有点播推荐数据");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement IHomeTabCallback, so
        // this fragment can only be attached to such a host.
        iHomeTabCallback=(IHomeTabCallback)context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = requireActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View mMovieView = inflater.inflate(R.layout.fragment_movie, container, false);
        initMovieView(mMovieView);
        return mMovieView;
    }

    private void initMovieView(View view) {
        // Every tile, including the fixed sixth one, gets this fragment as both click and focus
        // listener, so onClick and onFocusChange have to handle all ten ids.
        home_movie_iv1 =view.findViewById(R.id.home_movie_iv1);
        home_movie_iv1.setOnClickListener(this);
        home_movie_iv1.setOnFocusChangeListener(this);
        home_movie_iv2= view.findViewById(R.id.home_movie_iv2);
        home_movie_iv2.setOnClickListener(this);
        home_movie_iv2.setOnFocusChangeListener(this);
        home_movie_iv3=view.findViewById(R.id.home_movie_iv3);
        home_movie_iv3.setOnClickListener(this);
        home_movie_iv3.setOnFocusChangeListener(this);
        home_movie_iv4=view.findViewById(R.id.home_movie_iv4);
        home_movie_iv4.setOnClickListener(this);
        home_movie_iv4.setOnFocusChangeListener(this);
        home_movie_iv5=view.findViewById(R.id.home_movie_iv5);
        home_movie_iv5.setOnClickListener(this);
        home_movie_iv5.setOnFocusChangeListener(this);
        home_movie_iv6=view.findViewById(R.id.home_movie_iv6);
        home_movie_iv6.setOnClickListener(this);
        home_movie_iv6.setOnFocusChangeListener(this);
        home_movie_iv7=view.findViewById(R.id.home_movie_iv7);
        home_movie_iv7.setOnClickListener(this);
        home_movie_iv7.setOnFocusChangeListener(this);
        home_movie_iv8=view.findViewById(R.id.home_movie_iv8);
        home_movie_iv8.setOnClickListener(this);
        home_movie_iv8.setOnFocusChangeListener(this);
        home_movie_iv9=view.findViewById(R.id.home_movie_iv9);
        home_movie_iv9.setOnClickListener(this);
        home_movie_iv9.setOnFocusChangeListener(this);
        home_movie_iv10=view.findViewById(R.id.home_movie_iv10);
        home_movie_iv10.setOnClickListener(this);
        home_movie_iv10.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Tile ids map to list indexes with a gap: iv1 to iv5 give 0 to 4, iv6 is the fixed entry,
        // and iv7 to iv10 give 5 to 8, so a click on iv8 opens entry 6. This mapping must match
        // the order in onReqMovieRecommendsIv.
        switch (v.getId()){
            case R.id.home_movie_iv1:
                onMovieIvClicked(0);
                break;
            case R.id.home_movie_iv2:
                onMovieIvClicked(1);
                break;
            case R.id.home_movie_iv3:
                onMovieIvClicked(2);
                break;
            case R.id.home_movie_iv4:
                onMovieIvClicked(3);
                break;
            case R.id.home_movie_iv5:
                onMovieIvClicked(4);
                break;
            case R.id.home_movie_iv6://电影 更多按钮
                // Fixed entry: passes the path string and two key/value pairs through a_2.c() and
                // never reads the list.
                a_2.c()
                        .a("/ivplayer/vodmain")
                        .R("INTENT_KEY_PREMIUM","premiumVod")
                        .R("currType", "VOD").A();
                break;
            case R.id.home_movie_iv7:
                onMovieIvClicked(5);
                break;
            case R.id.home_movie_iv8:
                onMovieIvClicked(6);
                break;
            case R.id.home_movie_iv9:
                onMovieIvClicked(7);
                break;
            case R.id.home_movie_iv10:
                onMovieIvClicked(8);
                break;
            default:
                break;
        }
    }
    /**
     * @param index 电影推荐索引
     */
    private void onMovieIvClicked(int index) {
        // The list is read again at click time, so the tap uses whatever list is current; a null
        // list or an index past its end, such as index 8 on a list of 6, does nothing.
        List<Program> movieRecommendList=SeparateProduct.getmProgramList7();
        if (null != movieRecommendList && movieRecommendList.size()>index){
            Program thisShowing = movieRecommendList.get(index);
            turnToDetailMovie(thisShowing);
            LogsOut.v(TAG,"进入电影推荐详情："+"="+thisShowing.toString());
        }
    }
    //首页电影推荐
    public void onReqMovieRecommendsIv()
    {
        List<Program> movieRecommendList=SeparateProduct.getmProgramList7();
        // Precondition: the list must not be null, since size() is called straight away;
        // onActivityCreated calls this only after ListUtil.isEmpty returned false.
        LogsOut.i(TAG,"showMovieRecommendsIv--movieRecommendList  "+ movieRecommendList.size());
        // One option object, built with the myblue color resource twice and the b1.j_2.d constant,
        // is shared by all nine tiles.
        f_2 options = new f_2()
                .Y(R.color.myblue)
                .l(R.color.myblue)
                .f(b1.j_2.d);
        applyRecommendsImageView(movieRecommendList,options, 0, home_movie_iv1);
        applyRecommendsImageView(movieRecommendList,options, 1, home_movie_iv2);
        applyRecommendsImageView(movieRecommendList,options, 2, home_movie_iv3);
        applyRecommendsImageView(movieRecommendList,options, 3, home_movie_iv4);
        applyRecommendsImageView(movieRecommendList, options,4, home_movie_iv5);
        // iv6 is skipped because it is the fixed entry, so index 5 goes to iv7.
        applyRecommendsImageView(movieRecommendList,options, 5, home_movie_iv7);
        applyRecommendsImageView(movieRecommendList,options, 6, home_movie_iv8);
        applyRecommendsImageView(movieRecommendList,options, 7, home_movie_iv9);
        applyRecommendsImageView(movieRecommendList,options, 8, home_movie_iv10);
    }
    private void applyRecommendsImageView(List<Program> list,f_2 option, final int ind,
                                          final ImageView imageView) {

        // Tiles past the end of the list are left as they are; with four programs only iv1 to iv4
        // get an icon.
        if(list.size()>ind) {
            // Skips the fill when the fragment has no activity or the activity is finishing;
            // otherwise the chained call carrying the icon URL, the options and the target view is
            // posted to the UI thread.
            if (null != getActivity() && !getActivity().isFinishing()) {
                requireActivity().runOnUiThread(() -> b_2.t(mContext)
                        .t(list.get(ind).getIconUrl())
                        .a(option)
                        .A0(imageView));
            }
        }
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // bringToFront lets the focused tile, scaled to 1.1 over 200 ms, draw above its
        // neighbours; losing focus animates it back to 1.0.
        if (hasFocus){
            v.bringToFront();
            ViewCompat.animate(v).setDuration(200).scaleX(1.1F).scaleY(1.1F).start();
        }else{
            ViewCompat.animate(v).setDuration(200).scaleX(1.0F).scaleY(1.0F).start();
        }
    }
    protected void turnToDetailMovie(Program program) {
        // Sends only the path and the Program under the key currentProgram; unlike the series tab
        // it adds no type or premium keys.
        a_2.c().a("/ivplayer/voddetail").O("currentProgram",program).A();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * These lifecycle overrides only call through to super and log the callback name.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogsOut.v(TAG,"onResume()");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogsOut.v(TAG,"onStart");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogsOut.v(TAG,"onPause()");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogsOut.v(TAG,"onStop()");
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        LogsOut.v(TAG,"onDestroy");
    }
}
