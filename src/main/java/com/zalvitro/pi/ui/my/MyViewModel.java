/*
 * Drives the personal center tab. Most click commands check the session and either open a screen
 * or send the user to login, using either UserSession.iamLoggedIn or a non-empty token depending
 * on the command. Network calls either go through RequestBuilder, with one observer type per
 * request and an integer tag, or subscribe directly and pass results to a callback or to LiveData.
 * User status flows from statusCommand through getUserStatus into statusResult, which the view
 * reads through getStatusResult. The context field must be set before the commands that check the
 * network run.
 */
package com.zalvitro.pi.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.StatusResponse;
import com.zalvitro.pi.model.personalcenter.VehicleListEntity;
import com.zalvitro.pi.ui.account.address.AddressListActivity;
import com.zalvitro.pi.ui.account.publish.MyPublishActivity;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.account.scan.BarcodeScanningActivity;
import com.zalvitro.pi.ui.account.setting.SettingActivity;
import com.zalvitro.pi.ui.account.taskcenter.TaskCenterActivity;
import com.zalvitro.pi.ui.invite.InviteGateActivity;
import com.zalvitro.pi.ui.maintenance.MaintenanceActivity;
import com.zalvitro.pi.ui.order.center.UserOrderActivity;
import com.zalvitro.pi.ui.web.WebSecondActivity;
import com.zalvitro.pi.utils.LoginUtils;

import io.reactivex.Observable;
import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService;
import unnamed.ResponseCallback;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.ApiService2;
import unnamed.PointApi;
import androidx.lifecycle.MutableLiveData;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;
import unnamed.UserSession;
import unnamed.RequestBuilder;

public class MyViewModel extends BaseViewModel {

    public ObservableField<String> title = new ObservableField<>();
    /**
     * Starts with the login label.
     */
    public ObservableField<String> userName = new ObservableField<>(BaseApplication.getInstance().getString(R.string.login));
    public ObservableField<String> statusText = new ObservableField<>();
    public ObservableField<String> userId = new ObservableField<>();

    public ObservableField<String> roleText = new ObservableField<>(BaseApplication.getInstance().getString(R.string.glj));
    public ObservableField<String> levelText = new ObservableField<>();
    public ObservableField<String> carName = new ObservableField<>();

    public ObservableField<Boolean> isEnabled = new ObservableField<>(false);

    public ObservableField<String> userStatus = new ObservableField<>();
    public ObservableField<Boolean> isVisible = new ObservableField<>(false);
    public ObservableField<Context> context = new ObservableField<>();
    public ObservableField<Activity> activity = new ObservableField<>();
    public ObservableField<String> pointText = new ObservableField<>();

    /**
     * Base address for webCommand; the query string is appended to it each time the page opens.
     */
    public ObservableField<String> webUrl = new ObservableField<>("");

    /**
     * Filled by statusCommand and exposed to the view only through getStatusResult.
     */
    private final MutableLiveData<String> statusResult = new MutableLiveData<>();

