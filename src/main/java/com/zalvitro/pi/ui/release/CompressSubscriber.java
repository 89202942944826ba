/*
 * Receives callbacks from an RxFFmpeg video compression started by reqUploadVideo, carrying the
 * item, storage key and token needed to upload the result. Progress goes to the view model's bar,
 * and a cancel or an error dismisses the dialog. On finish, the item is pointed at the compressed
 * file and uploadVideo starts.
 */
package com.zalvitro.pi.ui.release;

import com.zalvitro.pi.utils.QiNiuUploadManager;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import me.goldze.mvvmhabit.utils.KLog;

class CompressSubscriber extends RxFFmpegSubscriber {
    final BaseReleaseViewModel viewModel;
    final BaseReleaseViewModel.MediaItem mediaItem;
    final String uploadKey;
    final String uploadToken;

    CompressSubscriber(BaseReleaseViewModel viewModel, BaseReleaseViewModel.MediaItem item, String key, String token) {
        this.viewModel = viewModel;
        this.mediaItem = item;
        uploadKey = key;
        uploadToken = token;
    }

    @Override
    public void onProgress(int progress, long progressTime) {
        KLog.e("CompressSubscriber.onProgress.progress: " + (progress));
        if (progress > 0) {
            // Progress arrives in percent: 50 becomes 0.5 and then 78 - 36 = 42 on the bar. Values
            // of 0 or less are skipped.
            viewModel.updateProgress(viewModel.getVideoProgress(progress / 100.0, true));
        }
    }

    @Override
    public void onCancel() {
        KLog.e("CompressSubscriber.onCancel");
        viewModel.dismissDialog();
    }

    @Override
    public void onError(String s) {
        KLog.e("CompressSubscriber.onError: " + s);
        viewModel.dismissDialog();
    }

    @Override
    public void onFinish() {
        KLog.e(String.format("CompressSubscriber.onFinish.time: %d S", (System.currentTimeMillis() - viewModel.compressStartTime) / 1000));
        // The output path is read from a static field of QiNiuUploadManager after compression has
        // ended, and it replaces the original file for the upload.
        mediaItem.localPath = QiNiuUploadManager.compressOutputPath;
        viewModel.uploadVideo(mediaItem, uploadKey, uploadToken);
    }


}
