package com.ixdavo.infuneye.tencentQcloudIM.presenter;

import com.ixdavo.infuneye.tencentQcloudIM.ui.FriendshipMessageView;

/**
 * Friend requests: users follow each other in this app instead, so there are none to show.
 */
public class FriendshipManagerPresenter {
    private final FriendshipMessageView view;

    public FriendshipManagerPresenter(FriendshipMessageView view) {
        this.view = view;
    }

    /**
     * Does nothing and never calls the view, so no request is ever shown.
     */
    public void getFriendshipLastMessage() {
    }
}
