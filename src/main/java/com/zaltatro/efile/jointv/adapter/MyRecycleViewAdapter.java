/*
 * A RecyclerView adapter that shows each list element as a text row. The row whose position equals
 * the play index gets black text, and the row whose position equals the clicked index gets a
 * yellow background. Every other row is white text on blue. At bind time each row's view stores
 * its position as a tag. The adapter itself is the click, key and focus listener of every row: it
 * reads that tag back and forwards the event and position to the external listener that was set.
 * setClicked and setPlay redraw all rows; setSelected and setName only store a value.
 */
package com.zaltatro.efile.jointv.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaltatro.efile.R;
import com.zaltatro.efile.utils.LogsOut;

import java.util.List;

public class MyRecycleViewAdapter extends RecyclerView.Adapter<MyRecycleViewAdapter.MyHolder> implements View.OnClickListener, View.OnKeyListener, View.OnFocusChangeListener {
    private static final String TAG = "MyRecycleViewAdapter:wqm";
    /**
     * 绑定数据源
     */
    private List mList;

    /**
     * Captured in onCreateViewHolder from the parent; binding uses it for drawables, so it is only
     * set once a holder exists, which RecyclerView creates before any bind.
     */
    private Context context;

    private String name; //后期赋值的数据变量

    //自定义item的点击监听
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //自定义item的按键监听
    private OnRecyclerViewItemKeyListener mOnItemKeyListener = null;

    /**
     * Called from onFocusChange with the focus flag, so it fires both when a row gains focus and
     * when it loses it.
     */
    private OnRecyclerViewItemSelectedListener mOnItemSelectedListener = null;

    //记录最后一次选择的item,默认值0
    private int last_position_selected = 0;
    //记录最后一次点击的item,默认值0
    private int last_position_clicked = 0;
    //记录最后一次播放的item,默认值0
    private int last_position_play = 0;

    public MyRecycleViewAdapter(List<String> mList) {
        this.mList = mList;
    }

    public interface OnRecyclerViewItemClickListener {
        void onClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecyclerViewItemSelectedListener {
        void onSelected(View view, int position, boolean hasFocus);
    }

    public void setOnItemSelectedListener(OnRecyclerViewItemSelectedListener listener) {
        this.mOnItemSelectedListener = listener;
    }

    public interface OnRecyclerViewItemKeyListener {
        boolean onKey(View view, int position, int keyCode, KeyEvent event);
    }

    public void setOnItemKeyListener(OnRecyclerViewItemKeyListener listener) {
        this.mOnItemKeyListener = listener;
    }

    @Override
    public int getItemCount() {
        // With a null list RecyclerView asks for no rows, so onBindViewHolder never dereferences
        // it.
        return mList == null ? 0 : mList.size();
    }

    public int getPlayIndex() {
        return last_position_play;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        //绘制每个item的内容
        LogsOut.v(TAG, "onBindViewHolder绑定数据：position=" + position + ";size=" + getItemCount());
        holder.textView.setText(mList.get(position).toString());

        // The event handlers unbox this tag to learn the row; because setClicked and setPlay
        // rebind every row, the tags stay in step with positions.
        holder.itemView.setTag(position);
        // Colors are reset first because holders are recycled; without this a reused row would
        // keep black text or a yellow background from its previous position.
        holder.textView.setTextColor(Color.WHITE);
        holder.textView.setBackground(context.getDrawable(R.color.myblue));
        // The two highlights are independent: with play 3 and clicked 3, row 3 shows black text on
        // yellow.
        if (last_position_play == position) {
            holder.textView.setTextColor(Color.BLACK);
        }

        if (last_position_clicked == position) {
            holder.textView.setBackground(context.getDrawable(R.color.myYellow));
        }
    }

    @Override
    public void onClick(View view) {
        // Unboxes the Integer tag written in onBindViewHolder.
        int position = (int) view.getTag();
        LogsOut.v(TAG, "recycle的点击事件position=" + position);
        if (mOnItemClickListener != null) {
            //调用接口的方式，去执行具体实现类的逻辑
            mOnItemClickListener.onClick(view, position);
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        int position = (int) view.getTag();
        LogsOut.v(TAG, "recycle的按键事件position=" + position);
        if (mOnItemKeyListener != null) {
            // The external listener's result decides whether the key is consumed; with no
            // listener, false lets default handling such as focus moves go ahead.
            return mOnItemKeyListener.onKey(view, position, keyCode, event);
        }
        return false;
    }

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for onBindViewHolder, which needs it to load the blue and yellow drawables.
        context = parent.getContext();

        // Inflating against the parent with attach false gives the row the parent's layout params
        // while leaving attachment to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.series_parter_item, parent, false);

        return new MyHolder(itemView);
    }

    public void setSelected(int selected) {
        last_position_selected = selected;
    }

    public void setClicked(int clicked) {
        last_position_clicked = clicked;
        // A full rebind is needed so the old clicked row loses its yellow background as well as
        // the new one gaining it.
        notifyDataSetChanged();
    }

    public void setPlay(int play) {
        last_position_play = play;
        // Same full rebind, moving the black text to the new play row.
        notifyDataSetChanged();
    }

    public void setName(String name) {
        this.name = name;
    }


    class MyHolder extends RecyclerView.ViewHolder {
        TextView textView;
        ImageView iv_his;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.series_item);
            iv_his = itemView.findViewById(R.id.series_item_his);

            //将创建的View注册点击事件
            itemView.setOnKeyListener(MyRecycleViewAdapter.this);
            itemView.setOnClickListener(MyRecycleViewAdapter.this);
            itemView.setOnFocusChangeListener(MyRecycleViewAdapter.this);
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        int position = (int) view.getTag();
        LogsOut.v(TAG, "recycle的item选择事件,position=" + position);
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onSelected(view, position, b);
        }
    }
}
