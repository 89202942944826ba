/*
 * View model behind the answer-edit screen. It loads the question and answer detail into new
 * LiveData, validates the edited text and images, and posts a multipart form to the edit-answer
 * endpoint. The form carries answerContent, answerId, a joined deleteImageUrls value when server
 * images were removed, and one fileN part for each new local image after compression. Images and
 * answerId are read through the activity field, so that field must be set before submitCommand
 * fires. A successful edit posts a ReleaseEvent and finishes the screen; every failure shows a
 * toast.
 */
package com.zalvitro.pi.ui.question;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.model.question.AnswerInfo;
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
import androidx.lifecycle.MutableLiveData;
import unnamed.RetrofitClient;

/**
 * Description:问问回答编辑ViewModel
 */

public class QuestionAnswerEditViewModel extends BaseViewModel {

    /*Activity*/
    public ObservableField<QuestionAnswerEditActivity> activity = new ObservableField<>();

    /*允许添加的图片最大数量*/
    public ObservableInt maxImages = new ObservableInt(9);

    /**
     * Starts as "" in the constructor, so the length checks and the counter never see null.
     */
    public ObservableField<String> content = new ObservableField<>();
    public ObservableField<String> contentLengthText = new ObservableField<>();
    public ObservableInt maxLength = new ObservableInt(500);

    /**
     * Null until the activity's first delete. After that it holds the server URLs the user
     * removed.
     */
    public ObservableField<List<String>> deletedImageUrls = new ObservableField<>();

    public QuestionAnswerEditViewModel(Application application) {
        super(application);
        content.set("");
        // Sets the counter for the empty initial text, giving "0/500".
        observableQuestionContentLength();
    }

    /*提交点击事件*/
    public BindingCommand submitCommand = new BindingCommand<>(
            this::editAnswer
    );

