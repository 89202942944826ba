/*
 * Reports an FFmpeg transcode of the chosen video back to the release screen. Progress drives the
 * progress bar, and a failure shows the reset controls and disables the cover. On finish the
 * FFmpeg session is exited, the cover is enabled again, and the transcoded output is chosen as the
 * video before the release button state is refreshed. Cancellation only logs.
 */
package com.zalvitro.pi.ui.release;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;

import com.zalvitro.pi.utils.QiNiuUploadManager;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import me.goldze.mvvmhabit.utils.KLog;

class TranscodeSubscriber extends RxFFmpegSubscriber {

    final ReleaseDynamicActivity activity;

    TranscodeSubscriber(ReleaseDynamicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        KLog.e("TranscodeSubscriber.onCancel");

    }

    @Override
    public void onError(String message) {
        KLog.e("TranscodeSubscriber.onError: " + message);
        activity.binding.resetVideoButton.setVisibility(View.VISIBLE);
        activity.binding.resetVideoIcon.setVisibility(View.VISIBLE);
        activity.binding.videoCover.setEnabled(false);
        // View.setForeground exists only from API 23 (M), so older devices skip the cover overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.binding.videoCover.setForeground(new ColorDrawable(0x80000000));
        }
        activity.binding.transcodeProgress.setProgress(0);
        activity.binding.transcodeProgress.setVisibility(View.GONE);
    }

    @Override
    public void onFinish() {
        QiNiuUploadManager.getInstance().exitFFmpeg();
        activity.binding.resetVideoButton.setVisibility(View.VISIBLE);
        activity.binding.videoPlayIcon.setVisibility(View.VISIBLE);
        activity.binding.transcodeProgress.setProgress(0);
        activity.binding.transcodeProgress.setVisibility(View.GONE);
        activity.binding.videoCover.setEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.binding.videoCover.setForeground(new ColorDrawable(0x01000000));
        }


        // The output path is a static field of the upload manager, so the finished file is read
        // from there and not from this callback.
        activity.chooseVideoFile(QiNiuUploadManager.transcodeOutputPath);
        activity.updateReleaseButtonStatus();

    }



    @Override
    public void onProgress(int progress, long progressTime) {
        activity.binding.transcodeProgress.setProgress(progress);
    }
}
