/*
 * Binds a ranked list of teams to rows showing index, name, brief, points, like, share and member
 * counts, an image and a join button. The join button's label, style and clickability are worked
 * out per row from the team's joined, can-join, capacity and isSelect values, unless
 * setShowAdd(false) hides it on every row. Two callbacks are kept apart: a row tap reports only
 * the position, while a button tap reports the button's view id and the position. Both read the
 * holder's layout position at tap time, so they follow a row that has moved.
 */
package com.ixdavo.infuneye.ui.activities.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.interfaces.AdapterClickListener;
import com.ixdavo.infuneye.ui.discover.data.SelectTeamData;
import com.ixdavo.infuneye.util.Arith;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.ImageLoader;

import java.util.List;

public class ActivitesListRecyclerViewAdapter extends RecyclerView.Adapter<ActivitesListRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference; a null list yields zero rows.
     */
    private List<SelectTeamData> dataList;
    private AdapterClickListener mListener;
    private OnItemClickListener mOnItemClickListener;

    public void setAdapterClickListener(AdapterClickListener listener) {
        this.mListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Defaults to true; changing it rebinds every row through notifyDataSetChanged so the button
     * appears or disappears at once.
     */
    private boolean showAdd = true;

    public void setShowAdd(boolean show) {
        this.showAdd = show;
        notifyDataSetChanged();
    }

    public ActivitesListRecyclerViewAdapter(List<SelectTeamData> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activites_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The row listener is attached only if one was registered when the row is bound, so a
        // listener set later takes effect once rows are rebound.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(holder.getLayoutPosition());
                }
            });
        }
        SelectTeamData item = dataList.get(position);

        // The rank label is 1-based: position 0 shows 1.
        holder.tv_index.setText(String.valueOf(position + 1));
        holder.tv_name.setText(item.getTeamName());
        holder.tv_content.setText(item.getTeamBrief());
        holder.tv_jifen.setText("" + item.getTotalPoints());
        holder.tv_dz_num.setText("点赞数 " + Arith.resultDiv(item.getLikeCount()));
        holder.tv_fx_num.setText("分享数 " + Arith.resultDiv(item.getShareCount()));
        holder.tv_dy_num.setText("队员数 " + Arith.resultDiv(item.getTeamMembers()));
        ImageLoader.getInstance().displayUrl(item.getTeamImage(), holder.iv_pic);
        // The button shows only when showAdd is on, the team is not joined (0) and joining is
        // allowed (1); any other combination makes it invisible, though it still takes up its
        // space.
        if (showAdd && item.getIsJoinedTeam() ==0&& item.getIsCanJoinTeam()==1) {
            holder.bt_xiaodui.setVisibility(View.VISIBLE);
            // Counts as full only when the member count equals the maximum exactly; the gray style
            // and disabled click mark it.
            if (item.getMaxTeamBrief() == item.getTeamMembers()) {
                // 已满员
                holder.bt_xiaodui.setText("已满员");
                holder.bt_xiaodui.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_btn_gray_border));
                holder.bt_xiaodui.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_a));
                holder.bt_xiaodui.setClickable(false);
            } else {
                // 未满员
                DebugLog.i("ActivitesListRecyclerViewAdapter->onBindViewHolder:"+"选择"+item.isSelect());
                // 未申请

                    if (!item.isSelect()) {
                        // isSelect false means not yet applied and gives a red, clickable join
                        // label; true gives the gray, non-clickable applied label.
                        holder.bt_xiaodui.setClickable(true);
                        holder.bt_xiaodui.setText("加入小队");
                        holder.bt_xiaodui.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_btn_red_border));
                        holder.bt_xiaodui.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_red));
                    } else {
                        holder.bt_xiaodui.setClickable(false);
                        holder.bt_xiaodui.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.bg_btn_gray_border));
                        holder.bt_xiaodui.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_a));
                        holder.bt_xiaodui.setText("已申请");
                    }

            }
        } else {
            holder.bt_xiaodui.setVisibility(View.INVISIBLE);
        }
        // setOnClickListener makes a view clickable again, so the state chosen above is saved here
        // and restored after the listener is set, keeping full or applied buttons disabled.
        final boolean clickable = holder.bt_xiaodui.isClickable();
        holder.bt_xiaodui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Passes the button's view id so one listener can tell this control apart from
                    // others.
                    mListener.onClick(v.getId(), holder.getLayoutPosition());
                }
            }
        });
        holder.bt_xiaodui.setClickable(clickable);

    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Looks up each row's child views once per inflated layout so binding does not search the
     * hierarchy again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_index;
        public TextView tv_name;
        public TextView tv_content;
        public TextView tv_jifen;
        public TextView tv_dz_num;
        public TextView tv_fx_num;
        public TextView tv_dy_num;
        public TextView bt_xiaodui;

        public ImageView iv_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_index = (TextView) itemView.findViewById(R.id.tv_index);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_jifen = itemView.findViewById(R.id.tv_jifen);
            tv_dz_num = itemView.findViewById(R.id.tv_dz_num);
            tv_fx_num = itemView.findViewById(R.id.tv_fx_num);
            tv_dy_num = itemView.findViewById(R.id.tv_dy_num);
            bt_xiaodui = itemView.findViewById(R.id.bt_xiaodui);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
        }
    }

    /**
     * Row tap callback, receiving the holder's layout position at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onClick(int index);
    }
}
