/*
 * Handles the result of compressing a chosen avatar image and then uploads it. On start it shows
 * the view model's dialog. If compression fails, it hides the dialog, clears the compressor
 * listener and shows an error toast. On success the compressed file is Base64-encoded into a
 * request body and sent through the update-head-image API, and AvatarUploadObserver reports the
 * outcome to the callback. The dialog stays open through the upload and is closed only by that
 * observer's failure paths.
 */
package com.zalvitro.pi.ui.my;

import com.zalvitro.databinding.R;

import java.io.File;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.ImageUtils;
import me.goldze.mvvmhabit.utils.luban.OnCompressListener;

import unnamed.ApiService2;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.ResultCallback3;
import unnamed.RequestBuilder;
import unnamed.RetrofitClient;

class AvatarCompressListener implements OnCompressListener {

    final MyInfoViewModel viewModel;
    final ResultCallback3 callback;

    AvatarCompressListener(MyInfoViewModel viewModel, ResultCallback3 callback) {
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable e) {
        viewModel.dismissDialog();
        ImageUtils.clearListenerWithLuban();
        ToastUtils.showWarningShort(R.string.tudo_newest_infodetail_tip_upload_error);
    }

    @Override
    public void onStart() {
        viewModel.showDialog();
    }

    @Override
    public void onSuccess(File file) {
        ImageUtils.clearListenerWithLuban();
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("fileType", "jpg");
        // The whole file is encoded in memory as a string value in the parameter map, alongside a
        // fixed "jpg" file type.
        params.put("file", MyInfoViewModel.file2Base64(file.getPath()));
        RequestBuilder.builder()
                .setLifecycleProvider(viewModel.getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class).updateUserHeadImg(RequestBodyUtils.getRequestBody(params)))
                .setObserver(new AvatarUploadObserver(this))
                .build();
    }
}
