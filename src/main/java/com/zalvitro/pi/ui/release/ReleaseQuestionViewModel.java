/*
 * Holds a question's text, title, category and chosen images and sends them as one multipart form,
 * reporting upload progress to the activity. releaseQuestion validates text and title and builds
 * the form; when there are images, it compresses them first and adds each as a part wrapped in
 * ProgressRequestBody with this view model as listener. onRequestProgress then turns the bytes
 * written into a percentage using totalBytes and uploadedBytes. Categories are requested at start,
 * and initCategoryPopup shows them in a popup. The context and activity fields must be set before
 * these methods run.
 */
package com.zalvitro.pi.ui.release;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.model.question.QuestionCategory;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.views.popup.QuestionCategoryPopup;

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

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.CommunityApi;
import unnamed.ProgressRequestBody;
import unnamed.RequestBuilder;
import unnamed.RetrofitClient;

public class ReleaseQuestionViewModel extends BaseViewModel implements ProgressRequestBody.ProgressListener {

    public ObservableField<Context> context = new ObservableField<>();

    public ObservableField<ReleaseQuestionActivity> activity = new ObservableField<>();

    /**
     * Stays null until initCategoryPopup runs.
     */
    public ObservableField<QuestionCategoryPopup> categoryPopup = new ObservableField<>();

    public ObservableField<String> content = new ObservableField<>();

    public ObservableField<String> contentLengthText = new ObservableField<>();

    public ObservableInt maxContentLength = new ObservableInt(500);

    public ObservableInt maxImageCount = new ObservableInt(9);

    /**
     * Must hold a choice before releaseQuestion, which reads its id.
     */
    public ObservableField<QuestionCategory> category = new ObservableField<>();

    public ObservableField<String> title = new ObservableField<>();

    public ObservableField<String> placeholder = new ObservableField<>();

    /**
     * Sum of the compressed file sizes for the current send; it is 0 when there are no images.
     */
    private ObservableField<Long> totalBytes = new ObservableField<>();

    /**
     * Bytes of parts already finished; onRequestProgress adds the current part's progress to it.
     */
    private ObservableField<Long> uploadedBytes = new ObservableField<>();

    public BindingCommand categoryClickCommand = new BindingCommand<>(() -> {
        // Category clicks are ignored while upload progress shows.
        if (activity != null && activity.get().isPageProgressShowing()) {
            return;
        }
        categoryPopup.get().showPopupWindow();
    });

    public ReleaseQuestionViewModel(Application application) {
        super(application);
        content.set("");
        uploadedBytes.set(0L);
        totalBytes.set(0L);
        observableQuestionContentLength();
    }

    /**
     * The category id is read before validation, so a category must already be set.
     */
    public void releaseQuestion() {
        // 本文内容
        String content = this.content.get();
        // 分类id
        int categoryId = this.category.get().id;
        // 问题题目
        String title = this.title.get();
        // 图片数据
        List<String> imagePaths = activity.get().getChooseImage();
        // 基本的判断
        if (!checkQuestionBody(content, title)) {
            return;
        }
        // Each send starts its byte counters again from 0.
        uploadedBytes.set(0L);
        totalBytes.set(0L);

        // 问题内容
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("questionContent", content);
        // The category id is sent as its decimal string.
        builder.addFormDataPart("questionType", String.valueOf(categoryId));
        builder.addFormDataPart("questionName", title);

        // 有图片上传
        if (ObjectUtils.isNotEmpty(imagePaths)) {
            // 压缩图片
            ImageUtils2.compressImage(activity.get(), imagePaths, this).observe(activity.get(), files -> {
                // A null result or a count mismatch aborts the send; e.g. 3 images and 2
                // compressed files show the failure toast.
                if (ObjectUtils.isEmpty(files) || files.size() != imagePaths.size()) {
                    dismissDialog();
                    ToastUtils.showWarningShort(R.string.pic_compress_failed);
                    return;
                }

                // 内容拼接
                long allSize = 0;
                for (int i = 0; i < files.size(); i++) {
                    File file = files.get(i);
                    // This holds a MIME type guessed from the file name; e.g. "a.jpg" gives
                    // image/jpeg, and an unknown extension falls back to application/octet-stream.
                    String fileName = URLConnection.getFileNameMap().getContentTypeFor(file.getPath());
                    if (fileName == null) {
                        fileName = "application/octet-stream";
                    }
                    allSize += file.length();
                    RequestBody bodyParam = RequestBody.create(MediaType.parse(fileName), file);
                    // Parts are named file0, file1 and so on in compression order, and each is
                    // wrapped so its write progress reaches onRequestProgress.
                    builder.addFormDataPart(String.format("file%d", i), file.getName(), new ProgressRequestBody(bodyParam, this));
                }
                // Set before the request, so progress has a denominator once parts start writing.
                totalBytes.set(allSize);
                reqReleaseQuestion(builder.build().parts());
            });
            // Returns here because the request is sent from the compression callback.
            return;
        }
        // 调用接口
        reqReleaseQuestion(builder.build().parts());
    }

