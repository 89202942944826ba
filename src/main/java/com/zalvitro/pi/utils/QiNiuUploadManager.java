/*
 * Gets local videos ready for upload by running FFmpeg through RxFFmpeg, then sends files to Qiniu
 * storage under generated keys. A caller first runs reqCompressVideo or reqTranscodingVideo. Each
 * writes to its own fixed cache file, so a later run overwrites an earlier result, and
 * clearFFmpegCache removes both files. The caller then builds a key with getUploadKey and passes
 * the output path to put. Failures detected before FFmpeg starts and the FFmpeg run's own events
 * all go to the same subscriber. getInstance shares one manager whose UploadManager uses HTTPS and
 * 90-second connect and response timeouts.
 */
package com.zalvitro.pi.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.io.File;
import java.util.UUID;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.utils.KLog;

import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadOptions;

/**
 * Prepares videos with RxFFmpeg and uploads files through Qiniu's UploadManager.
 */
public class QiNiuUploadManager {

    /**
     * Each prefix starts the upload key, so NONE places objects at the key root and the others
     * under folder-like paths such as aftersale/goods/.
     */
    public enum Module {
        NONE(""),
        DYNAMIC("dynamic/"),
        QUESTION("question/"),
        ANSWER("answer/"),
        FEEDBACK("feedback/"),
        AFTER_SALE_GOODS("aftersale/goods/"),
        AFTER_SALE_CAR("aftersale/car/"),
        PERSON("person/"),
        COMMUNITY("community/");

        public String prefix;

        Module(String prefix) {
            this.prefix = prefix;
        }
    }


    /**
     * Evaluated when the class is first initialized, so BaseApplication.getInstance() must already
     * return the application by then.
     */
    public static final String compressOutputPath =
            BaseApplication.getInstance().getCacheDir() +
                    "/video_cache/compress_out.mp4";
    public static final String transcodeOutputPath =
            BaseApplication.getInstance().getCacheDir() +
                    "/video_cache/transcode_out.mp4";
    private UploadManager uploader;

    /**
     * A null uploader turns put into a no-op.
     */
    public QiNiuUploadManager(UploadManager uploader) {
        this.uploader = uploader;
    }

    public static QiNiuUploadManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns null when the output folder can't be created. The media info text is searched for
     * codec markers and for bit_rate= and duration= values, each read up to the next '.'; for
     * example, bit_rate=1500000.000 parses as 1500000. A value that can't be parsed throws a
     * RuntimeException, which reqCompressVideo reports as an error. Bit rate, duration and file
     * size are only logged.
     */
    private String[] getCompressCommand(String inputPath, String outputPath, int threadCount) {
        String[] commandQuiet;
        File compressFile = new File(outputPath);
        if (!compressFile.getParentFile().exists()) {
            final boolean compressFileDirsCreated = compressFile.getParentFile().mkdirs();
            if (!compressFileDirsCreated) {
                return null;
            }
        }

        String mediaInfo = RxFFmpegInvoke.getInstance().getMediaInfo(inputPath);
        KLog.e(mediaInfo);
        boolean isH264Video = mediaInfo.contains("videostream_avcodocname=h264");
        boolean isAACAudio = mediaInfo.contains("audiostream_avcodocname=aac");
        long bitRate = Long.parseLong(mediaInfo.substring(mediaInfo.indexOf("bit_rate=") + "bit_rate=".length()).substring(0, (mediaInfo.substring(mediaInfo.indexOf("bit_rate=") + "bit_rate=".length())).indexOf(".")));
        long duration = Long.parseLong(mediaInfo.substring(mediaInfo.indexOf("duration=") + "duration=".length()).substring(0, (mediaInfo.substring(mediaInfo.indexOf("duration=") + "duration=".length())).indexOf(".")));
        long fileSize = new File(inputPath).length();
        KLog.e("MediaInfo.bitRate: " + bitRate + " ,duration: " + duration + " ,fileSize: " + fileSize + " ,isH264Video: " + isH264Video + " ,isAACAudio: " + isAACAudio);
        RxFFmpegCommandList quietList = new RxFFmpegCommandList();
        quietList.append("-i");
        quietList.append(inputPath);
        quietList.append("-threads");
        quietList.append(String.valueOf(threadCount));
        // Encoders are named only for streams that aren't already H.264 video or AAC audio.
        if (!isH264Video) {
            quietList.append("-c:v");
            quietList.append("libx264");
        }
        if (!isAACAudio) {
            quietList.append("-c:a");
            quietList.append("aac");
        }
        // Targets a 2000k video bit rate with CRF 30 and the superfast preset, written as MP4 to
        // outputPath.
        quietList.append("-b:v");
        quietList.append("2000k");
        quietList.append("-f");
        quietList.append("mp4");
        quietList.append("-crf");
        quietList.append("30");
        quietList.append("-preset");
        quietList.append("superfast");
        quietList.append(outputPath);
        commandQuiet = quietList.build(false);
        return commandQuiet;
    }

