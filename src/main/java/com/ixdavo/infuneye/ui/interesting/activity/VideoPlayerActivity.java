/*
 * Plays one video from the "videoUrl", "coverImageUrl" and "title" intent extras with the
 * GSYVideoPlayer view and starts playback as soon as the view is set up. OrientationUtils rotates
 * the screen when the fullscreen button is pressed, and Back first leaves landscape before it
 * exits. Pause and resume are passed on to the player, and onDestroy releases all videos and the
 * orientation listener.
 */
package com.ixdavo.infuneye.ui.interesting.activity;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.base.BaseDatabindActivity;
import com.ixdavo.infuneye.databinding.ActivityVideoPlayBinding;
import com.ixdavo.infuneye.util.ImageLoader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * @Description:视频播放
 */
public class VideoPlayerActivity extends BaseDatabindActivity<ActivityVideoPlayBinding> {

    private String videoUrl;
    private String coverImageUrl;
    private String title;
    private OrientationUtils orientationUtils;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initView() {
        GSYVideoManager.instance().setVideoType(this, 2);

        videoUrl = getIntent().getStringExtra("videoUrl");
        coverImageUrl = getIntent().getStringExtra("coverImageUrl");
        title = getIntent().getStringExtra("title");

        viewBinding.videoPlayer.setUp(videoUrl, true, title);

        // Builds the cover image in code, center-cropped, and the player shows it as its
        // thumbnail.
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader.getInstance().displayUrl(coverImageUrl, imageView);
        viewBinding.videoPlayer.setThumbImageView(imageView);

        viewBinding.videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        viewBinding.videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        // Must be created before the fullscreen button or Back can be used, because both
        // dereference orientationUtils.
        orientationUtils = new OrientationUtils(this, viewBinding.videoPlayer);

        viewBinding.videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
            }
        });

        viewBinding.videoPlayer.setIsTouchWiget(true);
        viewBinding.videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        viewBinding.videoPlayer.startPlayLogic();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses and resumes along with the activity's lifecycle.
        viewBinding.videoPlayer.onVideoPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewBinding.videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared GSYVideoManager, not just this player's.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (orientationUtils.getScreenType() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            viewBinding.videoPlayer.getFullscreenButton().performClick();
            return;
        }
        //释放所有
        viewBinding.videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }
}
