/*
 * Holds the invite screens' observable data and sends their network requests. Each request method
 * builds a call through RequestBuilder with the view model's lifecycle provider. It also attaches
 * an observer that carries the caller's requestCode. That observer reports the outcome to the
 * single ResponseCallback set by bindResponseListener, and the requestCode lets a callback tell
 * replies apart.
 */
package com.zalvitro.pi.ui.invite;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.pi.model.invite.InviteDetailedResponse;
import com.zalvitro.pi.model.invite.InviteGateResponse;
import com.zalvitro.pi.model.invite.InvitedLinkResponse;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiService2;
import unnamed.PointApi;
import unnamed.RefreshListener;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class InviteViewModel extends BaseViewModel {
    static final String TAG = "InviteViewModel";

    /**
     * Built once, when the view model is created, from the base URL that RetrofitClient returns
     * plus a fixed page path.
     */
    String ruleUrl = RetrofitClient.getYudoUrl() + "res/invitation/rule.html";//规则
    public ObservableField<List<InviteGateResponse.GateBean>> gateList = new ObservableField<>();

    public ObservableField<InvitedLinkResponse> linkData=new ObservableField<>();
    public ObservableField<InviteDetailedResponse> detailData=new ObservableField<>();

    /**
     * The observers read this field directly, and the list, detail, gate and link observers drop
     * every reply while it is null.
     */
    ResponseCallback responseListener;//接口回调,通知UI更新
    private RefreshListener refreshListener;

    public ClickUtils.OnDebouncingClickListener shareClickListener = new RulesClickListener(this);

    public InviteViewModel(@NonNull Application application) {
        super(application);
    }

    public void bindRefreshListener(RefreshListener refreshListener){
        this.refreshListener=refreshListener;
    }

    //绑定数据回调
    public void bindResponseListener(ResponseCallback callback) {
        // Replaces any earlier callback, so only the most recently bound screen receives the
        // replies that follow.
        responseListener = callback;
    }

    //获取礼包关卡数据
    public void getInviteGateInfo(final int requestCode) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).getInviteRoundList())
                    .setObserver(new InviteGateObserver(this,requestCode))
                    .build();
        } catch (Exception e) {
            // If building the request throws, the error is only printed and no callback fires for
            // this requestCode; every request method here handles it the same way.
            e.printStackTrace();
        }
    }

    //获取邀请用户的略情况
    public void getInvitationList(int requestCode, int page, int pageSize, int type, int status){
        // Replies go through InvitationListObserver, and the service receives the values in the
        // order page, type, status, pageSize, not in this method's parameter order.
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).getInvitationList(page,type,status,pageSize))
                    .setObserver(new InvitationListObserver(this,requestCode))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取礼包关卡数据
    public void getInviteDetailedInfo(final int requestCode, int levelId) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).getInviteDetailedInfo(levelId))
                    .setObserver(new InviteDetailObserver(this,requestCode))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取邀请记录
    public void getInvitationList(int pageNum, int requestCode){
        // Parameters here are (pageNum, requestCode), the reverse of the other methods, which take
        // requestCode first. The records come from PointApi rather than ApiService2 and are
        // delivered through InvitedListObserver.
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class).getInvitationList(pageNum))
                    .setObserver(new InvitedListObserver(this,requestCode))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取邀请链接、图片等
    public void getLink(int requestCode){
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).getInvitedLink())
                    .setObserver(new InvitedLinkObserver(this,requestCode))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //关卡图标被点击了
    public void onGateClick(View view,InviteGateResponse.GateBean bean){
        // A null or empty bean is ignored, so no detail screen opens.
        if (ObjectUtils.isEmpty(bean))
            return;
        Bundle args=new Bundle();
        args.putInt("gate_id",bean.getLevelID());
        args.putInt("gate_level",bean.getLevel());
        args.putInt("gate_status",bean.getStatus());
        // The extras carry the level's id, level and status; request code 0 identifies this launch
        // when the detail screen returns a result.
        startActivityForResult(InviteDetailedActivity.class,args,0);
    }

    //领取礼物
    public void receiveInvitedGift(int requestCode, int levelID){
        try {
            // The claim reply goes through InviteInfoObserver with the given requestCode, for
            // example 4 when the detail screen's button sends the claim.
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).getInvitationGift(levelID))
                    .setObserver(new InviteInfoObserver(this,requestCode))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
