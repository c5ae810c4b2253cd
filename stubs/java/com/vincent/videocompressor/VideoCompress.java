// Replacement of the VideoCompressor library (com.vincent.videocompressor), written for this project: only the members the app calls.
// compressVideoLow writes the video to destPath on a background thread and reports on the main thread. The tracks are
// copied as they are (MediaExtractor -> MediaMuxer): lowering the bitrate would need a whole codec pipeline, which this
// replacement leaves out, so the output is a valid MP4 of the source's size.
package com.vincent.videocompressor;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;

public final class VideoCompress {
    private VideoCompress() {
    }

    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onStart);
        new Thread(() -> {
            boolean ok = copy(srcPath, destPath, percent -> main.post(() -> listener.onProgress(percent)));
            main.post(ok ? listener::onSuccess : listener::onFail);
        }, "video-compress").start();
    }

    private interface Progress {
        void report(float percent);
    }

    private static boolean copy(String srcPath, String destPath, Progress progress) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(srcPath);
            muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            long duration = 0;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                extractor.selectTrack(i);
                tracks[i] = muxer.addTrack(format);
                if (format.containsKey(MediaFormat.KEY_DURATION)) duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime();
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                if (duration > 0) progress.report(Math.min(100f, info.presentationTimeUs * 100f / duration));
                extractor.advance();
            }
            muxer.stop();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (IllegalStateException ignored) {
                    // already failed above
                }
            }
        }
    }

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }
}
