/*
 * Stand-in for the phoenix video compressor (com.guoxiaoxing.phoenix), which no registry serves:
 * the output format of a transcode.
 */
package com.guoxiaoxing.phoenix.compress.video.format;

public interface MediaFormatStrategy {
    int getWidth();

    int getHeight();
}
