/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), a share service that can't be had here:
 * open() hands the link to the system's share sheet for a result, offering the display list's
 * platforms at its top as the share board does; UMShareAPI.onActivityResult reports the platform
 * chosen (a result's "platform" extra names it) to the listener, or that the share was cancelled.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * config is ignored here; the real share board takes its look from it. The link's description
     * and thumbnail are never shared.
     */
    public void open(ShareBoardConfig config) {
        SHARE_MEDIA platform = displayList.length > 0 ? displayList[0] : SHARE_MEDIA.WEIXIN;
        if (listener != null) {
            listener.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, (web.getTitle() == null ? "" : web.getTitle() + " ") + web.toUrl());
        Intent[] board = new Intent[displayList.length];
        for (int i = 0; i < board.length; i++) {
            board[i] = new Intent(send).putExtra(UMShareAPI.EXTRA_PLATFORM, displayList[i].getName());
        }
        Intent chooser = Intent.createChooser(send, web.getTitle()).putExtra(Intent.EXTRA_INITIAL_INTENTS, board);
        try {
            UMShareAPI.pending(listener, platform);
            activity.startActivityForResult(chooser, UMShareAPI.REQUEST_SHARE);
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }
}
