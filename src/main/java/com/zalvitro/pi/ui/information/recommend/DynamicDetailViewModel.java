/*
 * Drives the post detail screen's network calls. Each public method builds one Retrofit request,
 * applies the same lifecycle, scheduler and exception transformers, and then either sets one of
 * the LiveData fields or passes a success flag to a ResultCallback3. The comment page number and
 * the hasMoreComments flag are the shared state: callers move pages with setPage, loadCommentData
 * refreshes the flag, and hasMore reads it. Reply, comment-like and reply-delete results all
 * arrive on replyResult, each tagged with an id and a list position so one observer can refresh
 * the right row.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;
import android.widget.TextView;

import com.zalvitro.pi.model.community.CommentResponse;
import com.zalvitro.pi.model.community.DynamicNewResponse;
import com.zalvitro.pi.model.community.LikeAndCommentCountResponse;
import com.zalvitro.pi.model.rank.ShareResponse;

import io.reactivex.Observable;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService2;
import unnamed.CommunityApi;
import unnamed.MainThreadSchedulers;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.ResultCallback3;
import androidx.lifecycle.MutableLiveData;
import unnamed.RetrofitClient;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the post detail screen's requests and posts each result to a MutableLiveData, where null
 * means failure or no data. Subscriptions are not kept; they end through bindToLifecycle, hence
 * the CheckResult suppression.
 */
@SuppressLint("CheckResult")
public class DynamicDetailViewModel extends BaseViewModel {
    /**
     * One-based comment page sent by loadDynamicDataNew and loadCommentData; nothing in this class
     * advances it, so setPage is the only way to request a later page.
     */
    private int page = 1;
    private final int pageSize = 10;
    /**
     * Starts true, so paging is allowed before the first load; only loadCommentData and its error
     * handler change it.
     */
    private boolean hasMoreComments = true;
    /**
     * Holds the loaded post, an empty DynamicDataNew when the detail call returns code 308, and
     * null on any other failure.
     */
    MutableLiveData<DynamicNewResponse.DynamicDataNew> dynamicResult = new MutableLiveData<>();
    /**
     * Receives both the first comment page, chained after the post detail, and each later page
     * from loadCommentData.
     */
    MutableLiveData<CommentResponse> commentResult = new MutableLiveData<>();
    /**
     * Receives the full reload from loadCommentListData, tagged with the comment id and position
     * to refresh.
     */
    MutableLiveData<CommentResponse> commentListResult = new MutableLiveData<>();

    MutableLiveData<LikeAndCommentCountResponse> likeCountResult = new MutableLiveData<>();
    MutableLiveData<LikeAndCommentCountResponse> commentCountResult = new MutableLiveData<>();

    MutableLiveData<LikeAndCommentCountResponse> commentDeleteCountResult = new MutableLiveData<>();


    /**
     * Shared by addReply, commentLike and delReply, so a value alone does not say which action
     * produced it; the tagged id and position say which row to refresh.
     */
    MutableLiveData<LikeAndCommentCountResponse> replyResult = new MutableLiveData<>();
    MutableLiveData<LikeAndCommentCountResponse> commentLikeResult = new MutableLiveData<>();
    MutableLiveData<ShareResponse> shareResult = new MutableLiveData<>();

    public DynamicDetailViewModel(Application application) {
        super(application);
    }

