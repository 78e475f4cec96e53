/*
 * Shows a points history as a flat list of month header rows and entry rows, each wrapping an
 * IntegralHistoryDto in a MultipleTypeData. getItemViewType reads the wrapper's type to pick the
 * layout in onCreateViewHolder and the holder cast in onBindViewHolder, so the two must agree.
 * Headers show a month label and its total. Entry rows show time, points and a description, and
 * report taps through the shared OnItemClickListener.
 */
package com.ixdavo.infuneye.ui.me.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.dto.IntegralHistoryDto;
import com.ixdavo.infuneye.dto.MultipleTypeData;
import com.ixdavo.infuneye.interfaces.OnItemClickListener;
import com.ixdavo.infuneye.util.DateTimeUtil;
import com.ixdavo.infuneye.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter {
    public static final int TYPE_BODY = 1;
    public static final int TYPE_HEADER = 0;
    private List<MultipleTypeData> mList = new ArrayList<>();

    public IntegralAdapter(List<MultipleTypeData> list) {
        // The passed list is held directly and read by getItemCount and getItemViewType without a
        // null check, so it must not be null.
        mList = list;
    }

    public OnItemClickListener clickListener;

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_total, parent, false);
            return new HeaderHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral, parent, false);
            return new BodyHolder(view);
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both row kinds carry an IntegralHistoryDto, so the cast is done before the type check.
        IntegralHistoryDto dto = (IntegralHistoryDto) mList.get(position).getData();
        if (getItemViewType(position) == TYPE_BODY) {

            BodyHolder bodyHolder = (BodyHolder) holder;
            bodyHolder.tv_time.setText(DateTimeUtil.getMinute(dto.getDateTime()));
            // Concatenating with an empty string makes setText receive text; an int passed alone
            // would be read as a string resource id.
            bodyHolder.tv_integral.setText("" + dto.getScoreNumber());
            // && binds tighter than ||, so the test means action type 5 to 10, or exactly 14.
            // Example: 7 and 14 turn green, while 4, 11 and 13 turn red.
            if (dto.getActionType() > 4 && dto.getActionType() < 11 || dto.getActionType() == 14) {
                bodyHolder.tv_integral.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.green));

            } else {
                bodyHolder.tv_integral.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.red_));

            }
            // The position is captured at bind time and sent unchanged when the row is tapped.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(clickListener!=null){
                        clickListener.onItemClick(position);
                    }

                }
            });
            // StringHelper.getDesc builds the description from the action type, goods name, acting
            // user and score, and the result is rendered as HTML.
            bodyHolder.tv_item.setText(Html.fromHtml(StringHelper.getDesc(dto.getActionType(), dto.getGoodName(), dto.getActionUserName(), dto.getScoreNumber())));
        } else {
            HeaderHolder headerHolder = (HeaderHolder) holder;
            headerHolder.tv_month.setText(dto.getMonthTimeStr());
            // Same empty-string concatenation, so the total shows as text.
            headerHolder.tv_total.setText(dto.getMonthTotalScore() + "");

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Wrapper type 0 is a header; every other value is a body row.
        return mList.get(position).getType() == 0 ? TYPE_HEADER : TYPE_BODY;

    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        private TextView tv_month;
        private TextView tv_total;

        public HeaderHolder(View view) {
            super(view);
            tv_month = (TextView) view.findViewById(R.id.tv_month);
            tv_total = (TextView) view.findViewById(R.id.tv_total);


        }
    }

    public class BodyHolder extends RecyclerView.ViewHolder {
        private TextView tv_item;
        private TextView tv_time;
        private TextView tv_integral;


        public BodyHolder(View view) {
            super(view);
            tv_item = (TextView) view.findViewById(R.id.tv_item);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_integral = (TextView) view.findViewById(R.id.tv_integral);


        }
    }

}
