/*
 * Follows an FFmpeg transcode of the chosen video on the edit screen. Progress drives the progress
 * bar. A finish releases FFmpeg, shows the preview controls, hands the file at transcodeOutputPath
 * to chooseVideoFile and refreshes the release button. An error disables the preview.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;

import com.zalvitro.pi.utils.QiNiuUploadManager;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import me.goldze.mvvmhabit.utils.KLog;

class VideoCompressCallback extends RxFFmpegSubscriber {

    final DynamicEditActivity activity;

    VideoCompressCallback(DynamicEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {//转码完成
        //释放ffmpeglib
        QiNiuUploadManager.getInstance().exitFFmpeg();
        activity.binding.imageView3.setVisibility(View.VISIBLE);
        activity.binding.imageView4.setVisibility(View.VISIBLE);
        // Reset to 0 before hiding, so the bar starts empty on the next transcode.
        activity.binding.progressBar.setProgress(0);
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.imageView2.setEnabled(true);
        // View.setForeground exists only from API 23 (M), so older devices keep the preview
        // without an overlay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.binding.imageView2.setForeground(new ColorDrawable(16777216));
        }
        activity.chooseVideoFile(QiNiuUploadManager.transcodeOutputPath);
        activity.updateReleaseButtonStatus();
    }

    @Override
    public void onProgress(int i, long l) {//转码进度
        activity.binding.progressBar.setProgress(i);
    }

    @Override
    public void onCancel() {
        // A cancel only logs; the progress bar and the preview stay as they were.
        KLog.e("CompressSubscriber.onCancel");
    }

    @Override
    public void onError(String s) {//转码错误
        KLog.e("CompressSubscriber.onError: " + s);
        activity.binding.imageView3.setVisibility(View.VISIBLE);
        activity.binding.imageView1.setVisibility(View.VISIBLE);
        activity.binding.imageView2.setEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.binding.imageView2.setForeground(new ColorDrawable(Integer.MIN_VALUE));
        }
        activity.binding.progressBar.setProgress(0);
        activity.binding.progressBar.setVisibility(View.GONE);
    }
}
