/*
 * Lists team names as a single-choice list, where each row shows the name and a box that is
 * highlighted when its SelectTeamData reports it as selected. A tap only reports the row's layout
 * position to the listener. The caller changes the selection flags in its own list and then calls
 * updateData so every row is redrawn.
 */
package com.ixdavo.infuneye.ui.discover.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.ui.discover.data.SelectTeamData;

import java.util.List;

public class TeamAdapter extends RecyclerView.Adapter<TeamAdapter.SignleViewHolder> {
    private List<SelectTeamData> dataList;
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The list is kept by reference; notifyDataSetChanged rebinds every row so a change in
     * selection reaches all of them.
     */
    public void updateData(List<SelectTeamData> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Zero before updateData is first called, so rows are never bound against a null list.
        return null == dataList ? 0 : dataList.size();
    }

    @Override
    public TeamAdapter.SignleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_only_choice, parent, false);
        final SignleViewHolder holder = new SignleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SignleViewHolder holder, int position) {
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter does not change any selection itself; the caller updates the
                    // flags and refreshes.
                    mOnItemClickListener.onClick(holder.getLayoutPosition());
                }
            });
        }
        SelectTeamData d = dataList.get(position);
        // Both branches set the text colour and the box background, so a recycled row never keeps
        // the look of the row it last showed; setBackgroundColor also replaces the check icon set
        // by the selected branch.
        if (d.isSelect()) {
            holder.choice_item_text.setTextColor(0xffF07171);
            holder.choice_item_box.setBackgroundResource(R.mipmap.choice_icon);
        } else {
            holder.choice_item_text.setTextColor(0xff605656);
            holder.choice_item_box.setBackgroundColor(0xffffffff);
        }
        holder.choice_item_text.setText(d.getTeamName());
    }

    class SignleViewHolder extends RecyclerView.ViewHolder {

        private TextView choice_item_text;
        private ImageView choice_item_box;


        private SignleViewHolder(View view) {
            super(view);
            choice_item_text = view.findViewById(R.id.choice_item_text);
            choice_item_box = view.findViewById(R.id.choice_item_box);
        }
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }
}
