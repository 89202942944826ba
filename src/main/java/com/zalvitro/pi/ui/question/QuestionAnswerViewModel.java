/*
 * View model behind the new-answer screen. It validates the text and chosen images, compresses any
 * images, and posts a multipart form with answerContent, questionId and fileN parts to the answer
 * endpoint. Both activity and question must be set before submitCommand fires, because
 * answerQuestion dereferences them. A successful post sends a ReleaseEvent, shows a toast and
 * finishes the screen. A failure shows either the server message or a generic warning.
 */
package com.zalvitro.pi.ui.question;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.model.question.QuestionInfo;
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

import org.greenrobot.eventbus.EventBus;

import unnamed.CommunityApi;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.RetrofitClient;

/**
 * Description:问问回答ViewModel
 */

public class QuestionAnswerViewModel extends BaseViewModel {

    /*Activity*/
    public ObservableField<QuestionAnswerActivity> activity = new ObservableField<>();

    /**
     * Read at submit time for the questionId form field, so it must hold a question by then.
     */
    public ObservableField<QuestionInfo> question = new ObservableField<>();

    /*允许添加的图片最大数量*/
    public ObservableInt maxImages = new ObservableInt(9);

    /**
     * Initialised to "" in the constructor, so the length checks never see null.
     */
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> contentLengthText = new ObservableField<>();
    public ObservableInt maxLength = new ObservableInt(500);

    public QuestionAnswerViewModel(Application application) {
        super(application);
        content.set("");
        observableQuestionContentLength();
    }

    /*提交点击事件*/
    public BindingCommand submitCommand = new BindingCommand<>(
            this::answerQuestion
    );

    /*新建回答提交*/
    @SuppressLint("CheckResult")
    public void answerQuestion() {
        String content = this.content.get();
        List<String> images = activity.get().getChooseImage();
        if (!checkAnswerBody(content, images)) {
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        builder.addFormDataPart("answerContent", content);
        builder.addFormDataPart("questionId", String.valueOf(question.get().id));
        // Every chosen image is compressed and uploaded here; nothing is filtered by URL prefix as
        // it is in the edit flow.
        if (ObjectUtils.isNotEmpty(images)) {
            ImageUtils2.compressImage(activity.get(), images, this).observe(activity.get(), files -> {
                // A missing or short file list aborts the submit with a warning, and no request is
                // sent.
                if (ObjectUtils.isEmpty(files) || files.size() != images.size()) {
                    dismissDialog();
                    ToastUtils.showWarningShort(2131690376);
                    return;
                }
                RequestBody fileBody;
                for (int i = 0; i < files.size(); i++) {
                    File file = files.get(i);
                    // The MIME type comes from the file name. Unknown extensions fall back to
                    // application/octet-stream.
                    String fileType = URLConnection.getFileNameMap().getContentTypeFor(file.getPath());
                    MediaType mediaType;
                    if (fileType != null) {
                        mediaType = MediaType.parse(fileType);
                    } else {
                        mediaType = MediaType.parse("application/octet-stream");
                    }
                    fileBody = RequestBody.create(mediaType, file);
                    // Files are sent as file0, file1 and so on, following the order of the
                    // compressed list.
                    builder.addFormDataPart(String.format("file%d", i), file.getName(), fileBody);
                }
                reqAnswerQuestion(builder.build().parts());
            });
        } else {
            // A text-only answer is posted at once, without waiting for compression.
            reqAnswerQuestion(builder.build().parts());
        }
    }

    /**
     * 合法性检查
     *
     * @param content 回答内容
     * @param images  回答的图片
     */
    private boolean checkAnswerBody(String content, List<String> images) {
        if (ObjectUtils.isEmpty(images)) {
            // When ObjectUtils.isEmpty(images) holds, trimmed text must reach 8 characters. Otherwise any
            // text passes.
            if (TextUtils.isEmpty(content.trim()) || content.trim().length() < 8) {
                ToastUtils.showWarningShort(2131690349);
                return false;
            }
        }
        return true;
    }

    /**
     * 计算回答输入的字数
     */
    public void observableQuestionContentLength() {
        // For example, 37 characters with the limit of 500 produce "37/500".
        contentLengthText.set(String.format("%d/%d", content.get().length(), maxLength.get()));
    }

    /**
     * 回答问题
     */
    @SuppressLint("CheckResult")
    public void reqAnswerQuestion(List<MultipartBody.Part> parts) {
        RetrofitClient.getInstance()
                .create(CommunityApi.class)
                .reqAnswerQuestion(parts)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog(false))
                .subscribe(response -> {
                    // The dialog is dismissed before the result is checked, whatever the outcome.
                    dismissDialog();
                    if (response.isSuccess()) {
                        // EventBus subscribers learn that the answer was posted. Then the
                        // confirmation toast shows and the screen finishes.
                        EventBus.getDefault().post(new ReleaseEvent(3, true));
                        ToastUtils.showWarningShort(2131690450);
                        finish();
                    } else {
                        // On failure the server message is shown and the screen stays open.
                        ToastUtils.showWarningShort(response.getMessage());
                    }
                }, throwable -> {
                    try {
                        dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Stream or transport errors show a fixed warning.
                    ToastUtils.showWarningShort(2131690427);
                }, this::dismissDialog);
    }
}
