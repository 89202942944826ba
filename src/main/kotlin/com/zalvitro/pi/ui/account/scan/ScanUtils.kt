package com.zalvitro.pi.ui.account.scan

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Resources
import android.util.TypedValue

import com.zalvitro.databinding.R
import com.zalvitro.pi.utils.PermissionHelper
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.internal.entity.CaptureStrategy

import me.goldze.mvvmhabit.utils.ToastUtils

import unnamed.PickerImageEngine

/**
 * Uses system display metrics rather than the view's and truncates. 10 dp at density 2.75 gives 27
 * px.
 */
fun Float.toPx(): Int {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, toFloat(),
        Resources.getSystem().displayMetrics
    ).toInt()
}

/**
 * Opens the picker for one image without a permission check. The result returns with request code
 * 10098.
 */
fun executeChooseImage(activity: Activity){
    Matisse.from(activity)
        .choose(MimeType.ofImage())// 只显示图片
        .showSingleMediaType(true)
        .capture(true)
        .captureStrategy(CaptureStrategy(true, "com.zalvitro.pi.fileprovider", "Yudo"))
        .countable(true)//有序选择图片 123456...
        .maxSelectable(1) // 最大选择数量
        .spanCount(4) // 每行显示的图片数量
        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//竖屏
        .thumbnailScale(0.85f) // 缩略图的比例
        .imageEngine(PickerImageEngine())//图片加载引擎
        .forResult(10098) // 设置作为标记的请求码
}

fun executeChooseImage(activity: Activity, maxSelectable:Int) {
    // The picker opens only once both camera and storage permissions are granted.
    PermissionHelper.getInstance().requestCameraAndStorage({
        Matisse.from(activity)
            .choose(MimeType.ofImage())// 只显示图片
            .showSingleMediaType(true)
            .capture(true)
            .captureStrategy(CaptureStrategy(true, "com.zalvitro.pi.fileprovider", "Yudo"))
            .countable(true)//有序选择图片 123456...
            .maxSelectablePerMediaType(maxSelectable) // 最大选择数量
            .spanCount(4) // 每行显示的图片数量
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//竖屏
            .thumbnailScale(0.85f) // 缩略图的比例
            .imageEngine(PickerImageEngine())//图片加载引擎
            .showPreview(false) // 禁用默认预览
            .singleSelectAndPreview(true) // 启用立即预览和确认
            .forResult(10098) // 设置作为标记的请求码
    }, {
        ToastUtils.showWarningShort(R.string.request_two_permission)
    })
}
