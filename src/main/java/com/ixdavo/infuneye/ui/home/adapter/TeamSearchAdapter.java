/*
 * Feeds a RecyclerView with team rows in three layouts, chosen per item: hot teams, the user's own
 * teams and activity teams. getItemViewType maps each MultipleTypeData's type code to a layout,
 * and onCreateViewHolder inflates the matching holder. onBindViewHolder casts the holder back by
 * the same code and fills it from the item's SelectTeamData. Join, row, captain and member-list
 * taps are forwarded to one OnItemClickListener, which the hosting screen sets through
 * setOnItemClickListener and may replace later.
 */
package com.ixdavo.infuneye.ui.home.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.dto.MultipleTypeData;
import com.ixdavo.infuneye.ui.discover.data.SelectTeamData;
import com.ixdavo.infuneye.util.ImageLoader;

import java.util.List;

public class TeamSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's own list rather than a copy, so changes the caller makes show up once it
     * notifies the adapter.
     */
    private List<MultipleTypeData> dataList;

    /**
     * View-type codes returned by getItemViewType; TYPE_HOT and TYPE_MINE equal the item type
     * codes 0 and 1 they come from, while TYPE_ACT covers every other code.
     */
    public static final int TYPE_HOT = 0;
    public static final int TYPE_MINE = 1;
    public static final int TYPE_ACT = 2;

    public TeamSearchAdapter(List<MultipleTypeData> dataList) {
        this.dataList = dataList;
    }

    /**
     * Position-based callbacks receive the adapter position read at tap time, while
     * onTeamLeaderClick receives the captain id captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onClick(int position);

        void onAddClick(int position);
        void onShowTeamList(int position);//显示小队列表
        void onTeamLeaderClick(String uid);//队长详情
    }

    /**
     * May stay null. The join buttons and row clicks, including the captain and member-list clicks
     * in my-team rows, check for null before calling it.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type picks both the layout and the holder class, and onBindViewHolder casts by
        // the same type, so a layout and its holder must be changed together; any type other than
        // TYPE_HOT and TYPE_MINE gets the activity layout.
        if (viewType == TYPE_HOT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_team, parent, false);
            return new HotHolder(view);
        } else if(viewType == TYPE_MINE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_team_total, parent, false);
            return new CommonViewHolder(view);
        }else{
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activites_list, parent, false);
            return new ViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every item is cast to SelectTeamData whatever its type, so an item carrying another
        // payload fails here with a ClassCastException.
        SelectTeamData teamDto = (SelectTeamData) dataList.get(position).getData();
        if (getItemViewType(position) == TYPE_HOT) {
            HotHolder holder2 = (HotHolder) holder;
            holder2.tv_name.setText(teamDto.getTeamName());
            holder2.tv_content.setText(teamDto.getTeamBrief());
            holder2.tv_jifen.setText(teamDto.getTeamMembers()+"人");
            ImageLoader.getInstance().displayUrl(teamDto.getTeamImage(), holder2.iv_pic);
            // Each branch below sets the button's text, enabled state, background and text color,
            // so a recycled holder never keeps a previous row's button label or state.
            if (teamDto.getIsJoinedTeam() == 0) {//0未加入
                holder2.bt_xiaodui.setVisibility(View.VISIBLE);
                // Joining is offered only while the can-join flag is 1 and the team is below its
                // maximum; for example, 10 members with a maximum of 10 fails 10 < 10 and shows
                // the full label instead.
                if (teamDto.getIsCanJoinTeam() == 1 && teamDto.getTeamMembers() < teamDto.getMaxTeamBrief()) {
                    // isSelect marks a pending application, which is shown as a disabled gray
                    // applied button in place of the red join button.
                    if (teamDto.isSelect()) {
                        holder2.bt_xiaodui.setText("已申请");
                        holder2.bt_xiaodui.setEnabled(false);
                        holder2.bt_xiaodui.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_btn_gray_border));
                        holder2.bt_xiaodui.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_a));
                    } else {
                        holder2.bt_xiaodui.setText("加入");
                        holder2.bt_xiaodui.setEnabled(true);
                        holder2.bt_xiaodui.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_btn_red_border));
                        holder2.bt_xiaodui.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_red));
                    }
                } else {
                    holder2.bt_xiaodui.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_btn_gray_border));
                    holder2.bt_xiaodui.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_a));
                    holder2.bt_xiaodui.setText("已满员");
                    holder2.bt_xiaodui.setEnabled(false);
                }
            } else {//已加入
                // A team the user has joined always shows the disabled gray joined button,
                // whatever its capacity or application state.
                holder2.bt_xiaodui.setEnabled(false);
                holder2.bt_xiaodui.setText("已加入");
                holder2.bt_xiaodui.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_btn_gray_border));
                holder2.bt_xiaodui.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_a));
            }
            // The listener is set on every bind, even when the button is disabled; a disabled view
            // does not deliver clicks, so onAddClick fires only from the red join state.
            holder2.bt_xiaodui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // getLayoutPosition is read at tap time rather than captured at bind time,
                        // so the reported index follows later inserts and removals.
                        mOnItemClickListener.onAddClick(holder.getLayoutPosition());
                    }
                }
            });
            // Hot rows attach the row tap regardless and check for a listener only when tapped, so
            // a listener set after binding still receives these taps.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onClick(holder.getLayoutPosition());
                    }
                }
            });
        }else if(getItemViewType(position) == TYPE_MINE){//我的小队
            ImageLoader.getInstance().displayUrl(teamDto.getTeamImage(), ((CommonViewHolder) holder).ivPic);
            ((CommonViewHolder) holder).team_name.setText(teamDto.getTeamName());
            ((CommonViewHolder) holder).team_brief.setText(teamDto.getTeamBrief());
            ImageLoader.getInstance().displayCircleCropTransform(teamDto.getCaptainHeadPortrait(), ((CommonViewHolder) holder).imgUserIcon, R.mipmap.default_protrait, R.mipmap.default_protrait );
            ((CommonViewHolder) holder).tvName.setText(teamDto.getCaptainName());
            ((CommonViewHolder) holder).team_members.setText(String.valueOf(teamDto.getTeamMembers()));
            ((CommonViewHolder) holder).layout_team_leader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The captain id comes from the teamDto captured at bind time, not from a
                        // lookup by position at tap time.
                        mOnItemClickListener.onTeamLeaderClick(teamDto.getCaptainId());
                    }
                }
            });
            ((CommonViewHolder) holder).layout_team_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onShowTeamList(holder.getLayoutPosition());
                    }
                }
            });
            // The row tap is attached only if a listener exists at bind time, so a listener set
            // later reaches these rows only after they are bound again.
            if (mOnItemClickListener != null) {
                ((CommonViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onClick(holder.getLayoutPosition());
                    }
                });
            }
        } else {
            // As in my-team rows, the row tap is attached only if a listener is present when the
            // row binds.
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onClick(holder.getLayoutPosition());
                    }
                });
            }
            // The button shows only when the can-join flag is 1 and the activity status is 2.
            // Otherwise it is made invisible, which keeps its space in the layout. When shown, the
            // full, applied or join choice below follows the same capacity and isSelect rules as
            // hot rows.
            if (teamDto.getIsCanJoinTeam() == 1 && teamDto.getActivityStatus() == 2) {//进行中
                    ((ViewHolder)holder).bt_xiaodui.setVisibility(View.VISIBLE);
                    if (teamDto.getTeamMembers() < teamDto.getMaxTeamBrief()){
                        if (teamDto.isSelect()) {
                            ((ViewHolder)holder).bt_xiaodui.setText("已申请");
                            ((ViewHolder)holder).bt_xiaodui.setEnabled(false);
                            ((ViewHolder)holder).bt_xiaodui.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_btn_gray_border));
                            ((ViewHolder)holder).bt_xiaodui.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_a));
                        } else {
                            ((ViewHolder)holder).bt_xiaodui.setText("加入");
                            ((ViewHolder)holder).bt_xiaodui.setEnabled(true);
                            ((ViewHolder)holder).bt_xiaodui.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_btn_red_border));
                            ((ViewHolder)holder).bt_xiaodui.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_red));
                        }
                    }else {
                        ((ViewHolder)holder).bt_xiaodui.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_btn_gray_border));
                        ((ViewHolder)holder).bt_xiaodui.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_a));
                        ((ViewHolder)holder).bt_xiaodui.setText("已满员");
                        ((ViewHolder)holder).bt_xiaodui.setEnabled(false);
                    }
            } else {
                ((ViewHolder) holder).bt_xiaodui.setVisibility(View.INVISIBLE);
            }

            ((ViewHolder)holder).tv_name.setText(teamDto.getTeamName());
            ((ViewHolder)holder).tv_content.setText(teamDto.getTeamBrief());
            ((ViewHolder)holder).tv_jifen.setText(String.valueOf(teamDto.getTotalPoints()));

            ((ViewHolder)holder).tv_dz_num.setText("点赞数 "+teamDto.getLikeCount());
            ((ViewHolder)holder).tv_fx_num.setText("分享数 " + teamDto.getShareCount());
            ((ViewHolder)holder).tv_dy_num.setText("队员数" + teamDto.getTeamMembers());

            // Activity rows show total points where hot rows show the member count, which here
            // goes into its own labelled field.
            ImageLoader.getInstance().displayUrl(teamDto.getTeamImage(), ((ViewHolder)holder).iv_pic);
            ((ViewHolder)holder).bt_xiaodui.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onAddClick(holder.getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Type code 0 maps to hot, 1 to my team, and any other value, such as 2 or -1, to the activity
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        MultipleTypeData data = dataList.get(position);
        if (data.getType() == 0) {
            return TYPE_HOT;
        } else if (data.getType() == 1) {
            return TYPE_MINE;
        } else {
            return TYPE_ACT;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so getItemViewType and onBindViewHolder are never asked to
        // index it.
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Holder for hot-team rows, which looks up each child view once so that binding a recycled row
     * needs no tree search.
     */
    class HotHolder extends RecyclerView.ViewHolder {
        private TextView tv_index;
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_jifen;
        private TextView bt_xiaodui;
        private ImageView iv_pic;

        private HotHolder(View itemView) {
            super(itemView);
            tv_index = itemView.findViewById(R.id.tv_index);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_jifen = itemView.findViewById(R.id.tv_jifen);
            bt_xiaodui = itemView.findViewById(R.id.bt_xiaodui);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }
    }

    /**
     * Holder for activity rows; besides the hot-row fields it keeps the like, share and
     * member-count labels.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_index;
        private TextView tv_name;
        private TextView tv_content;
        private TextView tv_jifen;
        private TextView tv_dz_num;
        private TextView tv_fx_num;
        private TextView tv_dy_num;
        private TextView bt_xiaodui;
        private ImageView iv_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_index = itemView.findViewById(R.id.tv_index);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_jifen = itemView.findViewById(R.id.tv_jifen);

            tv_dz_num = itemView.findViewById(R.id.tv_dz_num);
            tv_fx_num = itemView.findViewById(R.id.tv_fx_num);
            tv_dy_num = itemView.findViewById(R.id.tv_dy_num);

            bt_xiaodui = itemView.findViewById(R.id.bt_xiaodui);
            iv_pic = itemView.findViewById(R.id.iv_pic);
        }
    }

    /**
     * Holder for my-team rows. Its fields are initialised from itemView in their declarations;
     * Java runs these after super(itemView) returns, so itemView is already set when they execute.
     */
    class CommonViewHolder extends RecyclerView.ViewHolder {
        //小队封面
        private ImageView ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
        //用户头像，队长
        private ImageView imgUserIcon = (ImageView) itemView.findViewById(R.id.img_user_icon);
        //用户名字，队长
        private TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
        //身份
        private TextView tvIdenty = (TextView) itemView.findViewById(R.id.tv_identy);
        //小队名字
        private TextView team_name = (TextView) itemView.findViewById(R.id.team_name);
        //小队简介
        private TextView team_brief = (TextView) itemView.findViewById(R.id.team_brief);
        //小队成员
        private TextView team_members = (TextView) itemView.findViewById(R.id.team_members);
        //小队成员列表
        private LinearLayout layout_team_list = (LinearLayout) itemView.findViewById(R.id.layout_team_list);
        //进入队长详细
        private LinearLayout layout_team_leader = (LinearLayout) itemView.findViewById(R.id.layout_team_leader);

        private CommonViewHolder(View itemView) {
            super(itemView);
        }
    }
}
