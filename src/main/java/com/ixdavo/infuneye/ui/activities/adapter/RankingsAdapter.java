/*
 * Binds a list of ranking entries to RecyclerView rows, each showing name, rank, score and an
 * avatar loaded through ImageLoader. The list passed to the constructor is the backing list
 * itself, so addAllData and clearData change what the adapter shows. A listener set before rows
 * are bound receives the tapped row's position.
 */
package com.ixdavo.infuneye.ui.activities.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.dto.RankDto;
import com.ixdavo.infuneye.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RankingsAdapter extends RecyclerView.Adapter<RankingsAdapter.ViewHolder> {

    private List<RankDto> dataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * Keeps the caller's list reference rather than a copy, replacing the empty list made by the
     * field initializer.
     */
    public RankingsAdapter(List<RankDto> data) {
        this.dataList = data;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public void addAllData(List<RankDto> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Unlike addAllData this does not notify the adapter, so rows already on screen are not
     * redrawn until a notify call follows.
     */
    public void clearData() {
        dataList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rankings, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final RankDto dto = dataList.get(position);

        // The listener is read at bind time, so rows bound before setOnItemClickListener stay
        // unclickable until rebound, and the position reported is the one captured at this bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(position);

                }
            });

        }

        // A score that prints as 12.0 becomes "12" before the points suffix is appended.
        holder.tv_integral.setText(String.valueOf(dto.getTotal_score()).replace(".0", "") + "积分");
        holder.tv_name.setText(dto.getName());
        holder.tv_rank.setText(dto.getRank());
        ImageLoader.getInstance().displayUrl(dto.getHead_portrait_dfs(), holder.img_user_icon);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public TextView tv_rank;
        public TextView tv_integral;
        public ImageView img_user_icon;

        /**
         * Looks up the row's views once so later binds reuse them.
         */
        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_rank = (TextView) view.findViewById(R.id.tv_rank);
            tv_integral = (TextView) view.findViewById(R.id.tv_integral);
            img_user_icon = (ImageView) view.findViewById(R.id.img_user_icon);
        }
    }
}
