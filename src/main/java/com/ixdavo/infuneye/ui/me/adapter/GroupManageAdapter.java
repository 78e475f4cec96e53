/*
 * Shows group-join entries in a RecyclerView, where each GroupManageData holds either a custom
 * invite message (isFictitious) or an IM group pendency item. The caller supplies the list with
 * setGroupFutureList and a listener with setOnItemClickListener. For each entry, onBindViewHolder
 * picks a branch, builds a one-line description with the person and group names tinted, formats
 * the add date, and shows either accept and refuse buttons or a status label. Taps on the avatar
 * and the buttons go back to the listener with the holder's current layout position, which the
 * caller maps back into the same list.
 */
package com.ixdavo.infuneye.ui.me.adapter;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.tencentQcloudIM.CustomInviteImMsg;
import com.ixdavo.infuneye.tencentQcloudIM.model.ImUserInfo;
import com.ixdavo.infuneye.ui.me.data.GroupManageData;
import com.ixdavo.infuneye.util.DateHelper;
import com.ixdavo.infuneye.util.ImageLoader;
import com.ixdavo.infuneye.util.StringHelper;
import com.tencent.imsdk.ext.group.TIMGroupPendencyGetType;
import com.tencent.imsdk.ext.group.TIMGroupPendencyItem;

import java.util.List;

public class GroupManageAdapter extends RecyclerView.Adapter<GroupManageAdapter.GroupManageAdapterViewHodle> {
    /**
     * Backing list, which stays null until setGroupFutureList is called; getItemCount reads null
     * as zero rows. The adapter keeps the reference, not a copy, so later changes by the caller
     * show only after another set or notify call.
     */
    private List<GroupManageData> groupFutureList;

    /**
     * Replaces the whole list and redraws every row, since notifyDataSetChanged gives no finer
     * change detail.
     */
    public void setGroupFutureList(List<GroupManageData> groupFutureList) {
        this.groupFutureList = groupFutureList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onHeadClick(Integer position);

        void onItemPositiveClick(Integer position);

        void onItemNegativeClick(Integer position);
    }

