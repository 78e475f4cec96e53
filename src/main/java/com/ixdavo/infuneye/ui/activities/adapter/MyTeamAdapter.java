/*
 * Lists teams with a team image, name, brief, member count, and the captain's avatar and name.
 * setTeamDtoList replaces the list and redraws every row. When a listener is set, three targets
 * report clicks. The whole row calls onClick(position), the leader area calls onTeamLeaderClick
 * with that row's captain id, and the team-list area calls onShowTeamList(position).
 */
package com.ixdavo.infuneye.ui.activities.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.dto.TeamDto;
import com.ixdavo.infuneye.util.ImageLoader;

import java.util.List;

public class MyTeamAdapter extends RecyclerView.Adapter<MyTeamAdapter.ViewHolder> {

  private List<TeamDto> teamDtoList;
  private OnItemClickListener mOnItemClickListener;

  public interface OnItemClickListener {

    void onClick(int postion);

    void onShowTeamList(int postion);

    void onTeamLeaderClick(String captainId);

  }

  public void setOnItemClickListener(MyTeamAdapter.OnItemClickListener onItemClickListener) {
    mOnItemClickListener = onItemClickListener;
  }

  public void setTeamDtoList(List<TeamDto> teamDtoList) {
    this.teamDtoList = teamDtoList;
    notifyDataSetChanged();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_team, parent, false));
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    // Listeners are attached only when one is already set at bind time; rows bound before
    // setOnItemClickListener get no click handling until they are bound again.
    if (mOnItemClickListener != null) {
      holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mOnItemClickListener.onClick(holder.getLayoutPosition());
        }
      });

      holder.layout_team_leader.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The captain id is read from teamDtoList at the holder's layout position when the tap
          // happens, not captured from teamDto, so it follows the row's current position in the
          // list.
          mOnItemClickListener.onTeamLeaderClick(teamDtoList.get(holder.getLayoutPosition()).getCaptainId());
        }
      });

      holder.layout_team_list.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mOnItemClickListener.onShowTeamList(holder.getLayoutPosition());
        }
      });
    }

    TeamDto teamDto = teamDtoList.get(position);

    ImageLoader.getInstance().displayUrl(teamDto.getTeamImage(), holder.ivPic);

    holder.team_name.setText(teamDto.getTeamName());
    holder.team_brief.setText(teamDto.getTeamBrief());

    // Same avatar treatment as member rows: a circle crop, with the default portrait passed for
    // both fallback arguments.
    ImageLoader.getInstance().displayCircleCropTransform(
        teamDto.getCaptainHeadPortrait(), holder.imgUserIcon,
        R.mipmap.default_protrait, R.mipmap.default_protrait);

    holder.tvName.setText(teamDto.getCaptainName());

    // String.valueOf shows the count as text instead of using the setText overload that treats an
    // int as a string resource id.
    holder.team_members.setText(String.valueOf(teamDto.getTeamMembers()));
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows, so the adapter can be attached before setTeamDtoList is
    // called.
    return teamDtoList == null ? 0 : teamDtoList.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    private ImageView ivPic;
    private ImageView imgUserIcon;
    private TextView tvName;
    private TextView tvIdenty;
    private TextView team_name;
    private TextView team_brief;
    private TextView team_members;
    private LinearLayout layout_team_list;
    private LinearLayout layout_team_leader;

    private ViewHolder(View itemView) {
      super(itemView);

      ivPic = itemView.findViewById(R.id.iv_pic);
      imgUserIcon = itemView.findViewById(R.id.img_user_icon);
      tvName = itemView.findViewById(R.id.tv_name);
      tvIdenty = itemView.findViewById(R.id.tv_identy);
      team_name = itemView.findViewById(R.id.team_name);
      team_brief = itemView.findViewById(R.id.team_brief);
      team_members = itemView.findViewById(R.id.team_members);
      layout_team_list = itemView.findViewById(R.id.layout_team_list);
      layout_team_leader = itemView.findViewById(R.id.layout_team_leader);
    }
  }
}