    public MyViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Static binding helper: Glide loads the path into the view cropped to a circle, showing the
     * default round photo until the image arrives.
     */
    public static void loadImage(final ImageView imageView, String path) {
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_photo_circle).circleCrop();
        Glide.with(imageView.getContext())
                .load(path)
                .apply(options)
                .into(imageView);
    }

    //查询用户状态，结果发送到statusResult
    public BindingCommand statusCommand = new BindingCommand<Void>(() -> {
        // A logged-in user's registration status is posted into statusResult; anyone else is sent
        // to login.
        if (UserSession.iamLoggedIn()) {
            getUserStatus(statusResult::setValue);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    });

    public BindingCommand faqCommand = new BindingCommand<Void>(() -> {
        Bundle bundle = new Bundle();
        // The FAQ address is the server base from RetrofitClient plus a fixed page path, opened
        // with a fixed title and no login check.
        bundle.putString("web_url", RetrofitClient.getYudoUrl() + "res/sharePage/ownerProblem.html");
        bundle.putString("web_url_title", "常见问题");
        startActivity(WebActivity.class, bundle);
    });

    public BindingCommand publishCommand = new BindingCommand<Void>(() -> {
        if (UserSession.iamLoggedIn()) {
            startActivity(MyPublishActivity.class);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    });

    //加载网址
    public BindingCommand webCommand = new BindingCommand<Void>(() -> {
        // The network is checked first, so an offline tap only shows a toast, even for a
        // logged-out user.
        if (!NetworkUtil.isNetworkAvailable(context.get())) {
            ToastUtils.showWarningShort(R.string.no_network);
            return;
        }
        if (!TextUtils.isEmpty(UserSession.getToken())) {

            // Stores the current userId in preferences before the page opens.
            SPUtils.getInstance().put("userId", userId.get());
            Bundle bundle = new Bundle();
            // The query is appended to webUrl: with base B, userId 42 and vin V1 the page gets
            // B?userId=42&vin=V1.
            bundle.putString("webUrl", webUrl.get() + "?userId=" + userId.get() + "&vin=" + UserSession.getVinCode());
            startActivity(WebSecondActivity.class, bundle);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    });
    //点击积分签到按钮
    public BindingCommand pointSignCommand = new BindingCommand<Void>(() -> {
        // Uses the same offline and token checks as webCommand, then starts the point sign
        // request.
        if (!NetworkUtil.isNetworkAvailable(context.get())) {
            ToastUtils.showWarningShort(R.string.no_network);
            return;
        }
        if (!TextUtils.isEmpty(UserSession.getToken())) {
            requestPointSign(4);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    });

    //点击任务中心按钮
    public BindingCommand taskCenterCommand = new BindingCommand<Void>(() -> {
        if (UserSession.iamLoggedIn()) {
            startActivity(TaskCenterActivity.class);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    });
    //点击邀请有奖按钮
    public BindingCommand inviteCommand = new BindingCommand<Void>(() -> {
        if (UserSession.iamLoggedIn()) {
            startActivity(InviteGateActivity.class);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    });

    //点击订单按钮
    public BindingCommand orderCommand = new BindingCommand<Void>(() -> {
        if (UserSession.iamLoggedIn()) {
            startActivity(UserOrderActivity.class);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    });
    //点击地址管理按钮
    public BindingCommand addressCommand = new BindingCommand<Void>(() -> {
        if (UserSession.iamLoggedIn()) {
            startActivity(AddressListActivity.class);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    });
    //汽车保养
    public BindingCommand maintenanceCommand = new BindingCommand<Void>(() -> {
        if (UserSession.iamLoggedIn()) {
            // Car binding is a per-user preference flag keyed bind_car plus the user id, so user
            // 42 reads bind_car42. It defaults to false, and without it only a toast appears.
            boolean carBound = SPUtils.getInstance().getBoolean("bind_car" + UserSession.getUserId(), false);
            if (carBound) {
                startActivity(MaintenanceActivity.class);
            } else {
                ToastUtils.showWarningShort("您暂无蓝岸车辆哦~");
            }
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    });

    //点击路书收藏
    public BindingCommand roadSaveCommand = new BindingCommand(() -> {
        if (UserSession.iamLoggedIn()) {
            startActivity(RoadSaveActivity.class);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }

    });

    //点击进入个人信息页面
    public BindingCommand profileCommand = new BindingCommand(() -> {
        if (UserSession.iamLoggedIn()) {
            Bundle bundle = new Bundle();
            // Opens the profile screen in self mode for the current user id.
            bundle.putBoolean("extra_is_self", true);
            bundle.putString("user_id", UserSession.getUserId());
            startActivity(ProfileActivity.class, bundle);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    });

    //点击进入设置界面
    public BindingCommand settingCommand = new BindingCommand(() -> {
        Bundle bundle = new Bundle();
        // Passes the title field to SettingActivity under the key a.
        bundle.putString("a", title.get());
        if (!TextUtils.isEmpty(UserSession.getToken())) {
            startActivity(SettingActivity.class, bundle);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    });

    //点击扫码按钮
    public BindingCommand scanCommand = new BindingCommand<Void>(() -> {
        if (!TextUtils.isEmpty(UserSession.getToken())) {
            startActivity(BarcodeScanningActivity.class);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    });

    //点击进入关注
    public BindingCommand followingCommand = new BindingCommand(() -> {
        if (UserSession.iamLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_is_self", true);
            // The following entry sends 1 under extra_follower_or_following; the follower entry
            // below sends 2.
            bundle.putInt("extra_follower_or_following", 1);
            startActivity(FollowerUserActivity.class, bundle);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    });

    //点击进入粉丝
    public BindingCommand followerCommand = new BindingCommand(() -> {
        if (UserSession.iamLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("extra_is_self", true);
            bundle.putInt("extra_follower_or_following", 2);
            startActivity(FollowerUserActivity.class, bundle);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    });
    //"赞"点击
    public BindingCommand likeCommand = new BindingCommand(() -> {
        if (UserSession.iamLoggedIn()) {
            Bundle bundle = new Bundle();
            // The user id is passed as a string via String.valueOf.
            bundle.putString("user_id", String.valueOf(UserSession.getUserId()));
            bundle.putBoolean("extra_is_self", true);
            startActivity(LikeActivity.class, bundle);
        } else {
            LoginUtils.loginWithFinishToCurrent();
        }
    });

    ResponseCallback listener;

    /**
     * Holds a single callback; a later call replaces the earlier one.
     */
    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }

    /**
     * Returns a fresh LiveData on each call, set to the response body on success and to null on
     * any error, so observers must handle null. Completion closes the dialog.
     */
    protected MutableLiveData<VehicleListEntity> requestVehicleList() {
        final MutableLiveData<VehicleListEntity> result = new MutableLiveData<>();
        Observable<BaseResponse<VehicleListEntity>> observable = RetrofitClient.getInstance().create(ApiService.class).reqVehicleList();
        observable.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))       //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())             //线程调度
                .compose(RxUtils.exceptionTransformer())                  //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> result.setValue(response.getBody()), throwable -> result.setValue(null), this::dismissDialog);
        return result;
    }

    @SuppressLint("CheckResult")
    public void getUserStatus(ResultCallback3<String> callback) {
        Observable<BaseResponse<StatusResponse>> observable = RetrofitClient.getInstance().create(ApiService.class).getUserStatus();
        observable.compose(RxUtils.bindToLifecycle(getLifecycleProvider()))       //请求与View周期同步
                .compose(RxUtils.schedulersTransformer())             //线程调度
                .compose(RxUtils.exceptionTransformer())                  //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(disposable -> {
                })
                .subscribe(response -> {
                    KLog.e("message : ", response.getCode() + "->" + response.getMessage());
                    if (response.getCode() == 0) {
                        callback.accept(response.getBody().getRegStatus());
                    } else {
                        callback.accept("-1");
                    }
                }, throwable -> {
                    try {
                        dismissDialog();
                        callback.accept("-1");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, () -> {
                    dismissDialog();
                });
    }

    public MutableLiveData<String> getStatusResult() {
        return statusResult;
    }

    /**
     * 刷新个人用户信息
     */
    @SuppressLint("CheckResult")
    void reqUserInfo() {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class).reqUserInfo())
                .setObserver(new UserInfoObserver(this))
                .build();
    }

    /**
     * Failures while building the request are only printed; the tag goes to PointSignObserver.
     */
    public void requestPointSign(int requestTag) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class).requestPointSign())
                    .setObserver(new PointSignObserver(this, requestTag))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Failures while building the request are only printed; the tag goes to TaskCenterObserver.
     */
    public void requestTaskCenterInfo(int requestTag) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(PointApi.class).requestTaskCenterInfo())
                    .setObserver(new TaskCenterObserver(this, requestTag))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @SuppressLint("CheckResult")
    public void getShowFlow(int reqTag) {
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService2.class).getShowFlow())
                .setObserver(new IsShowFlowObserver(this, reqTag))
                .build();
    }
}
