/*
 * Each call queues one job on a single shared worker thread and returns its Future; an interrupt
 * is noticed between samples and reported as a cancel. The job registers each kept audio or video
 * track with a MediaMuxer and starts the muxer only once all tracks are added. It then copies
 * samples in extractor order into the matching output track until the extractor runs dry. The
 * extractor, and the muxer once created, are released on every path.
 */
package com.jalrerex.noahmembers.libs;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;

import com.jalrerex.noahmembers.libs.format.MediaFormatStrategy;

import java.io.FileDescriptor;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Writes a video into an MP4 file as the strategy asks, one video at a time in the background,
 * reporting to the listener on the main thread. Tracks the strategy keeps are copied sample by
 * sample; a track the strategy wants re-encoded is reported as a failure (re-encoding is not done
 * here), and the callers then use the original file.
 */
public class MediaTranscoder {
    /**
     * Created lazily under the class lock; all callers share it, so their jobs queue on one
     * thread.
     */
    private static MediaTranscoder instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /** Told the progress (0 to 1) and the end of a transcoding. */
    public interface Listener {
        void onTranscodeProgress(double progress);

        void onTranscodeCompleted();

        void onTranscodeCanceled();

        void onTranscodeFailed(Exception exception);
    }

    public static synchronized MediaTranscoder getInstance() {
        if (instance == null) instance = new MediaTranscoder();
        return instance;
    }

    public Future<Void> transcodeVideo(final FileDescriptor input, final String outPath,
                                       final MediaFormatStrategy strategy, final Listener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        return executor.submit(() -> {
            try {
                // Posts once per sample, so the main thread receives many progress calls for a
                // long video.
                copy(input, outPath, strategy, p -> main.post(() -> listener.onTranscodeProgress(p)));
                main.post(listener::onTranscodeCompleted);
            } catch (InterruptedException e) {
                main.post(listener::onTranscodeCanceled);
            } catch (Exception e) {
                // Covers the re-encoding refusal as well as extractor and muxer errors.
                main.post(() -> listener.onTranscodeFailed(e));
            }
            return null;
        });
    }

    private interface Progress {
        void report(double progress);
    }

    private static void copy(FileDescriptor input, String outPath, MediaFormatStrategy strategy, Progress progress) throws Exception {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(input);
            muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // Maps each source track index to its muxer track index, or to -1 for tracks left out.
            int[] outTrack = new int[extractor.getTrackCount()];
            long duration = 0;
            // Sample buffer size: at least 1 MiB, raised to the largest KEY_MAX_INPUT_SIZE among
            // the kept tracks.
            int maxSize = 1 << 20;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                outTrack[i] = -1;
                // Tracks of other MIME types are never selected, so the extractor returns none of
                // their samples.
                if (mime == null || !(mime.startsWith("video/") || mime.startsWith("audio/"))) continue;
                MediaFormat wanted = mime.startsWith("video/") ? strategy.createVideoOutputFormat(format) : strategy.createAudioOutputFormat(format);
                if (wanted != null) {
                    throw new UnsupportedOperationException("Re-encoding " + mime + " is not supported");
                }
                if (format.containsKey(MediaFormat.KEY_DURATION)) duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) maxSize = Math.max(maxSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                extractor.selectTrack(i);
                outTrack[i] = muxer.addTrack(format);
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(maxSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            while (true) {
                if (Thread.interrupted()) throw new InterruptedException();
                int size = extractor.readSampleData(buffer, 0);
                if (size < 0) break;
                int track = extractor.getSampleTrackIndex();
                // Only the sync flag is carried over, as the key-frame flag; offset 0 matches
                // readSampleData writing from the start of the buffer.
                info.set(0, size, extractor.getSampleTime(), (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                if (outTrack[track] >= 0) muxer.writeSampleData(outTrack[track], buffer, info);
                // Example: a sample at 5,000,000 microseconds of a 20,000,000 duration reports
                // 0.25. min caps the value at 1 when a sample time passes the declared duration,
                // and with no known duration nothing is reported.
                if (duration > 0) progress.report(Math.min(1.0, (double) info.presentationTimeUs / duration));
                extractor.advance();
            }
            // Reached only after the last sample; on an exception the muxer is released without
            // stop.
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Exception ignored) {
                    // already failed; the failure is reported by the caller
                }
            }
        }
    }
}
