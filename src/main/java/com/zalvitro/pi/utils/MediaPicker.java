/*
 * Opens the Matisse media picker for images and videos, for images only, or for videos only, each
 * after a PermissionHelper request; the mixed picker uses requestCameraRecordAndStorage instead of
 * requestCameraAndStorage. The first callback builds and launches the picker, and the second shows
 * a denial toast. Selections come back to the activity's onActivityResult under request code
 * 10097, 10098 or 10099, which is how a caller tells the three pickers apart. All three share one
 * setup: four columns, portrait only, camera capture through the same FileProvider authority,
 * numbered selection and no preview.
 */
package com.zalvitro.pi.utils;

import android.content.pm.ActivityInfo;

import com.zalvitro.databinding.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.PickerImageEngine;

public class MediaPicker {
    public static final void executeChooseAll(BaseActivity activity, int maxImages, int maxVideos) {
        PermissionHelper.getInstance()
                .requestCameraRecordAndStorage(() -> {
                    // Matisse.from keeps the activity, and forResult starts the picker so its
                    // result is delivered back to that activity.
                    Matisse.from(activity)
                            .choose(MimeType.ofAll())
                            .showSingleMediaType(false)
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true,
                                    "com.zalvitro.pi.fileprovider",
                                    "Yudo"))
                            .countable(true)
                            .maxSelectablePerMediaType(maxImages,maxVideos)//可多选
                            .maxSelectableVideoType(50 * 1024 * 1024L, 60, 3)//视频最大稿件
                            .spanCount(4)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.85f)
                            .imageEngine(new PickerImageEngine())
                            .showPreview(false)
                            .singleSelectAndPreview(false)
                            .forResult(10097);
                }, () -> {
                    ToastUtils.showWarningShort(R.string.permission_error1);
                });

    }
    public static final void executeChooseImage(BaseActivity activity, int maxCount) {
        PermissionHelper.getInstance()
                .requestCameraAndStorage(() -> {
                    Matisse.from(activity)
                            .choose(MimeType.ofImage())
                            .showSingleMediaType(true)
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true,
                                    "com.zalvitro.pi.fileprovider",
                                    "Yudo"))
                            .countable(true)
                            .maxSelectablePerMediaType(maxCount)//可多选
                            .spanCount(4)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.85f)
                            .imageEngine(new PickerImageEngine())
                            .showPreview(false)
                            .singleSelectAndPreview(false)
                            .forResult(10098);
                }, () -> {
                    // Image and video denials share permission_error2; the mixed picker uses
                    // permission_error1.
                    ToastUtils.showWarningShort(R.string.permission_error2);
                });


    }
    public static final void executeChooseVideo(BaseActivity activity, int maxCount) {
        PermissionHelper.getInstance()
                .requestCameraAndStorage(() -> {
                    Matisse.from(activity)
                            .choose(MimeType.ofVideo())
                            .showSingleMediaType(true)
                            .capture(true)
                            .captureStrategy(new CaptureStrategy(true,
                                    "com.zalvitro.pi.fileprovider",
                                    "Yudo"))
                            .countable(true)
                            .maxSelectablePerMediaType(maxCount)//可多选
                            .spanCount(4)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                            .thumbnailScale(0.85f)
                            .imageEngine(new PickerImageEngine())
                            .showPreview(false)
                            .singleSelectAndPreview(false)
                            .forResult(10099);
                }, () -> {
                    ToastUtils.showWarningShort(R.string.permission_error2);
                });

    }
}
