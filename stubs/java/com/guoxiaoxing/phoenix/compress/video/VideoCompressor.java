/*
 * Stand-in for the phoenix video compressor (com.guoxiaoxing.phoenix), which no registry serves:
 * a transcode hands the video on as it is, copied to the
 * output path on a worker thread, and reports to the listener.
 */
package com.guoxiaoxing.phoenix.compress.video;

import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategy;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class VideoCompressor {
    public interface Listener {
        void onTranscodeProgress(double progress);

        void onTranscodeCompleted();

        void onTranscodeCanceled();

        void onTranscodeFailed(Exception exception);
    }

    public static VideoCompressor with() {
        return new VideoCompressor();
    }

    public Future<Void> asyncTranscodeVideo(final String inPath, final String outPath, MediaFormatStrategy strategy,
            final Listener listener) throws IOException {
        if (!new File(inPath).isFile()) {
            throw new IOException("No such video: " + inPath);
        }
        FutureTask<Void> task = new FutureTask<>(new Runnable() {
            @Override
            public void run() {
                try {
                    File out = new File(outPath);
                    if (out.getParentFile() != null) {
                        out.getParentFile().mkdirs();
                    }
                    Files.copy(new File(inPath).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    // Progress is reported once, at 1.0, after the copy, while the library's
                    // transcoder reports it in steps as it encodes; the strategy's size is never
                    // applied.
                    listener.onTranscodeProgress(1.0);
                    listener.onTranscodeCompleted();
                } catch (IOException e) {
                    listener.onTranscodeFailed(e);
                }
            }
        }, null);
        new Thread(task, "video-compress").start();
        return task;
    }
}
