/*
 * Issues the rank screen's two network calls and routes their replies. getRankListInfo requests
 * the list for a time type and size, tied to the lifecycle provider, and hands the reply to
 * RankInfoObserver, which calls the listener set by bindListener. followUser sends a follow action
 * for one user and passes the tapped button to FollowObserver. Guests are sent to login instead of
 * sending the request.
 */
package com.zalvitro.pi.ui.rank;

import android.app.Application;
import android.widget.ImageView;

import androidx.databinding.ObservableField;

import com.zalvitro.pi.utils.LoginUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ResponseCallback;
import unnamed.CommunityApi;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.ApiService2;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RetrofitClient;
import unnamed.UserSession;
import unnamed.RequestBuilder;

public class RankViewModel extends BaseViewModel {
    public ObservableField<String> ruleText = new ObservableField<>();

    /**
     * Set by the activity through bindListener and read by RankInfoObserver on each reply.
     */
    ResponseCallback listener;
    public BindingCommand loginCommand = new BindingCommand<>(LoginUtils::loginWithFinishToCurrent);

    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }

    public RankViewModel(Application application) {
        super(application);
    }

    public void followUser(ImageView v, String userId) {
        if (UserSession.iamLoggedIn()) {
            ParamMap<String, Object> paramMap = new ParamMap<>();
            // The request body asks the server to add a follow of targetUserId for the current
            // user.
            paramMap.put("action", "add");
            paramMap.put("targetUserId", userId);

            RequestBuilder.builder()
                    .setObservable(RetrofitClient.getInstance().create(ApiService2.class).operateFollow(RequestBodyUtils.getRequestBody(paramMap)))
                    .setObserver(new FollowObserver(this, v))
                    .build();
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    }

    public void getRankListInfo(final int requestId, final int timeType, final int rankSize) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CommunityApi.class).getRankList(timeType, rankSize))
                    .setObserver(new RankInfoObserver(this, requestId))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
