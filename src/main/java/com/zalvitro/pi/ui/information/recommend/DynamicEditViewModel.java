/*
 * Holds the state of the screen that edits an existing post and turns it into either an edit
 * request or a saved draft. reqDynamicDetail loads the post and fills the inherited mediaItems,
 * while the text, topics, mentioned users and location live in the observable fields.
 * editDynamicNew and saveDynamicDraft() both request an upload token first when chosen files still
 * need uploading. The overridden releaseImagesContent and releaseVideoContent then either send the
 * edit or save a draft, depending on isDraft. Every edit request carries the activity's mPostId,
 * and both a successful edit and a saved draft finish the page.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.DynamicDraftData;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.community.UserObject;
import com.zalvitro.pi.model.event.ReleaseEvent;
import com.zalvitro.pi.model.topic.TopicObject;
import com.zalvitro.pi.ui.release.BaseReleaseViewModel;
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
import androidx.lifecycle.MutableLiveData;
import unnamed.RetrofitClient;

/**
 * 动态发布编辑
 */
@SuppressLint("CheckResult")
public class DynamicEditViewModel extends BaseReleaseViewModel {
    //界面操作UI变化
    public ObservableField<DynamicEditActivity> activity = new ObservableField<>();
    //输入的内容
    public ObservableField<String> content = new ObservableField<>();
    //提问的问题内容长度提示
    public ObservableField<String> contentLengthText = new ObservableField<>();
    //图片/视频最大文字数
    public ObservableInt maxContentLength = new ObservableInt(500);
    //图片最大个数
    public ObservableInt maxImageCount = new ObservableInt(9);
    //视频最大个数
    public ObservableInt maxVideoCount = new ObservableInt(1);

    //话题列表
    public ObservableArrayList<TopicObject> topics = new ObservableArrayList<>();
    //关注用户列表
    public ObservableArrayList<UserObject> attentionUsers = new ObservableArrayList<>();


    //位置地址
    public ObservableField<String> locationAddress = new ObservableField<>();
    //经纬度
    public ObservableField<String> locationLatitude = new ObservableField<>();
    //经纬度
    public ObservableField<String> locationLongitude = new ObservableField<>();
    //是否是草稿
    public ObservableBoolean isDraft = new ObservableBoolean(false);
    //草稿的ID
    public ObservableField<String> draftId = new ObservableField<>();


    /**
     * 构造器
     */
    public DynamicEditViewModel(Application application) {
        super(application);
        // Must come before the length text is built, because observableQuestionContentLength calls
        // length() on content; with the default limit the first text is "0/500".
        content.set("");
        //其他内容长度提示文字
        observableQuestionContentLength();
    }

    /**
     * Serializes the editor state as draft JSON. With isNoUpload true the files come from
     * mediaItems and mediaItemList is ignored; otherwise mediaItemList is used, and a null or
     * empty list gives an empty file list. An uploaded item gets the token's image and video URL
     * prefixes when a token is held; items not yet uploaded, or any item when there is no token,
     * get empty strings.
     */
    private String getWholeContent(List<MediaItem> mediaItemList, boolean isNoUpload) {
        DynamicDraftData dynamicDraftData = new DynamicDraftData();
        dynamicDraftData.setContent(content.get());
        List<DynamicNewResponse.FileData> files = new ArrayList<>();
        if (isNoUpload) {
            if (ObjectUtils.isNotEmpty(mediaItems.get())) {
                for (MediaItem mediaItem : mediaItems.get()) {
                    if (!mediaItem.isUploaded()) {
                        files.add(mediaItem.getDraftData("", ""));
                    } else {
                        if (uploadToken != null && uploadToken.get() != null) {
                            files.add(mediaItem.getDraftData(uploadToken.get().qiniuImgUrl, uploadToken.get().qiniuVideoUrl));
                        } else {
                            files.add(mediaItem.getDraftData("", ""));
                        }
                    }
                }
            }
        } else {
            if (ObjectUtils.isNotEmpty(mediaItemList)) {
                for (MediaItem mediaItem : mediaItemList) {
                    if (!mediaItem.isUploaded()) {
                        files.add(mediaItem.getDraftData("", ""));
                    } else {
                        if (uploadToken != null && uploadToken.get() != null) {
                            files.add(mediaItem.getDraftData(uploadToken.get().qiniuImgUrl, uploadToken.get().qiniuVideoUrl));
                        } else {
                            files.add(mediaItem.getDraftData("", ""));
                        }
                    }
                }
            }
        }


        dynamicDraftData.setFileList(files);
        dynamicDraftData.setAttentionList(attentionUsers);
        dynamicDraftData.setTopicList(topics);
        dynamicDraftData.setLocationAddress(locationAddress.get());
        dynamicDraftData.setLocationLatitude(locationLatitude.get());
        dynamicDraftData.setLocationLongitude(locationLongitude.get());

        // fastjson's toJSON maps the bean's properties into a JSONObject, and its toString gives
        // the draft text.
        return ((JSONObject) com.alibaba.fastjson.JSON.toJSON(dynamicDraftData)).toString();
    }

