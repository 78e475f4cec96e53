/*
 * Stand-in for the phoenix video compressor (com.guoxiaoxing.phoenix), which no registry serves:
 * the preset output formats.
 */
package com.guoxiaoxing.phoenix.compress.video.format;

public class MediaFormatStrategyPresets {
    public static MediaFormatStrategy createExportPreset960x540Strategy() {
        return new MediaFormatStrategy() {
            @Override
            public int getWidth() {
                return 960;
            }

            @Override
            public int getHeight() {
                return 540;
            }
        };
    }
}
