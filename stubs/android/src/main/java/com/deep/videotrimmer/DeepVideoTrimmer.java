// Stand-in for DeepVideoTrimmer of the video trimmer (com.deep.videotrimmer), which no registry
// serves. Shows the video (setVideoURI) with a start and an end slider, the chosen range kept within
// the maximum duration, and Cancel / Save. Save cuts the range out without re-encoding (the
// platform's MediaExtractor and MediaMuxer) into a file of the app's cache, or at the destination
// path (a folder when it ends in a separator, else the file), and hands it to the
// OnTrimVideoListener; where the video can't be read or cut that way (no served codec library
// can), the file is handed on unchanged. Cancel reports cancelAction.
package com.deep.videotrimmer;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.deep.videotrimmer.interfaces.OnTrimVideoListener;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Locale;

public class DeepVideoTrimmer extends LinearLayout {

    private final VideoView video;
    private final SeekBar start, end;
    private final TextView range;
    private final Button save;
    private Uri source;
    private long durationMs;
    private long maxDurationMs = Long.MAX_VALUE;
    private OnTrimVideoListener listener;
    private String destinationPath;

    public DeepVideoTrimmer(Context context) {
        this(context, null);
    }

    public DeepVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        video = new VideoView(context);
        addView(video, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        range = new TextView(context);
        addView(range);
        start = new SeekBar(context);
        end = new SeekBar(context);
        addView(start);
        addView(end);
        SeekBar.OnSeekBarChangeListener moved = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser) keepRange(bar == start);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                video.seekTo(start.getProgress());
            }
        };
        start.setOnSeekBarChangeListener(moved);
        end.setOnSeekBarChangeListener(moved);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> {
            video.stopPlayback();
            if (listener != null) listener.cancelAction();
        });
        save = new Button(context);
        save.setText("Save");
        save.setOnClickListener(v -> save());
        buttons.addView(cancel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(save, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(buttons);
    }

    public void setMaxDuration(int seconds) {
        maxDurationMs = seconds * 1000L;
        keepRange(true);
    }

    public void setOnTrimVideoListener(OnTrimVideoListener listener) {
        this.listener = listener;
    }

    public void setDestinationPath(String path) {
        destinationPath = path;
    }

    public void setVideoURI(Uri uri) {
        source = uri;
        durationMs = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), uri);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) durationMs = Long.parseLong(duration);
        } catch (RuntimeException e) {
            durationMs = 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        start.setMax((int) durationMs);
        end.setMax((int) durationMs);
        start.setProgress(0);
        end.setProgress((int) durationMs);
        keepRange(true);
        video.setVideoURI(uri);
        video.setOnPreparedListener(player -> video.start());
    }

    /** Keeps start before end and the range within the maximum, moving the other slider. */
    private void keepRange(boolean startMoved) {
        int s = start.getProgress(), e = end.getProgress();
        if (startMoved) {
            if (e < s) e = s;
            if (e - s > maxDurationMs) e = (int) (s + maxDurationMs);
        } else {
            if (s > e) s = e;
            if (e - s > maxDurationMs) s = (int) (e - maxDurationMs);
        }
        start.setProgress(s);
        end.setProgress(e);
        range.setText(time(s) + " - " + time(e));
    }

    private static String time(long ms) {
        return String.format(Locale.US, "%d:%02d", ms / 60000, ms / 1000 % 60);
    }

    private void save() {
        if (source == null || listener == null) return;
        save.setEnabled(false);
        video.pause();
        String path = com.deep.videotrimmer.utils.FileUtils.getPath(getContext(), source);
        long startUs = start.getProgress() * 1000L, endUs = end.getProgress() * 1000L;
        boolean whole = durationMs == 0 || (startUs == 0 && endUs >= durationMs * 1000L);
        String name = "trimmed_" + System.currentTimeMillis() + ".mp4";
        File out = destinationPath == null || destinationPath.isEmpty() ? new File(getContext().getCacheDir(), name)
                : destinationPath.endsWith(File.separator) ? new File(destinationPath, name) : new File(destinationPath);
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String result = path;
            if (path != null && !whole) {
                try {
                    cut(path, out, startUs, endUs);
                    result = out.getPath();
                } catch (IOException | RuntimeException e) {
                    out.delete();
                }
            }
            String done = result;
            main.post(() -> {
                save.setEnabled(true);
                listener.getResult(Uri.parse(done == null ? source.toString() : done));
            });
        }).start();
    }

    /** Copies the samples of the video and audio tracks between the two times into a new MP4. */
    private static void cut(String source, File out, long startUs, long endUs) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(source);
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int[] tracks = new int[extractor.getTrackCount()];
            int bufferSize = 1 << 20;
            for (int i = 0; i < tracks.length; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                tracks[i] = -1;
                if (mime != null && (mime.startsWith("video/") || mime.startsWith("audio/"))) {
                    extractor.selectTrack(i);
                    tracks[i] = muxer.addTrack(format);
                    if (format.containsKey("rotation-degrees")) muxer.setOrientationHint(format.getInteger("rotation-degrees"));
                    if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) bufferSize = Math.max(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
            }
            muxer.start();
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long firstUs = -1;
            while (true) {
                int size = extractor.readSampleData(buffer, 0);
                long time = extractor.getSampleTime();
                if (size < 0 || time > endUs) break;
                int track = tracks[extractor.getSampleTrackIndex()];
                if (track >= 0) {
                    if (firstUs < 0) firstUs = time;
                    info.set(0, size, time - firstUs,
                            (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                    muxer.writeSampleData(track, buffer, info);
                }
                extractor.advance();
            }
            muxer.stop();
        } finally {
            extractor.release();
            if (muxer != null) muxer.release();
        }
    }
}
