/*
 * Wraps a received picture message, or builds one to send from a local path. It draws the picture
 * as an ImageView capped at chat_image_size, following the base class's order of clear, revoke
 * check, bubble and status. Its summary is the revoke notice or a fixed string resource.
 */
package com.ixdavo.infuneye.tencentQcloudIM.model;

import android.content.Context;
import android.widget.ImageView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.app.BaseApplication;
import com.ixdavo.infuneye.tencentQcloudIM.adapters.ChatAdapter;
import com.ixdavo.infuneye.util.ImageLoader;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;

/**
 * A picture message, sent as the original or compressed.
 */
public class ImageMessage extends ImMessage {

    public ImageMessage(TIMMessage message) {
        this.message = message;
    }

    public ImageMessage(String path, boolean isOri) {
        message = new TIMMessage();
        TIMImageElem elem = new TIMImageElem();
        elem.setPath(path);
        // Level 0 sends the original picture and level 1 the compressed one.
        elem.setLevel(isOri ? 0 : 1);
        message.addElement(elem);
    }

    @Override
    public void showMessage(ChatAdapter.ViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        // The first element is taken as the picture; MessageFactory builds an ImageMessage only
        // when that element is an image.
        TIMImageElem elem = (TIMImageElem) message.getElement(0);
        ImageView imageView = new ImageView(context);
        // Keeps the picture's aspect ratio while both sides are capped at the same pixel size.
        imageView.setAdjustViewBounds(true);
        int size = context.getResources().getDimensionPixelSize(R.dimen.chat_image_size);
        imageView.setMaxWidth(size);
        imageView.setMaxHeight(size);
        // The picture the cloud keeps once sent; the local file while it is sending.
        ImageLoader.getInstance().displayUrl(elem.getImageList().isEmpty() ? elem.getPath() : elem.getImageList().get(0).getUrl(), imageView);
        getBubbleView(viewHolder).addView(imageView);
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        String revoked = getRevokeSummary();
        return revoked != null ? revoked : BaseApplication.getInstance().getString(R.string.summary_image);
    }

    @Override
    public void save() {
    }
}