    /**
     * 图片压缩
     */
    @Override
    public void compressImages() {
        // Compressed outputs are written back to mediaItems by index, so this chosen-image list
        // must match mediaItems in order and length.
        List<String> imageItemList = activity.get().getChooseImage();
        ImageUtils2.compressImage(activity.get(), imageItemList, this, false)
                .observe(activity.get(), outputList -> {
                    // Only a complete result is used: if, say, 3 of 4 images come back, no path is
                    // replaced, the dialog closes and a warning is shown instead of uploading.
                    if (!ObjectUtils.isEmpty(outputList) && outputList.size() == imageItemList.size()) {
                        // 压缩之后的文件
                        for (int i = 0; i < outputList.size(); i++) {
                            mediaItems.get().get(i).localPath = outputList.get(i).getPath();
                        }
                        // Upload starts only after every local path points at its compressed file.
                        reqUploadImages();
                    } else {
                        dismissDialog();
                        ToastUtils.showWarningShort(R.string.publish_picture_compress_failed);
                    }
                });
    }

    /**
     * 编辑动态
     */
    @SuppressLint("DefaultLocale")
    public void editDynamicNew() {
        // Validates, then either defers to the upload path or sends the edit at once; with no text
        // and no media it returns silently.
        String textContent = content.get();
        if (TextUtils.isEmpty(textContent) && !ObjectUtils.isNotEmpty(mediaItems.get())) {
            return;
        }
        // Text that EmojiUtils.isAllLinkData reports as made only of topic and user links, with no
        // media attached, is refused with an at-least-one-character warning.
        if (EmojiUtils.isAllLinkData(textContent, topics, attentionUsers) && mediaItems.get().size() == 0) {
            ToastUtils.showWarningShort("最少需要输入1个字~");
            return;
        }
        // Files still waiting for upload mean a token is requested instead, and the request is
        // built later in the release callbacks.
        if (isChooseFilesNeedUpload()) {
            reqQiNiuUploadToken(0);
        } else {
            if (activity != null) {
                activity.get().setNeedAutoProgress(isMediaListEmpty());
            }
            Map<String, Object> param = new HashMap<>(); //提交图片和动态内容
            // postId names the post to edit, here and in the two release callbacks below.
            param.put("postId", activity.get().mPostId);
            param.put("content", textContent);
            List<Map<String, Object>> mediaParams = new ArrayList<>();
            if (!isMediaListEmpty()) {
                for (MediaItem media : mediaItems.get()) {
                    // Only items already uploaded are listed, each as the map returned by
                    // getParams().
                    if (media.isUploaded()) {
                        mediaParams.add(media.getParams());
                    }
                }
            }
            param.put("fileList", mediaParams);

            // Topics go out as a list of single-key maps, e.g. two topics become [{id: first},
            // {id: second}].
            List<Map<String, Object>> topicParams = new ArrayList<>();
            for (TopicObject item : topics) {
                Map<String, Object> temp = new HashMap<>();
                temp.put("id", item.getId());
                topicParams.add(temp);
            }
            param.put("topicList", topicParams);
            // Mentioned users go out as a primitive long array of their user ids in list order; an
            // empty list sends an empty array.
            long[] temp = new long[attentionUsers.size()];
            for (int i = 0, size = attentionUsers.size(); i < size; i++) {
                temp[i] = attentionUsers.get(i).getUserId();
            }
            param.put("attentionUserIds", temp);
            param.put("locationAddress", locationAddress.get());
            param.put("locationLatitude", locationLatitude.get());
            param.put("locationLongitude", locationLongitude.get());
            reqEditDynamic(param);
        }
    }

