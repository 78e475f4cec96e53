/*
 * Binds each ImMessage to a row inflated from the layout resource given at construction, reusing
 * recycled rows through a ViewHolder kept as the row's tag. The holder gathers the views for both
 * sides of a chat, and the message itself decides which of them to fill through showMessage. The
 * adapter then sets the time label from the underlying message's timestamp, formatted by
 * DateHelper.
 */
package com.ixdavo.infuneye.tencentQcloudIM.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.tencentQcloudIM.model.ImMessage;
import com.ixdavo.infuneye.util.DateHelper;

import java.util.List;

/**
 * The messages of a chat, oldest first; each message draws itself into its row.
 */
public class ChatAdapter extends ArrayAdapter<ImMessage> {
    /**
     * The layout every row is inflated from; it must contain each id that ViewHolder looks up, or
     * that holder field is null.
     */
    private final int resourceId;

    public ChatAdapter(Context context, int resource, List<ImMessage> objects) {
        super(context, resource, objects);
        resourceId = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder viewHolder;
        if (view == null) {
            // The row is inflated without attaching it, since the list attaches the returned view
            // itself. The holder is stored as the tag so that reuse skips the id lookups.
            view = LayoutInflater.from(getContext()).inflate(resourceId, parent, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            // A recycled row got its tag in the branch above, so the cast holds as long as only
            // this adapter fills these rows.
            viewHolder = (ViewHolder) view.getTag();
        }
        ImMessage message = getItem(position);
        // A null item leaves a recycled row showing whatever it held before.
        if (message != null) {
            message.showMessage(viewHolder, getContext());
            // The time is set after showMessage, so it is the last write to that view.
            viewHolder.time.setText(DateHelper.getTimeStrForIm(message.getMessage().timestamp()));
        }
        return view;
    }

    /**
     * Views of one chat row, looked up once per inflation. Each cast throws ClassCastException if
     * the layout uses another view type for that id.
     */
    public static class ViewHolder {
        public final TextView time;
        public final TextView systemMessage;
        public final RelativeLayout leftPanel;
        public final RelativeLayout rightPanel;
        public final LinearLayout leftMessage;
        public final LinearLayout rightMessage;
        public final ImageView leftAvatar;
        public final ImageView rightAvatar;
        public final TextView sender;
        public final ProgressBar sending;
        public final ImageView error;

        ViewHolder(View view) {
            time = (TextView) view.findViewById(R.id.tv_time);
            systemMessage = (TextView) view.findViewById(R.id.system_message);
            leftPanel = (RelativeLayout) view.findViewById(R.id.left_panel);
            rightPanel = (RelativeLayout) view.findViewById(R.id.right_panel);
            leftMessage = (LinearLayout) view.findViewById(R.id.left_message);
            rightMessage = (LinearLayout) view.findViewById(R.id.right_message);
            leftAvatar = (ImageView) view.findViewById(R.id.left_avatar);
            rightAvatar = (ImageView) view.findViewById(R.id.right_avatar);
            sender = (TextView) view.findViewById(R.id.sender);
            sending = (ProgressBar) view.findViewById(R.id.sending);
            error = (ImageView) view.findViewById(R.id.send_error);
        }
    }
}
