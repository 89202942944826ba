/*
 * Listens for image compression events. It opens the view model's loading dialog on start and
 * collects each compressed file into a list shared with the caller. It publishes that list once it
 * holds as many files as there are source paths. On error it publishes null, shows a warning toast
 * and closes the dialog.
 */
package com.zalvitro.pi.utils;

import java.io.File;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.luban.OnCompressListener;

import androidx.lifecycle.MutableLiveData;

/**
 * 图片压缩回调
 */
final class ImageCompressCallback implements OnCompressListener {
    final MutableLiveData resultLiveData;
    final BaseViewModel viewModel;
    /**
     * Supplied by the caller and appended to on each success; its size is compared with
     * sourceImages to detect completion.
     */
    final List<File> compressedFiles;
    final List<String> sourceImages;
    final boolean dismissOnFinish;

    ImageCompressCallback(BaseViewModel viewModel, List<File> compressedFiles,
                          List<String> sourceImages, MutableLiveData<List<File> > resultLiveData,
                          boolean dismissOnFinish) {
        this.viewModel = viewModel;
        this.compressedFiles = compressedFiles;
        this.sourceImages = sourceImages;
        this.resultLiveData = resultLiveData;
        this.dismissOnFinish = dismissOnFinish;
    }

    @Override
    public void onStart() {
        //压缩开始前调用，可以在方法内启动 loading UI
        if (viewModel != null) {
            viewModel.showDialog(false);
        }
    }

    @Override
    public void onSuccess(File file) {
        //压缩成功后调用，返回压缩后的图片文件
        compressedFiles.add(file);
        // Results are published only when the counts match, so with three sources the list is set
        // after the third success.
        if (compressedFiles.size() == sourceImages.size()) {
            resultLiveData.setValue(compressedFiles);
            if (viewModel != null && dismissOnFinish) {
                viewModel.dismissDialog();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        //当压缩过程出现问题时调用
        try {
            // Null tells observers that compression failed, as opposed to a list of files.
            resultLiveData.setValue(null);
            ToastUtils.showWarningShort(2131690376);
            e.printStackTrace();
            if (viewModel != null) {
                viewModel.dismissDialog();
            }
        } catch (Exception ex) {
            //捕获异常
            ex.printStackTrace();
        }
    }
}
