/*
 * RecyclerView adapter that lists CatEntity category names, one row per entity, each drawn from
 * the item_report layout with its check view hidden. The adapter keeps the caller's list by
 * reference, and updateData swaps it for another and redraws every row. A tap on a row passes that
 * row's position to the optional OnItemClickListener, which can read the entity through
 * getDataList.
 */
package com.ixdavo.infuneye.ui.interesting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.entity.CatEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子界面分类adapter
 */

public class CategrayAdapter extends RecyclerView.Adapter<CategrayAdapter.SignleViewHolder> {
    /**
     * This empty list is always replaced by the constructor's argument, which may be null;
     * getItemCount treats null as zero rows.
     */
    private List<CatEntity> dataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public List<CatEntity> getDataList() {
        return dataList;
    }

    /**
     * Stores the caller's list itself, so edits the caller makes later appear only once a notify
     * call rebinds the rows.
     */
    public CategrayAdapter(List<CatEntity> dataList) {
        this.dataList=dataList;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * 更新数据
     *
     * @param dataList
     */
    public void updateData(List<CatEntity> dataList) {
        // Swaps the reference and then rebinds every visible row, because notifyDataSetChanged
        // carries no information about which rows changed.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public SignleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report, parent, false);
        return new SignleViewHolder(view);

    }

    @Override
    public void onBindViewHolder(SignleViewHolder holder, final int position) {
        // The position is assumed to be within dataList; when the list is null, getItemCount
        // returns 0, so no binding is requested.
        final CatEntity entity = dataList.get(position);
        holder.tv_name.setText(entity.getCatName());

        // A new listener is set on each bind and reports the position captured at that bind. With
        // no listener set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onClick(position);
            }
        });
    }

    public class SignleViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_check;
        public TextView tv_name;

        private SignleViewHolder(View itemView) {
            super(itemView);
            tv_check = (TextView) itemView.findViewById(R.id.tv_check);
            // INVISIBLE keeps the check view's space in the row, so names stay aligned as if the
            // check were shown.
            tv_check.setVisibility(View.INVISIBLE);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
