/*
 * Builds and sends a multipart feedback request. submit reads the text from feedbackContent and
 * the image paths from the activity held in activityRef. It compresses any images through
 * ImageUtils2 and adds each result as a file part before calling submitFeedback; with no images it
 * sends the text part alone. submitFeedback posts the parts on a lifecycle-bound stream and either
 * reports success to the bound ResponseCallback or toasts a failure.
 */
package com.zalvitro.pi.ui.account.setting;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.ImageUtils2;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ResponseCallback;
import unnamed.ApiService2;
import unnamed.RetrofitClient;

public class FeedbackViewModel extends BaseViewModel {

    public ObservableField<FeedbackActivity> activityRef = new ObservableField<>();
    public ObservableInt maxImageCount = new ObservableInt(4);
    public ObservableField<String> feedbackContent = new ObservableField<>("");
    /**
     * Set through bindListener; submitFeedback calls it on success, so it must be bound before
     * submitting.
     */
    private ResponseCallback listener;

    public FeedbackViewModel(@NonNull Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }

    public void submit() {
        final String content = feedbackContent.get();
        // activityRef must be set before submit is called, because the chosen images come from the
        // activity.
        final List<String> images = activityRef.get().getChooseImage();
        final MultipartBody.Builder bodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        bodyBuilder.addFormDataPart("feedbackContent", content);
        if (ObjectUtils.isNotEmpty(images)) {
            ImageUtils2.compressImage(activityRef.get(), images, this)
                    .observe(activityRef.get(), files -> {
                        // Compression counts as failed if nothing comes back or the count differs
                        // from the input, for example 3 images yielding 2 files. No request is
                        // sent in that case.
                        if (ObjectUtils.isEmpty(files) || files.size() != images.size()) {
                            // 压缩失败
                            dismissDialog();
                            ToastUtils.showWarningShort(R.string.feedback_fail_tip);
                        } else {
                            for (int i = 0; i < files.size(); i++) {
                                File file = files.get(i);
                                // 图片类型
                                final String type = URLConnection.getFileNameMap().getContentTypeFor(file.getPath());
                                final String afferentType = type == null ? "application/octet-stream" : type;
                                final RequestBody body = RequestBody.create(MediaType.parse(afferentType), file);
                                // Parts are named file0, file1 and so on, in list order.
                                bodyBuilder.addFormDataPart(String.format("file%d", i),
                                        file.getName(), body);
                            }
                            submitFeedback(bodyBuilder.build().parts());
                        }
                    });
        } else {
            submitFeedback(bodyBuilder.build().parts());
        }
    }

    @SuppressLint("CheckResult")
    public void submitFeedback(List<MultipartBody.Part> parts) {
        RetrofitClient.getInstance().create(ApiService2.class)
                .submitFeedback(parts)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog(false))
                .subscribe(res -> {
                            dismissDialog();
                            if (res.isSuccess()) {
                                // Only a successful response reaches the listener, with 0 as both
                                // the request code and the data.
                                listener.onResponseSuccess(0, 0);
                            } else {
                                ToastUtils.showWarningShort(res.getMessage());
                            }
                        }, throwable -> {
                            try {
                                dismissDialog();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ToastUtils.showWarningShort(R.string.feedback_fail_tip);
                        },
                        this::dismissDialog);
    }
}
