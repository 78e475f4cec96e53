/*
 * Shows a list of EmojiEntity codes as centred TextViews built in code, with no layout file, and
 * reports the tapped entity to a listener. setEmojiEntityList replaces the whole list and
 * refreshes every row. The listener is read at tap time, so it may be set before or after the
 * list.
 */
package com.ixdavo.infuneye.tencentQcloudIM.adapters;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdavo.infuneye.interfaces.OnItemClickListener;
import com.ixdavo.infuneye.tencentQcloudIM.model.EmojiEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji grid of the expression panel; a tap hands back the emoji.
 */
public class ExpressionAdapter extends RecyclerView.Adapter<ExpressionAdapter.ViewHolder> {
    private List<EmojiEntity> emojiEntityList = new ArrayList<>();
    private OnItemClickListener<EmojiEntity> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<EmojiEntity> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setEmojiEntityList(ArrayList<EmojiEntity> emojiEntityList) {
        // Null becomes an empty list so getItemCount and binding never meet null. A given list is
        // kept as is, so later changes to it show only after another refresh.
        this.emojiEntityList = emojiEntityList == null ? new ArrayList<EmojiEntity>() : emojiEntityList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // Padding is in pixels: 12 above and 12 below.
        textView.setPadding(0, 12, 0, 12);
        return new ViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final EmojiEntity entity = emojiEntityList.get(position);
        ((TextView) holder.itemView).setText(entity.getCode());
        // A new listener on each bind captures this position's entity, so a recycled view reports
        // the emoji it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are dropped.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return emojiEntityList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
