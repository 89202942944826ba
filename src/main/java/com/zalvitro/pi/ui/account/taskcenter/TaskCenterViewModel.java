/*
 * Sends point and task-center requests and hands each result to one ResponseCallback set through
 * bindListener, tagged with the requestCode the caller passed in. requestTaskCenterInfo subscribes
 * inline and routes the reply by its code. The other request methods build their call through
 * RequestBuilder and pass this view model and the requestCode to a dedicated observer. Every call
 * is tied to the view's lifecycle provider. The inline path drops replies while no listener is
 * bound.
 */
package com.zalvitro.pi.ui.account.taskcenter;

import android.annotation.SuppressLint;
import android.app.Application;

import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.KLog;

import unnamed.ApiService2;
import unnamed.PointApi;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class TaskCenterViewModel extends BaseViewModel {
    /**
     * Null until bindListener runs. The inline success path checks for null, and the inline error
     * path catches the exception a null listener causes.
     */
    ResponseCallback listener;

    public TaskCenterViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback listener){
        this.listener=listener;
    }

    @SuppressLint("CheckResult")
    public void requestTaskCenterInfo(int requestCode) {
        try{
            // A new PointApi proxy is made on each call. The stream is bound to the lifecycle
            // first, then the RxUtils scheduler and exception transformers are applied before
            // subscribing.
            RetrofitClient.getInstance().create(PointApi.class).requestTaskCenterInfo()
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .doOnSubscribe(disposable -> {

                    })
                    .subscribe(response -> {
                        KLog.e("111 message : ", response.getCode() + "->" + response.getMessage());
                        if (listener != null) {
                            // Code 0 is success and any other code is failure. On failure the body
                            // still goes to the listener and the server message shows as a short
                            // warning. With no listener bound, neither branch runs, so no warning
                            // shows either.
                            if (response.getCode() == 0) {
                                listener.onResponseSuccess(requestCode,response.getBody());
                            } else {
                                listener.onResponseFailure(requestCode,response.getBody());
                                ToastUtils.showWarningShort(response.getMessage());
                            }
                        }
                    }, throwable -> {
                        try {
                            // On a stream error the listener gets the localized request_failed
                            // string instead of a body. The catch absorbs the failure when no
                            // listener is bound, so the throwable's trace still prints afterwards.
                            listener.onResponseFailure(requestCode,getApplication().getString(R.string.request_failed));
                        } catch (Exception e){
                            e.printStackTrace();
                        }

                        throwable.printStackTrace();
                    }, () -> {
                        // The dialog is closed only on completion, not on the error path.
                        dismissDialog();
                    });
        }catch (Exception e){
            // Catches exceptions thrown while building or subscribing the call. They are only
            // printed, and the listener is not told.
            e.printStackTrace();
        }
    }

    public void requestSignList(int requestCode) {
        try {
            // The reply goes to PointSignListObserver together with requestCode.
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class).requestSignList())
                    .setObserver(new PointSignListObserver(this,requestCode))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestPointSign(int requestCode) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())//与当前view绑定
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class).requestPointSign())
                    .setObserver(new PointSignObserver(this,requestCode))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestPointReissue(int requestCode, String dayList) {
        try {
            // dayList is passed to the reissue call as given. The reply is handled by
            // MessageResponseObserver.
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())//与当前view绑定
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class).requestPointReissue(dayList))
                    .setObserver(new MessageResponseObserver(this,requestCode))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestGetGift(int requestCode, int giftId) {
        try {
            // giftId goes straight into the gift call, and the reply is handled by
            // ObjectBodyResponseObserver.
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())//与当前view绑定
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class).requestGetGift(giftId))
                    .setObserver(new ObjectBodyResponseObserver(this,requestCode))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    void requestUserInfo(int requestCode) {
        // Unlike the other request methods, this one has no try/catch, so an exception while
        // building the call reaches the caller. It also uses ApiService2 rather than PointApi.
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())//与当前view绑定
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class).reqUserInfo())
                .setObserver(new UserInfoObserver(this,requestCode))
                .build();
    }

    public void requestReceiveTask(final int requestCode,int taskId) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())//与当前view绑定
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class).requestReceiveTask(taskId))
                    .setObserver(new ObjectResponseObserver(this,requestCode))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