    /**
     * 判断合法性
     */
    private boolean checkQuestionBody(String content, String title) {
        // Content is trimmed for both checks; e.g. "  abc  " trims to 3 chars and fails the 8-char
        // minimum, while the title is only checked for emptiness.
        if (TextUtils.isEmpty(content.trim())) {
            ToastUtils.showWarningShort(R.string.content_empty_text);
            return false;
        } else if (content.trim().length() < 8) {
            ToastUtils.showWarningShort(R.string.content_limit_8_text);
            return false;
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showWarningShort(R.string.release_title_empty_text);
            return false;
        }
        return true;
    }

    @SuppressLint("CheckResult")
    public void reqReleaseQuestion(List<MultipartBody.Part> partList) {

        if (activity != null) {
            // The activity animates progress itself only when no image bytes will be sent;
            // otherwise onRequestProgress drives the bar.
            activity.get().setNeedAutoProgress(totalBytes.get() == 0);
        }

        RetrofitClient.getInstance().create(CommunityApi.class).reqReleaseQuestion(partList)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer()) //线程调度
                .compose(RxUtils.exceptionTransformer())  //异常处理
                .doOnSubscribe(disposable -> showDialog())
                .subscribe(result -> {
                    // The dialog is hidden before the result is checked, so a rejection leaves the
                    // page editable.
                    dismissDialog();
                    if (result.isSuccess()) {
                        EventBus.getDefault().post(new ReleaseEvent(2, true));
                        ToastUtils.showWarningShort(R.string.release_success_text);
                        finish();
                    } else {
                        ToastUtils.showWarningShort(result.getMessage());
                    }
                }, throwable -> {
                    try {
                        // 去掉loading的动画
                        dismissDialog();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    ToastUtils.showWarningShort(R.string.network_error_text);
                }, this::dismissDialog);
    }

    @SuppressLint("CheckResult")
    public void requestQuestionCategory() {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).reqQuestionCategory())
                .setObserver(new QuestionCategoryObserver(this))
                .build();
    }

    final void initCategoryPopup(List<QuestionCategory>categories) {
        // Builds the popup from the fetched categories with a listener bound to this view model,
        // then shows it at once.
        this.categoryPopup.set(
                new QuestionCategoryPopup(context.get()).setData(categories)
                        .setCategoryCheckListener(new ReleaseCategoryListener(this)));
        this.categoryPopup.get().showPopupWindow();
    }

    @SuppressLint("DefaultLocale")
    public void observableQuestionContentLength() {
        contentLengthText.set(String.format("%d/%d", content.get().length(), maxContentLength.get()));
    }

    @Override
    public void onRequestProgress(long bytesWritten, long contentLength, boolean done) {
        // Adds this part's bytes to the finished parts' total; e.g. parts of 300 and 700 bytes
        // (total 1000), with 150 bytes of the second written, give (300+150)*100/1000 = 45%.
        long totalKBytes = uploadedBytes.get() + bytesWritten;
        //显示进度
        if (activity != null) {
            activity.get().setPageProgress((int) (totalKBytes * 100 / totalBytes.get()));
        }
        //上传完成
        if (done) {
            // The part's bytes join the base only on done, so the next part counts from the new
            // base.
            uploadedBytes.set(totalKBytes);
        }
    }
}
