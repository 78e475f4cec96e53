/*
 * Lists help-center entries by name and reports taps by row position through a single-method
 * listener. The list is given at construction and can be swapped with updateData.
 */
package com.ixdavo.infuneye.ui.me.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.dto.HelpCenterDto;

import java.util.ArrayList;
import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.SignleViewHolder> {
    /**
     * The constructor overwrites this, so it ends up null if null is passed; getItemCount treats
     * that as zero rows.
     */
    private List<HelpCenterDto> dataList = new ArrayList<>();

    public HelpAdapter(List<HelpCenterDto> dataList) {
        this.dataList = dataList;


    }

    /**
     * Returns the held list itself, so the caller can read the entry behind a tapped position.
     */
    public List<HelpCenterDto> getDataList() {
        return dataList;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Replaces the list reference and redraws every row.
     */
    public void updateData(List<HelpCenterDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public SignleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help, parent, false);
        return new SignleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SignleViewHolder holder, int position) {
        HelpCenterDto dto = dataList.get(position);
        holder.tv_name.setText(dto.getSerName());
        // The listener is checked when the row is tapped, not when it is bound, so a listener set
        // after binding still gets taps. The position passed is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position);
                }
            }
        });
    }

    public class SignleViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;


        private SignleViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);


        }
    }
}
