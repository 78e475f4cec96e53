/* Stand-in for the cjt2325 camera view's error listener (com.cjt2325.cameralibrary.listener). */
package com.cjt2325.cameralibrary.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
