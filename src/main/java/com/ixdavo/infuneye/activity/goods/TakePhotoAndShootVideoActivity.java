/*
 * Shows a full-screen camera that takes a photo, records a video, or offers both, depending on the
 * "operation" extra. onCreate hides the system bars, binds the camera view, and configures its
 * mode, save path, quality and listeners. A captured photo is saved to a file, and a recording is
 * read from its saved path. Either one is wrapped in a Media and returned under "photo" or "video"
 * before the activity finishes. onResume and onPause forward the lifecycle to the camera view.
 */
package com.ixdavo.infuneye.activity.goods;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.dmcbig.mediapicker.entity.Media;
import com.dmcbig.mediapicker.utils.FileUtils;
import com.ixdavo.infuneye.R;
import com.ixdavo.infuneye.activity.base.BaseActivity;

import java.io.File;

public class TakePhotoAndShootVideoActivity extends BaseActivity {

    /**
     * Values for the OPERATION extra. A missing or unknown value falls through to both photo and
     * video.
     */
    public static final String OPERATION_ONLY_TAKE_PHOTO = "operationOnlyTakePhoto";
    public static final String OPERATION_ONLY_SHOOT_VIDEO = "operationOnlyShootVideo";
    public static final String OPERATION_BOTH = "operationBoth";
    public static final String OPERATION = "operation";

    /**
     * Result extra keys. A photo result carries only PHOTO and a video result carries only VIDEO.
     */
    public static final String PHOTO = "photo";
    public static final String VIDEO = "video";

    @BindView(R.id.cameraview)
    JCameraView mJCameraView;

    private final String[] MEDIA_PROJECTION = {MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.PARENT};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On KitKat and later, sticky immersive mode hides both the status and navigation bars and
        // lays content behind them. Older versions get only the fullscreen flag.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }else{
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }

        setContentView(R.layout.activity_take_photo_and_shoot_video);
        // Binding must follow setContentView, or mJCameraView would not be found and the calls
        // below would fail.
        ButterKnife.bind(this);
        String operation = getIntent().getStringExtra(OPERATION);
        // For example, "operationOnlyShootVideo" selects recorder-only, and a null extra keeps
        // BUTTON_STATE_BOTH.
        int state = JCameraView.BUTTON_STATE_BOTH;
        if(OPERATION_ONLY_TAKE_PHOTO.equals(operation)){
            state = JCameraView.BUTTON_STATE_ONLY_CAPTURE;
        }else if(OPERATION_ONLY_SHOOT_VIDEO.equals(operation)){
            state = JCameraView.BUTTON_STATE_ONLY_RECORDER;
        }
        // Recorded videos are written under the temp directory that FileUtils reports for this
        // context.
        mJCameraView.setSaveVideoPath(FileUtils.getTempDirectoryPath(this));
        mJCameraView.setFeatures(state);
        mJCameraView.setMediaQuality(JCameraView.MEDIA_QUALITY_MIDDLE);
        mJCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                Log.i("CJT", "open camera error");
            }

            @Override
            public void AudioPermissionError() {
                Log.i("CJT", "AudioPermissionError");
            }
        });
        //JCameraView监听
        mJCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // The result is set only when the saved file exists and is non-empty. Otherwise
                // the activity finishes without a result, so the caller sees RESULT_CANCELED.
                File file = FileUtils.saveBitmap(TakePhotoAndShootVideoActivity.this, bitmap);
                if(file != null && file.exists() && file.length() > 0){
                    // The Media is built from the file's path, name and length with the image
                    // media type. The other arguments are fixed at 0 or "".
                    Media media = new Media(file.getPath(), file.getName(), 0, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, file.length(), 0, "");
                    setResult(RESULT_OK, new Intent().putExtra(PHOTO, media));
                }
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                File file = new File(url);
                // The video Media uses the recorded path and its current length with the video
                // media type.
                Media media = new Media(file.getPath(), file.getName(), 0, MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, file.length(), 0, "");
                setResult(RESULT_OK, new Intent().putExtra(VIDEO, media));
                finish();
            }
        });
        //左边按钮监听
        mJCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view must follow the activity's resume and pause.
        mJCameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mJCameraView.onPause();
    }
}
