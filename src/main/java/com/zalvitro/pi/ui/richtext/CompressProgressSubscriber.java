/*
 * Receives callbacks from an RxFFmpeg run that compresses a video for the rich-text editor.
 * Cancel, error and progress are only logged. Finishing exits FFmpeg through QiNiuUploadManager
 * and then hands the editor the file at the shared transcode output path.
 */
package com.zalvitro.pi.ui.richtext;

import com.zalvitro.pi.utils.QiNiuUploadManager;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import me.goldze.mvvmhabit.utils.KLog;

class CompressProgressSubscriber extends RxFFmpegSubscriber {

    final RichTextEditorActivity editor;

    CompressProgressSubscriber(RichTextEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public void onCancel() {
        KLog.e("CompressSubscriber.onCancel");
    }

    @Override
    public void onError(String message) {
        KLog.e("CompressSubscriber.onError: " + message);
    }

    // 压缩完成，添加视频文件
    @Override
    public void onFinish() {
        QiNiuUploadManager.getInstance().exitFFmpeg();
        // The path is read from a static field, so it must already name the file this run wrote.
        editor.chooseVideoFile(QiNiuUploadManager.transcodeOutputPath);
    }

    @Override
    public void onProgress(int progress, long progressTime) {
        //当前的进度值
        KLog.e(editor.TAG, "onProgress progress = " + progress);
    }
}
