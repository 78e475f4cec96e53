/*
 * Fills a list with chat conversations, one row per Conversation, and reuses rows through a
 * ViewHolder stored as the view's tag. Each row gets a name, an avatar from a remote URL or a
 * local resource, a last-message line, a formatted time and an unread badge. A conversation named
 * 群组消息 is handled differently: a fixed prompt replaces its last message and its badge is hidden.
 */
package com.ixdavo.infuneye.ui.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.tencentQcloudIM.model.Conversation;
import com.ixdavo.infuneye.util.DateHelper;
import com.ixdavo.infuneye.util.ImageLoader;

import java.util.List;

/**
 * 消息会话列表
 */
public class ConversationAdapter extends ArrayAdapter<Conversation> {
    /**
     * These are shared across getView calls and overwritten on each one, so they only hold the row
     * currently being built.
     */
    private View view;
    private ViewHolder viewHolder;
    private int resourceId;

    public ConversationAdapter(Context context, int textViewResourceId,
                               List<Conversation> objects) {
        super(context, textViewResourceId, objects);
        resourceId = textViewResourceId;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView,
                        @NonNull ViewGroup parent) {
        if (convertView != null) {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        } else {
            // Inflated with a null parent, so the layout parameters of the row layout's root
            // element are not applied against the list.
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.tvName = (TextView) view.findViewById(R.id.name);
            viewHolder.avatar = view.findViewById(R.id.avatar);
            viewHolder.lastMessage = (TextView) view.findViewById(R.id.last_message);
            viewHolder.time = (TextView) view.findViewById(R.id.message_time);
            viewHolder.unread = (TextView) view.findViewById(R.id.unread_num);
            view.setTag(viewHolder);
        }
        Conversation conversation = getItem(position);
        viewHolder.tvName.setText(conversation.getName());
        // getHeadUrl() must not be null; an empty string falls back to the local avatar resource
        // id.
        if (!conversation.getHeadUrl().equals("")) {
            ImageLoader.getInstance().displayCircleCropTransform(conversation.getHeadUrl(),
                    viewHolder.avatar, R.mipmap.default_protrait, R.mipmap.default_protrait);
        } else {
            viewHolder.avatar.setImageResource(conversation.getAvatar());
        }

        // Compared by display name, so any conversation whose name is exactly this text also gets
        // the group treatment.
        if (conversation.getName().equals("群组消息")) {
            viewHolder.lastMessage.setText("点击查看群系统消息");
            viewHolder.unread.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.lastMessage.setText(conversation.getLastMessageSummary());
            long unreadNum = conversation.getUnreadNum();
            if (unreadNum <= 0) {
                viewHolder.unread.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.unread.setVisibility(View.VISIBLE);
                String strUnreadNum = String.valueOf(unreadNum);
                //设置小圆点的背景和数字
                if (unreadNum < 10) {
                    viewHolder.unread.setBackground(getContext().getResources().getDrawable(R.mipmap.point1));
                } else {
                    viewHolder.unread.setBackground(getContext().getResources().getDrawable(R.mipmap.point2));
                    if (unreadNum > 99) {
                        strUnreadNum = getContext().getResources().getString(R.string.time_more);
                    }
                }
                viewHolder.unread.setText(strUnreadNum);
            }
        }
        viewHolder.time.setText(DateHelper.getTimeStrForIm(conversation.getLastMessageTime()));
        return view;
    }

    public class ViewHolder {
        //      会话文本
        private TextView tvName;
        //      会话头像
        private ImageView avatar;
        //        最后一条消息记录
        private TextView lastMessage;
        //        最后的消息时间
        private TextView time;
        //        未读消息条数
        private TextView unread;
    }
}
