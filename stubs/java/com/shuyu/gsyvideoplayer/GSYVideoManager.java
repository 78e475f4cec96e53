/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves:
 * the one player that plays at a time.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.widget.VideoView;

public class GSYVideoManager {
    private static final GSYVideoManager instance = new GSYVideoManager();
    private VideoView current;
    private int videoType;

    public static GSYVideoManager instance() {
        return instance;
    }

    /**
     * Only stores the type; the context is ignored, and no player engine is switched as in the
     * library.
     */
    public void setVideoType(Context context, int type) {
        videoType = type;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setCurrent(VideoView videoView) {
        if (current != null && current != videoView) {
            current.stopPlayback();
        }
        current = videoView;
    }

    public static void releaseAllVideos() {
        if (instance.current != null) {
            instance.current.stopPlayback();
            instance.current = null;
        }
    }
}