    /**
     * Reports whether the editor holds anything. Spaces are removed before the text check, so "
     * " counts as empty, but only the ASCII space is stripped, so a tab or newline still counts.
     * Any location field or any media item also counts as content.
     */
    public boolean hasContent() {
        return !TextUtils.isEmpty(content.get().replace(" ", ""))
                || !TextUtils.isEmpty(locationAddress.get())
                || !TextUtils.isEmpty(locationLatitude.get())
                || !TextUtils.isEmpty(locationLongitude.get())
                || !ObjectUtils.isEmpty(mediaItems.get());
    }

    /**
     * 问题文字内容区配置
     */
    @SuppressLint("DefaultLocale")
    public void observableQuestionContentLength() {
        // Formats the current length over the limit, e.g. 37 characters with the default limit
        // gives "37/500"; String.length counts UTF-16 units, so an emoji outside the basic plane
        // counts as 2.
        contentLengthText.set(String.format("%d/%d", content.get().length(), maxContentLength.get()));

    }

    /**
     * 上传图片/视频完成后，获取标签、内容等其他
     */
    @Override
    public void releaseImagesContent(List<MediaItem> outputList) {
        // When isDraft is set, the uploaded items are stored as a draft and no edit request is
        // sent.
        if (isDraft.get()) {
            saveDynamicDraft(getWholeContent(outputList, false));
        } else {
            //提交图片的路径和内容
            Map<String, Object> param = new HashMap<>();
            param.put("postId", activity.get().mPostId);
            param.put("content", content.get());
            List<Map<String, Object>> mediaParams = new ArrayList<>();
            // Unlike editDynamicNew, every item in outputList is sent, with no isUploaded filter.
            if (ObjectUtils.isNotEmpty(outputList)) {
                for (MediaItem media : outputList) {
                    mediaParams.add(media.getParams());
                }
            }
            param.put("fileList", mediaParams);
            List<Map<String, Object>> topicParams = new ArrayList<>();
            for (TopicObject item : topics) {
                Map<String, Object> temp = new HashMap<>();
                temp.put("id", item.getId());
                topicParams.add(temp);
            }
            param.put("topicList", topicParams);
            long[] temp = new long[attentionUsers.size()];
            for (int i = 0, size = attentionUsers.size(); i < size; i++) {
                temp[i] = attentionUsers.get(i).getUserId();
            }
            param.put("attentionUserIds", temp);
            param.put("locationAddress", locationAddress.get());
            param.put("locationLatitude", locationLatitude.get());
            param.put("locationLongitude", locationLongitude.get());
            reqEditDynamic(param);
        }

    }

    /**
     * 视频上传完成后获取内容
     */
    @Override
    public void releaseVideoContent(MediaItem videoInfo) {
        if (this.isDraft.get()) {
            // The single video is wrapped in a one-item list so the shared draft serializer can
            // take it.
            List<MediaItem> temp = new ArrayList<>();
            temp.add(videoInfo);
            saveDynamicDraft(getWholeContent(temp, false));

        } else {
            //提交视频的路径和内容
            Map<String, Object> param = new HashMap<>();
            param.put("postId", activity.get().mPostId);
            param.put("content", content.get());
            List<Map<String, Object>> mediaParams = new ArrayList<>();
            // fileList carries exactly one entry, the video's params.
            mediaParams.add(videoInfo.getParams());
            param.put("fileList", mediaParams);
            List<Map<String, Object>> topicParams = new ArrayList<>();
            for (TopicObject item : topics) {
                Map<String, Object> temp = new HashMap<>();
                temp.put("id", item.getId());
                topicParams.add(temp);
            }
            param.put("topicList", topicParams);
            long[] temp = new long[attentionUsers.size()];
            for (int i = 0, size = attentionUsers.size(); i < size; i++) {
                temp[i] = attentionUsers.get(i).getUserId();
            }
            param.put("attentionUserIds", temp);
            param.put("locationAddress", locationAddress.get());
            param.put("locationLatitude", locationLatitude.get());
            param.put("locationLongitude", locationLongitude.get());
            reqEditDynamic(param);
        }

    }

