/*
 * Gathers a dynamic post's text, media, topics, mentioned users and location, then either
 * publishes it to the server or saves it as a local draft. releaseDynamicNew and
 * saveDynamicDraft() first check whether chosen files still need uploading; if they do, they
 * request an upload token and return. The overridden releaseImagesContent and releaseVideoContent
 * receive uploaded media and either build the request or, when saveAsDraft is set, save a draft.
 * compressImages writes compressed paths into mediaItems before it starts the upload. Most methods
 * dereference the activity field, so the activity must set it first.
 */
package com.zalvitro.pi.ui.release;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.DynamicDraftData;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.community.UserObject;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.model.topic.TopicObject;
import com.zalvitro.pi.utils.ImageUtils2;
import com.zalvitro.pi.utils.EmojiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.CommunityApi;
import unnamed.RetrofitClient;

public class ReleaseDynamicViewModel extends BaseReleaseViewModel {

    /**
     * Read through get() by the progress, compression and draft methods, so it must hold the
     * activity before they run.
     */
    public ObservableField<ReleaseDynamicActivity> activity = new ObservableField<>();

    public ObservableField<String> content = new ObservableField<>();

    /**
     * Holds the "current/max" text; observableQuestionContentLength refreshes it.
     */
    public ObservableField<String> contentLengthText = new ObservableField<>();

    public ObservableInt maxContentLength = new ObservableInt(500);

    public ObservableInt maxImageCount = new ObservableInt(9);

    public ObservableInt maxVideoCount = new ObservableInt(1);

    public ObservableArrayList<TopicObject> topics = new ObservableArrayList<>();

    public ObservableArrayList<UserObject> attentionUsers = new ObservableArrayList<>();

    public ObservableField<String> locationAddress = new ObservableField<>();

    public ObservableField<String> locationLatitude = new ObservableField<>();

    public ObservableField<String> locationLongitude = new ObservableField<>();

    /**
     * When true, the release callbacks serialize a draft instead of posting; it is cleared again
     * if saving fails.
     */
    public ObservableBoolean saveAsDraft = new ObservableBoolean(false);

    /**
     * Names the draft that saving overwrites and that a successful post deletes.
     */
    public ObservableField<String> draftId = new ObservableField<>();

