/*
 * Shows a list of SelectTeamData entries in a RecyclerView and reports taps to one
 * OnItemClickListener. onCreateViewHolder inflates a layout for the view type. onBindViewHolder
 * fills in the team, captain and member count, then picks the join button's look, text and handler
 * from the team's join flags. The adapter keeps the list passed to the constructor and the
 * listener as shared state. The button and avatar handlers read the listener at click time, but
 * the whole-row handler is attached only if a listener was already set when the row was bound.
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
import com.ixdavo.infuneye.ui.discover.data.SelectTeamData;
import com.ixdavo.infuneye.util.ImageLoader;

import java.util.List;

public class HotTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * View type codes compared in onCreateViewHolder and onBindViewHolder; getItemViewType returns
     * TYPE_COMMON for every position, so onCreateViewHolder takes its else branch.
     */
    private static final int TYPE_HEADER = 0; // 头部
    private static final int TYPE_COMMON = 1; // 普通item

    /**
     * Holds the caller's list reference as given; getItemCount treats null as an empty list.
     */
    private List<SelectTeamData> dataList;

    public HotTeamAdapter(List<SelectTeamData> dataList) {
        this.dataList = dataList;
    }

    /**
     * Null until setOnItemClickListener is called, and each use below checks it for null first.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_hot_team, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_team_total, parent, false);
        }
        // Both layouts are wrapped in the same ViewHolder, so its findViewById lookups run on
        // whichever view was inflated.
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // With no listener at bind time, no row handler is set, and a recycled view keeps any
        // handler from an earlier bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the tap happens, so the reported index
                    // follows the row's current place in the layout rather than the bound
                    // position.
                    mOnItemClickListener.onItemClick(holder.getLayoutPosition());
                }
            });
        }

        // position indexes dataList directly, with no offset for a header row.
        final SelectTeamData teamDto = dataList.get(position);
        if (holder.getItemViewType() == TYPE_COMMON) {
            ViewHolder commonHolder = (ViewHolder) holder;
            // Each branch below sets the button visible again along with its own background, text
            // color, text and click handler, so every bind overwrites what a recycled row left
            // behind.
            commonHolder.bt_xiaodui.setVisibility(View.VISIBLE);
            commonHolder.team_name.setText(teamDto.getTeamName());
            commonHolder.tvName.setText(teamDto.getCaptainName());
            commonHolder.team_brief.setText(teamDto.getTeamBrief());
            commonHolder.team_members.setText(String.valueOf(teamDto.getTeamMembers()));
            ImageLoader.getInstance().displayUrl(teamDto.getTeamImage(), commonHolder.ivPic);
            ImageLoader.getInstance().displayCircleCropTransform(teamDto.getCaptainHeadPortrait(), commonHolder.imgUserIcon, R.mipmap.default_protrait, R.mipmap.default_protrait);
            // Avatar taps send the captain id from this row's data; the listener is checked when
            // the tap happens.
            commonHolder.imgUserIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onTeamLeaderClick(teamDto.getCaptainId());
                    }
                }
            });
            // A row that is neither selected nor joined (isJoinedTeam not 1) gets a join or full
            // button; otherwise it shows joined or applied. Example: isSelect false, isJoinedTeam
            // 0, isCanJoinTeam 1, teamMembers 4, maxTeamBrief 5 gives the red 加入 button; with
            // teamMembers 5 the test 5 < 5 fails and it shows 已满员.
            if (!teamDto.isSelect() && teamDto.getIsJoinedTeam() != 1) {
                if (teamDto.getIsCanJoinTeam() == 1 && teamDto.getTeamMembers() < teamDto.getMaxTeamBrief()) {
                    commonHolder.bt_xiaodui.setVisibility(View.VISIBLE);
                    commonHolder.bt_xiaodui.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_btn_red_border));
                    commonHolder.bt_xiaodui.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_red));
                    commonHolder.bt_xiaodui.setText("加入");
                    commonHolder.bt_xiaodui.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mOnItemClickListener != null) {
                                // Passes the tapped button's view id together with the row's
                                // current layout position.
                                mOnItemClickListener.onItemAddClick(view.getId(), holder.getLayoutPosition());
                            }
                        }
                    });
                } else {
                    // Reached both when the team is at or over maxTeamBrief and when isCanJoinTeam
                    // is not 1, so the 已满员 label covers both cases.
                    commonHolder.bt_xiaodui.setVisibility(View.VISIBLE);
                    commonHolder.bt_xiaodui.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_btn_gray_border));
                    commonHolder.bt_xiaodui.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_a));
                    commonHolder.bt_xiaodui.setText("已满员");
                    // The empty handler replaces any join handler left on a recycled view, so
                    // tapping this button does nothing.
                    commonHolder.bt_xiaodui.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                }
            } else {
                commonHolder.bt_xiaodui.setVisibility(View.VISIBLE);
                commonHolder.bt_xiaodui.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_btn_gray_border));
                commonHolder.bt_xiaodui.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_a));
                String titleStr = "";
                // isJoinedTeam == 1 takes precedence: a joined row shows 已加入 even if it is also
                // selected, while a selected row that is not joined shows 已申请.
                if (teamDto.getIsJoinedTeam() == 1) {
                    titleStr = "已加入";
                } else {
                    titleStr = "已申请";
                }
                commonHolder.bt_xiaodui.setText(titleStr);
                // Empty handler, for the same reason as the full-team branch: it clears a join
                // handler from a recycled view.
                commonHolder.bt_xiaodui.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return (dataList == null) ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_COMMON;
    }

    /**
     * Caches one row's views, each looked up by id once when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivPic;//小队图片
        private TextView team_name;//小队名称
        private ImageView imgUserIcon;//队长头像地址
        private TextView tvName;//队长昵称
        private TextView tvIdenty;//队长标签
        private TextView team_members;//团队人数
        private LinearLayout layout_team_list;
        private LinearLayout layout_team_leader;
        private TextView team_brief;
        private TextView bt_xiaodui;

        private ViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null if the inflated layout lacks that id, and the field then
            // stays null.
            bt_xiaodui = (TextView) itemView.findViewById(R.id.bt_xiaodui);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            imgUserIcon = (ImageView) itemView.findViewById(R.id.img_user_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvIdenty = (TextView) itemView.findViewById(R.id.tv_identy);
            team_name = (TextView) itemView.findViewById(R.id.team_name);
            team_brief = (TextView) itemView.findViewById(R.id.team_brief);
            team_members = (TextView) itemView.findViewById(R.id.team_members);
            layout_team_list = (LinearLayout) itemView.findViewById(R.id.layout_team_list);
            layout_team_leader = (LinearLayout) itemView.findViewById(R.id.layout_team_leader);
        }
    }


    /**
     * Callbacks for whole-row taps, join-button taps and captain-avatar taps; each position passed
     * is the layout position read at click time.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onItemAddClick(int viewId, int position);

        void onTeamLeaderClick(String captainId);
    }
}
