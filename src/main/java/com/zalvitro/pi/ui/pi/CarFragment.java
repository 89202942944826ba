/*
 * Shows the car home screen and switches between two layouts. Logged-out users and users with no
 * bound car see a promotional banner with purchase and store panels in showBanner. Users with a
 * bound car see live status, battery, position and nearby charge points. Every server call goes
 * through viewModel with an integer request code, and the result comes back through
 * onResponseSuccess or onResponseFailure. Those methods branch on that code, update shared fields
 * such as mVehicleResponse, powerInfoResponse and the already_* flags, and chain follow-up
 * commands, for example 0 → 100 → 101 → 102. Polling is driven by delayed mHandler messages that
 * checkNowStatus and onLogin queue and onDestroy clears.
 */
package com.zalvitro.pi.ui.pi;

import android.annotation.SuppressLint;
import android.app.Service;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.StatusResponse;
import com.zalvitro.pi.model.buycar.CarLoanPlan;
import com.zalvitro.pi.model.buycar.CarOrderDetail;
import com.zalvitro.pi.model.community.BannerResponse;
import com.zalvitro.pi.model.event.CityEvent;
import com.zalvitro.pi.model.event.LoginEvent;
import com.zalvitro.pi.model.event.ReconnectMqttEvent;
import com.zalvitro.pi.model.event.ResumeEvent;
import com.zalvitro.pi.model.event.UpdateVehicleInfoEvent;
import com.zalvitro.pi.model.event.VehicleInfoEvent;
import com.zalvitro.pi.model.personalcenter.VehicleListEntity;
import com.zalvitro.pi.model.reservation.ReserveShops;
import com.zalvitro.pi.model.vehicle.AddressResponse;
import com.zalvitro.pi.model.vehicle.OnLineResponse;
import com.zalvitro.pi.model.vehicle.PowerInfoResponse;
import com.zalvitro.pi.model.vehicle.SceneResponse;
import com.zalvitro.pi.model.vehicle.VehicleResponse;
import com.zalvitro.pi.ui.account.modify.gesture.ModifyGestureActivity;
import com.zalvitro.pi.ui.account.rules.WebActivity;
import com.zalvitro.pi.ui.account.sendcode.SendCodeActivity;
import com.zalvitro.pi.ui.buycar.BuyCarActivity;
import com.zalvitro.pi.ui.control.ControlActivity;
import com.zalvitro.pi.ui.enclosure.EnclosureNewActivity;
import com.zalvitro.pi.ui.scene.SceneActivity;
import com.zalvitro.pi.ui.trydrive.TryDriveActivity;
import com.zalvitro.pi.utils.NumberUtils;
import com.zalvitro.pi.utils.DateTextUtils;
import com.zalvitro.pi.views.CarBannerButtomView;
import com.zalvitro.pi.views.popup.GesturePopup;
import com.zalvitro.pi.views.popup.NormalPopup;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.FragmentCarBinding;
import unnamed.ChargePointAdapter;
import unnamed.HomeBannerAdapter;
import unnamed.RemoteControlListener;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;
import unnamed.UserSession;

/**
 * @description 爱车
 */
public class CarFragment extends BaseFragment<FragmentCarBinding, CarViewModel> implements ResponseCallback {
    /**
     * Recomputed from UserSession.compareTimesToSystemTime() after each successful verification.
     * When true, the action goes through showGesturePopup; when false, the command is sent
     * directly.
     */
    boolean mBoolNeedGesture = true;
    /**
     * Latest vehicle status. It is set by a request 99 success or by an MQTT JSON event, and
     * cleared by a 99 failure. While it is null, the remote-control guards treat the car as
     * offline.
     */
    private VehicleResponse mVehicleResponse;
    /**
     * Set by a code 13 success and reset to null by a 13 failure. Null, or a remaining power of 0,
     * blocks every remote action in setClick.
     */
    private PowerInfoResponse powerInfoResponse;
    /**
     * Copy of the vehicle's carState, or "" when that is empty. It is forwarded to
     * EnclosureNewActivity under "car_status".
     */
    private String mCarStatus = "";
    /**
     * Stays false until setCarName finds a default vehicle. The logged-out path of checkNowStatus
     * and onLogin set it back to false so the name is fetched again.
     */
    private boolean isSetCarName = false;
    /**
     * True when the vehicle reports getIsNeedWakeUp() == 1. It gates every wakeUpCar(16) call and
     * decides whether checkNowOnLineStatus shows any wake-state view.
     */
    private boolean isNeedWakeUp = false;
    /**
     * Derived from lowBeam == 1 in updateCarStatus. A success of code 11 sets it to true and a
     * success of code 12 sets it to false.
     */
    private boolean already_open_light;//灯光状态
    /**
     * Derived from airOpen == 1 in updateCarStatus. Code 7 success sets it to true and code 10
     * success sets it to false.
     */
    private boolean already_open_air;//空调状态
    /**
     * Derived from leftupLoc == 1 in updateCarStatus. Code 4 success sets it to true and code 3
     * success sets it to false.
     */
    private boolean already_lock;//车门状态
    /**
     * Taken from isWakeing() on repositioning status updates and overwritten by code 16 results:
     * online status 1 sets it to true, and status 0 or 2 sets it to false.
     */
    private boolean isWakeUping;//唤醒状态

    /**
     * Guard so that the CHARGE message is queued only while this is false, and not on every power
     * poll that reports charging.
     */
    boolean isCharge = false;

    /**
     * Latch: the first 99 or 13 success switches to the main layout, and later polls skip that
     * work. Any failure resets it, so the next success switches again.
     */
    private boolean isShowCar = false;

    /**
     * Full store list from loadAllStores. It is pushed into the bottom view as soon as the view
     * exists, or later by showBanner.
     */
    private List<ReserveShops.ReserveShop> reserveShopsList;

    /**
     * These store fields come from the first store of the city search. They are reused in the
     * try-drive bundle and replayed into carBannerButtomView when showBanner creates it.
     */
    private String locationAddress;//门店省市

    private String storeName;//门店名称

    private String storeAddress;//门店地址

    private String longitude;//经度

    private String latitude;//纬度

    private long storeId;//门店id

    /**
     * One listener instance shared by viewModel.bindRemoteListener and every GesturePopup, so
     * commands confirmed in a popup report through the same path.
     */
    private final RemoteControlListener mIRemoteListener = new RemoteGestureHandler(this);

    /**
     * Kept as a field so that a later code 13 success reporting "not charging" can dismiss the
     * stop-charge popup if it is still open.
     */
    private NormalPopup normalPopup;

    /**
     * Latch so the charge-point list is requested at most once per fragment instance, and only
     * after both stored coordinates are present.
     */
    private boolean isReqChargePoint = false;

    /**
     * Created once in initBanner. Its isUpdateLoad() flag is true while default banner data is
     * shown, which makes checkNowStatus ask for banners again.
     */
    HomeBannerAdapter mCarBannerAdapter;

    /**
     * Scene parameters from the fragment arguments or from an EventBus post. They decide the light
     * commands in the 100/300 chains, and when this is null those chains stop at 100 or 300.
     */
    SceneResponse mSceneResponse;

    /**
     * What codes 0, 1 and 2 trigger lives in CarPollHandler. Here they are only queued with delays
     * (CHARGE 500 ms, REQ_CURRENT_STATUS 5000 or 30000 ms, REQ_REFRESH_BANNER 10000 ms) and
     * removed in onDestroy.
     */
    static final int CHARGE = 0;

    static final int REQ_CURRENT_STATUS = 1;

    static final int REQ_REFRESH_BANNER = 2;

