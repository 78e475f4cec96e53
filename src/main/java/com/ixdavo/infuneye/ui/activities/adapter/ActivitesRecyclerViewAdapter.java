/*
 * Binds a list of activity entries to cards that show a cover image, a title, and a
 * status-dependent line with either a date range or a countdown view. Status 0 (not started) and 1
 * (ended) show the date range; status 2 (in progress) shows the participant count and starts the
 * countdown. Taps on the detail text and the status frame go to an AdapterClickListener with the
 * tapped view's id, and taps elsewhere on the card go to an OnItemClickListener; each passes the
 * layout position read at tap time. A constructor flag shows or hides the top time label on every
 * row.
 */
package com.ixdavo.infuneye.ui.activities.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.entity.ActEntity;
import com.ixdavo.infuneye.interfaces.AdapterClickListener;
import com.ixdavo.infuneye.util.DateTimeUtil;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.widget.RushBuyCountDownTimerView;

import java.util.ArrayList;
import java.util.List;

public class ActivitesRecyclerViewAdapter extends RecyclerView.Adapter<ActivitesRecyclerViewAdapter.ViewHolder> {

    /**
     * The initial empty list is replaced by whatever the constructor receives.
     */
    private List<ActEntity> dataList = new ArrayList<>();
    /**
     * Fixed at construction and applied the same way to every row's top time label.
     */
    private boolean showHeader;
    private AdapterClickListener mListener;
    private OnItemClickListener mOnItemClickListener;

    public void setOnAdapterClickListener(AdapterClickListener listener) {
        this.mListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public ActivitesRecyclerViewAdapter(List<ActEntity> dataList, boolean showHeader) {
        this.dataList = dataList;
        this.showHeader = showHeader;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activites, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Set on every bind because holders are recycled across positions.
        if (showHeader) {
            holder.tv_top_time.setVisibility(View.VISIBLE);
        } else {
            holder.tv_top_time.setVisibility(View.GONE);
        }
        // Listeners are reattached on each bind, and the holder's layout position is read at tap
        // time rather than the bound position, so a reordered row reports where it is now.
        holder.tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(v.getId(), holder.getLayoutPosition());
                }
            }
        });
        holder.layout_stactic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(v.getId(), holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(holder.getLayoutPosition());
                }
            }
        });
        ActEntity actEntity = dataList.get(position);
        // Each branch sets both tv_time and timerView visibility; a status other than 0, 1 or 2
        // leaves those views and the status text as the recycled holder last had them.
        if (actEntity.getStatus() == 0) {
            // 未开始
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.timerView.setVisibility(View.GONE);
            holder.tv_stactic.setText("活动未开始");
            String from = DateTimeUtil.getMonthDay(actEntity.getBeginTime());
            String end = DateTimeUtil.getMonthDay(actEntity.getEndTime());
            // Hyphens from getMonthDay become dots, so a value such as 03-15 shows as 03.15 in the
            // range.
            holder.tv_time.setText("活动时间：" + from.replace("-", ".") + " — " + end.replace("-", "."));
            // The countdown is set up from the entity here even though the view stays hidden in
            // this state.
            holder.timerView.cutDownToStart(actEntity, holder.timerView.getContext());
        } else if (actEntity.getStatus() == 1) {
            //已结束
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.timerView.setVisibility(View.GONE);
            holder.tv_stactic.setText("查看获奖名单");
            String from = DateTimeUtil.getMonthDay(actEntity.getBeginTime());
            String end = DateTimeUtil.getMonthDay(actEntity.getEndTime());
            holder.tv_time.setText("活动时间：" + from.replace("-", ".") + " — " + end.replace("-", "."));
        } else if (actEntity.getStatus() == 2) {
            //正在进行
            holder.tv_time.setVisibility(View.GONE);
            holder.timerView.setVisibility(View.VISIBLE);
            // Removes ".0" from the count's text, so a value rendered as 12.0 shows as 12.
            holder.tv_stactic.setText(String.valueOf(actEntity.getUserCount()).replace(".0", "") + "人参加");
            // addTime is given the entity before start() is called on the same view.
            holder.timerView.addTime(actEntity, holder.timerView.getContext());
            holder.timerView.start();
        }
        // The picture field may hold several comma-separated URLs; only the part before the first
        // comma is loaded.
        if (actEntity.getPicture().contains(",")) {
            String firstPhoto = actEntity.getPicture().split(",")[0];
            ImageLoader.getInstance().displayUrl(firstPhoto, holder.iv_bg);
        } else {
            ImageLoader.getInstance().displayUrl(actEntity.getPicture(), holder.iv_bg);
        }
        holder.tv_title.setText(actEntity.getName());

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_stactic;
        public TextView tv_time;
        public TextView tv_title;
        public TextView tv_des;
        public TextView tv_detail;
        public TextView tv_top_time;
        public ImageView iv_bg;
        public RushBuyCountDownTimerView timerView;
        private FrameLayout layout_stactic;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_stactic = itemView.findViewById(R.id.tv_stactic);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_des = itemView.findViewById(R.id.tv_des);
            tv_detail = itemView.findViewById(R.id.tv_detail);
            // The detail text is hidden when each holder is created, and nothing in the bind makes
            // it visible again.
            tv_detail.setVisibility(View.GONE);
            tv_top_time = itemView.findViewById(R.id.tv_top_time);
            iv_bg = itemView.findViewById(R.id.iv_bg);
            timerView = itemView.findViewById(R.id.timerView);
            layout_stactic = itemView.findViewById(R.id.layout_stactic);
        }
    }

    /**
     * Card tap callback, receiving the holder's layout position at the moment of the tap.
     */
    public interface OnItemClickListener {
        void onClick(int index);
    }

}
