/*
 * Drives the message screen: bound click commands open a message list or the chat page when a
 * token is present and otherwise start login, and the request methods send paged or read-status
 * calls through PushRecordApi. Each request gets its own observer, which reads the listener field
 * directly, so bindListener must be called before a reply can arrive. The int position each caller
 * passes rides along to the observer and back to the listener, letting the caller match replies to
 * requests.
 */
package com.zalvitro.pi.ui.message;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalvitro.pi.model.message.PushRecordEntity;
import com.zalvitro.pi.model.message.body.PushRecordBody;
import com.zalvitro.pi.model.message.body.PushRecordStatusBody;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.utils.LoginUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ChatConfig;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.PushRecordApi;
import unnamed.RetrofitClient;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.UserSession;

public class MessageViewModel extends BaseViewModel {
    /**
     * Shared with every observer in this package, which call it without a null check; set it
     * through bindListener.
     */
    ResponseCallback listener ;
    public MessageViewModel(Application application) {
        super(application);
    }

    /**
     * Replaces any earlier listener; later replies, including those of requests already sent, go
     * to this one.
     */
    public void bindListener(ResponseCallback callback){
        this.listener = callback;
    }

    /**
     * 点击进入官方消息
     */
    public BindingCommand officialMessageClick = new BindingCommand(() -> {
        // An empty or null token counts as logged out and sends the user to login instead of
        // opening the list.
        if (!TextUtils.isEmpty(UserSession.getToken())) {
            Bundle bundle = new Bundle() ;
            // The same key "message" is used by all four list commands; only the code string
            // differs, and MessageDetailActivity reads it.
            bundle.putString("message", "0003") ;
            startActivity(MessageDetailActivity.class,bundle);
        }else {
            LoginUtils.loginWithFinishToCurrent();
        }
    }) ;

    /**
     * 点击进入通知消息
     */
    public BindingCommand noticeMessageClick = new BindingCommand(() -> {
        if (!TextUtils.isEmpty(UserSession.getToken())) {
            Bundle bundle = new Bundle() ;
            bundle.putString("message", "0002") ;
            startActivity(MessageDetailActivity.class,bundle);

        }else {
            LoginUtils.loginWithFinishToCurrent();
        }
    }) ;

    /**
     * 点击进入互动
     */
    public BindingCommand activityMessageClick = new BindingCommand(() -> {
        if (!TextUtils.isEmpty(UserSession.getToken())) {
            Bundle bundle = new Bundle() ;
            bundle.putString("message", "0004") ;
            startActivity(MessageDetailActivity.class,bundle);
        }else {
            LoginUtils.loginWithFinishToCurrent();
        }
    }) ;

    /**
     * 点击进入回复
     */
    public BindingCommand replyMessageClick = new BindingCommand(() -> {
        if (!TextUtils.isEmpty(UserSession.getToken())) {
            Bundle bundle = new Bundle() ;
            bundle.putString("message", "0001") ;
            startActivity(MessageDetailActivity.class,bundle);
        }else {
            LoginUtils.loginWithFinishToCurrent();
        }
    }) ;

    /**
     * 点击客服对话
     */

    public BindingCommand webLinkClick = new BindingCommand(() -> {
        // Same login check as the list commands; only logged-in users reach the chat page.
        if (!TextUtils.isEmpty(UserSession.getToken())) {

            Bundle bundle = new Bundle();
            // The chat URL goes under "web_url" and the number 7 under "q" for WebActivity to
            // read.
            bundle.putString("web_url",ChatConfig.getChatUrl());
            bundle.putInt("q", 7);
            startActivity(WebActivity.class,bundle);

        }else {
            LoginUtils.loginWithFinishToCurrent();
        }
    }) ;

    @SuppressLint("CheckResult")
    public void getPushRecord(int pos, int pageNum, int pageSize,String type) {
        // pageNum, pageSize and type go into the request body; pos is never sent and only comes
        // back through the observer.
        PushRecordBody req = new PushRecordBody() ;
        req.setPageNum(pageNum);
        req.setPageSize(pageSize);
        req.setType(type);

        // The builder is given the lifecycle provider, the API observable and the observer, with
        // pos bound into the observer.
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable((RetrofitClient.getInstance().create(PushRecordApi.class)).getPushRecord(req))
                .setObserver(new PushRecordObserver(this, pos))
                .build();
    }

    @SuppressLint("CheckResult")
    public void getActPushRecord(int pos, int pageNum, int pageSize) {
        // If the stored user id is not a number (or null), parsing throws, the error is printed
        // and the request is still sent with id 0; for example "abc" gives 0.
        long id = 0;
        try {
            id = Long.parseLong(UserSession.getUserId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable((RetrofitClient.getInstance().create(PushRecordApi.class)).getActPushRecord(id, pageNum, pageSize))
                .setObserver(new ActPushRecordObserver(this, pos))
                .build();
    }

    @SuppressLint("CheckResult")
    public void getCommunityPushRecord(int pos, int pageNum, int pageSize) {
        // Unlike getActPushRecord, no user id is sent, only the page number and size.
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable((RetrofitClient.getInstance().create(PushRecordApi.class)).getCommunityPushRecord(pageNum, pageSize))
                .setObserver(new CommunityPushRecordObserver(this, pos))
                .build();
    }

    @SuppressLint("CheckResult")
    public void setActClick(long id) {
        // Its observer ignores the reply, so callers get no success or failure notice for this
        // call.
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable((RetrofitClient.getInstance().create(PushRecordApi.class)).setActClick(id))
                .setObserver(new ActClickObserver(this))
                .build();
    }

    @SuppressLint("CheckResult")
    public void setMsgReadStatus(int pos, PushRecordEntity entity) {
        // Only the entity's id goes into the body; the whole entity is handed to the observer so
        // success can return it.
        PushRecordStatusBody req = new PushRecordStatusBody() ;
        req.setId(entity.getId());
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable((RetrofitClient.getInstance().create(PushRecordApi.class)).setMsgReadStatus(req))
                .setObserver(new MsgReadStatusObserver(this, pos, entity))
                .build();
    }

    @SuppressLint("CheckResult")
    public void setCommunityMsgReadStatus(int pos, PushRecordEntity entity) {
        // Same body as setMsgReadStatus but sent to the community endpoint, with
        // CommunityMsgReadStatusObserver handling the reply.
        PushRecordStatusBody req = new PushRecordStatusBody() ;
        req.setId(entity.getId());
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable((RetrofitClient.getInstance().create(PushRecordApi.class)).setCommunityMsgReadStatus(req))
                .setObserver(new CommunityMsgReadStatusObserver(this,pos, entity))
                .build();
    }
}
