package com.ixdavo.infuneye.ui.me.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.dto.MessageDto;
import com.ixdavo.infuneye.interfaces.OnItemClickListener;
import com.ixdavo.infuneye.util.DateTimeUtil;
import com.ixdavo.infuneye.util.ImageLoader;

import java.util.List;

/**
 * Lists the system's messages to the user.
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.ViewHolder> {
    private final List<MessageDto> dataList;
    private OnItemClickListener<Integer> onItemClickListener;

    public SystemMessageAdapter(List<MessageDto> list) {
        dataList = list;
    }

    public void setOnItemClickListener(OnItemClickListener<Integer> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final int index = position;
        MessageDto dto = dataList.get(position);
        holder.tvTime.setText(DateTimeUtil.getDays(dto.getDateTime()));
        holder.tvContent.setText(dto.getTitle());
        ImageLoader.getInstance().displayCircleCropTransform(dto.getIcon(), holder.imgUserIcon, R.mipmap.default_protrait, R.mipmap.default_protrait);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(index);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTime;
        final TextView tvContent;
        final ImageView imgUserIcon;

        ViewHolder(View view) {
            super(view);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            imgUserIcon = (ImageView) view.findViewById(R.id.img_user_icon);
        }
    }
}
