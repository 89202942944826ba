/*
 * View model for one rich text post, backing its editor, preview and detail screens, with most
 * results handed to observers through LiveData and ObservableField values. For publishing,
 * compressImages shrinks the picked images in place and hands off to the base class upload;
 * updateProgress then reports completion through the bound listener; postRichText or
 * updateRichText turn a RichTextInfo into a parameter map and send it. For reading,
 * loadRichTextDataNew fetches the detail and then the first comment page, and the comment, like,
 * reply, delete and report calls each push a tagged result or a null failure marker. The page and
 * hasMore fields are shared by the paging calls, and context and activity must be set before
 * compression, upload progress or a successful publish.
 */
package com.zalvitro.pi.ui.richtext;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.community.CommentResponse;
import com.zalvitro.pi.model.community.LikeAndCommentCountResponse;
import com.zalvitro.pi.model.event.RichTextPublishEvent;
import com.zalvitro.pi.model.rank.ShareResponse;
import com.zalvitro.pi.model.richtext.RichTextDetailResponse;
import com.zalvitro.pi.model.richtext.RichTextInfo;
import com.zalvitro.pi.ui.release.BaseReleaseViewModel;
import com.zalvitro.pi.utils.ImageUtils2;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import unnamed.ResponseCallback;
import unnamed.CommunityApi;
import unnamed.ApiService2;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.schedulers.Schedulers;
import unnamed.ParamMap;
import unnamed.MainThreadSchedulers;
import unnamed.RequestBodyUtils;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;
import unnamed.UserSession;
import unnamed.RequestBuilder;

/**
 * 发布
 */
public class RichTextViewModel extends BaseReleaseViewModel {
    private final int maxRetries = 3;
    /**
     * Read by the publish success paths to delete the saved draft, so it must be set before either
     * request finishes.
     */
    public ObservableField<Context> context = new ObservableField<>();
    /**
     * Serves as the LifecycleOwner for the compression result and, through its class name, picks
     * the branch in updateProgress; both dereference it without a null check.
     */
    public ObservableField<BaseActivity> activity = new ObservableField<>();

    /**
     * Set in updateProgress, on the preview screen only, to the url of the last media item.
     */
    public ObservableField<String> previewUrl = new ObservableField<>("");//预览图
    public ObservableArrayList<String> imageList = new ObservableArrayList<>();
    /**
     * Set alongside previewUrl to the last media item's localPath once upload progress reaches 98.
     */
    public ObservableField<String> previewPath = new ObservableField<String>();//预览图 - 本地

    /**
     * Gets the detail body on code 0, an empty RichTextDetailResponse on code 458, and null on any
     * other code or on a stream error, so observers must handle all three.
     */
    private MutableLiveData<RichTextDetailResponse> richTextDetailResult= new MutableLiveData<>(); //图文详情的livedata
    /**
     * Written by loadRichTextDataNew, loadCommentData and getComment; null always means the
     * comment request failed or was cut short.
     */
    MutableLiveData<CommentResponse> commentResult = new MutableLiveData<>(); //评论内容数据的livedata
    /**
     * Written only by loadCommentListData, with the row position and comment id copied into the
     * body.
     */
    MutableLiveData<CommentResponse> commentListResult = new MutableLiveData<>(); //评论内容数据的livedata
    MutableLiveData<LikeAndCommentCountResponse> likeCountResult = new MutableLiveData<>(); //点赞数livedata
    /**
     * Holds the tagged result of postCommentData, or null when posting the comment fails.
     */
    MutableLiveData<LikeAndCommentCountResponse> commentCountResult = new MutableLiveData<>(); //评论数livedata
    /**
     * Holds the tagged result of deleteCommentData, or null on failure.
     */
    MutableLiveData<LikeAndCommentCountResponse> commentDeleteCountResult = new MutableLiveData<>(); //评论数livedata
    /**
     * Fed by commentLike rather than by postCommentData; the body carries the position and comment
     * id of the row to refresh.
     */
    MutableLiveData<LikeAndCommentCountResponse> replyResult  = new MutableLiveData<>();
    MutableLiveData<LikeAndCommentCountResponse> commentLikeResult  = new MutableLiveData<>();
    MutableLiveData<ShareResponse> shareResult  = new MutableLiveData<>();
    private final String className = RichTextViewModel.class.getName();

