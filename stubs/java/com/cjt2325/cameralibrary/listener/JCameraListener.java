/* Stand-in for the cjt2325 camera view's result listener (com.cjt2325.cameralibrary.listener). */
package com.cjt2325.cameralibrary.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
