/*
 * Lists team members with name, share count and a circle-cropped avatar, and hides the
 * private-chat control on the row whose member id equals myUserId. updateData swaps in a new list
 * and redraws every row. setMyUserId must be called before rows are laid out, because
 * getItemViewType and onBindViewHolder both call equals on it. Avatar and chat-area taps go to
 * OnItemClickListener.
 */
package com.ixdavo.infuneye.ui.activities.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.entity.TeamMemberResposeBody;
import com.ixdavo.infuneye.util.ImageLoader;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter<MemberAdapter.ViewHolder> {

    private List<TeamMemberResposeBody.TeamMemberVOListBean> dataList;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {

        void onHeadClick(int postion);

        void onPrivateChatClick(int postion);
    }

    public void setOnItemClickListener(MemberAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void updateData(List<TeamMemberResposeBody.TeamMemberVOListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    private String myUserId;

    public void setMyUserId(String memberId) {
        myUserId = memberId;
    }

    @Override
    public int getItemViewType(int position) {

        // Type 1 marks the current user's own row; other rows get the default type. Both types
        // inflate the same layout, so the split only keeps the two kinds of holder in separate
        // recycling pools.
        return (myUserId.equals(dataList.get(position).getMemberId()))?1:super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        // Listeners are attached only if one was set before this bind; rows bound earlier keep
        // whatever listener they already had.
        if (mOnItemClickListener != null) {
            holder.img_user_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // the reported position is shifted back by one
                    int postion = holder.getLayoutPosition() - 1;
                    mOnItemClickListener.onHeadClick(postion);
                }
            });
            holder.ll_person_chat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same shift as the avatar tap, so layout position 3 reports 2 and
                    // position 0 reports -1.
                    int postion = holder.getLayoutPosition() - 1;
                    mOnItemClickListener.onPrivateChatClick(postion);
                }
            });
        }

        TeamMemberResposeBody.TeamMemberVOListBean bean = dataList.get(position);
        // INVISIBLE keeps the chat area's space so the row's layout matches other rows. The else
        // branch restores visibility on holders recycled from the user's own row.
        if (myUserId.equals(dataList.get(position).getMemberId())) {
            holder.ll_person_chat.setVisibility(View.INVISIBLE);
        }else {
            holder.ll_person_chat.setVisibility(View.VISIBLE);
        }
        holder.tv_name.setText(bean.getMemberName());
        holder.tv_share_count.setText(bean.getUserGoodsShareNumber() + "次分享");

        // The same default portrait resource is passed for both fallback image arguments.
        ImageLoader.getInstance().displayCircleCropTransform(
                bean.getMemberHeadPortrait(), holder.img_user_icon, R.mipmap.default_protrait, R.mipmap.default_protrait);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before updateData is
        // first called.
        return dataList == null ? 0 : dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_share_count;
        private LinearLayout ll_person_chat;
        private ImageView img_user_icon;

        private ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_share_count = itemView.findViewById(R.id.tv_share_count);
            ll_person_chat = itemView.findViewById(R.id.ll_person_chat);
            img_user_icon = itemView.findViewById(R.id.img_user_icon);
        }
    }
}