    /**
     * One-based comment page used by loadRichTextDataNew, loadCommentData and getComment; none of
     * them advances it, so callers move it with setPage.
     */
    private int page = 1;
    /**
     * Ten items per comment page and per rich text list page; also the threshold that decides
     * hasMore.
     */
    private final int pageSize = 10;
    /**
     * hasMore stays true until a comment request returns fewer than pageSize items, fails, or has
     * no comment data.
     */
    private boolean hasMore = true; //是否还有更多评论可加载

    public RichTextViewModel(Application application) {
        super(application);
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter instance is shared across
     * threads; output uses the device's default time zone and a 24-hour clock, always 19
     * characters long.
     */
    private String getCurrentTime() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(date);
    }

    /**
     * Registers the callback that updateProgress fires with code 1 and a null payload; while it is
     * unset, the completion callback is skipped.
     */
    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }
    ResponseCallback listener;

    @Override
    public void compressImages() {
        // Builds a list parallel to mediaItems, putting an empty string at each non-image slot so
        // that index i of the compressed result lines up with mediaItems index i.
        List<String> lisString = new ArrayList<>();
        for (MediaItem item : mediaItems.get()) {
            if (item.fileType == 1)
                lisString.add(item.localPath);
            else
                lisString.add("");
        }
        // The observer is bound to the activity's lifecycle, so the result is delivered only while
        // that activity is at least started.
        ImageUtils2.compressImage(activity.get(), lisString, this, false).observe(activity.get(), new Observer<List<File>>() {
            @Override
            public void onChanged(List<File> files) {
                // Any count mismatch is treated as failure. For example, items image, video, image
                // give a three-entry input of path, empty and path, so exactly three files must
                // come back or the dialog closes with a warning.
                if (ObjectUtils.isEmpty(files) || files.size() != lisString.size()) {
                    dismissDialog();
                    ToastUtils.showWarningShort(R.string.compress_failed);
                    return;
                }
                //替换地址为压缩后的地址
                for (int i = 0; i < files.size(); i++) {
                    // Only image entries take the compressed path; the file returned for an empty
                    // placeholder slot is ignored, so a video's localPath stays as it was.
                    if (mediaItems.get().get(i).fileType == 1)
                        mediaItems.get().get(i).localPath = files.get(i).getPath();
                }
                // Uploading starts only after every image path has been swapped, so the base class
                // always uploads the compressed copies.
                reqUploadImages();
            }
        });
    }

    //编辑图文
    public void updateRichText(RichTextInfo richTextInfo, String articleId) {
        // Builds the same field set as postRichText plus articleId and sends it through
        // reqUpdateRichText; the request goes out only if every topic and user id parses as a
        // long.
        Map<String, Object> params = new HashMap<>();
        params.put("articleId", articleId);
        params.put("sign","");

        String currentTime = getCurrentTime();

        params.put("title", richTextInfo.getTitle());
        // The whole RichTextInfo, blocks included, is serialized by fastjson into the content
        // field, so any property with a getter on that model ends up in the request.
        String content = ((JSONObject) JSON.toJSON(richTextInfo)).toString();
        String text = content;

        params.put("content", text);
        params.put("coverUrl", richTextInfo.getCover());
        params.put("currentTime", currentTime);

        // Location fields are sent only when both the location object and its name are non-empty;
        // a location without a name sends no latitude or longitude.
        if (!ObjectUtils.isEmpty(richTextInfo.getLocation()) && !ObjectUtils.isEmpty(richTextInfo.getLocation().getName())) {
            params.put("locationAddress", richTextInfo.getLocation().getName());
            params.put("locationLatitude", richTextInfo.getLocation().getLatitude());
            params.put("locationLongitude", richTextInfo.getLocation().getLongitude());
        }

        //topicIds
        List<Long> topicIds = new ArrayList<>();
        String introduction = "";
        // Only blocks of type 2 add topic ids, and only type 2 blocks at indices 0 to 2 feed the
        // introduction. For example, a 150-character block at index 0, an image block at index 1
        // and an 80-character block at index 2 give 230 characters, which is then cut to 200; a
        // text block at index 3 is never used.
        for (int i = 0; i < richTextInfo.getList().size(); i++) {
            if (richTextInfo.getList().get(i).getType() == 2) {
                if (richTextInfo.getList().get(i).getTopicList()!=null) {
                    for (RichTextInfo.Topic topic : richTextInfo.getList().get(i).getTopicList()) {
                        // Long.parseLong throws NumberFormatException on a non-numeric id, which
                        // ends the method before any request is sent.
                        topicIds.add(Long.parseLong(topic.getId()));
                    }
                }
                if (i < 3) {
                    introduction += richTextInfo.getList().get(i).getValue();
                    // Trimming after each append keeps the introduction at no more than 200
                    // characters at every step.
                    if (introduction.length() > 200) {
                        introduction = introduction.substring(0, 200);
                    }
                }
            }
        }

        //introduction 导言 (富文本前200个字), topicIds 话题id集合
        params.put("introduction", introduction);
        params.put("topicIds", topicIds);
        // Mentioned users are collected from type 2 blocks at any index, unlike the introduction,
        // which is limited to the first three.
        List<Long> atUserIds = new ArrayList<>();
        for (int i = 0; i < richTextInfo.getList().size(); i++) {
            if (richTextInfo.getList().get(i).getType() == 2) {
                if (richTextInfo.getList().get(i).getUserList() != null) {
                    for (RichTextInfo.User user : richTextInfo.getList().get(i).getUserList()) {
                        atUserIds.add(Long.parseLong(user.getUserId()));
                    }
                }
            }
        }
        params.put("attentionUserIds", atUserIds);

        // getDeleteUrlList must not return null; when it is empty, the delUrlList key is left out
        // of the map entirely.
        if (richTextInfo.getDeleteUrlList().size() > 0) {
            params.put("delUrlList", richTextInfo.getDeleteUrlList());
        }

        reqUpdateRichText(params);
    }

    /**
     * Same parameter building as updateRichText but without articleId, so the server treats it as
     * a new post sent through reqRichText.
     */
    public void postRichText(RichTextInfo richTextInfo) {
        Map<String, Object> params = new HashMap<>();
        params.put("sign", "");
        String currentTime = getCurrentTime();

        params.put("title", richTextInfo.getTitle());
        String content = ((JSONObject) JSON.toJSON(richTextInfo)).toString();
        String text = content;

        params.put("content", text);
        params.put("coverUrl", richTextInfo.getCover());
        params.put("currentTime", currentTime);

        if (!ObjectUtils.isEmpty(richTextInfo.getLocation()) && !ObjectUtils.isEmpty(richTextInfo.getLocation().getName())) {
            params.put("locationAddress", richTextInfo.getLocation().getName());
            params.put("locationLatitude", richTextInfo.getLocation().getLatitude());
            params.put("locationLongitude", richTextInfo.getLocation().getLongitude());
        }

        //topicIds
        List<Long> topicIds = new ArrayList<>();
        String introduction = "";
        for (int i = 0; i < richTextInfo.getList().size(); i++) {
            if (richTextInfo.getList().get(i).getType() == 2) {
                if (richTextInfo.getList().get(i).getTopicList()!=null) {
                    for (RichTextInfo.Topic topic : richTextInfo.getList().get(i).getTopicList()) {
                        topicIds.add(Long.parseLong(topic.getId()));
                    }
                }
                if (i < 3) {
                    introduction += richTextInfo.getList().get(i).getValue();
                    if (introduction.length() > 200) {
                        introduction = introduction.substring(0, 200);
                    }
                }
            }
        }
        //introduction 导言 (富文本前200个字), topicIds 话题id集合
        params.put("introduction", introduction);
        params.put("topicIds", topicIds);
        List<Long> atUserIds = new ArrayList<>();
        for (int i = 0; i < richTextInfo.getList().size(); i++) {
            if (richTextInfo.getList().get(i).getType() == 2) {
                if (richTextInfo.getList().get(i).getUserList() != null) {
                    for (RichTextInfo.User user : richTextInfo.getList().get(i).getUserList()) {
                        atUserIds.add(Long.parseLong(user.getUserId()));
                    }
                }
            }
        }
        params.put("attentionUserIds", atUserIds);

        // As in the update path, removed urls are sent only when at least one exists.
        if (richTextInfo.getDeleteUrlList().size() > 0) {
            params.put("delUrlList", richTextInfo.getDeleteUrlList());
        }

        reqRichText(params);
    }

    /**
     * 提交修改后的图文
     * @param params
     */
    @SuppressLint("CheckResult")
    public void reqUpdateRichText(Map<String, Object> params) {
        // The dialog opens on subscribe; it closes on a failure code, on an error, or on
        // completion. On success, the saved draft is removed, a RichTextPublishEvent is posted and
        // the screen finishes.
        RetrofitClient.getInstance().create(CommunityApi.class).updateRichText(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    showDialog(false);
                })
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        ToastUtils.showWarningShort(R.string.release_success);
                        // The draft key joins user id and article id, for example user 42 and
                        // article 7 give "42_postId_7"; params must hold articleId or toString
                        // throws inside the success handler.
                        deleteDraft(context.get(), UserSession.getUserId()+"_postId_"+params.get("articleId").toString());
                        EventBus.getDefault().post(new RichTextPublishEvent());
                        finish();
                    } else {
                        ToastUtils.showWarningShort(response.getMessage());
                        dismissDialog();
                    }

                }, throwable -> {
                    // Wrapped so that a failure while closing the dialog cannot stop the failure
                    // toast below.
                    try {
                        dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ToastUtils.showWarningShort(R.string.release_failed);
                }, this::dismissDialog);
    }

    @SuppressLint("CheckResult")
    public void reqRichText(Map<String, Object> params) {
        // Mirrors reqUpdateRichText for a new post; the only difference on success is the draft
        // key.
        RetrofitClient.getInstance().create(CommunityApi.class).postRichText(params)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                    showDialog(false);
                })
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        ToastUtils.showWarningShort(R.string.release_success);
                        // A new post's draft is keyed by the user id alone, unlike an edited post,
                        // whose key also carries the article id.
                        deleteDraft(context.get(), UserSession.getUserId());
                        EventBus.getDefault().post(new RichTextPublishEvent());
                        finish();
                    } else {
                        ToastUtils.showWarningShort(response.getMessage());
                        dismissDialog();
                    }

                }, throwable -> {
                    try {
                        dismissDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ToastUtils.showWarningShort(R.string.release_failed);
                }, this::dismissDialog);
    }

    @SuppressLint("CheckResult")
    public void loadRichTextDataNew(String articleId) {
        // Loads the detail, then chains the first comment request inside flatMap, so the comments
        // are fetched only after a detail response with code 0. hasMore is left unchanged here;
        // only loadCommentData and getComment update it.
        ParamMap<String, Object> params = new ParamMap<String, Object>();
        params.put("articleId", articleId);
        params.put("sign", "");
        //图文详情数据接口
        RetrofitClient.getInstance().create(CommunityApi.class).getRichTextDetail(RequestBodyUtils.getRequestBody(params))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .flatMap((Function<BaseResponse<RichTextDetailResponse>, Observable<BaseResponse<CommentResponse>>>) rsp -> {
                    KLog.e("message : ", rsp.getCode() + "->" + rsp.getMessage());
                    // Code 0 publishes the detail at once, before the comment request starts, so
                    // the detail observer fires first.
                    if (rsp.getCode() == 0) {
                        richTextDetailResult.setValue(rsp.getBody());
                        // Asks for the page held in the page field, with pageSize items and
                        // comment type 3.
                        return RetrofitClient.getInstance().create(CommunityApi.class).
                                getCommentsByType(Long.parseLong(articleId),pageSize,page,3)
                                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                                .compose(RxUtils.schedulersTransformer())
                                .compose(RxUtils.exceptionTransformer())
                                .subscribeOn(Schedulers.io())
                                .observeOn(MainThreadSchedulers.mainThread());
                    } else if (rsp.getCode() == 458) {
                        // For code 458, observers get an empty detail object rather than null, and
                        // an empty Observable completes the chain without calling the comment
                        // handler.
                        richTextDetailResult.setValue(new RichTextDetailResponse());
                        commentResult.setValue(null);
                        return Observable.empty();
                    } else {
                        // Any other code clears both results and raises an error, which the error
                        // handler below handles by clearing both again.
                        richTextDetailResult.setValue(null);
                        commentResult.setValue(null);
                        return Observable.error(new NullPointerException("获取的响应参数为空"));
                    }
                })
                .subscribe((Consumer<BaseResponse<CommentResponse>>) wanResponse -> {
                    // Any non-zero code from the comment call also clears commentResult.
                    if (wanResponse != null) {
                        KLog.e("message : ", wanResponse.getCode() + "->" + wanResponse.getMessage());
                        if (wanResponse.getCode() == 0) {
                            commentResult.setValue(wanResponse.getBody());
                        } else
                            commentResult.setValue(null);
                    } else {
                        commentResult.setValue(null);
                    }
                }, throwable -> {
                    // Errors from either request land here and always clear both results.
                    richTextDetailResult.setValue(null);
                    commentResult.setValue(null);
                    KLog.e("获取信息出错--> " + throwable);
                });

    }

    @SuppressLint("CheckResult")
    public void loadCommentData(long articleId) {
        // Fetches the current page of type 3 comments and updates hasMore from the page length
        // before publishing the body.
        RetrofitClient.getInstance().create(CommunityApi.class).getCommentsByType(articleId,pageSize,page,3)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (response.getCode() == 0) {
                        if (response.getBody()!= null && response.getBody().getCommentData()!=null) {
                            // hasMore stays true only when a full page came back. With pageSize 10,
                            // ten comments mean more may exist, while seven mean the end was
                            // reached.
                            if (response.getBody().getCommentData().size() >= pageSize)
                                hasMore = true;
                            else
                                hasMore = false;
                        } else
                            hasMore = false;
                        // The body is published even when its comment list is null; only a
                        // non-zero code clears the result.
                        commentResult.setValue(response.getBody());
                    } else{
                        hasMore = false;
                        commentResult.setValue(null);}
                }, throwable -> {
                    // On a stream error, paging stops and the result is cleared; a failure while
                    // closing the dialog only skips the rest of this block.
                    try {
                        dismissDialog();
                        hasMore = false;
                        commentResult.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);

    }

    /*****
     *
     * @param articleId
     * @param page
     * @param position 刷新的所在页面位置
     * @param refreshCommentId
     */
    @SuppressLint("CheckResult")
    public void loadCommentListData(long articleId, int page, int position, long refreshCommentId) {
        // Always requests page 1 with a size of the page argument plus pageSize, so page 2 asks
        // for the first 12 comments; the page argument shadows the field, and the field is not
        // used or changed here.
        RetrofitClient.getInstance().create(CommunityApi.class).getCommentsByType(articleId,page+pageSize,1,3)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (response.getCode() == 0) {
                        CommentResponse data = response.getBody();
                        // Tagging the body lets the observer find which row and comment to redraw
                        // once the list comes back.
                        data.setRefreshCommentId(refreshCommentId);
                        data.setRefreshCommentPosition(position);
                        commentListResult.setValue(data);
                    }
                    else
                        commentListResult.setValue(null);

                }, throwable -> {
                    try {
                        dismissDialog();
                        commentListResult.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);
    }

    /**
     * 单纯获取点赞数的接口
     *
     */
    @SuppressLint("CheckResult")
    public void getLikeStatus(long articleId) {
        // Sends postId with likeType 3 to dynamicLikeByType and publishes the body, or null, to
        // likeCountResult; the empty completion handler leaves any dialog untouched.
        ParamMap<String, Object> params = new ParamMap<String, Object>();
        params.put("postId", articleId);
        params.put("likeType", 3);
        params.put("sign", "");

        RetrofitClient.getInstance().create(CommunityApi.class).
                dynamicLikeByType(RequestBodyUtils.getRequestBody(params))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (response.getCode() == 0) {
                        likeCountResult.setValue(response.getBody());
                    } else
                        likeCountResult.setValue(null);

                }, throwable -> {
                    try {
                        likeCountResult.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, () -> {
                });
    }

    /**
     * 对评论点赞
     *
     * @param commentId 评论id
     * @param postId     帖子id
     * @param optType 操作类型
     */
    @SuppressLint("CheckResult")
    public void commentLike(long commentId, long postId, long optType, int position, long refreshCommentId) {
        // Sends commentId, postId and optType to commentLike; the tagged body goes to replyResult,
        // and a failure code or error sets it to null.
        ParamMap<String, Object> params = new ParamMap<String, Object>();
        params.put("commentId", commentId);
        params.put("postId", postId);
        params.put("optType", optType);

        RetrofitClient.getInstance().create(CommunityApi.class).
                commentLike(RequestBodyUtils.getRequestBody(params))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (response.getCode() == 0) {
                        Log.d("VoteModel", "resp/=" + response.getBody());
                        LikeAndCommentCountResponse body = response.getBody();
                        body.setRefreshCommentId(refreshCommentId);
                        body.setRefreshCommentPosition(position);
                        replyResult.setValue(body);
                    } else {
                        replyResult.setValue(null);
                    }

                }, throwable -> {
                    try {
                        replyResult.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, () -> {
                });
    }

    /**
     * 回复评论
     *
     * @param postId 帖子id
     */
    @SuppressLint("CheckResult")
    public void postCommentData(long postId, String content, long parentId, int position, long refreshCommentId) {
        // Posts a type 3 comment on resource postId, where parentId names the comment being
        // replied to; the tagged body goes to commentCountResult.
        ParamMap<String, Object> params = new ParamMap<String, Object>();
        params.put("resId", postId);
        params.put("content", content);
        params.put("type", 3);
        params.put("parentId", parentId);

        RetrofitClient.getInstance().create(CommunityApi.class).
                postCommentsByType(RequestBodyUtils.getRequestBody(params))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (response.getCode() == 0) {
                        LikeAndCommentCountResponse data = response.getBody();
                        data.setRefreshCommentId(refreshCommentId);
                        data.setRefreshCommentPosition(position);
                        commentCountResult.setValue(data);
                    } else {
                        // Only codes 1, 327 and 442 show the server's message; every other failure
                        // code clears the result silently.
                        if (response.getCode() == 1 || response.getCode() == 327 || response.getCode() == 442) {
                            ToastUtils.showWarningShort(response.getMessage());
                        }
                        commentCountResult.setValue(null);
                    }
                }, throwable -> {
                    try {
                        dismissDialog();
                        commentCountResult.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);
    }

    /**
     * 删除评论
     *
     * @param refreshCommentId
     */
    @SuppressLint("CheckResult")
    public void deleteCommentData(long commentId, int position, long refreshCommentId) {
        // Deletes by comment id alone and tags the body with the row position and refresh id for
        // the observer.
        RetrofitClient.getInstance().create(CommunityApi.class).
                deleteCommentsById(commentId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (response.getCode() == 0) {
                        LikeAndCommentCountResponse body = response.getBody();
                        body.setRefreshCommentId(refreshCommentId);
                        body.setRefreshCommentPosition(position);
                        commentDeleteCountResult.setValue(body);
                    } else {
                        commentDeleteCountResult.setValue(null);
                    }
                }, throwable -> {
                    try {
                        dismissDialog();
                        commentDeleteCountResult.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);
    }

    /**
     * The getters return the fields themselves, so every caller observes and can set the same
     * LiveData instance.
     */
    public MutableLiveData<RichTextDetailResponse> getRichTextDetailResponse(){
        return richTextDetailResult;
    }
    public MutableLiveData<LikeAndCommentCountResponse> getLikeCountResult(){
        return likeCountResult;
    }
    public MutableLiveData<LikeAndCommentCountResponse> getCommentCountResult(){
        return commentCountResult;
    }
    public MutableLiveData<LikeAndCommentCountResponse> getCommentDeleteCountResult(){
        return commentDeleteCountResult;
    }
    public MutableLiveData<CommentResponse> getCommentListResult(){ return commentListResult; }
    public MutableLiveData<CommentResponse> getCommentResult(){ return commentResult; }
    public MutableLiveData<LikeAndCommentCountResponse> getReplyResult(){ return replyResult; }
    public MutableLiveData<LikeAndCommentCountResponse> getCommentLikeResult(){ return commentLikeResult; }
    public MutableLiveData<ShareResponse>getShareResult(){return shareResult; }
    public int getPage(){ return page; }
    /**
     * The only way page changes; the comment loaders read it but never move it.
     */
    public void setPage(int page){ this.page = page; }

    @SuppressLint("CheckResult")
    public void postReport(long articleId, int type, int reason,ResultCallback3<Boolean> callback) {
        // The callback receives true only for code 0, and any other code also shows the server
        // message. On error, the callback gets false inside a try, so a null callback there is
        // caught and printed.
        RetrofitClient.getInstance().create(CommunityApi.class).postReport(articleId, type, reason)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (callback != null)
                        callback.accept(response.getCode() == 0);
                    if (response.getCode() != 0)
                        ToastUtils.showWarningShort(response.getMessage());
                }, throwable -> {
                    try {
                        dismissDialog();
                        callback.accept(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);
    }

    /**
     * 删除动态
     *
     * @param articleId
     */
    @SuppressLint("CheckResult")
    public void deleteDynamic(long articleId,ResultCallback3<Boolean> callback) {
        // Removes the post by articleId; the callback gets true only for code 0, and no toast is
        // shown for a failure code.
        ParamMap<String, Object> params = new ParamMap<String, Object>();
        params.put("articleId", articleId);
        params.put("sign", "");

        RetrofitClient.getInstance().create(CommunityApi.class).
                deleteRichText(RequestBodyUtils.getRequestBody(params))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (callback != null)
                        callback.accept(response.getCode() == 0);
                } , throwable -> {
                    try {
                        dismissDialog();
                        callback.accept(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);
    }

    /**
     * Reports whether the last page from loadCommentData or getComment was full.
     */
    public boolean hasMore(){
        return hasMore;
    }

    @SuppressLint("CheckResult")
    public void getComment(String artcileId){
        // Same paging and hasMore rule as loadCommentData, but takes the id as a string; a
        // non-numeric id throws NumberFormatException before any request is built.
        RetrofitClient.getInstance().create(CommunityApi.class).
                getCommentsByType(Long.parseLong(artcileId),pageSize,page,3)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (response.getCode() == 0) {
                        if (response.getBody()!= null && response.getBody().getCommentData()!=null) {
                            // Same rule as loadCommentData: a full page of 10 keeps hasMore true,
                            // and anything shorter, empty or failed sets it false.
                            if (response.getBody().getCommentData().size() >= pageSize)
                                hasMore = true;
                            else
                                hasMore = false;
                        } else
                            hasMore = false;
                        commentResult.setValue(response.getBody());
                     } else {
                         hasMore = false;
                         commentResult.setValue(null);
                    }
                }, throwable -> {
                    try {
                        dismissDialog();
                        hasMore = false;
                        commentResult.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);
    }

    /**
     * 根据userId获取userInfo
     *
     * @param position
     * @param userId   被搜索的userId
     *
     */
    public void getUserInfoById(int position,String userId){
        // Hands the request and a UserInfoObserver holding this model and the list position to
        // RequestBuilder; any exception thrown while building is caught and printed.
        try {
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).getUserInfo(userId))
                    .setObserver(new UserInfoObserver(RichTextViewModel.this, position))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*****
     * 通过微信分享成功后告知后台分享结果
     *
     */
    public void feedbackWechatShareResult(String postId){
        // Reports a completed share for sourceId with type 5; the response goes to
        // ShareInfoObserver, which receives this model.
        ParamMap<String, Object> map = new ParamMap<>();
        map.put("sourceId", postId);
        map.put("type", 5);
        RequestBuilder builder = RequestBuilder.builder();
        builder.setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).shareWechatResult(RequestBodyUtils.getRequestBody(map)))
                .setObserver(new ShareInfoObserver(RichTextViewModel.this)).build();
    }

    /**
     * 图文列表
     *
     *
     * @param pageNum    当前页
     */
    public void getRichTextList(int position, int pageNum) {

        // Requests list page pageNum with ten items and articleType 6; RichTextListObserver
        // receives the position to refresh along with this model.
        ParamMap<String, Object> params = new ParamMap<String, Object>();
        params.put("pageSize", pageSize);
        params.put("pageNumber", pageNum);
        params.put("sign", "");
        params.put("articleType", 6);

        RequestBuilder builder = RequestBuilder.builder();
        builder.setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).getRichTextList(RequestBodyUtils.getRequestBody(params)))
                .setObserver(new RichTextListObserver(this, position))
                .build();
    }

    /**
     * 关注用户
     *
     * @param targetUserId 关注的用户id
     */
    public void followUser(TextView followTitle,TextView followAction,String targetUserId) {
        // Sends a follow request with action "add"; the two TextViews go to FollowStatusObserver,
        // and unlike the other requests no lifecycle provider is set here.
        ParamMap<String, Object> params = new ParamMap<String, Object>();
        params.put("action", "add");
        params.put("targetUserId", targetUserId);

        RequestBuilder builder = RequestBuilder.builder();
        builder.setObservable(RetrofitClient.getInstance().create(ApiService2.class).operateFollow(RequestBodyUtils.getRequestBody(params)))
                .setObserver(new FollowStatusObserver(this, followTitle,followAction))
                .build();
    }

    /**
     * 上传进度回调，进度达到98及以上时视为上传完成
     */
    @Override
    protected void updateProgress(int progress) {

        // Values below 98 are ignored; at 98 or above the dialog closes and the branch is picked
        // by the activity's class name.
        if (progress >= 98) {
            dismissDialog();
            if (activity != null){
                if (activity.get().getClass().getName().contains("RichTextPreviewActivity")){
                    // Takes the last media item, so mediaItems must be non-empty when upload
                    // progress reaches this point.
                    previewPath.set(mediaItems.get().get(mediaItems.get().size() - 1).localPath);
                    previewUrl.set(mediaItems.get().get(mediaItems.get().size() - 1).url);
                    if(listener!= null)
                        listener.onResponseSuccess(1,null);
                }
                if (activity.get().getClass().getName().contains("RichTextEditorActivity")){
                    // new Handler() binds to the calling thread's Looper, so this must run on a
                    // thread that has one. After two seconds, completion is reported only if
                    // isChooseFilesNeedUpload returns false and a listener is bound.
                    new Handler().postDelayed(() -> {
                        //延迟后若已无待上传文件则回调完成
                        if (!isChooseFilesNeedUpload() && listener!= null)
                            listener.onResponseSuccess(1, null);
                    }, 2000);
                }
            }
        }
    }

    /**
     * Starts the upload chain with reqQiNiuUploadToken(0) only when isChooseFilesNeedUpload
     * returns true; otherwise nothing happens.
     */
    public void uploadFiles() {

        if (isChooseFilesNeedUpload()) {
            reqQiNiuUploadToken(0);
        }
    }

    /**
     * Only sets the base class flag; it starts no upload itself.
     */
    public void uploadInBackground() {
        setUploadInBackground(true);
    }

    @Override
    public void releaseImagesContent(List<BaseReleaseViewModel.MediaItem> mediaItemList) {
    }

    @Override
    public void releaseVideoContent(MediaItem p) {

    }
}