    //关注
    public void followUser(TextView titleFollowView, TextView bottomFollowView, String userId) {
        // The action is always add; FollowResponseObserver receives this view model and both
        // follow buttons, the title-bar one and the bottom one.
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("action", "add");
        params.put("targetUserId", userId);

        RequestBuilder.builder()
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class).operateFollow(RequestBodyUtils.getRequestBody(params)))
                .setObserver(new FollowResponseObserver(this, titleFollowView, bottomFollowView))
                .build();
    }

    //加载动态
    public void loadDynamicDataNew(long dynamicId) {
        // Chains two requests: the post detail first and then, only if its code is 0, the first
        // comment page, whose response reaches the subscriber below. observeOn puts the flatMap
        // lambda and the subscriber on the MainThreadSchedulers scheduler, where setValue is
        // called.
        RetrofitClient.getInstance().create(CommunityApi.class)
                .getDynamicDetailNew(dynamicId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .flatMap(
                        dynamicDataNewBaseResponse -> {
                            KLog.e("message : ", dynamicDataNewBaseResponse.getCode() + "->" + dynamicDataNewBaseResponse.getMessage());
                            // On code 0 the post is published before the comments request starts,
                            // so the post can be shown while comments load; the comments call asks
                            // for 10 per page at the current page value.
                            if (dynamicDataNewBaseResponse != null && dynamicDataNewBaseResponse.getCode() == 0) {
                                dynamicResult.setValue(dynamicDataNewBaseResponse.getBody());
                                return RetrofitClient.getInstance().create(CommunityApi.class)
                                        .getComments(dynamicId, 10, page)
                                        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                                        .compose(RxUtils.schedulersTransformer())
                                        .compose(RxUtils.exceptionTransformer())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(MainThreadSchedulers.mainThread());
                            } else if (dynamicDataNewBaseResponse.getCode() == 308) {
                                // Code 308 publishes an empty but non-null post, so observers can
                                // tell it apart from a failure; Observable.empty ends the chain
                                // without calling the subscriber, which leaves commentResult null.
                                dynamicResult.setValue(new DynamicNewResponse.DynamicDataNew());
                                commentResult.setValue(null);
                                return Observable.empty();
                            }
                            // Any other code clears both results and raises an error, which the
                            // error handler below catches before clearing them again.
                            dynamicResult.setValue(null);
                            commentResult.setValue(null);
                            return Observable.error(new NullPointerException("获取的响应参数为空"));
                        }
                ).subscribe(commentResponseBaseResponse -> {
            // A comment failure only nulls the comments and leaves dynamicResult as already set.
            if (commentResponseBaseResponse != null) {
                KLog.e("message : ", commentResponseBaseResponse.getCode() + "->" + commentResponseBaseResponse.getMessage());
                if (commentResponseBaseResponse.getCode() == 0) {
                    commentResult.setValue(commentResponseBaseResponse.getBody());
                } else {
                    commentResult.setValue(null);
                }
            } else {
                commentResult.setValue(null);
            }
        }, o -> {
            // This handler also sees errors from the chained comments request, so a comments call
            // that fails after a successful detail still resets dynamicResult to null.
            dynamicResult.setValue(null);
            commentResult.setValue(null);
            KLog.e("获取信息出错--> " + o);

        });
    }

    /**
     * 请求更多的评论列表数据
     *
     * @param postId 动态的传递的Id
     */
    public void loadCommentData(long postId) {
        // Loads one page of 10 comments for the current value of page; the caller sets the page
        // first and reads hasMore afterwards to decide whether to page again.
        RetrofitClient
                .getInstance()
                .create(CommunityApi.class)
                .getComments(postId, 10, page)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (response.getCode() == 0) {
                        // A full page means more may follow: 10 returned comments set the flag to
                        // true, 7 set it to false, and a null body or list also sets it to false.
                        hasMoreComments = response.getBody() != null && response.getBody().getCommentData() != null && response.getBody().getCommentData().size() >= 10;
                        // The body is published even when it is null or holds no comments.
                        commentResult.setValue(response.getBody());
                    } else {
                        hasMoreComments = false;
                        commentResult.setValue(null);
                    }
                }, throwable -> {
                    // The try keeps an exception from dismissDialog or setValue inside this
                    // handler; an error also stops further paging by clearing hasMoreComments.
                    try {
                        dismissDialog();
                        hasMoreComments = false;
                        commentResult.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    throwable.printStackTrace();
                }, () -> dismissDialog());

    }


    /**
     * 获取更多评论
     *
     * @param postId    动态的Id
     * @param pageSize  已加载的评论数量
     * @param position  需要刷新的评论位置
     * @param commentId 需要刷新的评论Id
     */
    public void loadCommentListData(long postId, int pageSize, int position, long commentId) {
        // Rather than fetching the next page, re-fetches from page 1 with a page size of the
        // loaded count plus 10, so one response holds the existing comments and one more page:
        // with 20 loaded it asks for 30. The pageSize parameter shadows the field of the same
        // name.
        RetrofitClient
                .getInstance()
                .create(CommunityApi.class)
                .getComments(postId, pageSize + 10, 1)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (response.getCode() == 0) {
                        CommentResponse data = response.getBody();
                        // The id and position are attached so the commentListResult observer knows
                        // which comment to refresh in the new list.
                        data.setRefreshCommentId(commentId);
                        data.setRefreshCommentPosition(position);
                        commentListResult.setValue(data);
                    } else {
                        commentListResult.setValue(null);
                    }
                }, throwable -> {
                    // An error publishes null and dismisses the dialog, the same as the completion
                    // path.
                    try {
                        dismissDialog();
                        commentListResult.setValue(null);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    throwable.printStackTrace();
                }, () -> dismissDialog());

    }


    //点赞
    public void getLikeStatus(long postId) {
        // Sends setLikeStatus for the post and publishes the body to likeCountResult on code 0,
        // null otherwise; unlike the comment calls, this path never calls dismissDialog.
        RetrofitClient
                .getInstance()
                .create(CommunityApi.class)
                .setLikeStatus(postId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (response.getCode() == 0) {
                        likeCountResult.setValue(response.getBody());
                    } else {
                        likeCountResult.setValue(null);
                    }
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
     * 上传评论
     *
     * @param des    评论内容
     * @param postId 动态的Id
     */
    public void postCommentData(long postId, String des) {
        // The body carries the post id, the comment text and a fixed type of 1; the raw ParamMap
        // accepts mixed value types.
        ParamMap bodyMap = new ParamMap();
        bodyMap.put("postId", postId);
        bodyMap.put("content", des);
        bodyMap.put("type", 1);
        RetrofitClient.getInstance().create(CommunityApi.class)
                .postComments(RequestBodyUtils.getRequestBody(bodyMap))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (response.getCode() == 0) {
                        commentCountResult.setValue(response.getBody());
                    } else {
                        // Only codes 1, 327 and 442 show the server message as a toast; any other
                        // non-zero code just publishes null.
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
                }, () -> dismissDialog());

    }

    //删除评论
    public void deleteCommentData(long commentId) {
        // Deletes one comment by id and publishes the returned counts to commentDeleteCountResult,
        // or null on failure.
        RetrofitClient.getInstance().create(CommunityApi.class)
                .deleteComments(commentId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (response.getCode() == 0) {
                        commentDeleteCountResult.setValue(response.getBody());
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

                }, () -> dismissDialog());

    }

    //删除动态
    public void deleteDynamic(long postId, ResultCallback3<Boolean> callback) {
        // Reports the outcome through the callback instead of LiveData: true only for code 0.
        RetrofitClient.getInstance().create(CommunityApi.class)
                .deleteDynamic(postId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    // A null callback is skipped here; any non-zero code counts as failure and,
                    // unlike the report calls, shows no toast.
                    if (callback != null)
                        callback.accept(response.getCode() == 0);
                }, throwable -> {
                    try {
                        dismissDialog();
                        // An error reports false to the callback.
                        callback.accept(false);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    throwable.printStackTrace();

                }, () -> dismissDialog());

    }


    //回复
    public void addReply(long postId, long commentUserId, String nickname, String des, int position, long commentId) {
        // The body sends the postId argument as commentId, together with the replied-to user's id
        // and nickname and the reply text.
        ParamMap bodyMap = new ParamMap();
        bodyMap.put("commentId", postId);
        bodyMap.put("replyUserId", commentUserId);
        bodyMap.put("replyNickName", nickname);
        bodyMap.put("content", des);
        RetrofitClient.getInstance().create(CommunityApi.class)
                .addReply(RequestBodyUtils.getRequestBody(bodyMap))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    // On code 0 the body is tagged with the commentId and position arguments
                    // before it reaches replyResult; any other code shows the server message as a
                    // toast.
                    if (response.getCode() == 0) {
                        LikeAndCommentCountResponse data = response.getBody();
                        data.setRefreshCommentId(commentId);
                        data.setRefreshCommentPosition(position);
                        replyResult.setValue(data);
                    } else {
                        ToastUtils.showWarningShort(response.getMessage());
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


    //点赞评论
    public void commentLike(long commentId, long userId, long optType, int position, long postId) {
        // The body sends the userId argument as postId, and optType is passed through unchanged.
        ParamMap bodyMap = new ParamMap();
        bodyMap.put("commentId", commentId);
        bodyMap.put("postId", userId);
        bodyMap.put("optType", optType);
        RetrofitClient.getInstance().create(CommunityApi.class)
                .commentLike(RequestBodyUtils.getRequestBody(bodyMap))
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (response.getCode() == 0) {
                        Log.d("VoteModel", "resp/=" + response.getBody());
                        LikeAndCommentCountResponse data = response.getBody();
                        // Tagged with the postId argument as the refresh id and with the position,
                        // then published on replyResult in the same way as a reply.
                        data.setRefreshCommentId(postId);
                        data.setRefreshCommentPosition(position);
                        replyResult.setValue(data);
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


    //删除回复
    public void delReply(long commentId, long postId, int position, long commentUserId) {
        // Deletes one reply with commentId and postId as request arguments; position and
        // commentUserId are used only to tag the result.
        RetrofitClient.getInstance().create(CommunityApi.class)
                .delReply(commentId, postId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (response.getCode() == 0) {
                        LikeAndCommentCountResponse data = response.getBody();
                        data.setRefreshCommentId(commentUserId);
                        data.setRefreshCommentPosition(position);
                        replyResult.setValue(data);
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


    //举报
    public void postReport(long resourceId, int type, int reason, ResultCallback3<Boolean> callback) {
        // Sends a report for a resource with the given type and reason; the callback gets true
        // only for code 0, and any other code also shows the server message.
        RetrofitClient.getInstance().create(CommunityApi.class)
                .postReport(resourceId, type, reason)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (callback != null)
                        callback.accept(response.getCode() == 0);
                    if (response.getCode() != 0) ToastUtils.showWarningShort(response.getMessage());

                }, throwable -> {
                    try {
                        dismissDialog();
                        callback.accept(false);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    throwable.printStackTrace();

                }, () -> dismissDialog());

    }

    //拉黑
    public void postToPullBlack(long resourceId, ResultCallback3<Boolean> callback) {
        // Same callback and toast handling as postReport, here for blocking the given resource id.
        RetrofitClient.getInstance().create(CommunityApi.class)
                .postToPullBlack(resourceId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (callback != null)
                        callback.accept(response.getCode() == 0);
                    if (response.getCode() != 0) ToastUtils.showWarningShort(response.getMessage());

                }, throwable -> {
                    try {
                        dismissDialog();
                        callback.accept(false);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    throwable.printStackTrace();

                }, () -> dismissDialog());

    }


    //投诉
    public void postToReport(long resourceId, int type, ResultCallback3<Boolean> callback) {
        // Same pattern as postReport, without a reason argument.
        RetrofitClient.getInstance().create(CommunityApi.class)
                .postToReport(resourceId, type)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (callback != null)
                        callback.accept(response.getCode() == 0);
                    if (response.getCode() != 0) ToastUtils.showWarningShort(response.getMessage());

                }, throwable -> {
                    try {
                        dismissDialog();
                        callback.accept(false);
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    throwable.printStackTrace();

                }, () -> dismissDialog());

    }


    /**
     * Reports a share for the post: the id string is sent as sourceId with type 0, the request is
     * bound to the lifecycle provider, and ShareResponseObserver receives this view model.
     */
    public void feedbackWechatShareResult(String postId) {
        ParamMap<String, Object> map = new ParamMap<>();
        map.put("sourceId", postId);
        map.put("type", 0);
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).shareWechatResult(RequestBodyUtils.getRequestBody(map)))
                .setObserver(new ShareResponseObserver(this))
                .build();
    }

    public MutableLiveData<DynamicNewResponse.DynamicDataNew> getDynamicResult() {
        return dynamicResult;
    }

    public MutableLiveData<CommentResponse> getCommentResult() {
        return commentResult;
    }

    public MutableLiveData<CommentResponse> getCommentListResult() {
        return commentListResult;
    }

    public MutableLiveData<LikeAndCommentCountResponse> getLikeCountResult() {
        return likeCountResult;
    }

    public MutableLiveData<LikeAndCommentCountResponse> getCommentCountResult() {
        return commentCountResult;
    }

    public MutableLiveData<LikeAndCommentCountResponse> getReplyResult() {
        return replyResult;
    }

    public MutableLiveData<LikeAndCommentCountResponse> getCommentLikeResult() {
        return commentLikeResult;
    }

    public MutableLiveData<ShareResponse> getShareResult() {
        return shareResult;
    }

    public MutableLiveData<LikeAndCommentCountResponse> getCommentDeleteCountResult() {
        return commentDeleteCountResult;
    }

    /**
     * True before any load; after loadCommentData it shows whether the last page came back full.
     */
    public boolean hasMore() {
        return hasMoreComments;
    }

    /**
     * The only setter of page; neither load method advances it, so the caller moves to the next
     * page here before calling loadCommentData.
     */
    public void setPage(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }

}
