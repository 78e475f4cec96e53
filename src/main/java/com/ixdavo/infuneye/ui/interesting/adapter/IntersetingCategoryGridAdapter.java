package com.ixdavo.infuneye.ui.interesting.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;

import java.util.List;

/**
 * BaseAdapter for a grid of category names. The cell whose index equals old_category_index gets
 * the selected background, and every other cell gets the plain one. That index is fixed when the
 * adapter is built.
 */
public class IntersetingCategoryGridAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<String> mNameList;
    /**
     * An index outside 0..size-1, such as -1, leaves no cell highlighted.
     */
    private int old_category_index;

    public IntersetingCategoryGridAdapter(Context context, List<String> mNameList,int old_category_index) {
        this.mNameList = mNameList;
        this.old_category_index = old_category_index;
        mInflater = LayoutInflater.from(context);
         new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .gravity = Gravity.CENTER;
    }

    @Override
    public int getCount() {
        // mNameList must not be null.
        return mNameList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so they follow list order rather than identifying names.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflating with a null parent means the layout params declared on the item's root are
            // not applied.
            convertView = mInflater.inflate(R.layout.item_gridview, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);

        //设置选中的背景
        tvName.setBackgroundResource(position==old_category_index?R.drawable.interseting_select_bg:R.drawable.interseting_search_bg);
        tvName.setText(mNameList.get(position));
        return convertView;

    }
}
