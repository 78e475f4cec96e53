/*
 * RecyclerView adapter for reply lines. Each ReplyDto is shown as the user name followed by a
 * colon, then its content, in item_child_comment. A tap on the content text reports the view id
 * and the position to an AdapterClickListener.
 */
package com.ixdavo.infuneye.ui.interesting.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.dto.ReplyDto;
import com.ixdavo.infuneye.interfaces.AdapterClickListener;

import java.util.List;

/**
 * 评论回复列表adapter
 */

public class IntrestCommentAdapter extends RecyclerView.Adapter<IntrestCommentAdapter.MutipleViewHolder> {
    /**
     * This stays null until updateData; getItemCount returns 0 meanwhile.
     */
    private List<ReplyDto> dataList;
    private AdapterClickListener mListener;
    private Boolean showChild;

    public List<ReplyDto> getDataList() {
        return dataList;
    }

    public void setAdapterClickListener(AdapterClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * 更新数据
     *
     * @param dataList
     */
    public void updateData(List<ReplyDto> dataList) {
        // Keeps the caller's list itself; a later addAll appends into that same list.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void addAll(List<ReplyDto> dataList) {
        // Requires updateData to have set a non-null list that accepts additions. Otherwise this
        // throws.
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }


    public IntrestCommentAdapter(Boolean showChild) {
        this.showChild=showChild;
    }


    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public MutipleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_comment, parent, false);
        return new MutipleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MutipleViewHolder holder, final int position) {
        final ReplyDto entity = dataList.get(position);
        // For example, user name "abc" is shown as "abc:".
        holder.tvCommentName.setText(entity.getUserName() + ":");
        holder.tvCommentChild.setText(entity.getContent());

        // Only the content text is clickable. The position reported is the one captured at bind
        // time.
        holder.tvCommentChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null)
                    mListener.onClick(v.getId(),position);
            }
        });
    }

    public class MutipleViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCommentName,tvCommentChild,tvChildTime,tvReplyChild,tvZanCountChild;
        private RelativeLayout llChildContent;

        private MutipleViewHolder(View itemView) {
            super(itemView);
            tvCommentName = (TextView) itemView.findViewById(R.id.tv_comment_name);
            tvCommentChild = (TextView) itemView.findViewById(R.id.tv_comment_child);
            tvChildTime = (TextView) itemView.findViewById(R.id.tv_child_time);
            tvReplyChild = (TextView) itemView.findViewById(R.id.tv_reply_child);
            tvZanCountChild = (TextView) itemView.findViewById(R.id.tv_zan_count_child);
            llChildContent = (RelativeLayout) itemView.findViewById(R.id.ll_child_content);
        }
    }
}
