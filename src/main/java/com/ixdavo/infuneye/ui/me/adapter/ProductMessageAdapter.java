/*
 * Lists product-inclusion notices: each row shows the message icon, a day-level time and an HTML
 * line with the product title in red. The list is given at construction and can be extended with
 * addAllData or replaced with updateData. Row taps go to the listener with the bind-time position.
 */
package com.ixdavo.infuneye.ui.me.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.dto.MessageDto;
import com.ixdavo.infuneye.util.DateTimeUtil;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ProductMessageAdapter extends RecyclerView.Adapter<ProductMessageAdapter.ViewHolder> {
    /**
     * The constructor overwrites this, and getItemCount reads it without a null check, so the
     * constructor needs a non-null list.
     */
    private List<MessageDto> dataList = new ArrayList<>();

    public ProductMessageAdapter(List<MessageDto> dataList) {
        this.dataList = dataList;


    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Appends into the list object already held, which is the one passed to the constructor or to
     * updateData, so the caller's list grows as well; every row is then redrawn.
     */
    public void addAllData(List<MessageDto> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void updateData(List<MessageDto> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final MessageDto dto = dataList.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still gets taps.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position);
                }
            }
        });
        holder.tv_time.setText(DateTimeUtil.getDays(dto.getDateTime()));
        // The title is inserted into the HTML string inside a font tag colored #ef5959, so it
        // shows in red.
        holder.tv_content.setText(Html.fromHtml("您的产品 <font color='#ef5959'>" + dto.getTitle() + "</font> 被收录"));
        ImageLoader.getInstance().displayUrl(dto.getIcon(), holder.img_user_icon);

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_time;
        public TextView tv_content;

        private RoundImageView img_user_icon;


        public ViewHolder(View view) {
            super(view);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            img_user_icon = (RoundImageView) view.findViewById(R.id.img_user_icon);


        }

    }

}
