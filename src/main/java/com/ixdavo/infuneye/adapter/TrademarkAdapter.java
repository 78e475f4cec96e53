/*
 * Backs a list view with brand records, one plain text row per brand showing its brand name;
 * setList replaces the contents and refreshes the view.
 */
package com.ixdavo.infuneye.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixdavo.infuneye.model.Trademark;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists brands by name.
 */
public class TrademarkAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Owned by the adapter; setList copies items into it rather than keeping the caller's list.
     */
    private final List<Trademark> list = new ArrayList<>();

    public TrademarkAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<Trademark> list) {
        this.list.clear();
        // A null argument makes addAll throw NullPointerException after the old items were already
        // cleared.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Trademark getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id names a different brand after setList changes the
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered. The platform's
            // simple_list_item_1 has a TextView as its root, which is why the cast below holds.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getBrandName());
        return convertView;
    }
}