    /*修改回答提交*/
    public void editAnswer() {
        String content = this.content.get();
        // Includes kept server URLs, so an answer that keeps only old images still passes
        // validation. The upload further down uses getEditImage instead.
        List<String> images = activity.get().getChooseImage();
        if (!checkAnswerBody(content, images)) {
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        builder.addFormDataPart("answerContent", content);
        builder.addFormDataPart("answerId", String.valueOf(activity.get().answerId));

        if (ObjectUtils.isNotEmpty(deletedImageUrls.get())) {
            // List.toString gives "[a, b]". Cutting the first and last characters leaves the URLs
            // joined by ", ", for example "u1, u2".
            String deletedUrls = deletedImageUrls.get().toString();
            try {
                deletedUrls = deletedUrls.substring(1, deletedUrls.length() - 1);
            } catch (Exception e) {
                deletedUrls = deletedUrls.replace("[", "").replace("]", "");
            }
            builder.addFormDataPart("deleteImageUrls", deletedUrls);
        }

        List<String> editImages = activity.get().getEditImage();
        if (ObjectUtils.isNotEmpty(editImages)) {
            // Compression runs asynchronously, and the form is sent only after the LiveData
            // delivers the files. The text and id parts added above stay in the same builder.
            ImageUtils2.compressImage(activity.get(), editImages, this).observe(activity.get(), files -> {
                // If the file count differs from the number of requested images, some image was
                // not produced. The dialog is dismissed, a warning is shown and nothing is sent.
                if (ObjectUtils.isEmpty(files) || files.size() != editImages.size()) {
                    dismissDialog();
                    ToastUtils.showWarningShort(2131690376);
                    return;
                }
                if (ObjectUtils.isNotEmpty(files)) {
                    RequestBody fileBody;
                    for (int i = 0; i < files.size(); i++) {
                        File file = files.get(i);
                        // The MIME type is guessed from the file name's extension. When the
                        // extension is unknown, application/octet-stream is used.
                        String fileType = URLConnection.getFileNameMap().getContentTypeFor(file.getPath());
                        MediaType mediaType;
                        if (fileType != null) {
                            mediaType = MediaType.parse(fileType);
                        } else {
                            mediaType = MediaType.parse("application/octet-stream");
                        }
                        fileBody = RequestBody.create(mediaType, file);
                        // Parts are named file0, file1 and so on, following the order of the
                        // compressed list.
                        builder.addFormDataPart(String.format("file%d", i), file.getName(), fileBody);
                    }
                    reqEditAnswer(builder.build().parts());
                }
            });
        } else {
            // With no new local images, only the text, the answerId and any deletions are sent.
            reqEditAnswer(builder.build().parts());
        }
    }

    /**
     * 获取回答的详情
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<AnswerInfo> loadAnswerDetail(int answerId) {
        // Each call returns a new LiveData. It receives null for an unsuccessful response or a
        // stream error, and the activity hides or skips the content in that case.
        MutableLiveData<AnswerInfo> liveData = new MutableLiveData<>();

        // The loading dialog opens on subscribe and is dismissed on completion or error. Lifecycle
        // binding ends the request together with the screen.
        RetrofitClient.getInstance()
                .create(CommunityApi.class)
                .reqAnswerDetail(answerId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog(false))
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        liveData.setValue(response.getBody());
                    } else {
                        liveData.setValue(null);
                    }
                }, throwable -> {
                    // An exception from the dismiss or the null update is printed, so the original
                    // throwable is still printed afterwards.
                    try {
                        dismissDialog();
                        liveData.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);

        return liveData;
    }

    /**
     * 获取问题信息
     */
    @SuppressLint("CheckResult")
    public MutableLiveData<QuestionInfo> loadQuestionDetail(int questionId) {
        // Same pattern as loadAnswerDetail: a new LiveData per call, with null delivered on
        // failure.
        MutableLiveData<QuestionInfo> liveData = new MutableLiveData<>();

        RetrofitClient.getInstance()
                .create(CommunityApi.class)
                .reqQuestionDetail(questionId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog(false))
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        liveData.setValue(response.getBody());
                    } else {
                        liveData.setValue(null);
                    }
                }, throwable -> {
                    try {
                        dismissDialog();
                        liveData.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);

        return liveData;
    }

    /**
     * 合法性检查
     *
     * @param content 回答内容
     * @param images  回答的图片
     */
    private boolean checkAnswerBody(String content, List<String> images) {
        // When ObjectUtils.isEmpty(images) holds, the text must have at least 8 characters after trimming.
        // With images, any text, even empty, is accepted.
        if (ObjectUtils.isEmpty(images)) {
            // For example, "   hello   " trims to 5 characters and is rejected with the warning
            // toast.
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
        // Counts untrimmed characters against maxLength; 12 characters give "12/500".
        contentLengthText.set(String.format("%d/%d", content.get().length(), maxLength.get()));
    }

    /**
     * 修改回答
     */
    @SuppressLint("CheckResult")
    public void reqEditAnswer(List<MultipartBody.Part> parts) {
        RetrofitClient.getInstance()
                .create(CommunityApi.class)
                .reqEditAnswer(parts)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog(false))
                .subscribe(response -> {
                    // The dialog is closed before the outcome is handled, on success and on
                    // failure alike.
                    dismissDialog();
                    if (response.isSuccess()) {
                        // Other EventBus subscribers are notified that a release succeeded. Then
                        // the confirmation toast appears and the screen closes.
                        EventBus.getDefault().post(new ReleaseEvent(3, true));
                        ToastUtils.showWarningShort(2131690450);
                        finish();
                    } else {
                        // The server's message is shown and the screen stays open, so the user can
                        // submit again.
                        ToastUtils.showWarningShort(response.getMessage());
                    }
                }, throwable -> {
                    try {
                        dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // A transport or stream error shows a generic warning instead of a server
                    // message.
                    ToastUtils.showWarningShort(2131690427);
                }, this::dismissDialog);
    }
}
