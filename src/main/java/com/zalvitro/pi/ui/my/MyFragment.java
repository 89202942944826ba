/*
 * Shows the signed-in user's profile area: avatar, membership label, default car plate, daily-sign
 * state and a traffic section. When there is no session token, it resets all of these to
 * placeholders. Tagged requests go through MyViewModel, and results come back to onResponseSuccess
 * or onResponseFailure, where the int tag decides how the data is cast and shown. The vehicle list
 * and status prompts come instead through LiveData observed here. checkNowStatus is the shared
 * refresh path, run from onResume, onHiddenChanged and setUserVisibleHint. isChangeStatus stops
 * repeated login-status events from resetting the view again until a new response arrives.
 */
package com.zalvitro.pi.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.LoginStatusEvent;
import com.zalvitro.pi.model.event.ResumeEvent;
import com.zalvitro.pi.model.my.IsShowFlow;
import com.zalvitro.pi.model.my.UserInfoEntity;
import com.zalvitro.pi.model.personalcenter.VehicleListEntity;
import com.zalvitro.pi.model.point.PointSignResponse;
import com.zalvitro.pi.model.point.TaskCenterResponse;
import com.zalvitro.pi.ui.account.bindcar.CarListActivity;
import com.zalvitro.pi.ui.account.realname.RealNameActivity;
import com.zalvitro.pi.utils.LoginUtils;
import com.zalvitro.pi.views.FlipAnimation;
import com.zalvitro.pi.views.popup.NormalPopup;
import com.zalvitro.pi.views.popup.SignPopup;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ResponseCallback;
import unnamed.FragmentMyBinding;
import unnamed.UserSession;

public class MyFragment extends BaseFragment<FragmentMyBinding, MyViewModel> implements ResponseCallback {
    /**
     * Tags passed to view-model requests and matched again in onResponseSuccess. Tag 0, handled
     * there as user info, has no constant here.
     */
    public static final int TAG_TASK_CENTER_INFO = 1;
    public static final int TAG_SIGN = 4;
    public static final int TAG_GET_SHOW_FLOW = 5;
    /**
     * Each status prompt is built on first use and then reused, so there is at most one popup
     * instance each for status codes "1", "2" and "3".
     */
    private NormalPopup normalPopup1, normalPopup2, normalPopup3;
    /**
     * Set true once a login-status event has reset the view. Any success or failure response
     * clears it, so further events before the next response do nothing.
     */
    private boolean isChangeStatus;


