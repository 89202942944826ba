/*
 * Issues the network calls for the question-detail screen: question detail, paged answers,
 * deleting an answer or the question, following a user, share feedback, blocking, reporting and a
 * vehicle list. Most calls go through RequestBuilder with a dedicated observer, constructed with
 * this view model and, where relevant, a position, page or type. Block and report subscribe
 * directly instead and report success to a caller-supplied callback as response code 0. listener
 * is null until bindListener is called.
 */
package com.zalvitro.pi.ui.question;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.Lifecycle;

import com.zalvitro.pi.model.personalcenter.VehicleListEntity;
import com.zalvitro.pi.model.question.QuestionInfo;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService;
import unnamed.ResponseCallback;
import unnamed.CommunityApi;
import unnamed.ApiService2;
import androidx.lifecycle.MutableLiveData;
import unnamed.RequestBodyUtils;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;
import unnamed.RequestBuilder;
import unnamed.ParamMap;

/**
 * Description:问问详情ViewModel
 */

@SuppressLint("CheckResult")
public class QuestionDetailViewModel extends BaseViewModel {

    /*Activity*/
    public ObservableField<QuestionDetailActivity> activity = new ObservableField<>();

    public ObservableField<Integer> status = new ObservableField<>();

    public MutableLiveData<QuestionInfo> questionDetail = new MutableLiveData<>();
    public MutableLiveData<Integer> resultCode = new MutableLiveData<>();

    /**
     * Package-private and null until bindListener assigns it.
     */
    ResponseCallback listener;

    public QuestionDetailViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }

    /**
     * 获取车系型号
     */
    protected MutableLiveData<VehicleListEntity> loadVehicleList() {
        // A new LiveData per call. It receives the body of any response, successful or not, and
        // null on a stream error. No dialog is shown on subscribe, though completion calls
        // dismissDialog.
        MutableLiveData<VehicleListEntity> liveData = new MutableLiveData<>();
        RetrofitClient.getInstance()
                .create(ApiService.class)
                .reqVehicleList()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(vehicleListEntityBaseResponse -> {
                    liveData.setValue(vehicleListEntityBaseResponse.getBody());
                }, throwable -> {
                    liveData.setValue(null);
                }, this::dismissDialog);
        return liveData;
    }

    /**
     * 删除回答
     */
    public void deleteAnswer(final int position, final int answerId) {
        // answerId goes only to the request. position goes only to RemoveAnswerObserver, together
        // with this view model.
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(
                        RetrofitClient.getInstance()
                                .create(CommunityApi.class)
                                .reqDeleteAnswer(answerId)
                )
                .setObserver(new RemoveAnswerObserver(this, position))
                .build();
    }

    /**
     * 删除问题
     */
    public void deleteQuestion(int questionId) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(
                        RetrofitClient.getInstance()
                                .create(CommunityApi.class)
                                .reqDeleteQuestion(questionId)
                )
                .setObserver(new QuestionDeleteObserver(this))
                .build();
    }

    /**
     * 反馈微信分享结果
     */
    public void feedbackWechatShareResult(final int type, String questionId) {
        // sourceId is the question id as a string, and the request's type is fixed at 1. The
        // method's type argument is passed only to ShareObserver.
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("sourceId", questionId);
        params.put("type", 1);
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(
                        RetrofitClient.getInstance()
                                .create(CommunityApi.class)
                                .shareWechatResult(RequestBodyUtils.getRequestBody(params))
                )
                .setObserver(new ShareObserver(this, type))
                .build();
    }

    /**
     * 关注用户
     */
    public void followUser(int type, String userId) {
        // The request asks to add a follow for userId. The type argument reaches only
        // FollowObserver.
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("action", "add");
        params.put("targetUserId", userId);
        // Bound until destroy, not to the current state, so a pause does not cancel the follow.
        RequestBuilder.builder()
                .setObservable(
                        RetrofitClient.getInstance()
                                .create(ApiService2.class)
                                .operateFollow(RequestBodyUtils.getRequestBody(params))
                                .compose(getLifecycleProvider().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                )
                .setObserver(new FollowObserver(this, type))
                .build();
    }

    /**
     * 获取回答列表
     */
    public void getAnswerList(int questionId, int page) {
        // The page size is fixed at 15. The same page number is handed to AnswerListObserver.
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(
                        RetrofitClient.getInstance()
                                .create(CommunityApi.class)
                                .reqAnswerList(questionId, page, 15)
                )
                .setObserver(new AnswerListObserver(this, page))
                .build();
    }


    /**
     * 获取问题详情
     */
    public void getQuestionDetail(int questionId) {
        // The question id is passed unchanged. QuestionInfoObserver gets only this view model.
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(
                        RetrofitClient.getInstance()
                                .create(CommunityApi.class)
                                .reqQuestionDetail(questionId)
                )
                .setObserver(new QuestionInfoObserver(this))
                .build();
    }


    /**
     * 加入黑名单
     */
    public void postToPullBlack(long userId, ResultCallback3<Boolean> callback) {
        // Block request for userId, bound to the lifecycle, with no dialog shown on subscribe.
        RetrofitClient.getInstance()
                .create(CommunityApi.class)
                .postToPullBlack(userId)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    // Logs the code and message at error level for every response, whatever the
                    // outcome.
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    // A null callback is skipped here. It receives true only when the code is 0;
                    // any other code also shows the server message.
                    if (callback != null) {
                        callback.accept(response.getCode() == 0);
                    }
                    if (response.getCode() != 0) {
                        ToastUtils.showWarningShort(response.getMessage());
                    }
                }, throwable -> {
                    // On a stream error the callback is given false. Any exception raised while
                    // doing so is caught and printed, then the throwable is printed.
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
     * 举报
     */
    public void postToReport(long targetId, int reportType, ResultCallback3<Boolean> callback) {
        // targetId and reportType go straight to the report endpoint. The callback handling
        // matches postToPullBlack: true only for code 0, and false on a stream error.
        RetrofitClient.getInstance()
                .create(CommunityApi.class)
                .postToReport(targetId, reportType)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (callback != null) {
                        callback.accept(response.getCode() == 0);
                    }
                    if (response.getCode() != 0) {
                        ToastUtils.showWarningShort(response.getMessage());
                    }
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
}
