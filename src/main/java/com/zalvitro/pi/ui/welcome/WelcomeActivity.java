/*
 * A splash screen that plays a welcome GIF once while startup requests run, then opens
 * MainActivity. If the user has agreed, it starts the version, buy-car icon and entrance requests.
 * A logged-in user is auto-logged in first, and then either user status is fetched or the banner
 * is loaded. The isNetReady and isGifReady flags let the network path and the GIF callback each
 * record that they have finished. goToMainActivity is reached from several of these paths.
 */
package com.zalvitro.pi.ui.welcome;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.StatusResponse;
import com.zalvitro.pi.model.community.BannerResponse;
import com.zalvitro.pi.model.event.PrivacyAgreeEvent;
import com.zalvitro.pi.ui.home.MainActivity;
import com.zalvitro.pi.utils.LoginUtils;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.http.NetworkUtil;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResponseCallback;
import unnamed.UserSession;
import unnamed.ActivityWelcomeBinding;

public class WelcomeActivity extends BaseActivity<ActivityWelcomeBinding, WelcomeViewModel> implements ResponseCallback {
    // 动图播放完成回调
    public interface GifPlayCallback {
        void gifPlayComplete();
    }

    /**
     * Set when a network path finishes while the GIF is still playing.
     */
    private boolean isNetReady = false;
    private boolean isGifReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent flag test passes or no view model exists, the activity closes without
        // binding the listener or starting any request.
        if ((0x00400000 & this.getIntent().getFlags()) != 0 || null == viewModel) {
            //如果用户不处于第一个activity，则不需要进入该activity
            finish();
            return;
        }
        LoginUtils.setLoginOut(true);
        viewModel.bindListener(this);
        // getNewVersion reads the package version through this activity reference, so it is set
        // before the requests below start.
        viewModel.activity.set(this);
        if (UserSession.getUserAgree()) {
            viewModel.getNewVersion();
            viewModel.reqBuyCarIconData();
            viewModel.getShowEntrance();
        }
        // For a logged-in user the banner waits until auto-login fails or the user status shows no
        // bound car.
        if (UserSession.iamLoggedIn()) {
            viewModel.autoLogin().observe(this, success -> {
                if (success) {
                    viewModel.getUserStatus();
                } else {
                    loadBanner();
                }
            });
        } else {
            loadBanner();
        }
    }

    private void loadBanner() {
        if (viewModel == null) return;
        // Without user agreement no banner is requested and this path never navigates; the GIF
        // callback does that instead.
        if (!UserSession.getUserAgree()) return;
        viewModel.loadAppBanner();
        // A null list means the request failed or returned a non-zero code, so navigation goes
        // ahead without saving anything.
        viewModel.getAppBanner().observe(this, data -> {
            if (data != null) {
                // 请求成功
                saveBannerData(data);
                if (isGifReady) {
                    goToMainActivity();
                } else {
                    isNetReady = true;
                }
            } else {
                goToMainActivity();
            }
        });
    }

    private void saveBannerData(List<BannerResponse.BannerData> bannerDataList) {
        Gson gson = new Gson();
        // The list is kept as a single JSON string under banner_data.
        String json = gson.toJson(bannerDataList);
        SPUtils.getInstance().put("banner_data", json);
    }

    private void goToMainActivity() {
        // Both the GIF callback and the startup replies lead here; only the first one navigates.
        if (isFinishing()) return;
        Bundle bundle = new Bundle();
        bundle.putInt("p", 2);
        startActivity(MainActivity.class, bundle);
        finish();
    }

    @Override
    public void onResponseFailure(int flag, Object data) {
        goToMainActivity();
    }

    /**
     * Called on code 0 from the status reply. If hasBindCar is 1, it records true for this user
     * and then follows or waits for the GIF. Any other value records false and loads the banner
     * first. For example, user id 42 gives the key bind_car42.
     */
    @Override
    public void onResponseSuccess(int flag, Object data) {
        if (!ObjectUtils.isEmpty(data)) {
            StatusResponse statusResponse = (StatusResponse) data;
            if (statusResponse.getHasBindCar() == 1) {
                //表示有绑定车辆
                SPUtils.getInstance().put("bind_car" + UserSession.getUserId(), true);
                if (isGifReady) {
                    goToMainActivity();
                } else {
                    isNetReady = true;
                }
            } else {
                SPUtils.getInstance().put("bind_car" + UserSession.getUserId(),
                        false);
                loadBanner();
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    /**
     * Accepts any model that Glide can load. The listener fires the callback about one loop after
     * the GIF is ready.
     */
    public static void loadOneTimeGif(Context context, Object model, ImageView imageView, GifPlayCallback callback) {
        Glide.with(context)
                .asGif() // 确保按GIF加载
                .load(model) // 可以是URL, File或资源索引
                .listener(new GifReadyListener(imageView, callback))
                .into(imageView); // 设置目标ImageView
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, so the GIF plays again when the activity comes back to the
        // foreground. With no network, the callback goes straight to MainActivity.
        loadOneTimeGif(this, R.mipmap.welcome_gif, binding.ivGif, () -> {
            if (!NetworkUtil.isNetworkAvailable(this)) {
                goToMainActivity();
                return;
            }
            if (isNetReady) {
                goToMainActivity();
            } else {
                isGifReady = true;
                goToMainActivity();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void PrivacyAgree(PrivacyAgreeEvent event) {
    }
}