    /**
     * Fetches the post for editing and returns LiveData that receives the response body on
     * success, or null on a failed response or an error. The loading dialog opens on subscribe and
     * closes on completion or error.
     */
    public MutableLiveData<DynamicNewResponse.DynamicDataNew> reqDynamicDetail(long postId) {
        MutableLiveData<DynamicNewResponse.DynamicDataNew> result = new MutableLiveData<DynamicNewResponse.DynamicDataNew>();

        RetrofitClient.getInstance().create(CommunityApi.class)
                .getDynamicDetailNew(postId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog(false))
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        if (response.getBody() != null) {
                            // mediaItems is replaced from the post's file list before setValue, so
                            // observers of the result find the existing files already in place.
                            mediaItems.set(MediaItem.fromDynamicFiles(response.getBody().getFileList()));
                        }
                        result.setValue(response.getBody());
                    } else {
                        result.setValue(null);
                    }
                }, throwable -> {
                    try {
                        dismissDialog();
                        result.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, () -> dismissDialog());
        return result;
    }

    /**
     * 编辑動態請求
     */
    public void reqEditDynamic(Map<String, Object> param) {
        // Submits the assembled map through reqReleaseDynamic; all three request builders in this
        // class end here.
        RetrofitClient.getInstance().create(CommunityApi.class)
                .reqReleaseDynamic(param)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> showDialog(false))
                .subscribe(response -> {
                    if (response.isSuccess()) {//发布成功
                        // Order on success: announce the release on EventBus, remove the draft for
                        // draftId, show a toast, then finish the page.
                        EventBus.getDefault().post(new ReleaseEvent(1, true));
                        //如果成功后需要删除草稿
                        deleteDraft(activity.get(), draftId.get());
                        ToastUtils.showWarningShort(R.string.action_success);
                        finish();
                    } else {//发布失败
                        // A server rejection shows the server's message and only closes the
                        // dialog, so the page stays open with its content.
                        ToastUtils.showWarningShort(response.getMessage());
                        dismissDialog();
                    }
                }, throwable -> {
                    try {
                        dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Any error reaching here is shown as a network-check warning.
                    ToastUtils.showWarningShort(R.string.check_network);
                }, () -> dismissDialog());
    }

    /**
     * Draft entry point. Pending uploads go through the token request first, and the release
     * callbacks save a draft only while isDraft is true. Otherwise getWholeContent gets null with
     * isNoUpload set when media exists, so it reads mediaItems; with no media it gets null and
     * false, which yields an empty file list.
     */
    public void saveDynamicDraft() {
        if (isChooseFilesNeedUpload()) {
            reqQiNiuUploadToken(0);
        } else {
            if (activity != null) {
                activity.get().setNeedAutoProgress(isMediaListEmpty());
            }
            //未选择文件或者是已经全部上传
            saveDynamicDraft(getWholeContent(null, !isMediaListEmpty()));
        }

    }

    /**
     * 保存草稿箱
     */
    private void saveDynamicDraft(String draftContent) {
        try {
            // A failed save tells the user and keeps the page open with its content.
            saveDraft(activity.get(), draftId.get(), draftContent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showWarningShort("草稿保存失败");
            // Reset so the release callbacks, which branch on isDraft, take the edit path next
            // time rather than the draft path.
            isDraft.set(false);
            dismissDialog();
            return;
        }
        // Reached only when saveDraft returned without throwing.
        finish();
    }

    /**
     * 更新页面进度
     */
    @Override
    protected void updateProgress(int pro) {
        // Passes each progress value straight to the activity's page progress.
        if (activity != null) {
            activity.get().setPageProgress(pro);
        }
    }
}