    /**
     * Copies both streams unchanged into an MP4 container, so only the container changes and not
     * the encoding. Returns null when the output folder can't be created.
     */
    private String[] getTranscodeCommand(String inputPath, String outputPath) {
        String[] commandQuiet;
        File compressFile = new File(outputPath);
        if (!compressFile.getParentFile().exists()) {
            final boolean compressFileDirsCreated = compressFile.getParentFile().mkdirs();
            if (!compressFileDirsCreated) {
                return null;
            }
        }

        RxFFmpegCommandList quietList = new RxFFmpegCommandList();
        quietList.append("-i");
        quietList.append(inputPath);
        quietList.append("-c:v");
        quietList.append("copy");
        quietList.append("-c:a");
        quietList.append("copy");
        quietList.append("-f");
        quietList.append("mp4");
        quietList.append(outputPath);
        commandQuiet = quietList.build(false);

        return commandQuiet;
    }

    /**
     * Deletes both fixed FFmpeg outputs when they exist.
     */
    public void clearFFmpegCache() {
        File compressOutput = new File(compressOutputPath);
        if (compressOutput.exists()) {
            compressOutput.delete();
        }
        File transcodeOutput = new File(transcodeOutputPath);
        if (transcodeOutput.exists()) {
            transcodeOutput.delete();
        }
    }

    public void exitFFmpeg() {
        RxFFmpegInvoke.getInstance().exit();
    }

    /**
     * Builds the key from prefix, random UUID and extension. For example, DYNAMIC with
     * /sdcard/a.jpg gives dynamic/<uuid>.jpg. A path with no extension gets .mp4.
     */
    public String getUploadKey(Module module, String filePath) {
        String fileExtension = FileUtils.getFileExtension(filePath);
        String fileExtensionSuffix;
        if (!TextUtils.isEmpty(fileExtension)) {
            fileExtensionSuffix = "." + fileExtension;
        } else {
            fileExtensionSuffix = ".mp4";
        }
        return String.format("%s%s%s", module.prefix, UUID.randomUUID().toString(), fileExtensionSuffix);
    }

    public void put(String key, String filePath, String token, UpCompletionHandler completionListener, UploadOptions uploadOptions) {
        if (uploader != null) {
            uploader.put(key, filePath, token, completionListener, uploadOptions);
        }
    }

    /**
     * Runs compression with 20 FFmpeg threads.
     */
    public void reqCompressVideo(String inputPath, final RxFFmpegSubscriber listener) {
        reqCompressVideo(inputPath, 20, listener);
    }

    public void reqTranscodingVideo(String inputPath, final RxFFmpegSubscriber listener) {
        // A null or empty path reports an error without starting FFmpeg.
        if (TextUtils.isEmpty(inputPath)) {
            if (listener != null) {
                listener.onError("Source Video is not exist.");
            }
            return;
        }

        String[] commandTranscode = getTranscodeCommand(inputPath, transcodeOutputPath);
        if (commandTranscode == null) {
            if (listener != null) {
                listener.onError("Output Video is not exist.");
            }
            return;
        }

        // Subscribes the caller's listener directly, so progress, completion and errors of the
        // FFmpeg run all arrive there.
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commandTranscode)
                .subscribe(listener);
    }

    private void reqCompressVideo(String inputPath, int threadCount, final RxFFmpegSubscriber listener) {
        if (TextUtils.isEmpty(inputPath)) {
            if (listener != null) {
                listener.onError("Source Video is not exist.");
            }
            return;
        }

        String[] commandCompress;
        // Parsing the media info can throw; that is reported as an unreadable source instead of
        // propagating.
        try {
            commandCompress = getCompressCommand(inputPath, compressOutputPath, threadCount);
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError("Source Video info is not readable.");
            }
            return;
        }
        if (commandCompress == null) {
            if (listener != null) {
                listener.onError("Output Video is not exist.");
            }
            return;
        }

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(commandCompress)
                .subscribe(listener);
    }

    /**
     * Holds the lazily built shared manager. The volatile field and the second null check inside
     * the lock keep concurrent first calls from building two uploaders.
     */
    private static class InstanceHolder {
        private static volatile QiNiuUploadManager instance;

        public static QiNiuUploadManager getInstance() {
            if (instance == null) {
                synchronized (InstanceHolder.class) {
                    if (instance == null) {
                        Configuration config = new Configuration.Builder()
                                .connectTimeout(90)
                                .useHttps(true)
                                .responseTimeout(90)
                                .build();
                        UploadManager uploader = new UploadManager(config, 3);
                        instance = new QiNiuUploadManager(uploader);
                    }
                }
            }
            return instance;
        }

    }
}
