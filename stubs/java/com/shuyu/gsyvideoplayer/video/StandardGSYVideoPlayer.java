/*
 * Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves:
 * a player view over the platform's VideoView, with a title,
 * a back and a full-screen button and a cover shown until playback starts.
 */
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.Shape;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

public class StandardGSYVideoPlayer extends FrameLayout {
    protected final VideoView videoView;
    private final TextView titleTextView;
    private final ImageView backButton;
    private final ImageView fullscreenButton;
    private View thumbImageView;
    private VideoAllCallBack callBack;
    private boolean touchWidget;
    private int position;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        titleTextView = new TextView(context);
        titleTextView.setTextColor(0xFFFFFFFF);
        titleTextView.setPadding(120, 36, 0, 0);
        titleTextView.setVisibility(GONE);
        addView(titleTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        backButton = new ImageView(context);
        backButton.setVisibility(GONE);
        Path back = new Path();
        back.moveTo(1, 0);
        back.lineTo(0, 0.5f);
        back.lineTo(1, 1);
        back.close();
        backButton.setImageDrawable(placeholder(new PathShape(back, 1, 1)));
        backButton.setPadding(28, 28, 28, 28);
        addView(backButton, new LayoutParams(96, 96, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        fullscreenButton.setImageDrawable(placeholder(new RectShape()));
        fullscreenButton.setPadding(28, 28, 28, 28);
        addView(fullscreenButton, new LayoutParams(96, 96, Gravity.BOTTOM | Gravity.END));
    }

    /** A plain white shape on the player, standing in for the library's button art. */
    private static ShapeDrawable placeholder(Shape shape) {
        ShapeDrawable drawable = new ShapeDrawable(shape);
        drawable.getPaint().setColor(0xFFFFFFFF);
        drawable.setIntrinsicWidth(40);
        drawable.setIntrinsicHeight(40);
        return drawable;
    }

    public void setUp(String url, boolean cacheWithPlay, String title) {
        // cacheWithPlay is ignored: the address goes straight to the VideoView, with no caching
        // proxy as in the library.
        videoView.setVideoURI(url == null ? null : Uri.parse(url));
        titleTextView.setText(title);
    }

    public void setThumbImageView(View view) {
        if (thumbImageView != null) {
            removeView(thumbImageView);
        }
        thumbImageView = view;
        addView(view, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setIsTouchWiget(boolean touchWidget) {
        // Only stored; nothing here reads it, so there are no swipe gestures for seek, volume or
        // brightness as in the library.
        this.touchWidget = touchWidget;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public void startPlayLogic() {
        if (thumbImageView != null) {
            thumbImageView.setVisibility(GONE);
        }
        GSYVideoManager.instance().setCurrent(videoView);
        videoView.start();
        if (callBack != null) {
            // Passes the title text where the library passes the video address as url.
            callBack.onStartPrepared(titleTextView.getText().toString());
        }
    }

    public void onVideoPause() {
        position = videoView.getCurrentPosition();
        videoView.pause();
    }

    public void onVideoResume() {
        videoView.seekTo(position);
        videoView.start();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }
}
