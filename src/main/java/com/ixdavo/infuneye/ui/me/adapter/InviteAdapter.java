/*
 * Lists users who can be invited, each with avatar, name, published-item count and an invite
 * button. update swaps in a new list. onBindViewHolder styles the button as a gray invited label
 * or a red invite action according to isInvite, and routes avatar and invite taps to the listener
 * with the holder's current layout position. The adapter never changes isInvite itself, so a row
 * changes look only after the caller updates the data and the list is rebound.
 */
package com.ixdavo.infuneye.ui.me.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.ui.me.data.InviteFriendsData;
import com.ixdavo.infuneye.util.ImageLoader;

import java.util.List;

public class InviteAdapter extends RecyclerView.Adapter<InviteAdapter.ViewHolder> {
    /**
     * Null until update is called; getItemCount reads null as zero rows.
     */
    private List<InviteFriendsData> dataList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onInviteClick(InviteFriendsData dto, int position);

        void onHeadClick(int position);
    }


    /**
     * Replaces the list reference and redraws every row.
     */
    public void update(List<InviteFriendsData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        InviteFriendsData data = dataList.get(position);
        if (mOnItemClickListener != null) {
            // Avatar taps read the layout position at click time, so they stay correct after rows
            // move.
            holder.imgUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onHeadClick(holder.getLayoutPosition());
                }
            });
        }
        if (data.isInvite()) {
            holder.tvFocusHandle.setText("已邀请");
            holder.tvFocusHandle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_a));
            holder.tvFocusHandle.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_btn_gray_border));
            // An empty listener replaces whatever listener the reused button held, so tapping an
            // invited row does nothing.
            holder.tvFocusHandle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            // Uninvited rows get the red style; the invite callback is wired only when a listener
            // is set.
            holder.tvFocusHandle.setText("  邀请  ");
            holder.tvFocusHandle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_red));
            holder.tvFocusHandle.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_btn_red_border));
            if (mOnItemClickListener != null) {
                holder.tvFocusHandle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the entry by the click-time position, so the data and the index
                        // sent both match the row as it is now.
                        mOnItemClickListener.onInviteClick(dataList.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                    }
                });
            }
        }

        // The count is concatenated into the label, which reads as published N items.
        holder.tvDes.setText("已发布" + data.getGoodsCount() + "件趣物");
        holder.tvName.setText(data.getName());
        ImageLoader.getInstance().displayCircleCropTransform(data.getHeadPortrait(), holder.imgUserIcon, R.mipmap.default_protrait, R.mipmap.default_protrait);

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFocusHandle;
        private ImageView imgUserIcon;
        private TextView tvName;
        private TextView tvDes;

        private ViewHolder(View view) {
            super(view);
            tvFocusHandle = (TextView) view.findViewById(R.id.tv_focus_handle);
            imgUserIcon = (ImageView) view.findViewById(R.id.img_user_icon);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDes = (TextView) view.findViewById(R.id.tv_des);
        }
    }
}