    @NonNull
    @Override
    public GroupManageAdapterViewHodle onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_three_line, parent, false);
        return new GroupManageAdapterViewHodle(view);
    }

    /**
     * Each branch sets the visibility of both the status label and the button row, because holders
     * are reused and would otherwise keep the layout of the entry they last showed.
     */
    @Override
    public void onBindViewHolder(@NonNull final GroupManageAdapterViewHodle holder, int position) {
        Resources resources = holder.itemView.getContext().getResources();
        // Fictitious entries are drawn from the custom invite message; the else branch draws a
        // real IM group pendency.
        if (groupFutureList.get(position).isFictitious()) {
            CustomInviteImMsg customInviteImMsg = groupFutureList.get(position).getCustomInviteImMsg();
            ImageLoader.getInstance().displayCircleCropTransform(customInviteImMsg.getFromUserIcon(), holder.avatar, R.mipmap.default_protrait, R.mipmap.default_protrait);
            if (onItemClickListener != null) {
                holder.avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the position at click time instead of capturing the bind-time
                        // index, so the callback stays correct after rows move without a rebind.
                        onItemClickListener.onHeadClick(holder.getLayoutPosition());
                    }
                });
            }
            // Starts empty, so a message type other than 1, 2 or 3 leaves the description blank.
            String text = "";
            SpannableString spannableString = new SpannableString(text);
            switch (customInviteImMsg.getMsgTpye()) {
                case 1:
                    //邀请消息
                    text = customInviteImMsg.getFromUserName() + "邀请我加入" + customInviteImMsg.getGroupName() + "小队";
                    spannableString = new SpannableString(text);
                    // Tints the sender's name and the group name. The second span starts after the
                    // sender name plus the five characters of the fixed phrase, and ends two
                    // characters before the end, which leaves the trailing 小队 untinted. Example:
                    // sender Ann and group Red give the 13-character text Ann邀请我加入Red小队, with
                    // spans 0 to 3 and 8 to 11.
                    spannableString.setSpan(new ForegroundColorSpan(0xffb27174), 0, customInviteImMsg.getFromUserName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(0xffb27174), customInviteImMsg.getFromUserName().length() + 5, text.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Invite rows depend on the handling state: unhandled invites show the
                    // buttons, and handled ones show a read-only status.
                    switch (groupFutureList.get(position).getType()) {
                        case NOT_HANDLED:
                            holder.status.setVisibility(View.GONE);
                            holder.layout_button.setVisibility(View.VISIBLE);
                            // These callbacks call the listener without a null check, so
                            // setOnItemClickListener must be called before a pending row can be
                            // tapped.
                            holder.positive_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onItemClickListener.onItemPositiveClick(holder.getLayoutPosition());
                                }
                            });
                            holder.negative_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onItemClickListener.onItemNegativeClick(holder.getLayoutPosition());
                                }
                            });
                            break;
                        // Rows handled by the user and rows handled by someone else look the same;
                        // the label comes from the message's accept flag, reading agreed or
                        // refused.
                        case HANDLED_BY_SELF:
                        case HANDLED_BY_OTHER:
                            holder.status.setVisibility(View.VISIBLE);
                            holder.layout_button.setVisibility(View.GONE);
                            holder.status.setTextColor(resources.getColor(R.color.text_gray1));
                            // Clears any click listener that a reused holder left on the status
                            // label.
                            holder.status.setOnClickListener(null);
                            holder.status.setText(customInviteImMsg.isAccept() ? "已同意" : "已拒绝");
                            break;
                    }
                    break;
                case 2:
                    //同意加入
                    holder.status.setVisibility(View.GONE);
                    holder.layout_button.setVisibility(View.GONE);
                    // Falls back to the group id when the name is empty, so the sentence still
                    // names a group.
                    String groupName=StringHelper.isEmpty(customInviteImMsg.getGroupName())?customInviteImMsg.getGroupId():customInviteImMsg.getGroupName();
                    text = customInviteImMsg.getFromUserName() + "同意你加入" + groupName + "小队";
                    spannableString = new SpannableString(text);
                    // Same span layout as the invite case; this fixed phrase is also five
                    // characters long, so the offsets match.
                    spannableString.setSpan(new ForegroundColorSpan(0xffb27174), 0, customInviteImMsg.getFromUserName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(0xffb27174), customInviteImMsg.getFromUserName().length() + 5, text.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
                case 3:
                    //拒绝加入
                    holder.status.setVisibility(View.GONE);
                    holder.layout_button.setVisibility(View.GONE);
                    // Same group-id fallback and span offsets as the agreed case, using the
                    // five-character refusal phrase.
                    String groupName1=StringHelper.isEmpty(customInviteImMsg.getGroupName())?customInviteImMsg.getGroupId():customInviteImMsg.getGroupName();
                    text = customInviteImMsg.getFromUserName() + "拒绝你加入" + groupName1 + "小队";
                    spannableString = new SpannableString(text);
                    spannableString.setSpan(new ForegroundColorSpan(0xffb27174), 0, customInviteImMsg.getFromUserName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(0xffb27174), customInviteImMsg.getFromUserName().length() + 5, text.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    break;
            }
            holder.des.setText(spannableString);
            // The invite's add time is divided by 1000 before formatting, while the pendency
            // branch below passes its add time unchanged.
            holder.time.setText(DateHelper.timeStamp2Date(String.valueOf(customInviteImMsg.getAddTime() / 1000L), "yyyy-MM-dd"));
        } else {
            TIMGroupPendencyItem item = groupFutureList.get(position).getFutureItem();
            String showTitle = item.getFromUser();
            // Only APPLY_BY_SELF pendencies are drawn; for any other pendency type this method
            // sets no view.
            if (item.getPendencyType() == TIMGroupPendencyGetType.APPLY_BY_SELF) {
                // Assumes the pendency always has a sender. If the sender is the current user, the
                // row shows the generic group icon and a fixed summary, with the buttons and status
                // hidden.
                if (showTitle.equals(ImUserInfo.getInstance().getId())) {
                    holder.avatar.setImageResource(R.mipmap.head_group);
                    // Removes any avatar listener left on a reused holder, so tapping the icon on
                    // your own row does nothing.
                    holder.avatar.setOnClickListener(null);
                    holder.des.setText(String.format("%s%s", resources.getString(R.string.summary_me), resources.getString(R.string.summary_group_apply)));
                    holder.time.setText(DateHelper.timeStamp2Date(String.valueOf(item.getAddTime()), "yyyy-MM-dd"));
                    holder.status.setVisibility(View.GONE);
                    holder.layout_button.setVisibility(View.GONE);
                } else {
                    // A non-empty nickname replaces the raw sender id in the text and in the first
                    // tinted span. It is compared with equals, so it must not be null.
                    if (!groupFutureList.get(position).getNickName().equals("")) {
                        showTitle = groupFutureList.get(position).getNickName();
                    }
                    String groupName=groupFutureList.get(position).getGroupName();
                    if (StringHelper.isEmpty(groupName)){
                        groupName=item.getGroupId();
                    }
                    String text = showTitle + "申请加入" + groupName + "小队";
                    SpannableString spannableString = new SpannableString(text);
                    // The fixed phrase 申请加入 is four characters long, hence the +4 offset, and the
                    // last two characters are again left untinted. Example: title Bo and group Red
                    // give Bo申请加入Red小队, of length 11, with spans 0 to 2 and 6 to 9.
                    spannableString.setSpan(new ForegroundColorSpan(0xffb27174), 0, showTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(0xffb27174), showTitle.length() + 4, text.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if (onItemClickListener != null) {
                        holder.avatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemClickListener.onHeadClick(holder.getLayoutPosition());
                            }
                        });
                    }
                    // The avatar comes from the entry's face URL, not from the pendency item.
                    ImageLoader.getInstance().displayCircleCropTransform(groupFutureList.get(position).getFaceUrl(), holder.avatar, R.mipmap.default_protrait, R.mipmap.default_protrait);
                    holder.des.setText(spannableString);
                    holder.time.setText(DateHelper.timeStamp2Date(String.valueOf(item.getAddTime()), "yyyy-MM-dd"));
                    // Same handled/unhandled split as for invites, but a handled pendency takes
                    // its label from the entry's own flags.
                    switch (groupFutureList.get(position).getType()) {
                        case NOT_HANDLED:
                            holder.status.setVisibility(View.GONE);
                            holder.layout_button.setVisibility(View.VISIBLE);
                            holder.positive_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onItemClickListener.onItemPositiveClick(holder.getLayoutPosition());
                                }
                            });
                            holder.negative_button.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onItemClickListener.onItemNegativeClick(holder.getLayoutPosition());
                                }
                            });
                            break;
                        case HANDLED_BY_SELF:
                        case HANDLED_BY_OTHER:
                            holder.status.setVisibility(View.VISIBLE);
                            holder.layout_button.setVisibility(View.GONE);
                            holder.status.setTextColor(resources.getColor(R.color.text_gray1));
                            // A first-handled entry always reads agreed, whatever its operation
                            // type. Otherwise ACCEPT and REFUSE map to agreed and refused, and any
                            // other type maps to the generic done string.
                            if (groupFutureList.get(position).isFirstHandle()) {
                                holder.status.setText("已同意");
                            } else {
                                switch (groupFutureList.get(position).getOperationType()) {
                                    case ACCEPT:
                                        holder.status.setText("已同意");
                                        break;
                                    case REFUSE:
                                        holder.status.setText("已拒绝");
                                        break;
                                    default:
                                        holder.status.setText(resources.getString(R.string.done));
                                        break;
                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view can be attached before any data arrives.
        return groupFutureList == null ? 0 : groupFutureList.size();
    }

    /**
     * Looks up the item_three_line views once per holder, so binding reads fields and does no view
     * lookups.
     */
    class GroupManageAdapterViewHodle extends RecyclerView.ViewHolder {
        private TextView status;
        private ImageView avatar;
        private TextView des;
        private TextView time;
        private TextView positive_button;
        private TextView negative_button;
        private LinearLayout layout_button;

        private GroupManageAdapterViewHodle(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            des = itemView.findViewById(R.id.description);
            status = itemView.findViewById(R.id.status);
            time = itemView.findViewById(R.id.time);
            layout_button = itemView.findViewById(R.id.layout_button);
            positive_button = itemView.findViewById(R.id.positive_button);
            negative_button = itemView.findViewById(R.id.negative_button);
        }
    }


}
