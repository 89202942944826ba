/*
 * Handles the Qiniu token response requested by reqQiNiuUploadToken. Subscribing shows the dialog,
 * while an error or an unsuccessful response dismisses it. A successful, non-empty body is stored
 * in uploadToken, and then the video upload or the image compression starts.
 */
package com.zalvitro.pi.ui.release;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.pi.model.community.UploadTokenResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

class UploadTokenObserver implements Observer<BaseResponse<UploadTokenResponse>> {
    final BaseReleaseViewModel model;

    UploadTokenObserver(BaseReleaseViewModel model) {
        this.model = model;
    }

    @Override
    public void onError(Throwable e) {
        model.dismissDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
        model.showDialog(false);
    }

    @Override
    public void onNext(BaseResponse<UploadTokenResponse> response) {
        if (response.isSuccess()) {
            if (ObjectUtils.isEmpty(response.getBody())) {
                model.dismissDialog();
                return;
            }

            // The token's arrival counts as the first 10 percent of the bar.
            model.updateProgress(10);
            // Stored before the checks below, because reqUploadVideo and reqUploadImages read the
            // token from this field.
            model.uploadToken.set(response.getBody());
            // 视频优先上传，否则压缩并上传图片
            if (model.hasWaitingVideo()) {
                model.reqUploadVideo();
            } else if (model.hasWaitingImage()) {
                model.compressImages();
            } else {
                KLog.e("ReqUploadFile: There is no file has choose.");
            }
        } else {
            model.dismissDialog();
            // The server's message is shown as a long warning toast.
            ToastUtils.showWarningLong(response.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }
}
