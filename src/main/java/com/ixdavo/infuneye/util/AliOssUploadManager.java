/*
 * Prepares picked files for upload off the main thread. startUpload walks the beans in order,
 * skips those with no path, fails on a path that is not a file, and emits one UploadFileBean per
 * remaining file to the observer on the main thread. Images get a key under image/ that carries
 * their decoded size. Videos get a key under video/, plus a JPEG of the first frame written beside
 * the file with a key of its own.
 */
package com.ixdavo.infuneye.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.ixdavo.infuneye.ui.discover.data.UploadFileBean;
import com.ixdavo.infuneye.ui.discover.data.UploadFileDisplayBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The first stage of an upload: gives each picked file its object key in storage (an image's key
 * carries its size, ..._720x1280.jpg) and, for a video, a screenshot with a key of its own. The
 * callers then upload each file under its key.
 */
public class AliOssUploadManager {
    private static final AliOssUploadManager instance = new AliOssUploadManager();

    public static AliOssUploadManager getInstance() {
        return instance;
    }

    public void startUpload(final List<UploadFileDisplayBean> beans, Observer<List<UploadFileBean>> observer) {
        Observable.create(new ObservableOnSubscribe<List<UploadFileBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<UploadFileBean>> emitter) throws Exception {
                List<UploadFileBean> result = new ArrayList<>();
                for (UploadFileDisplayBean bean : beans) {
                    if (bean.getFilePath() == null || bean.getFilePath().isEmpty()) {
                        continue;
                    }
                    // Throwing inside subscribe ends the stream with onError, so one missing file
                    // drops the whole batch and no list is emitted.
                    if (!new File(bean.getFilePath()).isFile()) {
                        throw new IOException("No such file: " + bean.getFilePath());
                    }
                    result.add(bean.isVideo() ? videoBean(bean.getFilePath()) : imageBean(bean.getFilePath()));
                }
                emitter.onNext(result);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Builds folder, a slash, the UUID as 32 hex characters, an optional size part and the
     * extension. 720 and 1280 give image/<uuid>_720x1280.jpg; a zero or negative side, as videos
     * always pass, leaves the size part out.
     */
    private static String newKey(String folder, int width, int height, String extension) {
        String size = width > 0 && height > 0 ? "_" + width + "x" + height : "";
        return folder + "/" + UUID.randomUUID().toString().replace("-", "") + size + extension;
    }

    private static String extension(String path, String fallback) {
        int dot = path.lastIndexOf('.');
        // A dot counts only when it comes after the last slash: /a.b/clip gives the fallback,
        // IMG.PNG gives .png, and a path with no dot gives the fallback.
        return dot > path.lastIndexOf('/') ? path.substring(dot).toLowerCase() : fallback;
    }

    private static UploadFileBean imageBean(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding reads the width and height without loading the pixels; if the file
        // can't be decoded, the sizes are not positive and the key has no size part.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        UploadFileBean bean = new UploadFileBean();
        bean.setLocalFilePath(path);
        bean.setVideo(false);
        bean.setObjectKey(newKey("image", options.outWidth, options.outHeight, extension(path, ".jpg")));
        return bean;
    }

    private static UploadFileBean videoBean(String path) throws IOException {
        UploadFileBean bean = new UploadFileBean();
        bean.setLocalFilePath(path);
        bean.setVideo(true);
        bean.setObjectKey(newKey("video", 0, 0, extension(path, ".mp4")));
        Bitmap frame = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // Reads the frame at time 0; release in finally frees the retriever whether or not
            // this step succeeds.
            retriever.setDataSource(path);
            frame = retriever.getFrameAtTime(0);
        } catch (RuntimeException ignored) {
            // a file that can't be read as a video gets a blank screenshot
        } finally {
            retriever.release();
        }
        if (frame == null) {
            // A 16x9 blank bitmap is used when no frame was read, so every video still gets a
            // screenshot and a key ending in _16x9.jpg.
            frame = Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888);
        }
        // The screenshot is written next to the video, with .jpg added to the full name: clip.mp4
        // gives clip.mp4.jpg. FileOutputStream overwrites any existing file of that name.
        File picture = new File(new File(path).getParentFile(), new File(path).getName() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // JPEG at quality 90; a write failure throws an IOException out of subscribe and ends
            // the whole upload with onError.
            frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        bean.setVideoPicLocalPath(picture.getAbsolutePath());
        bean.setVideoPicObjectKey(newKey("image", frame.getWidth(), frame.getHeight(), ".jpg"));
        return bean;
    }
}
