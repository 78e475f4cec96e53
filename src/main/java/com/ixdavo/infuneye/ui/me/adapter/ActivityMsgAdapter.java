/*
 * Binds a list of activity messages into RecyclerView rows, each showing the activity period, a
 * background picture and a title. The constructor fixes both the list and the showHeader flag, and
 * that flag decides for every row whether the push time appears above it. Row taps go to an
 * optional listener as the row's layout position at the moment of the tap.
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
import com.ixdavo.infuneye.dto.MessageDto;
import com.ixdavo.infuneye.util.DateTimeUtil;
import com.ixdavo.infuneye.util.DebugLog;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.widget.RushBuyCountDownTimerView;

import java.util.List;

public class ActivityMsgAdapter extends RecyclerView.Adapter<ActivityMsgAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    private List<MessageDto> dataList;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activites, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        MessageDto dto = dataList.get(position);
        if (showHeader) {
            holder.tv_top_time.setVisibility(View.VISIBLE);
            // getExtend() is read here and below without a null check, so each message needs a
            // non-null extend object.
            holder.tv_top_time.setText(DateTimeUtil.getDateTime(dto.getExtend().getPushTime()));
        } else {
            holder.tv_top_time.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens, not at bind time, so it stays
                    // correct after rows move.
                    mOnItemClickListener.onClick(holder.getLayoutPosition());
                }
            }
        });
        // Holders are recycled, so both views are reset on every bind: the date range always shows
        // and the countdown timer always stays hidden.
        holder.tv_time.setVisibility(View.VISIBLE);
        holder.timerView.setVisibility(View.GONE);
        String begin = DateTimeUtil.getDate(dto.getExtend().getBeginTime());
        String end = DateTimeUtil.getDate(dto.getExtend().getEndTime());
        // For example, a begin date A and an end date B give the text 活动时间：A — B, with each date
        // formatted by DateTimeUtil.getDate.
        holder.tv_time.setText("活动时间：" + begin + " — " + end);
        // Logs the message icon URL, while the background image below is loaded from the extend
        // object's picture.
        DebugLog.i("ActivitesRecyclerViewAdapter->onBindViewHolder:url=" + dto.getIcon());
        ImageLoader.getInstance().displayUrl(dto.getExtend().getPicture(), holder.iv_bg);
        holder.tv_title.setText(dto.getTitle());
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        //标签
        private TextView tv_stactic;
        //活动时间
        private TextView tv_time;
        //标题
        private TextView tv_title;
        //描述
        private TextView tv_des;
        //详情
        private TextView tv_detail;
        //标题头部时间
        private TextView tv_top_time;
        //背景图
        private ImageView iv_bg;
        //倒计时的view
        private RushBuyCountDownTimerView timerView;

        public ViewHolder(View view) {
            super(view);
            tv_stactic = view.findViewById(R.id.tv_stactic);
            tv_time = view.findViewById(R.id.tv_time);
            tv_title = view.findViewById(R.id.tv_title);
            tv_des = view.findViewById(R.id.tv_des);
            tv_detail = view.findViewById(R.id.tv_detail);
            // Hidden once when the holder is created; binding never shows it again.
            tv_detail.setVisibility(View.GONE);
            tv_top_time = view.findViewById(R.id.tv_top_time);
            iv_bg = view.findViewById(R.id.iv_bg);
            timerView = view.findViewById(R.id.timerView);
        }
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the layout position of the tapped row.
         */
        void onClick(int postion);
    }

    //是否显示头布局上的时间
    private boolean showHeader;

    public ActivityMsgAdapter(List<MessageDto> dataList, boolean showHeader) {
        this.dataList = dataList;
        this.showHeader = showHeader;
    }
}
