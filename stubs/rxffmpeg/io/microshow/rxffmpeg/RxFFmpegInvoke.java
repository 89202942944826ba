// Stand-in for io.microshow.rxffmpeg.RxFFmpegInvoke: ffmpeg is a native library this machine lacks, so a command hands back its input (copied to the output path).
package io.microshow.rxffmpeg;

import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * A command ({@code ... -i <input> ... <output>}) copies the input file to the output file,
 * reporting progress by bytes copied, then finishes. {@link #exit()} stops a running copy, which
 * then reports cancel. Callbacks arrive on the main thread.
 */
public class RxFFmpegInvoke {

    private static volatile RxFFmpegInvoke instance;
    private volatile boolean exit;

    /** Ends a command stopped through {@link #exit()}. */
    static class CancelException extends Exception {
        CancelException() {
            super("cancelled");
        }
    }

    public static RxFFmpegInvoke getInstance() {
        if (instance == null) {
            synchronized (RxFFmpegInvoke.class) {
                if (instance == null) {
                    instance = new RxFFmpegInvoke();
                }
            }
        }
        return instance;
    }

    public Flowable<RxFFmpegProgress> runCommandRxJava(final String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> {
            exit = false;
            long start = System.currentTimeMillis();
            String input = null;
            // With several -i options only the last input is copied and every other argument is
            // ignored, whereas ffmpeg reads each input and applies every option.
            for (int i = 0; i < command.length - 1; i++) {
                if ("-i".equals(command[i])) {
                    input = command[i + 1];
                }
            }
            String output = command.length > 0 ? command[command.length - 1] : null;
            if (input == null || output == null || !new File(input).isFile()) {
                emitter.onError(new IOException("Source Video is not exist."));
                return;
            }
            File in = new File(input);
            File out = new File(output);
            // When the input and output are the same file, nothing is copied and the command ends
            // at 100, whereas ffmpeg itself stops with an error when an output is the same file as
            // an input.
            if (!in.getCanonicalPath().equals(out.getCanonicalPath())) {
                long total = Math.max(in.length(), 1);
                long done = 0;
                int reported = 0;
                try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
                    byte[] buffer = new byte[64 * 1024];
                    int n;
                    while ((n = is.read(buffer)) != -1) {
                        if (exit || emitter.isCancelled()) {
                            emitter.tryOnError(new CancelException());
                            return;
                        }
                        os.write(buffer, 0, n);
                        done += n;
                        // Percent here follows the bytes copied, whereas the library's progress
                        // follows the media time ffmpeg has processed against the duration.
                        int percent = (int) (done * 100 / total);
                        if (percent > reported) {
                            reported = percent;
                            emitter.onNext(new RxFFmpegProgress(percent, (System.currentTimeMillis() - start) * 1000));
                        }
                    }
                }
            }
            if (exit) {
                emitter.tryOnError(new CancelException());
                return;
            }
            emitter.onNext(new RxFFmpegProgress(100, (System.currentTimeMillis() - start) * 1000));
            emitter.onComplete();
        }, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void exit() {
        exit = true;
    }

    /**
     * Media facts of the file as {@code key=value;} pairs: duration (µs), bit_rate (bit/s),
     * videostream_avcodocname and audiostream_avcodocname.
     */
    public String getMediaInfo(String path) {
        long durationMs = 0;
        long bitRate = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            durationMs = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            bitRate = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } catch (RuntimeException ignored) {
            // unreadable media: the sizes below stay 0
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to release
            }
        }
        if (bitRate == 0 && durationMs > 0) {
            bitRate = new File(path).length() * 8 * 1000 / durationMs;
        }
        String video = "";
        String audio = "";
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime == null) {
                    continue;
                }
                if (mime.startsWith("video/") && video.isEmpty()) {
                    video = codecName(mime);
                } else if (mime.startsWith("audio/") && audio.isEmpty()) {
                    audio = codecName(mime);
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // no tracks known
        } finally {
            extractor.release();
        }
        return String.format(Locale.US, "filename=%s;duration=%d.000000;bit_rate=%d.000000;videostream_avcodocname=%s;audiostream_avcodocname=%s;",
                path, durationMs * 1000, bitRate, video, audio);
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String codecName(String mime) {
        switch (mime) {
            case MediaFormat.MIMETYPE_VIDEO_AVC:
                return "h264";
            case MediaFormat.MIMETYPE_VIDEO_HEVC:
                return "hevc";
            case MediaFormat.MIMETYPE_VIDEO_MPEG4:
                return "mpeg4";
            case MediaFormat.MIMETYPE_AUDIO_AAC:
                return "aac";
            default:
                // Codecs other than the four above get the MIME subtype, so audio/mpeg gives mpeg,
                // whereas ffmpeg names that codec mp3.
                return mime.substring(mime.indexOf('/') + 1);
        }
    }
}