    public ReleaseDynamicViewModel(Application application) {
        super(application);
        // Starts content as an empty string so hasContent and the length text can call methods on
        // it.
        content.set("");
        observableQuestionContentLength();
    }

@Override
    protected void updateProgress(int progress) {
    if (activity != null) {
        // Forwards the upload percentage to the activity's progress bar.
        activity.get().setPageProgress(progress);
    }
}

@Override
public void compressImages() {
    // Compressed files are written back to mediaItems by index, so the chosen images and the first
    // media items must share order.
    List<String> chooseImages = activity.get().getChooseImage();
    ImageUtils2.compressImage(activity.get(), chooseImages, this, false)
        .observe(activity.get(), files -> {
        // A null result or a count mismatch aborts the whole upload; e.g. 3 chosen images but 2
        // files back means no path is updated.
        if (ObjectUtils.isEmpty(files) || files.size() != chooseImages.size()) {
            dismissDialog();
            ToastUtils.showWarningShort(R.string.pic_compress_failed);
            return;
        }
        for (int i = 0; i < files.size(); i++) {
            // Replaces each item's localPath with the compressed file, so the upload sends the
            // compressed copy.
            mediaItems.get().get(i).localPath = files.get(i).getPath();
        }
        // 图片压缩完成，上传七牛
        reqUploadImages();
    });
}

public boolean hasContent() {
    // Only spaces are stripped, so "   " counts as empty while tabs or newlines count as text; any
    // location field or media item alone also counts as content.
    return !TextUtils.isEmpty(content.get().replace(" ", ""))
            || !TextUtils.isEmpty(locationAddress.get())
            || !TextUtils.isEmpty(locationLatitude.get())
            || !TextUtils.isEmpty(locationLongitude.get())
            || !ObjectUtils.isEmpty(mediaItems.get());
}

@SuppressLint("DefaultLocale")
public void observableQuestionContentLength() {
    // Counts the content's chars against the limit; e.g. 12 chars gives "12/500".
    contentLengthText.set(String.format("%d/%d", content.get().length(),maxContentLength.get()));
}

@SuppressLint("DefaultLocale")
public void releaseDynamicNew() {
    String content = this.content.get();
    // Empty text with no media returns silently, with no warning.
    if (TextUtils.isEmpty(content) && ObjectUtils.isEmpty(mediaItems.get())) {
        return;
    }
    // 如果内容只包括@、话题和链接的情况下，提示最少输入1个字
    if (EmojiUtils.isAllLinkData(content, topics, attentionUsers) && mediaItems.get().size() == 0) {
        ToastUtils.showWarningShort("最少需要输入1个字~");
        return;
    }
    // While files are pending upload, this path stops here, and the upload callbacks build the
    // post later.
    if (isChooseFilesNeedUpload()) {
        // 申请七牛上传的token，然后开始上传
        reqQiNiuUploadToken(0);
        return;
    }

    if (activity != null) {
        // The activity animates progress on its own only when the media list is empty.
        activity.get().setNeedAutoProgress(isMediaListEmpty());
    }

    Map<String, Object> params = new HashMap<>();
    params.put("content", content);
    // 文件列表
    List<Object> fileList = new ArrayList<>();
    if (!isMediaListEmpty()) {
        for (MediaItem item : mediaItems.get()) {
            // Items not yet uploaded are left out of fileList without notice.
            if (item.isUploaded()) {
                fileList.add(item.getParams());
            }
        }
    }
    params.put("fileList", fileList);
    // 话题
    List<Object> idParams = new ArrayList<>();
    // Each topic becomes a one-key map; e.g. topics 5 and 9 give [{id:5},{id:9}].
    for (TopicObject item : topics) {
        HashMap<String, Object> idParam = new HashMap<>();
        idParam.put("id", item.getId());
        idParams.add(idParam);
    }
    params.put("topicList", idParams);
    // 关注人列表
    long[] userIds = new long[attentionUsers.size()];
    for (int i = 0, len = attentionUsers.size(); i < len; i++) {
        userIds[i] = attentionUsers.get(i).getUserId();
    }
    params.put("attentionUserIds", userIds);
    // 地址列表
    params.put("locationAddress", locationAddress.get());
    params.put("locationLatitude", locationLatitude.get());
    params.put("locationLongitude", locationLongitude.get());
    reqReleaseDynamic(params);
}

@Override
public void releaseImagesContent(List<MediaItem> mediaItemList) {
    // In draft mode the uploaded list is serialized instead of posted.
    if (saveAsDraft.get()) {
        saveDynamicDraft(getWholeContent(mediaItemList, false));
        return;
    }
    Map<String, Object> params = new HashMap<>();
    params.put("content", content.get());
    List<Object> fileList = new ArrayList<>();
    if (ObjectUtils.isNotEmpty(mediaItemList)) {
        for (MediaItem item : mediaItemList) {
            // Unlike releaseDynamicNew, every passed item is added without an upload check.
            fileList.add(item.getParams());
        }
    }
    params.put("fileList", fileList);

    // 话题
    List<Object> idParams = new ArrayList<>();
    for (TopicObject item : topics) {
        HashMap<String, Object> idParam = new HashMap<>();
        idParam.put("id", item.getId());
        idParams.add(idParam);
    }
    params.put("topicList", idParams);
    // 关注人列表
    long[] userIds = new long[attentionUsers.size()];
    for (int i = 0, len = attentionUsers.size(); i < len; i++) {
        userIds[i] = attentionUsers.get(i).getUserId();
    }
    params.put("attentionUserIds", userIds);
    // 地址列表
    params.put("locationAddress", locationAddress.get());
    params.put("locationLatitude", locationLatitude.get());
    params.put("locationLongitude", locationLongitude.get());
    reqReleaseDynamic(params);
}

@Override
public void releaseVideoContent(MediaItem mediaItem) {
    if (saveAsDraft.get()) {
        // Wraps the single video in a list so the draft's fileList has the same shape as an image
        // draft's.
        List<MediaItem> mediaItems = new ArrayList<>();
        mediaItems.add(mediaItem);
        saveDynamicDraft(getWholeContent(mediaItems, false));
        return;
    }
    Map<String, Object> params = new HashMap<>();
    params.put("content", content.get());
    List<Object> fileList = new ArrayList<>();
    fileList.add(mediaItem.getParams());
    params.put("fileList", fileList);
    // 话题
    List<Object> idParams = new ArrayList<>();
    for (TopicObject item : topics) {
        HashMap<String, Object> idParam = new HashMap<>();
        idParam.put("id", item.getId());
        idParams.add(idParam);
    }
    params.put("topicList", idParams);
    // 关注人列表
    long[] userIds = new long[attentionUsers.size()];
    for (int i = 0, len = attentionUsers.size(); i < len; i++) {
        userIds[i] = attentionUsers.get(i).getUserId();
    }
    params.put("attentionUserIds", userIds);
    // 地址列表
    params.put("locationAddress", locationAddress.get());
    params.put("locationLatitude", locationLatitude.get());
    params.put("locationLongitude", locationLongitude.get());
    reqReleaseDynamic(params);
}

@SuppressLint("CheckResult")
public void reqReleaseDynamic(Map<String, Object> params) {
    RetrofitClient.getInstance().create(CommunityApi.class).reqReleaseDynamic(params)
            .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
            .compose(RxUtils.schedulersTransformer()) //线程调度
            .compose(RxUtils.exceptionTransformer())  //异常处理
            .doOnSubscribe(disposable -> {
                // The loading dialog appears when the request subscribes.
                showDialog(false);
            })
            .subscribe(result -> {
                if (result.isSuccess()) {
                    // Success broadcasts a ReleaseEvent, deletes the draft this post came from,
                    // shows a toast and closes the page.
                    EventBus.getDefault().post(new ReleaseEvent(1, true));
                    deleteDraft(activity.get(), draftId.get());
                    ToastUtils.showWarningShort(R.string.release_success_text);
                    finish();
                } else {
                    // A server rejection shows the server's message, hides the dialog and keeps
                    // the page open.
                    ToastUtils.showWarningShort(result.getMessage());
                    dismissDialog();
                }
            }, throwable -> {
                // dismissDialog is guarded so the network-error toast still shows if dismissing
                // throws.
                try {
                    // 发生异常的时候隐藏菊花
                    dismissDialog();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                ToastUtils.showWarningShort(R.string.network_error_text);
            }, this::dismissDialog);
}

public void saveDynamicDraft() {
    // This uses the same pending-upload check as releaseDynamicNew; after the upload, the
    // callbacks save a draft only if saveAsDraft is true.
    if (isChooseFilesNeedUpload()) {
        // 申请七牛上传的token，然后开始上传
        reqQiNiuUploadToken(0);
        return;
    }
    if (activity != null) {
        activity.get().setNeedAutoProgress(isMediaListEmpty());
    }
    // With media present, it passes null and true, so getWholeContent reads mediaItems directly
    // instead of a given list.
    saveDynamicDraft(getWholeContent(null, !isMediaListEmpty()));
}

/**
 * Fills a DynamicDraftData and returns it as a fastjson JSON string; file entries come from
 * mediaItems when shouldAddChooseList is true, else from mediaItemList.
 */
private String getWholeContent(List<MediaItem> mediaItemList, boolean shouldAddChooseList) {
    DynamicDraftData draftData = new DynamicDraftData();
    draftData.setContent(content.get());
    // 文件列表, 未上传成功的也放到草稿列表中
    List<DynamicNewResponse.FileData> fileList = new ArrayList<>();
    if (shouldAddChooseList) {
        if (ObjectUtils.isNotEmpty(mediaItems.get())) {
            for (MediaItem item : mediaItems.get()) {
                if (item.isUploaded()) {
                    // Uploaded items get the token's image and video base URLs when a token
                    // exists; otherwise, and for items not yet uploaded, empty strings are passed
                    // so local items still reach the draft.
                    if (uploadToken != null && uploadToken.get() != null) {
                        fileList.add(item.getDraftData(uploadToken.get().qiniuImgUrl, uploadToken.get().qiniuVideoUrl));
                    } else {
                        fileList.add(item.getDraftData("", ""));
                    }
                } else {
                    fileList.add(item.getDraftData("", ""));
                }
            }
        }
    } else {
        if (ObjectUtils.isNotEmpty(mediaItemList)) {
            for (MediaItem item : mediaItemList) {
                if (item.isUploaded()) {
                    if (uploadToken != null && uploadToken.get() != null) {
                        fileList.add(item.getDraftData(uploadToken.get().qiniuImgUrl, uploadToken.get().qiniuVideoUrl));
                    } else {
                        fileList.add(item.getDraftData("", ""));
                    }
                } else {
                    fileList.add(item.getDraftData("", ""));
                }
            }
        }
    }
    draftData.setFileList(fileList);
    // 关注人列表
    draftData.setAttentionList(attentionUsers);
    draftData.setTopicList(topics);
    // 地址列表
    draftData.setLocationAddress(locationAddress.get());
    draftData.setLocationLatitude(locationLatitude.get());
    draftData.setLocationLongitude(locationLongitude.get());
    return ((JSONObject) JSON.toJSON(draftData)).toString();
}

/**
 * finish() runs only when saving succeeds. If saving throws, the user is told and the page stays
 * open with its content.
 */
private void saveDynamicDraft(String draftDataString) {
    try {
        saveDraft(activity.get(), draftId.get(), draftDataString);
    } catch (Exception e) {
        e.printStackTrace();
        ToastUtils.showWarningShort("草稿保存失败");
        // Clearing saveAsDraft makes later upload callbacks post instead of saving.
        saveAsDraft.set(false);
        dismissDialog();
        return;
    }
    finish();
}
}
