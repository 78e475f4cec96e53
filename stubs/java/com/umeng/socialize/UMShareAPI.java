/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), a share service that can't be had here:
 * takes the share sheet's result that the share screens hand back and reports it to the listener
 * of the share that started it: the platform chosen (the result's "platform" extra names it, or
 * the share's first platform), or that the share was cancelled.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    static final int REQUEST_SHARE = 10103;
    static final String EXTRA_PLATFORM = "platform";
    private static final UMShareAPI instance = new UMShareAPI();
    private static UMShareListener listener;
    private static SHARE_MEDIA platform;

    public static UMShareAPI get(Context context) {
        return instance;
    }

    static void pending(UMShareListener shareListener, SHARE_MEDIA first) {
        listener = shareListener;
        platform = first;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareListener waiting = listener;
        if (requestCode != REQUEST_SHARE || waiting == null) {
            return;
        }
        listener = null;
        if (resultCode != Activity.RESULT_OK) {
            waiting.onCancel(platform);
            return;
        }
        SHARE_MEDIA chosen = platform;
        String name = data == null ? null : data.getStringExtra(EXTRA_PLATFORM);
        for (SHARE_MEDIA media : SHARE_MEDIA.values()) {
            if (media.getName().equals(name)) {
                chosen = media;
            }
        }
        waiting.onResult(chosen);
    }
}
