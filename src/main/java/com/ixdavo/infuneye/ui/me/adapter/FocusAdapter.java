/*
 * Binds user rows for a follow list or a fans list into a RecyclerView. Each row has a follow
 * button whose label and style depend on the list kind and on the user's mutual status. The
 * constructor's tag selects the kind: 0 means the follow list and any other value means the fans
 * list. update() swaps in a new list and redraws every row. Row taps go to an OnItemClickListener
 * and follow-button taps go to an AdapterClickListener, both with the row position.
 */
package com.ixdavo.infuneye.ui.me.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.dto.FansDto;
import com.ixdavo.infuneye.interfaces.AdapterClickListener;
import com.ixdavo.infuneye.interfaces.OnItemClickListener;
import com.ixdavo.infuneye.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class FocusAdapter extends RecyclerView.Adapter<FocusAdapter.ViewHolder> {

    private int tag;

    /**
     * Starts empty so getItemCount works before update() is called; update() must not pass null.
     */
    private List<FansDto> dataList = new ArrayList<>();

    private AdapterClickListener mListener;

    public void setOnAdapterClickListener(AdapterClickListener listener) {
        this.mListener = listener;
    }

    private OnItemClickListener<Integer> mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<Integer> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        // 关注状态
        private TextView tvFocusHandle;

        // 用户图标
        private ImageView imgUserIcon;

        // 用户名
        private TextView tvName;

        // 描述
        private TextView tvDes;

        private ViewHolder(View view) {
            super(view);

            tvFocusHandle = view.findViewById(R.id.tv_focus_handle);
            imgUserIcon = view.findViewById(R.id.img_user_icon);
            tvName = view.findViewById(R.id.tv_name);
            tvDes = view.findViewById(R.id.tv_des);

        }
    }

    public FocusAdapter(int tag) {
        this.tag = tag;
    }

    /**
     * Keeps the caller's list object itself rather than a copy.
     */
    public void update(List<FansDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_focus, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position is captured at bind time, so clicks report where the row was when it was
        // last bound.
        final int pos = holder.getLayoutPosition();
        FansDto dto = dataList.get(pos);
        // Attached only when a listener is already set, so rows bound before
        // setOnItemClickListener have no tap handler until they are bound again.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(pos);
                }
            });
        }
        holder.tvFocusHandle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // Passes the button's own view id (tv_focus_handle) together with the row
                    // position.
                    mListener.onClick(view.getId(), pos);
                }
            }
        });
        // In both lists, status 1 or 3 shows the gray 已关注 label and status 0 or 2 shows the red 关注
        // button. The two branches differ only for other values, which count as not followed in
        // the follow list and as followed in the fans list.
        if (tag == 0) {
            //关注
            if (dto.getMutualStatus() == 1 || dto.getMutualStatus() == 3) {
                holder.tvFocusHandle.setText("已关注");
                holder.tvFocusHandle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_a));
                holder.tvFocusHandle.setBackground(holder.itemView.getContext().getResources()
                        .getDrawable(R.drawable.bg_btn_gray_border));
            } else {
                holder.tvFocusHandle.setText("  关注  ");
                holder.tvFocusHandle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_red));
                holder.tvFocusHandle.setBackground(holder.itemView.getContext().getResources()
                        .getDrawable(R.drawable.bg_btn_red_border));
            }

        } else {
            //粉丝
            if (dto.getMutualStatus() == 2 || dto.getMutualStatus() == 0) {
                holder.tvFocusHandle.setText("  关注  ");
                holder.tvFocusHandle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_red));
                holder.tvFocusHandle.setBackground(holder.itemView.getContext().getResources()
                        .getDrawable(R.drawable.bg_btn_red_border));
            } else {
                holder.tvFocusHandle.setText("已关注");
                holder.tvFocusHandle.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.text_a));
                holder.tvFocusHandle.setBackground(holder.itemView.getContext().getResources()
                        .getDrawable(R.drawable.bg_btn_gray_border));
            }
        }
        // For example, a goods count of 5 gives the text 已发布5件趣物.
        holder.tvDes.setText("已发布" + dto.getGoodsCount() + "件趣物");
        holder.tvName.setText(dto.getName());
        ImageLoader.getInstance().displayCircleCropTransform(dto.getHeadPortraitDfs(), holder.imgUserIcon, R
                .mipmap.default_protrait, R.mipmap.default_protrait);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
