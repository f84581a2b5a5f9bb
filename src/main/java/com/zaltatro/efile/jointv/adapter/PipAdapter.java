/*
 * A ListView adapter for a picture-in-picture settings menu. Each row shows its string with a
 * selected or default icon, and the row at the stored index gets the selected one. Row 1 appends
 * the current size label and row 2 the current location label, each picked by a stored level.
 * setPipSizeLevel and setPipLocation wrap those levels, so stepping past either end cycles to the
 * other, and then redraw. Location labels are read from string resources in the constructor.
 */
package com.zaltatro.efile.jointv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltatro.efile.R;

import java.util.List;

public class PipAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> list;
    /**
     * Row drawn with the selected icon; setIndex only stores it, so the icon moves on the next
     * redraw.
     */
    private int index;
    /**
     * Index into sizelist, so it starts on the 1.0 label.
     */
    private int sizelevel = 1; //PiP小窗口大小级别

    //0=默认，1=左上角，2=左下角，3=右上角，4=右下角
    private int location = 0;
    private String[] locationlist;
    //0=0.8，1=1.0，2=1.2,3=1.4,4=1.6
    private String[] sizelist = {"< 0.8 >", "< 1.0 >", "< 1.2 >", "< 1.4 >", "< 1.6 >"};

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public PipAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.list = list;
        // Order must follow the location codes 0 to 4, since getView indexes this array with
        // location.
        locationlist = new String[]{mContext.getResources().getString(R.string.tip_default),
                mContext.getResources().getString(R.string.top_left),
                mContext.getResources().getString(R.string.bottom_left),
                mContext.getResources().getString(R.string.top_right),
                mContext.getResources().getString(R.string.bottom_right)};
    }

    @Override
    public int getCount() {
        // The list must be non-null; row count is its size.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so layout params on the item's root in XML are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_layout, null);
            holder = new ViewHolder();

            holder.setTitle((TextView) convertView.findViewById(R.id.ItemTitle));
            holder.icon = ((ImageView) convertView.findViewById(R.id.ItemImg));
            holder.setLayout((LinearLayout) convertView.findViewById(R.id.layout_main));
            // Holder kept in the tag so a recycled row skips the view lookups.
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String item = list.get(position);
        holder.getTitle().setText(item.toString());
        // With sizelevel 2 and item "Size", the row reads "Size  < 1.2 >".
        if (position == 1) {
            holder.getTitle().setText(item + "  " + sizelist[sizelevel]);
        } else if (position == 2 && locationlist != null) {
            // With location 3 the row reads the item, two spaces, then the top-right label in
            // angle brackets.
            holder.getTitle().setText(item + "  < " + locationlist[location] + " >");
        } else {
            holder.getTitle().setText(item);
        }
        // Only the row at index gets the selected icon; every other row is reset to default, which
        // recycled rows need.
        if (index == position) {
            holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.set_selected));
        } else {
            holder.icon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.set_default));
        }

        return convertView;
    }

    public class ViewHolder {
        private TextView title;// 标题
        public ImageView icon;
        private LinearLayout layout;

        public TextView getTitle() {
            return title;
        }

        public void setTitle(TextView title) {
            this.title = title;
        }

        public void setLayout(LinearLayout layout) {
            this.layout = layout;
        }
    }

    public void setPipSizeLevel(int level) {
        // Wraps in both directions: level 5 becomes 0 and level -1 becomes 4, so left and right
        // steps cycle through the five sizes.
        if (level > sizelist.length - 1) {
            level = 0;
        }
        if (level < 0) {
            level = sizelist.length - 1;
        }
        sizelevel = level;
        notifyDataSetChanged();
    }

    public void setPipLocation(int level) {
        // Same wrap over the five locations: 5 becomes 0 and -1 becomes 4.
        if (level > locationlist.length - 1) {
            level = 0;
        }
        if (level < 0) {
            level = locationlist.length - 1;
        }
        location = level;
        notifyDataSetChanged();
    }

    public int getSizelevel() {
        return sizelevel;
    }

    public int getPipLocation() {
        return location;
    }
}