    /**
     * Carries all three message kinds. onDestroy empties it and sets it to null.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new CarPollHandler(this);


    /**
     * Shown again: refresh without queuing a poll. Hidden: stop the banner.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            checkNowStatus(false);
        } else {
            // Stops banner auto-scrolling while the fragment is hidden. Nothing restarts it here;
            // showBanner does when it shows the banner again.
            binding.bannerView.stop();
        }

    }

    /**
     * Refreshes the screen depending on login state. With isReq true it also queues the next poll.
     * For example, logged out with no pending message: REQ_REFRESH_BANNER after 10000 ms. Logged
     * in with UserSession.isA101() true: REQ_CURRENT_STATUS after 5000 ms; other car types wait
     * 30000 ms.
     */
    private void checkNowStatus(boolean isReq) {
        // An empty token is the logged-out path: only banners are refreshed and the banner layout
        // is shown.
        if (TextUtils.isEmpty(UserSession.getToken())) {
            isSetCarName = false;
            // Banners are reloaded only while the adapter still shows its default data.
            if (mCarBannerAdapter.isUpdateLoad()) {
                viewModel.loadAppBanner();
            }
            if (isReq) {
                // The hasMessages check keeps repeated calls from stacking several banner-refresh
                // messages.
                if (!mHandler.hasMessages(REQ_REFRESH_BANNER)) {
                    mHandler.sendEmptyMessageDelayed(REQ_REFRESH_BANNER, 10 * 1000);
                }
            }
            showBanner();
        } else {
            // The per-user bound-car flag is cached in SPUtils. Code 15 responses write it, so the
            // layout can switch before the status reply arrives.
            if (SPUtils.getInstance().getBoolean("bind_car" + UserSession.getUserId(), false)) {
                binding.bannerView.stop();
                binding.bannerView.setVisibility(View.GONE);
                binding.scrollSecond.setVisibility(View.GONE);
                binding.scrollMain.setVisibility(View.VISIBLE);
                binding.layoutFifteenth.setVisibility(View.GONE);//已购车并且绑定车显示充电点信息
                getChargePointList();
            }
            // Asks for an MQTT reconnect 5000 ms later through the view's message queue.
            binding.scrollMain.postDelayed(() -> EventBus.getDefault().post(new ReconnectMqttEvent()), 1000 * 5);
            // Codes 15 (user status), 13 (power info) and 99 (vehicle status) come back through
            // onResponseSuccess or onResponseFailure, which update the layout.
            viewModel.getUserStatus(15);
            viewModel.reqPowerInfo(13, "1");
            viewModel.requestVehicleStatus(99);

            if (isReq) {
                // The poll interval is 5000 ms when UserSession.isA101() or isA301() is true,
                // otherwise 30000 ms.
                mHandler.sendEmptyMessageDelayed(REQ_CURRENT_STATUS, UserSession.isA101() || UserSession.isA301() ? 5000 : 30000);
            }
            // setCarName registers a new observer on each call while no default vehicle has been
            // found yet.
            if (!isSetCarName) {
                setCarName();
            }
            checkNowOnLineStatus();
            if (mCarBannerAdapter.isUpdateLoad()) {
                viewModel.loadAppBanner();
            }
        }
    }

    /**
     * Parses the banner JSON cached under "banner_data". Callers treat a null or empty result as
     * "no cached banners".
     */
    private List<BannerResponse.BannerData> getBannerData() {
        String banners = SPUtils.getInstance().getString("banner_data", "");
        return new Gson().fromJson(banners, new BannerListTypeToken(this).getType());
    }

    /**
     * Both stored coordinates must be non-empty. Note the argument order: longitude comes before
     * latitude.
     */
    private void getChargePointList() {
        String lat = SPUtils.getInstance().getString("currentLat");
        String log = SPUtils.getInstance().getString("currentLnt");
        if (!isReqChargePoint && !TextUtils.isEmpty(lat) && !TextUtils.isEmpty(log)) {
            isReqChargePoint = true;
            viewModel.requestChargePointList(17, log, lat, 0);
        }
    }