    @Override
    public void initData() {
        // Responses reach this fragment's callbacks only after this registration.
        viewModel.bindListener(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The initial load runs only for a logged-in user, but the status-prompt observer below is
        // attached either way.
        if (UserSession.iamLoggedIn()) {
            viewModel.reqUserInfo();
            viewModel.requestTaskCenterInfo(TAG_TASK_CENTER_INFO);
        }
        // Attached once here, because each call to showStatusDialog registers another observer
        // with this fragment as owner.
        showStatusDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads user info and sign state; other results are
        // ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            viewModel.reqUserInfo();
            viewModel.requestTaskCenterInfo(TAG_TASK_CENTER_INFO);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment is shown again after being hidden, not when it is
        // hidden.
        if (!hidden) {
            checkNowStatus();
        }
    }

    /**
     * Runs on the main thread because it updates views. If the logout flag is not set, a "please
     * login again" toast is shown; if it is set, the flag is cleared instead, so no toast appears.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatus(LoginStatusEvent messageEvent) {
        if (!isChangeStatus) {
            if (!LoginUtils.getLoginOut()) {
                ToastUtils.showWarningShort(R.string.please_login_again);
            } else {
                LoginUtils.setLoginOut(false);
            }
            isChangeStatus = true;
            // Clearing Glide's request first stops an in-flight avatar load from overwriting the
            // placeholder set on the next line.
            Glide.with(this).clear(binding.avatarOne);
            binding.avatarOne.setImageResource(R.mipmap.icon_user_default_avator);
            viewModel.statusText.set(getString(R.string.has_not_trade));
            viewModel.levelText.set("-");
            viewModel.carName.set("-");
            viewModel.userStatus.set("-");
            binding.avatarTwo.setImageResource(R.mipmap.icon_has_sign);
            binding.labelTwo.setText(R.string.have_not_vip_status);
            binding.labelThree.setText(getResources().getString(R.string.car_info));
            // layoutTwo visible with labelOne gone is the same unsigned state that signStatus 0
            // produces in onResponseSuccess.
            binding.layoutTwo.setVisibility(View.VISIBLE);
            binding.labelOne.setVisibility(View.GONE);
        }
    }

    private void checkNowStatus() {
        // Plays one flip on avatarFour each time status is checked; a repeat count of 0 means it
        // runs once.
        Animation animation = new FlipAnimation();
        animation.setRepeatCount(0);

        binding.avatarFour.startAnimation(animation);

        if (viewModel != null) {
            // With a non-empty token, four requests run. The tagged ones answer through
            // onResponseSuccess (TAG_GET_SHOW_FLOW, TAG_TASK_CENTER_INFO), and the vehicle list
            // answers through LiveData.
            if (!TextUtils.isEmpty(UserSession.getToken())) {
                viewModel.reqUserInfo();
                viewModel.getShowFlow(TAG_GET_SHOW_FLOW);//获取流量接口TAG_GET_SHOW_FLOW
                viewModel.requestTaskCenterInfo(TAG_TASK_CENTER_INFO);
                requestVehicleList();
            } else {
                // Without a token, the same placeholder reset as in onLoginStatus is applied, but
                // isChangeStatus is left unchanged.
                Glide.with(this).clear(binding.avatarOne);
                binding.avatarOne.setImageResource(R.mipmap.icon_user_default_avator);
                viewModel.statusText.set(getString(R.string.has_not_trade));
                viewModel.levelText.set("-");
                viewModel.carName.set("-");
                viewModel.userStatus.set("-");
                binding.avatarTwo.setImageResource(R.mipmap.icon_has_sign);
                binding.labelTwo.setText(R.string.have_not_vip_status);
                binding.labelThree.setText(getResources().getString(R.string.car_info));
                binding.layoutTwo.setVisibility(View.VISIBLE);
                binding.labelOne.setVisibility(View.GONE);
            }
        } else {
            // Same placeholder reset; the view-model fields are skipped when there is no view
            // model.
            Glide.with(this).clear(binding.avatarOne);
            binding.avatarOne.setImageResource(R.mipmap.icon_user_default_avator);
            if (viewModel != null) {
                viewModel.statusText.set(getString(R.string.has_not_trade));
                viewModel.levelText.set("-");
                viewModel.carName.set("-");
                viewModel.userStatus.set("-");
            }
            binding.avatarTwo.setImageResource(R.mipmap.icon_has_sign);
            binding.labelTwo.setText(R.string.have_not_vip_status);
            binding.labelThree.setText(getResources().getString(R.string.car_info));
            binding.layoutTwo.setVisibility(View.VISIBLE);
            binding.labelOne.setVisibility(View.GONE);
        }
    }

    /**
     * 查询绑定的车辆列表
     */
    private void requestVehicleList() {
        // Each call adds an observer to the LiveData returned by requestVehicleList. Example:
        // plates A (isDefault 0) and B (isDefault 1) show B. A null or empty list, or one with no
        // default, shows the car_info placeholder.
        viewModel.requestVehicleList().observe(this, vehicleListEntity -> {
            if (vehicleListEntity != null && vehicleListEntity.getVehicleInfoList() != null
                    && vehicleListEntity.getVehicleInfoList().size() > 0) {
                VehicleListEntity.VehicleInfo vehicleInfo = getBindVehicleInfo(vehicleListEntity);
                if (vehicleInfo != null) {
                    binding.labelThree.setText(vehicleInfo.getPlateNum());
                } else {
                    binding.labelThree.setText(getResources().getString(R.string.car_info));
                }
            } else {
                binding.labelThree.setText(getResources().getString(R.string.car_info));
            }
        });
    }

    private void showStatusDialog() {
        // Status codes arrive as strings. "0" opens the car list. "1" and "3" show a prompt whose
        // button 1 opens real-name verification. "2" shows a prompt with no click handler. A null
        // value or any other code does nothing.
        viewModel.getStatusResult().observe(this, typeNum -> {
            if (typeNum != null) {
                switch (typeNum) {
                    case "0":
                        startActivity(CarListActivity.class);
                        break;
                    case "1":
                        if (normalPopup1 == null) {
                            normalPopup1 = new NormalPopup(getActivity(), null, BaseApplication.getInstance().getString(R.string.status_hint1),
                                    false, 0, 0);
                        }
                        if (normalPopup1.isShowing()) {
                            // This return only leaves the observer callback, so a prompt already
                            // on screen is neither shown again nor re-wired.
                            return;
                        }
                        // The handler is set again on every show. Any click dismisses the prompt,
                        // but only value 1 navigates.
                        normalPopup1.setClick(typeNum1 -> {
                            if (typeNum1 == 1) {
                                //跳转到实名认证页面
                                startActivity(RealNameActivity.class);
                            }
                            normalPopup1.dismiss();
                        });
                        normalPopup1.showPopupWindow();
                        break;
                    case "2":
                        if (normalPopup2 == null) {
                            normalPopup2 = new NormalPopup(getActivity(), null, BaseApplication.getInstance().getString(R.string.status_hint2),
                                    true, 0, 0);
                        }
                        if (normalPopup2.isShowing()) {
                            return;
                        }
                        normalPopup2.showPopupWindow();
                        break;
                    case "3":
                        if (normalPopup3 == null) {
                            normalPopup3 = new NormalPopup(getActivity(), null, BaseApplication.getInstance().getString(R.string.status_hint3),
                                    false, 0, 0);
                        }
                        if (normalPopup3.isShowing()) {
                            return;
                        }
                        normalPopup3.setClick(typeNum1 -> {
                            if (typeNum1 == 1) {
                                //跳转到实名认证页面
                                startActivity(RealNameActivity.class);
                            }
                            normalPopup3.dismiss();
                        });
                        normalPopup3.showPopupWindow();

                        break;
                }
            }
        });
    }

    /**
     * Scans in list order and returns the first entry with isDefault == 1, so if several are
     * marked default, the first one wins. Returns null for a null list, an empty list or a list
     * with no default.
     */
    public VehicleListEntity.VehicleInfo getBindVehicleInfo(VehicleListEntity vehicleList) {
        if (vehicleList != null && vehicleList.getVehicleInfoList() != null
                && vehicleList.getVehicleInfoList().size() > 0) {
            for (VehicleListEntity.VehicleInfo vehicleInfo : vehicleList.getVehicleInfoList()) {
                if (vehicleInfo.getIsDefault() == 1) {
                    return vehicleInfo;
                }
            }
        }
        return null;
    }

    /**
     * Checks A101, A102, A301 and A302 in that order and returns the first match's icon. Any other
     * type falls back to the 302 icon.
     */
    public int getCarTypeRes() {
        if (UserSession.isA101()) {
            return R.mipmap.ic_101;
        } else if (UserSession.isA102()) {
            return R.mipmap.ic_102;
        } else if (UserSession.isA301()) {
            return R.mipmap.ic_301;
        } else if (UserSession.isA302()) {
            return R.mipmap.ic_302;
        }
        return R.mipmap.ic_302;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my;
    }

    @Override
    public int initVariableId() {
        // Returned to the base class as the binding variable id for the view model.
        return 2;
    }

    @Override
    public void onResponseSuccess(int tag, Object data) {
        // Any response, even one with null data, re-arms onLoginStatus so the next login-status
        // event resets the view again.
        isChangeStatus = false;
        if (data == null) {
            return;
        }

        if (tag == 0) {
            UserInfoEntity infoEntity = (UserInfoEntity) data;
            if (infoEntity == null) return;
            // regStatus 0 switches avatarTwo and labelTwo to the "have not trade" state. Other
            // values leave whatever was set earlier.
            if (infoEntity.getRegStatus() == 0) {
                binding.avatarTwo.setImageResource(R.mipmap.icon_no_sign);
                binding.labelTwo.setText(R.string.have_not_trade);
            }
            if (viewModel != null) {
                viewModel.webUrl.set(infoEntity.getTariffCenterNew());
            }
            // Loaded with the application context, so this request is not tied to this fragment's
            // lifecycle.
            if (!TextUtils.isEmpty(infoEntity.getHeadFrame()))
                Glide.with(BaseApplication.getInstance()).load(infoEntity.getHeadFrame()).into(binding.avatarThree);

            // Skips both memory and disk caches, so the badge is loaded afresh on every user-info
            // response.
            Glide.with(this).load(R.mipmap.icon_tag_car_status_three).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(binding.iconFour);
            binding.iconFour.setVisibility(infoEntity.getIsVerified() == 1 ? View.VISIBLE : View.GONE);//0=未实名 1=实名

        }
        if (tag == TAG_TASK_CENTER_INFO) {
            TaskCenterResponse taskCenterResponse = (TaskCenterResponse) data;
            // signStatus 0 shows layoutTwo and hides labelOne, and 1 does the opposite. Any other
            // value hides both.
            binding.layoutTwo.setVisibility(taskCenterResponse.getSignStatus() == 0 ? View.VISIBLE : View.GONE);
            binding.labelOne.setVisibility(taskCenterResponse.getSignStatus() == 1 ? View.VISIBLE : View.GONE);
        }
        if (tag == TAG_SIGN) {
            PointSignResponse pointSignResponse = (PointSignResponse) data;
            // After a successful sign, shows the earned points and switches straight to the signed
            // state without waiting for a task-center reload.
            new SignPopup(BaseApplication.getInstance(), pointSignResponse.getPoint()).showPopupWindow();
            binding.layoutTwo.setVisibility(View.GONE);
            binding.labelOne.setVisibility(View.VISIBLE);
        }
        if (tag == TAG_GET_SHOW_FLOW) {
            IsShowFlow isShowFlow = (IsShowFlow) data;
            // displayTraffic 1 shows layoutThree; any other value hides it.
            binding.layoutThree.setVisibility(isShowFlow.getDisplayTraffic() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onResponseFailure(int tag, Object data) {
        isChangeStatus = false;
        // A failure resets the view only when there is no token. With a token, previously shown
        // data stays.
        if (TextUtils.isEmpty(UserSession.getToken())) {
            Glide.with(this).clear(binding.avatarOne);
            binding.avatarOne.setImageResource(R.mipmap.icon_user_default_avator);
            if (viewModel != null) {
                viewModel.statusText.set(getString(R.string.has_not_trade));
                viewModel.levelText.set("-");
                viewModel.carName.set("-");
                viewModel.userStatus.set("-");
            }
            binding.avatarTwo.setImageResource(R.mipmap.icon_has_sign);
            binding.labelTwo.setText(R.string.have_not_vip_status);
            binding.labelThree.setText(getResources().getString(R.string.car_info));
            binding.layoutTwo.setVisibility(View.VISIBLE);
            binding.labelOne.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gives the view model the current context and activity once the view exists.
        viewModel.context.set(getContext());
        viewModel.activity.set(getActivity());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.d(MyFragment.class.getSimpleName(), "setUserVisibleHint=" + isVisibleToUser +
                " resume=" + isResumed());
        // Refreshes only when the fragment is both visible and resumed. If the hint becomes true
        // before resume, onResume later does the post and refresh.
        if (isVisibleToUser && isResumed()) {
            // Posts a ResumeEvent carrying TAG_SIGN on the default EventBus before refreshing.
            EventBus.getDefault().post(new ResumeEvent(TAG_SIGN));
            checkNowStatus();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(MyFragment.class.getSimpleName(), "onResume=" + true + " getUserVisibleHint=" + this.getUserVisibleHint());

        // The event is posted only while the visibility hint is true, but checkNowStatus runs on
        // every resume. So a resumed fragment refreshes even when it is not the visible page.
        if (this.getUserVisibleHint()) {
            EventBus.getDefault().post(new ResumeEvent(TAG_SIGN));
        }
        checkNowStatus();
    }
}
