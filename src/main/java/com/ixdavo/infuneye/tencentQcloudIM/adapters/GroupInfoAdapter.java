/*
 * Lists TeamMemberBean items as vertical cells, each a circular avatar above a single-line name,
 * built in code. setDataList replaces the whole list and refreshes. Each bind loads the head
 * portrait through ImageLoader, passing the default portrait for both fallback arguments. It also
 * binds a click that reports the member's id, not the bean, to the listener.
 */
package com.ixdavo.infuneye.tencentQcloudIM.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.dto.TeamMemberBean;
import com.ixdavo.infuneye.interfaces.OnItemClickListener;
import com.ixdavo.infuneye.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A team's members, avatar over name; a tap hands back the member's user id.
 */
public class GroupInfoAdapter extends RecyclerView.Adapter<GroupInfoAdapter.ViewHolder> {
    private List<TeamMemberBean> dataList = new ArrayList<>();
    private OnItemClickListener<String> onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<String> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDataList(List<TeamMemberBean> dataList) {
        // Null becomes an empty list so getItemCount and binding never meet null.
        this.dataList = dataList == null ? new ArrayList<TeamMemberBean>() : dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout item = new LinearLayout(parent.getContext());
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(8, 16, 8, 16);
        // 48 dp converted to pixels. At density 2.0 this is 96 pixels square. The cast drops any
        // fraction, so at 1.33 it is 63.84, cut to 63.
        int size = (int) (48 * parent.getResources().getDisplayMetrics().density);
        ImageView avatar = new ImageView(parent.getContext());
        item.addView(avatar, new LinearLayout.LayoutParams(size, size));
        TextView name = new TextView(parent.getContext());
        name.setSingleLine(true);
        // The name gets default layout params, so it wraps its text under the avatar.
        item.addView(name);
        // The avatar and name are handed to the holder so that binding needs no view search.
        return new ViewHolder(item, avatar, name);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final TeamMemberBean member = dataList.get(position);
        holder.name.setText(member.getMemberName());
        ImageLoader.getInstance().displayCircleCropTransform(member.getMemberHeadPortrait(), holder.avatar,
                R.mipmap.default_protrait, R.mipmap.default_protrait);
        // The listener captures this position's member, so a recycled cell reports the id of the
        // member it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(member.getMemberId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;

        ViewHolder(View itemView, ImageView avatar, TextView name) {
            super(itemView);
            this.avatar = avatar;
            this.name = name;
        }
    }
}