    /**
     * Builds the adapter and indicator only on the first call. Cached banners replace the defaults
     * and cancel any pending refresh message; with no cache, the default data is shown with the
     * reload flag set. A fresh banner request and observer follow on every call. A non-null result
     * replaces the data and a null result falls back to the defaults.
     */
    private void initBanner() {
        if (mCarBannerAdapter == null) {
            mCarBannerAdapter = new HomeBannerAdapter(null, this);
            binding.bannerView.setAdapter(mCarBannerAdapter);
            binding.bannerView.setIndicator(new RectangleIndicator(getContext()));
            binding.bannerView.setIndicatorWidth(BannerUtils.dp2px(4),
                    BannerUtils.dp2px(18f));
            binding.bannerView.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0,
                    BannerUtils.dp2px(22)));
            binding.bannerView.setIndicatorHeight(BannerUtils.dp2px(4f));
            binding.bannerView.setIndicatorSpace(BannerUtils.dp2px(5f));
            binding.bannerView.setIndicatorRadius(BannerUtils.dp2px(2f));
            if (getBannerData() != null && getBannerData().size() > 0) {
                mCarBannerAdapter.updateLoad(false);
                mHandler.removeMessages(REQ_REFRESH_BANNER);
                mCarBannerAdapter.updateData(getBannerData(), true);
                // Jumps to page index 1 without animation, so the freshly loaded list does not
                // animate in.
                binding.bannerView.setCurrentItem(1, false);
            } else {
                mCarBannerAdapter.updateLoad(true);
                mCarBannerAdapter.updateData(mCarBannerAdapter.getDefaultData(), false, true);
            }
        }

        viewModel.loadAppBanner();
        // The observer's branches mirror the cache branches above, so remote data and cached data
        // end in the same adapter state.
        viewModel.getAppBanner().observe(this, datas -> {
            if (datas != null) {
                mCarBannerAdapter.updateLoad(false);
                mHandler.removeMessages(REQ_REFRESH_BANNER);
                mCarBannerAdapter.updateData(datas, true);
                binding.bannerView.setCurrentItem(1, false);
            } else {
                mCarBannerAdapter.updateLoad(true);
                mCarBannerAdapter.updateData(mCarBannerAdapter.getDefaultData(), false, true);
            }
        });
    }

    private void initStoreData() {
        // Searches stores in the cached city, or in a fixed default city when none is cached.
        // onCityEvent repeats the same search.
        viewModel.searchStores(SPUtils.getInstance().getString("locationCity", "莆田"));
//      门店列表信息
        viewModel.getReserveShopsResult().observe(this, reserveShops -> {
            if (reserveShops != null && reserveShops.getReserveShops() != null && reserveShops.getReserveShops().size() > 0) {
                // The observer may fire after viewModel is gone; in that case the result is
                // ignored.
                if (viewModel == null) {
                    return;
                }
                // The first store in the result becomes the default store. Its name, code and id
                // are persisted under the maintenance_store_*_default keys for other screens.
                ReserveShops.ReserveShop storeBean = reserveShops.getReserveShops().get(0);
                storeId = storeBean.getId();
                storeName = storeBean.getStoreName();
                storeAddress = storeBean.getAddress();
                locationAddress = storeBean.getProvince() + storeBean.getCity();
                latitude = storeBean.getLatitude();
                longitude = storeBean.getLongitude();
                SPUtils.getInstance().put("maintenance_store_default", storeName); // 默认门店名称
                SPUtils.getInstance().put("maintenance_store_code_default", storeBean.getStoreCode()); // 默认门店Code
                SPUtils.getInstance().put("maintenance_store_id_default", String.valueOf(storeId));  // 默认门店id
                // The bottom view may not exist yet. showBanner replays these fields once it is
                // created.
                if (carBannerButtomView != null) {
                    carBannerButtomView.setStoreData(storeName, storeAddress, locationAddress, storeId, latitude, longitude);
                }
            }
        });
        viewModel.loadAllStores();
        // Only non-empty full lists replace reserveShopsList, so an empty reply keeps the previous
        // list.
        viewModel.getReserveAllShopsResult().observe(this, reserveShopsAll -> {
            if (reserveShopsAll != null && reserveShopsAll.getReserveShops() != null && reserveShopsAll.getReserveShops().size() > 0) {
                if (viewModel == null) {
                    return;
                }
                reserveShopsList = reserveShopsAll.getReserveShops();
                if (carBannerButtomView != null) {
                    carBannerButtomView.setStoreList(reserveShopsList);
                }
            }
        });
    }

    /**
     * Issues the next step of a remote-control chain, with the same branches onResponseSuccess
     * uses. 100 sends 101 either as a flash-light command or as a plain remote control. 101 sends
     * 102 only when closeLamp is "1". 300 and 301 do the same with the alarm fields. For example,
     * req 300 with alarmLampStatus "1" sends requestCarLampFlashLight(301, ...). A null
     * mSceneResponse sends nothing.
     */
    final void sendContinueOrders(int req) {
        String token = UserSession.getRemoteControl();
        switch (req) {
            case 100:
                if (mSceneResponse != null) {
                    if (!TextUtils.isEmpty(mSceneResponse.getAlarmLamp()) && mSceneResponse.getAlarmLamp().equals("1")) {
                        viewModel.requestCarLampFlashLight(101, mSceneResponse.getAlarmLamp(), mSceneResponse.getAlarmLampTime(), token);//闪灯设置
                    } else {
                        viewModel.reqRemoteControl(101);//闪灯设置
                    }
                }
                break;
            case 101:
                if (mSceneResponse != null && !TextUtils.isEmpty(mSceneResponse.getCloseLamp()) && mSceneResponse.getCloseLamp().equals("1")) {
                    // The second argument is "0" when UserSession.isA101() or isA301() is true,
                    // otherwise "1". The same rule appears in every lamp-condition call.
                    viewModel.requestCarLampCondition(102, UserSession.isA101() || UserSession.isA301() ? "0" : "1", mSceneResponse.getCloseLamp(), mSceneResponse.getCloseLampTime(), token);//离车关灯
                }
                break;
            case 300:
                if (mSceneResponse != null) {
                    if (!TextUtils.isEmpty(mSceneResponse.getAlarmLampStatus()) && mSceneResponse.getAlarmLampStatus().equals("1")) {
                        viewModel.requestCarLampFlashLight(301, mSceneResponse.getAlarmLampStatus(), mSceneResponse.getAlarmLampLong(), token);//报警
                    } else {
                        viewModel.reqRemoteControl(301);//报警
                    }
                }
                break;
            case 301:
                if (mSceneResponse != null && !TextUtils.isEmpty(mSceneResponse.getCloseLampStatus()) && mSceneResponse.getCloseLampStatus().equals("1")) {
                    viewModel.requestCarLampCondition(302, UserSession.isA101() || UserSession.isA301() ? "0" : "1", mSceneResponse.getCloseLampStatus(), mSceneResponse.getCloseLampLong(), token);//离车关灯
                }
                break;
            default:
                break;
        }
    }


    /**
     * Observes the vehicle list and applies every entry whose isDefault is 1: name, image and
     * scene-row visibility. If several entries match, the last one wins. isSetCarName becomes true
     * only when a match exists.
     */
    private void setCarName() {
        viewModel.loadVehicleList().observe(this, vehicleList -> {
            if (vehicleList != null && vehicleList.getVehicleInfoList() != null && vehicleList.getVehicleInfoList().size() > 0) {
                for (VehicleListEntity.VehicleInfo info : vehicleList.getVehicleInfoList()) {
                    if (info.getIsDefault() == 1) {
                        binding.textThird.setText(info.getCarTypeName());
                        Glide.with(BaseApplication.getInstance()).load(info.getVehicleTypeImage()).into(binding.iconThird);
                        isSetCarName = true;
                        binding.layoutThirteenth.setVisibility(info.getIsIntelligenceScene() == 1 ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });
    }


    /**
     * One debounced listener (500 ms) serves all listed views and dispatches on view id. Every
     * remote action uses the same guard order: vibrate 40 ms, require a gesture (otherwise open
     * ModifyGestureActivity), require power above 0, require the car online, require carState "0",
     * and only then verify the gesture.
     */
    private void setClick() {
        ClickUtils.applyGlobalDebouncing(new View[]{binding.layoutSecond, binding.textSixth, binding.layoutTwelfth, binding.layoutFirst,
                binding.layoutSixth, binding.layoutFifth, binding.layoutFourth, binding.iconFifth, binding.iconFirst,
                binding.iconSixth, binding.textThirteenth, binding.textFirst, binding.textSixteenth, binding.iconSeventh}, 500, view -> {
                    if (view.getId() == R.id.ll_dress_layout) {
                        Bundle bundle = new Bundle();
                        // Missing responses are sent as 0 for online status and remaining power,
                        // so the enclosure screen always receives both ints.
                        bundle.putString("car_status", mCarStatus);
                        //控制参数需要传递
                        bundle.putSerializable("SceneResponse", mSceneResponse);
                        bundle.putInt("OnlineStatus", mVehicleResponse == null ? 0 : mVehicleResponse.getOnLineStatus());
                        bundle.putInt("powerInfoResponse", powerInfoResponse == null ? 0 : powerInfoResponse.getRemainPower());
                        bundle.putString("car_position", binding.textTenth.getText().toString());
                        startActivity(EnclosureNewActivity.class, bundle);
                    }
                    if (view.getId() == R.id.tv_buy) {
                        // Logged-in users first have their orders fetched with code 1001. The
                        // pending-order popup and the buy action are handled in onResponseSuccess.
                        if (UserSession.iamLoggedIn()) {
                            viewModel.reqMyCarOrderList(1001);
                        } else {//未登录
                            startActivity(BuyCarActivity.class);
                        }
                    }
                    if (view.getId() == R.id.iv_quesition) {
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url", RetrofitClient.getYudoUrl() + "res/sharePage/myProblem.html");
                        bundle.putString("web_url_title", "常见问题");
                        startActivity(WebActivity.class, bundle);
                    }
                    if (view.getId() == R.id.tv_try_drive) {
                        Bundle bundle = new Bundle();
                        bundle.putString("maintenance_store", storeName);
                        bundle.putString("maintenance_store_id", String.valueOf(storeId));
                        bundle.putString("maintenance_location_address", locationAddress);
                        startActivity(TryDriveActivity.class, bundle);
                    }
                    // Confirming (index 1) sends reqCharge(14, "0", "0") and keeps the popup open
                    // with new content. A code 14 success then re-requests power info. Any other
                    // index just dismisses the popup.
                    if (view.getId() == R.id.tv_close_charge) {//充电
                        normalPopup = new NormalPopup(getActivity(), BaseApplication.getInstance().getString(R.string.pop_batter_restart), getString(R.string.pop_batter_restart_content), false, 0, 0);
                        normalPopup.setClick(index -> {
                            if (index == 1) {
                                viewModel.reqCharge(14, "0", "0");
                                normalPopup.setNewContent();
                            } else {
                                normalPopup.dismiss();
                            }
                        });
                        normalPopup.showPopupWindow();
                    }

                    if (view.getId() == R.id.rl_scence) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("SceneResponse", mSceneResponse);
                        startActivity(SceneActivity.class, bundle);
                    }

                    if (view.getId() == R.id.tv_offline) {
                        // With no power data, or at 0 %, the wake-up offer is replaced by the
                        // offline text, and the other wake-state views are hidden.
                        if (powerInfoResponse == null || powerInfoResponse.getRemainPower() == 0) {
                            me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort(BaseApplication.getInstance().getResources().getString(R.string.toast_popup));
                            binding.textThirteenth.setVisibility(View.VISIBLE);
                            binding.layoutTenth.setVisibility(View.GONE);
                            binding.textFourteenth.setVisibility(View.GONE);
                            return;
                        }
                        NormalPopup popup = new NormalPopup(getActivity(), null, BaseApplication.getInstance().getString(R.string.pop_wake_up), false, 0, 0);
                        popup.setClick(index -> {
                            if (index == 1) {
                                // The wake-up is sent only when confirmed, the vehicle needs
                                // waking and it is reported offline. Any choice closes the popup.
                                if (isNeedWakeUp && viewModel != null && mVehicleResponse != null && mVehicleResponse.getOnLineStatus() == 0) {
                                    viewModel.wakeUpCar(16);
                                }
                            }
                            popup.dismiss();
                        });
                        popup.showPopupWindow();
                    }

                    if (view.getId() == R.id.ll_control_layout) {
                        if (powerInfoResponse == null || powerInfoResponse.getRemainPower() == 0) {
                            me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort(BaseApplication.getInstance().getResources().getString(R.string.toast_popup));
                            return;
                        }
                        // Null vehicle data counts as offline, so the control screen opens only
                        // after a status reply with a non-zero online status.
                        if (mVehicleResponse == null || mVehicleResponse.getOnLineStatus() == 0) {
                            me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort(BaseApplication.getInstance().getResources().getString(R.string.toast_popup2));
                            return;
                        }
                        // Only a carState of exactly "0" passes. Any other value shows a warning
                        // and blocks the action.
                        if (mVehicleResponse != null && !mVehicleResponse.getCarState().equals("0")) {//未静止状态
                            me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort(BaseApplication.getInstance().getResources().getString(R.string.toast_popup1));
                            return;
                        }
                        startActivity(ControlActivity.class);
                    }

                    if (view.getId() == R.id.iv_air || view.getId() == R.id.iv_lock || view.getId() == R.id.iv_light) {//空调、车门锁、灯光
                        mVibrator.vibrate(40);
                        // Without a stored gesture, the user is sent to create one, and the tapped
                        // action is dropped.
                        if (!UserSession.hasGesture()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("a", UserSession.getLoginPhone());
                            bundle.putInt("x", 2);
                            bundle.putInt("y", 2);
                            startActivity(ModifyGestureActivity.class, bundle);
                            return;
                        }
                        if (powerInfoResponse == null || powerInfoResponse.getRemainPower() == 0) {
                            me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort(BaseApplication.getInstance().getResources().getString(R.string.toast_popup));
                            return;
                        }
                        if (mVehicleResponse == null || mVehicleResponse.getOnLineStatus() == 0) {
                            me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort(BaseApplication.getInstance().getResources().getString(R.string.toast_popup2));
                            return;
                        }
                        if (mVehicleResponse != null && !mVehicleResponse.getCarState().equals("0")) {//未静止状态
                            me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort(BaseApplication.getInstance().getResources().getString(R.string.toast_popup1));
                            return;
                        }
                        // Air, lock and light use the toggle mapping in
                        // verifyGestureForAirLockLight. The one-tap views in the next branch use a
                        // fixed index instead.
                        verifyGestureForAirLockLight(view);
                    }
                    if (view.getId() == R.id.ll_one_up_car || view.getId() == R.id.ll_one_search_car || view.getId() == R.id.ll_one_lock_car) {//远程控制
                        mVibrator.vibrate(40);
                        if (!UserSession.hasGesture()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("a", UserSession.getLoginPhone());
                            bundle.putInt("x", 2);
                            bundle.putInt("y", 2);
                            startActivity(ModifyGestureActivity.class, bundle);
                            return;
                        }
                        if (powerInfoResponse == null || powerInfoResponse.getRemainPower() == 0) {
                            me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort(BaseApplication.getInstance().getResources().getString(R.string.toast_popup));
                            return;
                        }
                        if (mVehicleResponse == null || mVehicleResponse.getOnLineStatus() == 0) {
                            me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort(BaseApplication.getInstance().getResources().getString(R.string.toast_popup2));
                            return;
                        }
                        if (mVehicleResponse != null && !mVehicleResponse.getCarState().equals("0")) {//未静止状态
                            me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort(BaseApplication.getInstance().getResources().getString(R.string.toast_popup1));
                            return;
                        }
                        verifyGestureForOneTap(view);
                    }
                });
    }


    /**
     * 空调、车门锁和灯光
     *
     * @param view
     */
    private void verifyGestureForAirLockLight(View view) {
        viewModel.verifyGesture(aBoolean -> {
            // Runs only when verifyGesture yields TRUE; null or false sends nothing. Each position
            // is both the gesture popup position and the request code of the direct command. Lock:
            // 3 unlocks, 4 locks. Air: 10 off, 7 on. Light: 12 off, 11 on. Success of those codes
            // flips the already_* flags.
            if (aBoolean != null) {
                if (aBoolean) {
                    // Recomputed on every verification, so whether a gesture popup is needed can
                    // change between taps.
                    mBoolNeedGesture = UserSession.compareTimesToSystemTime();
                    int position = 0;
                    if (view.getId() == R.id.iv_lock) {//车门锁
                        position = already_lock ? 3 : 4;
                    }
                    if (view.getId() == R.id.iv_air) {//空调
                        position = already_open_air ? 10 : 7;
                    }
                    if (view.getId() == R.id.iv_light) {//灯光
                        position = already_open_light ? 12 : 11;
                    }
                    if (mBoolNeedGesture) {
                        // The popup carries the same position value. Its confirmation reports
                        // through mIRemoteListener and not through the direct calls below.
                        showGesturePopup(position);
                    } else {
                        String token = UserSession.getRemoteControl();
                        if (view.getId() == R.id.iv_light) {//灯光
                            if (already_open_light) {
                                // Turning lights off passes "0", "0" and turning them on passes
                                // "1", "1". Success of 12 or 11 flips already_open_light.
                                viewModel.requestCarLampCondition(12, UserSession.isA101() || UserSession.isA301() ? "0" : "1", "0", "0", token);//关灯
                            } else {
                                viewModel.requestCarLampCondition(11, UserSession.isA101() || UserSession.isA301() ? "0" : "1", "1", "1", token);//开灯
                            }
                        }
                        if (view.getId() == R.id.iv_air) {//空调
                            if (already_open_air) {
                                // Off (code 10) sends all zeros plus "4". On (code 7) sends the
                                // fixed parameter set shown.
                                viewModel.requestCarAirCondition(10, "0", "0", "0", "0", "0", "0", "0", "4", token);//关空调
                            } else {
                                viewModel.requestCarAirCondition(7, "1", "0", "0", "0", "20", "1", "1", "2", token);//开空调
                            }
                        }
                        if (view.getId() == R.id.iv_lock) {//车门锁
                            if (already_lock) {
                                // Unlock uses request code 3 and lock uses code 4. Their successes
                                // flip already_lock.
                                viewModel.requestCarDoorCondition(3, 0, token);//解锁
                            } else {//未锁车门锁车
                                viewModel.requestCarDoorCondition(4, 3, token);//锁车
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 远程控制
     *
     * @param view
     */
    private void verifyGestureForOneTap(View view) {
        viewModel.verifyGesture(aBoolean -> {
            // One-tap views map to 0 (ll_one_search_car), 1 (ll_one_up_car) and 2 (ll_one_lock_car), sent as
            // remote-control request codes. A success of 0 or 2 starts the 100 or 300 chain. For
            // example, ll_one_lock_car → 2 → 300 → 301.
            if (aBoolean != null) {
                if (aBoolean) {
                    mBoolNeedGesture = UserSession.compareTimesToSystemTime();
                    // Only the three one-tap ids reach this method, so each call resolves to
                    // exactly one of 0, 1 or 2.
                    int position = 0;
                    if (view.getId() == R.id.ll_one_search_car) {
                        position = 0;
                    }
                    if (view.getId() == R.id.ll_one_up_car) {
                        position = 1;
                    }
                    if (view.getId() == R.id.ll_one_lock_car) {
                        position = 2;
                    }
                    if (mBoolNeedGesture) {
                        showGesturePopup(position);
                    } else {
                        viewModel.reqRemoteControl(position);
                    }
                }
            }
        });
    }

    /**
     * Derives the flags, icons and online label from mVehicleResponse. With isRepos true (the
     * bound-car flag on a 99 reply), it also refreshes the wake state and requests the address.
     * MQTT updates pass false, so the wake views and the address stay as they were.
     */
    private void updateCarStatus(boolean isRepos) {
        if (mVehicleResponse != null) {
            isNeedWakeUp = mVehicleResponse.getIsNeedWakeUp() == 1;
            binding.layoutFifth.setVisibility(mVehicleResponse.getIsSupportOneClickSearch() == 1 ? View.VISIBLE : View.GONE);
            binding.divider.setVisibility(!isNeedWakeUp ? View.VISIBLE : View.GONE);
            // An empty carState is stored as "", which fails the carState "0" guard in setClick.
            if (!TextUtils.isEmpty(mVehicleResponse.getCarState())) {
                mCarStatus = mVehicleResponse.getCarState();
            } else {
                mCarStatus = "";
            }

            // The light counts as on only through the low beam, the lock only through the
            // left-front lock, and the air only through airOpen. Missing sub-objects count as off.
            already_open_light = mVehicleResponse.getLampState() != null && mVehicleResponse.getLampState().getLowBeam() == 1;

            already_open_air = mVehicleResponse.getAirState() != null && mVehicleResponse.getAirState().getAirOpen() == 1;

            already_lock = mVehicleResponse.getDoorState() != null && mVehicleResponse.getDoorState().getLeftupLoc() == 1;

            binding.iconFifth.setImageResource(already_open_light ? R.drawable.ic_light_open : R.drawable.ic_light_close);

            binding.iconFirst.setImageResource(already_open_air ? R.drawable.ic_air_open : R.drawable.ic_air_close);

            binding.iconSixth.setImageResource(already_lock ? R.drawable.ic_snow_close : R.drawable.ic_snow_open);

            // Online status 0 gives the red failure label; any other status gives the green
            // connected label.
            binding.textSeventh.setTextColor(Color.parseColor(mVehicleResponse.getOnLineStatus() == 0 ? "#FF0000" : "#3CB021"));

            binding.textSeventh.setText(mVehicleResponse.getOnLineStatus() == 0 ? "连接失败" : "已连接");

            if (isRepos) {
                isWakeUping = mVehicleResponse.isWakeing();
                checkNowOnLineStatus();

                // Only positions accepted by NumberUtils.isPositionValid are reverse-geocoded with
                // code 98. The 98 reply fills textTenth.
                if (NumberUtils.isPositionValid(mVehicleResponse.getPosData().getfLat(), mVehicleResponse.getPosData().getfLng())) {
                    viewModel.requestAddress(98, mVehicleResponse.getPosData().getfLat() + "", mVehicleResponse.getPosData().getfLng() + "");
                }
            }
        }
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_car;
    }

    /**
     * Order matters here. Listeners are bound before any request so replies reach this fragment.
     * initBanner runs before checkNowStatus because checkNowStatus reads
     * mCarBannerAdapter.isUpdateLoad(). checkNowStatus(true) queues the first poll. Code 1002
     * loads a loan plan for id 0.
     */
    @Override
    public void initData() {
        if (getArguments() != null) {
            mSceneResponse = (SceneResponse) getArguments().getSerializable("SceneResponse");
        }
        viewModel.bindListener(this);
        viewModel.bindRemoteListener(mIRemoteListener);
        if (!SPUtils.getInstance().getBoolean("bind_car" + UserSession.getUserId(), false)) {
            // Unbound users get the banner layout at once, without waiting for the code 15 reply.
            showBanner();
        }
        initBanner();
        checkNowStatus(true);
        viewModel.getCarLoanPlan(1002, 0);
        updateCarImage();
        // The vibrator is fetched once and reused for the 40 ms click feedback.
        if (mVibrator == null) {
            mVibrator = (Vibrator) getContext().getSystemService(Service.VIBRATOR_SERVICE);
        }
        initStoreData();
    }

    private Vibrator mVibrator;


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Click handling is attached here, separately from initData.
        setClick();
    }

    /**
     * Switches to the banner layout. The bottom view is created only once, and on API 23 and above
     * it gets a scroll listener that slides layoutFifteenth in while the bottom content is visible
     * and out otherwise. Each call re-attaches the content view at index 1 of layoutSeventh,
     * detaching it first, because Android refuses to add a view that already has a parent.
     */
    private void showBanner() {
        binding.scrollMain.setVisibility(View.GONE);
        binding.scrollSecond.setVisibility(View.VISIBLE);
        if (carBannerButtomView == null) {
            carBannerButtomView = new CarBannerButtomView(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.scrollSecond.setOnScrollChangeListener((nestedScrollView, i, i1, i2, i3) -> {
                    Rect scrollBounds = new Rect();
                    binding.scrollSecond.getHitRect(scrollBounds);
                    if (carBannerButtomView.getContent().getLocalVisibleRect(scrollBounds)) {
                        if (binding.layoutFifteenth.getVisibility() == View.GONE) {
                            binding.layoutFifteenth.setVisibility(View.VISIBLE);
                            // Slides in from one full own height above its final position, over
                            // 500 ms.
                            TranslateAnimation animation = new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0f,
                                    Animation.RELATIVE_TO_SELF, -1f,
                                    Animation.RELATIVE_TO_SELF, 0f);
                            animation.setDuration(500);
                            binding.layoutFifteenth.startAnimation(animation);
                        }
                    } else {
                        if (binding.layoutFifteenth.getVisibility() == View.VISIBLE) {
                            // Slides up by its own height over 500 ms and is set to GONE in the
                            // same pass.
                            TranslateAnimation animation = new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0f,
                                    Animation.RELATIVE_TO_SELF, 0,
                                    Animation.RELATIVE_TO_SELF, -1.0f);
                            animation.setDuration(500);
                            binding.layoutFifteenth.startAnimation(animation);
                            binding.layoutFifteenth.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }
        ViewGroup parent = (ViewGroup) carBannerButtomView.getContentView().getParent();
        if (parent != null) {
            parent.removeView(carBannerButtomView.getContentView());
        }
        binding.layoutSeventh.addView(carBannerButtomView.getContentView(), 1);

        // A logged-in user who has already chosen an interior colour sees the buy-car panel
        // instead of the banner. Everyone else gets the banner, restarted.
        if (UserSession.iamLoggedIn()
                && !TextUtils.isEmpty(SPUtils.getInstance().getString("buy_car_choose_inside_color" + UserSession.getUserId()))) {
            //已登录且已选择内饰颜色后显示购车banner
            binding.bannerView.setVisibility(View.GONE);
            carBannerButtomView.getBuyCarLayout().setVisibility(View.VISIBLE);
            carBannerButtomView.setData();
        } else {
            carBannerButtomView.getBuyCarLayout().setVisibility(View.GONE);
            binding.bannerView.setVisibility(View.VISIBLE);
            binding.bannerView.start();
        }
        // Replays store data that arrived before the bottom view existed.
        if (!TextUtils.isEmpty(storeName)) {
            carBannerButtomView.setStoreData(storeName, storeAddress, locationAddress, storeId, latitude, longitude);
        }
        if (reserveShopsList != null && reserveShopsList.size() > 0) {
            carBannerButtomView.setStoreList(reserveShopsList);
        }
    }

    /**
     * Created lazily by showBanner and null until then, which is why most callbacks check it
     * before use.
     */
    private CarBannerButtomView carBannerButtomView;


    /**
     * The popup gets the target position and the shared remote listener. Its click callback
     * ignores which index was chosen: it requests SMS code 5 for the login phone, and only when
     * sending succeeds does it open SendCodeActivity in forgot-gesture mode.
     */
    private void showGesturePopup(int position) {
        GesturePopup popup = new GesturePopup(getContext());
        popup.bindListener(mIRemoteListener);
        popup.setRemotePosition(position);
        popup.setClick(index -> {
            String phone = UserSession.getLoginPhone();
            viewModel.sendSms(5, phone, aBoolean -> {
                if (aBoolean) {
                    Bundle bundle = new Bundle();
                    bundle.putString("a", phone);
                    bundle.putInt("b", 5);
                    bundle.putBoolean("forget_gesture", true);
                    startActivity(SendCodeActivity.class, bundle);
                }
            });
        });
        popup.showPopupWindow();
    }


    @Override
    public void onResponseFailure(int requestCode, Object response) {
        // Any failure re-arms the layout switch for the next success. When logged out, it also
        // queues a banner refresh (if none is pending) and shows the banner.
        isShowCar = false;
        if (TextUtils.isEmpty(UserSession.getToken())) {
            if (!mHandler.hasMessages(REQ_REFRESH_BANNER)) {
                mHandler.sendEmptyMessageDelayed(REQ_REFRESH_BANNER, 10 * 1000);
            }
            showBanner();
        }
        switch (requestCode) {
            case 0:
                if (viewModel != null) {
                    // A failure of 0 or 2 still moves on to 100 or 300. A failure of 101 or 301
                    // sends a plain remote control with the same code, so scene chains keep going
                    // past failed steps.
                    viewModel.reqRemoteControl(100);
                }
                break;
            case 101:
                if (viewModel != null) {
                    viewModel.reqRemoteControl(101);//闪灯设置
                }
                break;
            case 2:
                if (viewModel != null) {
                    viewModel.reqRemoteControl(300);//报警
                }
                break;
            case 99:
                // Clearing the vehicle makes every remote guard report offline until the next
                // status reply.
                mVehicleResponse = null;
                binding.textSeventh.setTextColor(Color.parseColor("#FF0000"));

                binding.textSeventh.setText("连接失败");

                binding.textTenth.setText(R.string.car_status_default);

                updateCarImage();

                break;
            case 98:
                binding.textTenth.setText(R.string.car_status_default);
                break;
            case 13:
                // Clearing power makes the guards report no power, and updateCarImage then shows
                // the car image again.
                powerInfoResponse = null;
                binding.textFifteenth.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.home_red));

                binding.textFifteenth.setText("--%");

                binding.iconSecond.setImageResource(R.drawable.ic_power_0);

                binding.textNinth.setText("--");

                updateCarImage();

                break;
            case 301:
                if (viewModel != null) {
                    viewModel.reqRemoteControl(301);//报警
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // ResumeEvent(2) is posted only while the fragment is the visible page, so hidden tabs do
        // not announce themselves.
        if (getUserVisibleHint()) {
            EventBus.getDefault().post(new ResumeEvent(2));
        }
        checkNowStatus(false);
        if (!TextUtils.isEmpty(UserSession.getToken())) {
            // Resuming while logged in, with a car that needs waking and is reported offline,
            // sends a wake-up straight away.
            if (isNeedWakeUp && viewModel != null) {
                if (mVehicleResponse != null && mVehicleResponse.getOnLineStatus() == 0) {
                    viewModel.wakeUpCar(16);
                }
            }
        }
    }

    /**
     * Shows at most one of three views: textThirteenth (offline), layoutTenth (waking) or
     * textFourteenth (online). For example, with isNeedWakeUp true, not waking and online status
     * 1, only textFourteenth shows. With isNeedWakeUp false, or any status other than 0 or 1, none
     * shows.
     */
    private void checkNowOnLineStatus() {
        if (!isNeedWakeUp) {
            binding.textThirteenth.setVisibility(View.GONE);
            binding.layoutTenth.setVisibility(View.GONE);
            binding.textFourteenth.setVisibility(View.GONE);
        } else {
            if (isWakeUping) {
                binding.textThirteenth.setVisibility(View.GONE);
                binding.textFourteenth.setVisibility(View.GONE);
                binding.layoutTenth.setVisibility(View.VISIBLE);
            } else {
                binding.textThirteenth.setVisibility(mVehicleResponse != null && mVehicleResponse.getOnLineStatus() == 0 ? View.VISIBLE : View.GONE);
                binding.layoutTenth.setVisibility(View.GONE);
                binding.textFourteenth.setVisibility(mVehicleResponse != null && mVehicleResponse.getOnLineStatus() == 1 ? View.VISIBLE : View.GONE);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onResponseSuccess(int requestCode, Object response) {
        //A101、A301车型定时轮询查询车辆状态
        if (UserSession.isA101() || UserSession.isA301()) {
            // For cars where UserSession.isA101() or isA301() is true, every other success
            // schedules vehicle status 99 after 3000 ms, so a command is followed by fresh status.
            // Leaving out 99 stops the status reply from rescheduling itself endlessly.
            if (requestCode != 98 && requestCode != 15 && requestCode != 13 && requestCode != 99) {
                binding.layoutSecond.postDelayed(() -> {
                    if (viewModel != null) {
                        viewModel.requestVehicleStatus(99);
                    }
                }, 1000 * 3);
            }
        }

        String token = UserSession.getRemoteControl();
        if (requestCode == 99) {
            mVehicleResponse = (VehicleResponse) response;
            // The bound-car flag decides whether this reply also refreshes the wake state and the
            // address.
            updateCarStatus(SPUtils.getInstance().getBoolean("bind_car" + UserSession.getUserId(), false));
            updateCarImage();
            // Only the first successful reply since the last failure switches to the main layout.
            if (!isShowCar) {
                isShowCar = true;
                binding.bannerView.stop();
                binding.bannerView.setVisibility(View.GONE);
                binding.scrollSecond.setVisibility(View.GONE);
                binding.scrollMain.setVisibility(View.VISIBLE);
                binding.layoutFifteenth.setVisibility(View.GONE);
            }
        }

        if (requestCode == 98) {
            if (!ObjectUtils.isEmpty(response)) {
                AddressResponse addressResponse = (AddressResponse) response;
                if (!ObjectUtils.isEmpty(addressResponse)) {
                    binding.textTenth.setText(TextUtils.isEmpty(addressResponse.getDetailPosition()) ? getString(R.string.car_status_default) : addressResponse.getDetailPosition());
                }
            }
        }

        if (requestCode == 13) {
            if (!isShowCar) {
                isShowCar = true;
                binding.bannerView.stop();
                binding.bannerView.setVisibility(View.GONE);
                binding.scrollSecond.setVisibility(View.GONE);
                binding.scrollMain.setVisibility(View.VISIBLE);
                binding.layoutFifteenth.setVisibility(View.GONE);
            }
            powerInfoResponse = (PowerInfoResponse) response;
            if (!ObjectUtils.isEmpty(response) && powerInfoResponse != null) {
                // Text colour thresholds: below 25 red, below 55 yellow, otherwise white. For
                // example, 40 % gives yellow text and icon ic_power_30, because 35 ≤ 40 < 45.
                if (powerInfoResponse.getRemainPower() < 25) {
                    binding.textFifteenth.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.home_red));
                } else if (powerInfoResponse.getRemainPower() < 55) {
                    binding.textFifteenth.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.home_yellow));
                } else {
                    binding.textFifteenth.setTextColor(BaseApplication.getInstance().getResources().getColor(R.color.home_white));
                }
                // Ten buckets of 10 points each. Below 15 uses ic_power_0 and 95 or more uses
                // ic_power_90.
                if (powerInfoResponse.getRemainPower() < 15) {
                    binding.iconSecond.setImageResource(R.drawable.ic_power_0);
                } else if (powerInfoResponse.getRemainPower() < 25) {
                    binding.iconSecond.setImageResource(R.drawable.ic_power_10);
                } else if (powerInfoResponse.getRemainPower() < 35) {
                    binding.iconSecond.setImageResource(R.drawable.ic_power_20);
                } else if (powerInfoResponse.getRemainPower() < 45) {
                    binding.iconSecond.setImageResource(R.drawable.ic_power_30);
                } else if (powerInfoResponse.getRemainPower() < 55) {
                    binding.iconSecond.setImageResource(R.drawable.ic_power_40);
                } else if (powerInfoResponse.getRemainPower() < 65) {
                    binding.iconSecond.setImageResource(R.drawable.ic_power_50);
                } else if (powerInfoResponse.getRemainPower() < 75) {
                    binding.iconSecond.setImageResource(R.drawable.ic_power_60);
                } else if (powerInfoResponse.getRemainPower() < 85) {
                    binding.iconSecond.setImageResource(R.drawable.ic_power_70);
                } else if (powerInfoResponse.getRemainPower() < 95) {
                    binding.iconSecond.setImageResource(R.drawable.ic_power_80);
                } else {
                    binding.iconSecond.setImageResource(R.drawable.ic_power_90);
                }
                binding.textFifteenth.setText(powerInfoResponse.getRemainPower() == 0 ? "--%" : powerInfoResponse.getRemainPower() + "%");

                // Distance is rounded to the nearest whole number, for example 12.5 becomes 13. A
                // result of 0 is shown as "--".
                int mileage = Math.round(powerInfoResponse.getDrivingDist());

                binding.textNinth.setText(mileage == 0 ? "--" : String.valueOf(mileage));

                if (powerInfoResponse.getInRecharge() == 1) {
                    binding.layoutEighth.setVisibility(View.VISIBLE);
                    binding.layoutFourteenth.setVisibility(View.INVISIBLE);
                    // The stop-charge text is hidden when UserSession.isA102() or isA302() is
                    // true, or when rechargeType is 1.
                    binding.textSixth.setVisibility((UserSession.isA102() || UserSession.isA302() || powerInfoResponse.getRechargeType() == 1) ? View.INVISIBLE : View.VISIBLE);
                    // CHARGE is queued at most once while isCharge is false. Later charging polls
                    // do not add more messages.
                    if (!isCharge) {
                        mHandler.sendEmptyMessageDelayed(CHARGE, 500);
                        isCharge = true;
                    }
                    binding.textFifth.setText(powerInfoResponse.getRemainPower() + "%");
                    Glide.with(BaseApplication.getInstance()).asGif().load(R.drawable.charging).into(binding.iconFourth);

                    binding.textFourth.setText(String.valueOf(mileage));
                    if (powerInfoResponse.getRechargeType() == 1) {
                        // rechargeType 1 is labelled as the fast-charge port and anything else as
                        // the slow port. The remaining time is formatted by DateTextUtils.
                        binding.textEleventh.setText("已连接快充口,还需" + DateTextUtils.getHourAndMinuteTime(powerInfoResponse.getCharginTime()));
                    } else {
                        binding.textEleventh.setText("已连接慢充口,还需" + DateTextUtils.getHourAndMinuteTime(powerInfoResponse.getCharginTime()));
                    }
                } else {
                    // Once charging stops, an open stop-charge popup has nothing left to act on,
                    // so it is closed.
                    if (normalPopup != null && normalPopup.isShowing()) {
                        normalPopup.dismiss();
                    }
                    binding.textSixth.setVisibility(View.INVISIBLE);
                    binding.layoutEighth.setVisibility(View.GONE);
                    binding.layoutFourteenth.setVisibility(View.VISIBLE);
                }
            }
            updateCarImage();
        }

        // After a charge command succeeds, power info is fetched again so the charging block
        // reflects the new state.
        if (requestCode == 14) {//充电
            if (viewModel != null) {
                viewModel.reqPowerInfo(13, "1");//充电
            }
        }

        // Starting points of the scene chains: a success of 0 leads to 100 and a success of 2
        // leads to 300. For example, a one-tap lock (2) with alarmLampStatus "1" runs 2 → 300 →
        // 301.
        if (requestCode == 0) {//次级操作
            if (viewModel != null) {
                viewModel.reqRemoteControl(100);
            }
        }

        if (requestCode == 100) {//次级操作
            if (mSceneResponse != null) {
                if (!TextUtils.isEmpty(mSceneResponse.getAlarmLamp()) && mSceneResponse.getAlarmLamp().equals("1")) {
                    if (viewModel != null) {
                        viewModel.requestCarLampFlashLight(101, mSceneResponse.getAlarmLamp(), mSceneResponse.getAlarmLampTime(), token);//闪灯设置
                    }
                } else {
                    if (viewModel != null) {
                        viewModel.reqRemoteControl(101);//闪灯设置
                    }
                }
            }
        }

        if (requestCode == 300) {//次级操作
            if (mSceneResponse != null) {
                if (!TextUtils.isEmpty(mSceneResponse.getAlarmLampStatus()) && mSceneResponse.getAlarmLampStatus().equals("1")) {
                    if (viewModel != null) {
                        viewModel.requestCarLampFlashLight(301, mSceneResponse.getAlarmLampStatus(), mSceneResponse.getAlarmLampLong(), token);//灯光
                    }
                } else {
                    if (viewModel != null) {
                        viewModel.reqRemoteControl(301);//报警
                    }
                }
            }
        }

        if (requestCode == 2) {//次级操作
            if (viewModel != null) {
                viewModel.reqRemoteControl(300);//报警
            }
        }

        if (requestCode == 101) {//次级操作
            // Step 102 is sent only when closeLamp is "1". Otherwise the 100 chain ends at 101.
            if (mSceneResponse != null && !TextUtils.isEmpty(mSceneResponse.getCloseLamp()) && mSceneResponse.getCloseLamp().equals("1")) {
                if (viewModel != null) {
                    viewModel.requestCarLampCondition(102, UserSession.isA101() || UserSession.isA301() ? "0" : "1", mSceneResponse.getCloseLamp(), mSceneResponse.getCloseLampTime(), token);//离车关灯
                }
            }
        }

        if (requestCode == 301) {//次级操作
            if (viewModel != null) {
                viewModel.reqRemoteControl(301);//报警
            }
        }

        if (requestCode == 15) {//获取用户状态
            if (!ObjectUtils.isEmpty(response)) {
                StatusResponse status = (StatusResponse) response;
                if (status.getHasBindCar() == 1) {//绑定车辆状态 0为无绑定车,1为有绑定车
                    // The reply is cached per user id, so the next checkNowStatus and initData
                    // pick the right layout before any network reply.
                    SPUtils.getInstance().put("bind_car" + UserSession.getUserId(), true);
                    binding.bannerView.stop();
                    binding.bannerView.setVisibility(View.GONE);
                    binding.scrollSecond.setVisibility(View.GONE);
                    binding.scrollMain.setVisibility(View.VISIBLE);
                    binding.layoutFifteenth.setVisibility(View.GONE);//已购车并且绑定车显示充电点信息
                    getChargePointList();
                } else {
                    SPUtils.getInstance().put("bind_car" + UserSession.getUserId(), false);
                    showBanner();
                }
            }
        }

        // These successes only flip the flags. The icons are not redrawn until the next
        // updateCarStatus call.
        if (requestCode == 11) {//灯光
            already_open_light = true;
        }

        if (requestCode == 12) {
            already_open_light = false;
        }

        if (requestCode == 3) {
            already_lock = false;
        }

        if (requestCode == 4) {
            already_lock = true;
        }

        if (requestCode == 7) {
            already_open_air = true;
        }

        if (requestCode == 10) {
            already_open_air = false;
        }

        // All three wake views are hidden first, then one is shown based on the online status.
        // Status 1 marks the car as waking and checks again after 30000 ms: with power reported as
        // 0 it reverts to the offline text; if the vehicle still needs waking and is still
        // reported offline, it re-sends wake-up.
        if (requestCode == 16) {
            binding.textThirteenth.setVisibility(View.GONE);
            binding.layoutTenth.setVisibility(View.GONE);
            binding.textFourteenth.setVisibility(View.GONE);
            OnLineResponse onLineResponse = (OnLineResponse) response;
            if (!ObjectUtils.isEmpty(response) && onLineResponse != null) {
                if (onLineResponse.getOnLineStatus() == 0) {
                    isWakeUping = false;
                    binding.textThirteenth.setVisibility(View.VISIBLE);
                } else if (onLineResponse.getOnLineStatus() == 1) {
                    isWakeUping = true;
                    binding.layoutTenth.setVisibility(View.VISIBLE);
                    binding.layoutTenth.postDelayed(() -> {
                        if (powerInfoResponse != null && powerInfoResponse.getRemainPower() == 0) {
                            me.goldze.mvvmhabit.utils.ToastUtils.showWarningShort(BaseApplication.getInstance().getResources().getString(R.string.toast_popup));
                            binding.textThirteenth.setVisibility(View.VISIBLE);
                            binding.layoutTenth.setVisibility(View.GONE);
                            binding.textFourteenth.setVisibility(View.GONE);
                            return;
                        }
                        if (isNeedWakeUp && viewModel != null && mVehicleResponse != null && mVehicleResponse.getOnLineStatus() == 0) {
                            viewModel.wakeUpCar(16);
                        }
                    }, 1000 * 30);
                } else if (onLineResponse.getOnLineStatus() == 2) {
                    isWakeUping = false;
                    binding.textFourteenth.setVisibility(View.VISIBLE);
                }
            }
            updateCarImage();
        }

        // Counts orders whose orderStatus is 0 and keeps the id of the last one. For example, two
        // such orders give count 2 and the later id. Code 1001 (a tap) passes true to setBuyClick
        // and 1000 passes false. Any exception, such as a failed cast, falls back to a count of 0.
        if (requestCode == 1000 || requestCode == 1001) {
            try {
                List<CarOrderDetail> list = (List<CarOrderDetail>) response;
                int orderCount = 0;
                String orderId = "";
                for (CarOrderDetail data : list) {
                    if (data.orderStatus == 0) {
                        orderCount += 1;
                        orderId = data.orderId;
                    }
                }
                if (orderCount == 0) {
                    if (requestCode == 1000) {
                        carBannerButtomView.setBuyClick(0, null, false);
                    } else {
                        carBannerButtomView.setBuyClick(0, null, true);
                    }
                } else {
                    int finalOrderCount = orderCount;
                    String finalOrderId = orderId;
                    NormalPopup popup = new NormalPopup(getActivity(), null, BaseApplication.getInstance().getString(R.string.pop_buy_order), false, R.string.cancel, R.string.buy_order_goto);
                    popup.setClick(index -> {
                        // Index 0 carries on as if there were no pending order. Index 1 passes the
                        // count and the id. The popup is dismissed either way.
                        if (index == 0) {
                            if (requestCode == 1000) {
                                carBannerButtomView.setBuyClick(0, null, false);
                            } else {
                                carBannerButtomView.setBuyClick(0, null, true);
                            }
                        } else if (index == 1) {
                            if (requestCode == 1000) {
                                carBannerButtomView.setBuyClick(finalOrderCount, finalOrderId, false);
                            } else {
                                carBannerButtomView.setBuyClick(finalOrderCount, finalOrderId, true);
                            }
                        }
                        popup.dismiss();
                    });
                    popup.showPopupWindow();
                }
            } catch (Exception e) {
                if (requestCode == 1000) {
                    carBannerButtomView.setBuyClick(0, null, false);
                } else {
                    carBannerButtomView.setBuyClick(0, null, true);
                }
                e.printStackTrace();
            }
        }

        // Code 1002 is the plan loaded in initData. Code 1003 comes from reqMyCarCanLoan and is
        // forwarded as a click action.
        if (requestCode == 1002) {
            CarLoanPlan carLoanPlan = (CarLoanPlan) response;
            if (carBannerButtomView != null) {
                carBannerButtomView.setLoanBuyCarData(carLoanPlan);
            }
        }

        if (requestCode == 1003) {
            CarLoanPlan carLoanPlan = (CarLoanPlan) response;
            if (carBannerButtomView != null) {
                carBannerButtomView.setLoanBuyCarClick(carLoanPlan);
            }
        }

        if (requestCode == 17) {
            me.goldze.mvvmhabit.http.PageData mResp = (me.goldze.mvvmhabit.http.PageData) response;
            // A null list leaves the charge-point section hidden.
            if (mResp.getList() == null) return;
            binding.layoutEleventh.setVisibility(View.VISIBLE);

            binding.listView.setAdapter(new ChargePointAdapter(mResp.getList()));
        }
    }


    //充电中隐藏车辆图片
    private void updateCarImage() {
        if (powerInfoResponse != null && powerInfoResponse.getInRecharge() == 1) {
            binding.iconThird.setVisibility(View.INVISIBLE);
        } else {
            binding.iconThird.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更换车辆信息后刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVehicleChangeEvent(UpdateVehicleInfoEvent event) {
        // Only the name is refreshed here, then an MQTT reconnect is requested 5000 ms later.
        binding.textThird.setText(event.getInfo().getCarTypeName());
        binding.scrollMain.postDelayed(() -> EventBus.getDefault().post(new ReconnectMqttEvent()), 1000 * 5);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, mHandler is null.
        if (mHandler != null) {
            mHandler.removeMessages(CHARGE);
            mHandler.removeMessages(REQ_CURRENT_STATUS);
            mHandler.removeMessages(REQ_REFRESH_BANNER);
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    public void reqMyCarOrderList() {
        // Code 1000 shows the same pending-order handling as a tap, but passes false to
        // setBuyClick.
        viewModel.reqMyCarOrderList(1000);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVehicleRefreshForMQTT(VehicleInfoEvent event) {
        if (event != null && !TextUtils.isEmpty(event.getVehicleJsonChar())) {
            // The MQTT payload replaces the whole vehicle object. isRepos false keeps the wake
            // state and the address untouched.
            mVehicleResponse = new Gson().fromJson(event.getVehicleJsonChar(), VehicleResponse.class);
            updateCarStatus(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVehicleSceneParams(SceneResponse sceneResponse) {
        // The newest scene parameters are used by later chain steps.
        mSceneResponse = sceneResponse;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(LoginEvent event) {
        // Queues a poll only when none is pending. Resetting isSetCarName makes the next
        // checkNowStatus fetch the vehicle name again.
        if (!mHandler.hasMessages(REQ_CURRENT_STATUS)) {
            mHandler.sendEmptyMessageDelayed(REQ_CURRENT_STATUS, UserSession.isA101() || UserSession.isA301() ? 5000 : 30000);
        }
        isSetCarName = false;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Posts the resume event only when the page becomes visible after the fragment has
        // resumed; onResume covers the opposite order.
        if (isVisibleToUser && isResumed()) {
            EventBus.getDefault().post(new ResumeEvent(2));
        }

        // The viewModel check skips the refresh when visibility is set before the fragment has
        // initialised.
        if (isVisibleToUser && viewModel != null) {
            checkNowStatus(false);
        }
    }

    /**
     * 切换城市更新门店信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(CityEvent cityEvent) {
        // A city change repeats the store search from initStoreData. The observer registered there
        // updates the default store.
        viewModel.searchStores(SPUtils.getInstance().getString("locationCity", "莆田"));
    }

    public void reqMyCarCanLoan() {
        // Requests the loan plan for the car id cached per user, or 0 when none is cached. The
        // result returns as code 1003.
        viewModel.getCarLoanPlan(1003, SPUtils.getInstance().getLong("buy_car_id" + UserSession.getUserId(), 0));
    }
}
