/*
 * Plays one local video file, whose path comes from an intent extra, in a VideoView with a
 * MediaController. onStart sets the path and starts playback, onPause saves the position and stops
 * playback, and onResume seeks back to the saved position. A black background and a play icon stay
 * up until the player reports that rendering has started, and then both are cleared. Tapping the
 * icon starts playback, and the back view finishes the activity.
 */
package com.ixdavo.infuneye.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityLocalvideoPlayBinding;

public class LocalVideoPlayActivity extends BaseDatabindActivity<ActivityLocalvideoPlayBinding> implements MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Intent extra key that holds the path of the file to play.
     */
    public static final String LOCAL_VIDEO_PATH_KEY = "LOCAL_VIDEO_PATH_KEY";
    private String video_path = "";
    private MediaController mMediaController;
    /**
     * Position saved on pause; -1 means there is no position waiting to be restored.
     */
    private int mPositionWhenPaused = -1;

    @Override
    protected void initView() {
        // If the extra is absent this becomes null, which replaces the empty default.
        video_path = getIntent().getStringExtra(LOCAL_VIDEO_PATH_KEY);
        // 背景设置为黑色
        viewBinding.videoView.setBackgroundColor(Color.BLACK);
        mMediaController = new MediaController(this);
        viewBinding.videoView.setOnCompletionListener(this);
        viewBinding.videoView.setOnPreparedListener(this);
        viewBinding.videoView.setMediaController(mMediaController);
    }

    @Override
    protected void initListener() {
        viewBinding.pictureLeftBack.setOnClickListener(this);
        viewBinding.ivPlay.setOnClickListener(this);
    }

    /**
     * The audio service is taken from the application context instead of the activity.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                // Every service name other than the audio service goes to the normal lookup on
                // newBase.
                return super.getSystemService(name);
            }
        });
    }

    @Override
    public void onStart() {
        // The path is set and playback started on each onStart, so coming back from the stopped
        // state loads the file again before onResume seeks.
        viewBinding.videoView.setVideoPath(video_path);
        viewBinding.videoView.start();

        super.onStart();
    }

    @Override
    public void onResume() {
        // The position is restored only once, because it is reset to -1 right after seeking.
        if (mPositionWhenPaused >= 0) {
            viewBinding.videoView.seekTo(mPositionWhenPaused);
            mPositionWhenPaused = -1;
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        // The position has to be read before stopPlayback, which stops the player.
        mPositionWhenPaused = viewBinding.videoView.getCurrentPosition();
        viewBinding.videoView.stopPlayback();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mMediaController = null;

        super.onDestroy();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The info listener is attached to the MediaPlayer handed to onPrepared, since the player
        // is only available here.
        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // Colour 0 is fully transparent, so the video frames show through the view
                    // once rendering starts.
                    viewBinding.videoView.setBackgroundColor(0);
                    viewBinding.ivPlay.setVisibility(View.INVISIBLE);
                    // Returning true marks the rendering-start event as handled; other info events
                    // return false.
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_localvideo_play;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.picture_left_back:
                finish();
                break;
            case R.id.iv_play:
                // Starts or resumes playback from the current position and hides the icon at once,
                // without waiting for the rendering event.
                viewBinding.videoView.start();
                viewBinding.ivPlay.setVisibility(View.INVISIBLE);
                break;
        }
    }
}
