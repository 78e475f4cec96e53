/*
 * Shows a mixed list of MultipleTypeData entries in a RecyclerView, where each entry's type number
 * picks a section header or a team row. getItemViewType maps type 0 to one header kind, type 1 to
 * a team row and any other value to a second header kind. onCreateViewHolder inflates
 * header_my_team for both header kinds and item_my_team_total for team rows. onBindViewHolder
 * either fills a team row from the TeamDto inside the entry or sets the header's section title.
 * Taps on the captain area, the team-list area and the whole row go to one OnItemClickListener,
 * along with the position the row was bound at.
 */
package com.ixdavo.infuneye.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.dto.MultipleTypeData;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MyTotalTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * TYPE_HEADER and TYPE_GOODS_HEADER share one layout and HeaderHolder; they differ only in the
     * title text that onBindViewHolder sets.
     */
    public static final int TYPE_HEADER = 0; // 头部
    public static final int TYPE_COMMON = 1; // 普通item
    public static final int TYPE_GOODS_HEADER = 2;


    /**
     * The constructor replaces this empty list with its argument, and getItemCount calls size()
     * without a null check, so the constructor needs a non-null list.
     */
    private List<MultipleTypeData> dataList = new ArrayList<>();

    public MyTotalTeamAdapter(List<MultipleTypeData> dataList) {
        this.dataList = dataList;
    }

    /**
     * Assigned through setOnItemClickListener; the captain-area and team-list handlers call it
     * without a null check, so it must be set before those areas are tapped.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_my_team, parent, false);
            return new HeaderHolder(view);
        } else if (viewType == TYPE_GOODS_HEADER) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header_my_team, parent, false);
            return new HeaderHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_team_total, parent, false);
            return new CommonViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // Example: type 0 gives TYPE_HEADER, type 1 gives TYPE_COMMON, and 2 or any other value,
        // such as 5, gives TYPE_GOODS_HEADER.
        MultipleTypeData multipleTypeData = dataList.get(position);
        if (multipleTypeData.getType() == 0) {
            return TYPE_HEADER;
        } else if (multipleTypeData.getType() == 1) {
            return TYPE_COMMON;
        } else {
            return TYPE_GOODS_HEADER;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MultipleTypeData multipleTypeData = dataList.get(position);
        // This cast runs for header rows too, so each entry's getData must return null or a
        // TeamDto, or a ClassCastException is thrown.
        final TeamDto teamDto = (TeamDto) multipleTypeData.getData();
        // getItemViewType is called again here to choose the holder cast; it yields the same type
        // onCreateViewHolder used for this row's holder.
        if (getItemViewType(position) == TYPE_COMMON) {
            ImageLoader.getInstance().displayUrl(teamDto.getTeamImage(), ((CommonViewHolder) holder).ivPic);
            ((CommonViewHolder) holder).team_name.setText(teamDto.getTeamName());
            ((CommonViewHolder) holder).team_brief.setText(teamDto.getTeamBrief());
            ImageLoader.getInstance().displayCircleCropTransform(teamDto.getCaptainHeadPortrait(), ((CommonViewHolder) holder).imgUserIcon, R.mipmap.default_protrait, R.mipmap.default_protrait);
            ((CommonViewHolder) holder).tvName.setText(teamDto.getCaptainName());
            ((CommonViewHolder) holder).team_members.setText(String.valueOf(teamDto.getTeamMembers()));

            ((CommonViewHolder) holder).layout_team_leader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onTeamLeaderClick(teamDto.getCaptainId());
                }
            });
            ((CommonViewHolder) holder).layout_team_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onShowTeamList(position);
                }
            });

            // The whole-row handler is attached only if a listener exists at bind time, unlike the
            // two area handlers above.
            if (mOnItemClickListener != null) {
                ((CommonViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onClick(position);
                    }
                });

            }

        } else {
            // TYPE_GOODS_HEADER rows get the 趣物小队 title; TYPE_HEADER rows get 活动小队.
            if (getItemViewType(position) == TYPE_GOODS_HEADER) {
                ((HeaderHolder) holder).tv_team_type.setText("趣物小队");
            } else {
                ((HeaderHolder) holder).tv_team_type.setText("活动小队");
            }

        }
    }

    @Override
    public int getItemCount() {
        // Header entries and team entries both count, since each list entry is one row.
        return dataList.size();
    }

    /**
     * Holds the section title view from header_my_team, found once when the holder is created.
     */
    public class HeaderHolder extends RecyclerView.ViewHolder {

        private TextView tv_team_type;

        public HeaderHolder(View itemView) {
            super(itemView);
            tv_team_type = itemView.findViewById(R.id.tv_team_type);
        }
    }

    /**
     * Caches a team row's views once per holder; unlike the holder in HotTeamAdapter, it has no
     * join button.
     */
    public class CommonViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPic;//小队图片
        private TextView team_name;//小队名称
        private ImageView imgUserIcon;//队长头像地址
        private TextView tvName;//队长昵称
        private TextView tvIdenty;//队长标签
        private TextView team_members;//团队人数
        private LinearLayout layout_team_list;
        private LinearLayout layout_team_leader;
        private TextView team_brief;

        private CommonViewHolder(View itemView) {
            super(itemView);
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
     * Callbacks for whole-row taps, team-list taps and captain taps; each position passed is the
     * one captured when the row was bound.
     */
    public interface OnItemClickListener {
        void onClick(int position);

        void onShowTeamList(int position);

        void onTeamLeaderClick(String captainId);
    }
}
