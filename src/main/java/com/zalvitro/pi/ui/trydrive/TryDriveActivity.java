/*
 * Test drive booking screen that fills the form from the Intent, stored preferences and the login
 * session, loads car types, runs the SMS countdown and submits through the view model. Results
 * arrive in onResponseSuccess and onResponseFailure keyed by request type: 0 for the submission
 * and REQ_CAR_LIST for the list. SubmitButtonStateCallback keeps the button state in step with the
 * fields, and the click handler rechecks them before submitting.
 */
package com.zalvitro.pi.ui.trydrive;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.maintenance.CarTypeInfo;
import com.zalvitro.pi.utils.EmojiUtils;
import com.zalvitro.pi.views.popup.SubmitLoadingPopup;
import com.zalvitro.pi.views.popup.TryDrivePopup;
import com.zalvitro.pi.views.popup.TryDriveSubmitSuccessPopup;

import com.blankj.utilcode.util.ClickUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.http.PageData;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.MainThreadSchedulers;
import unnamed.ResponseCallback;
import io.reactivex.schedulers.Schedulers;
import unnamed.ActivityTryDriveBinding;
import unnamed.UserSession;

/**
 * 试乘
 */
public class TryDriveActivity extends BaseActivity<ActivityTryDriveBinding, TryDriveViewModel> implements ResponseCallback {
    /**
     * Request type for the car list. It must differ from 0, which the submission uses, because
     * both responses arrive in the same callbacks.
     */
    private int REQ_CAR_LIST = 1;
    /**
     * Car types from each successful list response are appended here, and the car picker opens
     * only once this holds at least one entry.
     */
    ArrayList<CarTypeInfo> datas = new ArrayList<>();
    List<String> carTypeName = new ArrayList<>();
    /**
     * Set only when a logged-in user has a phone. PhoneInputWatcher compares the typed number
     * against it to decide whether an SMS code is needed.
     */
    String loginPhone;
    /**
     * Current countdown subscription, stored by CountdownObserver.onSubscribe so that closeTimer
     * can stop it.
     */
    Disposable mDisposable;
    private long seriesid;

    SubmitLoadingPopup submitLoadingPopup;



    final void closeTimer() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        closeTimer();
        super.onDestroy();
    }

    private void setDelayTimer() {
        binding.sendCodeText.setText("60s");
        binding.sendCodeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        binding.sendCodeText.setTextColor(getResources().getColor(R.color.title_right_disable));
        binding.sendCodeText.setBackground(null);
        binding.sendCodeText.setClickable(false);
        binding.sendCodeText.setEnabled(false);
        // The interval starts with no delay, and take(61) keeps ticks 0 to 60, so the map emits
        // 60, 59, …, 0. The label ends on 0s, and then onComplete restores the button. Emission
        // runs on the io scheduler but is observed on the main thread because the observer writes
        // to views.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60L - aLong)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe(new CountdownObserver(this));
    }

    /**
     * Sets the SMS button's text color from the selector resource. It falls back to the plain
     * color when the parsed list is null or parsing throws, and the parser is closed in finally
     * either way.
     */
    @SuppressLint("ResourceType")
    final void setRuleColor() {
        try {
            XmlResourceParser xrp = getResources().getXml(R.drawable.selector_rule_text_color);
            ColorStateList csl;
            try {
                csl = ColorStateList.createFromXml(getResources(), xrp);
            } finally {
                xrp.close();
            }
            if (csl != null) {
                binding.sendCodeText.setTextColor(csl);
            } else {
                binding.sendCodeText.setTextColor(getResources().getColor(R.color.color_3399ff));
            }
        } catch (Exception e) {
            e.printStackTrace();
            binding.sendCodeText.setTextColor(getResources().getColor(R.color.color_3399ff));
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_try_drive;
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without the extra, seriesid is 0 and carTypeId starts as "0" until a car is picked or
        // the list sets a default.
        seriesid = intent.getLongExtra("buy_car_seriesid", 0);
        viewModel.carTypeId.set(String.valueOf(seriesid));
        submitLoadingPopup = new SubmitLoadingPopup();
        if (!TextUtils.isEmpty(intent.getStringExtra("buy_car_choose_type"))) {
            viewModel.carTypeName.set(intent.getStringExtra("buy_car_choose_type"));
        }
        // Location, store name and store id each fall back when their Intent extra is empty: the
        // location to a fixed string, and the store fields to SPUtils values with their own
        // defaults.
        if (TextUtils.isEmpty(intent.getStringExtra("maintenance_location_address"))) {
            viewModel.bookingLocation.set("福建莆田市");
        } else {
            viewModel.bookingLocation.set(intent.getStringExtra("maintenance_location_address"));
        }
        if (TextUtils.isEmpty(intent.getStringExtra("maintenance_store"))) {
            viewModel.storeName.set(SPUtils.getInstance().getString("maintenance_store_default", "示例门店"));
        } else {
            viewModel.storeName.set(intent.getStringExtra("maintenance_store"));
        }
        if (TextUtils.isEmpty(intent.getStringExtra("maintenance_store_id"))) {
            viewModel.storeId.set(SPUtils.getInstance().getString("maintenance_store_id_default", "1"));
        } else {
            viewModel.storeId.set(intent.getStringExtra("maintenance_store_id"));
        }
        // Only a logged-in user with a phone gets the prefilled number and the watcher that hides
        // the code field while that number is kept.
        if (UserSession.iamLoggedIn() && !TextUtils.isEmpty(UserSession.getLoginPhone())) {
            loginPhone = UserSession.getLoginPhone();
            viewModel.phoneNumber.set(loginPhone);

            binding.phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
        }
        if (UserSession.iamLoggedIn() && !TextUtils.isEmpty(UserSession.getUserRealName())) {

            viewModel.userName.set(UserSession.getUserRealName());
        }
        if (!UserSession.iamLoggedIn()) {
            binding.secondLayout.setVisibility(View.VISIBLE);
        }

        // Bound before the list request, so CarTypeListObserver, which delivers only to a bound
        // listener, reaches this activity.
        viewModel.bindListener(this);
        viewModel.getCarVersionList(REQ_CAR_LIST);

        // A choice in the picker overwrites both the car name and the car id.
        binding.firstLayout.setOnClickListener(v -> {
            if (datas != null && datas.size() > 0) {
                new TryDrivePopup(TryDriveActivity.this.getApplication(), datas, choose -> {
                    viewModel.carTypeName.set(choose.getName());
                    viewModel.carTypeId.set(String.valueOf(choose.getId()));
                }).showPopupWindow();
            }

        });
        binding.keyboardLayout.setAnchor(findViewById(R.id.bootom));
        binding.sendCodeText.setOnClickListener(v -> {
            // Type 12 is passed through to the SMS request, and the countdown starts only when the
            // observer reports success.
            viewModel.sendSms(12, viewModel.phoneNumber.get(), success -> {
                if (success) {
                    ToastUtils.showWarningShort("验证码发送成功");
                    setDelayTimer();
                }
            });
        });

        binding.actionText.setEnabled(false);
        // Debounced through ClickUtils with a 500 ms window. The checks run in the order car type,
        // name, name validity, phone, location, and the first failure shows a toast and stops.
        ClickUtils.applyGlobalDebouncing(binding.actionText, 500, v -> {
            if (TextUtils.isEmpty(viewModel.carTypeName.get())) {
                ToastUtils.showWarningShort("请选择车型");
                return;
            }

            if (TextUtils.isEmpty(viewModel.userName.get())) {
                ToastUtils.showWarningShort("请完善姓名");
                return;
            }
            if (EmojiUtils.containsEmoji(viewModel.userName.get()) || viewModel.userName.get().length() < 2) {
                ToastUtils.showWarningShort("请输入正确的姓名");
                return;
            }
            if (TextUtils.isEmpty(viewModel.phoneNumber.get())) {
                ToastUtils.showWarningShort("请输入手机号码");
                return;
            }

            if (TextUtils.isEmpty(viewModel.bookingLocation.get())) {
                ToastUtils.showWarningShort("请选择地址");
                return;
            }

            // The button stays disabled while the request runs. onResponseFailure with type 0
            // re-enables it, and on success the popup finishes the screen.
            submitLoadingPopup.showPopupWindow();
            viewModel.tryDriveSubmit();
            binding.actionText.setBackgroundResource(R.drawable.bg_button_disabled);
            binding.actionText.setTextColor(getResources().getColor(R.color.text_unselected_gray));
            binding.actionText.setEnabled(false);
        });
        SubmitButtonStateCallback callback = new SubmitButtonStateCallback(this);

        viewModel.userName.addOnPropertyChangedCallback(callback);

        viewModel.phoneNumber.addOnPropertyChangedCallback(callback);

        viewModel.smsCode.addOnPropertyChangedCallback(callback);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.titleBar.setListener((v, type, position) -> {
            if (type == 1 || type == 2) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onResponseFailure(int requestType, Object data) {
        // Only a failed submission is handled here: the loading popup closes and the button is
        // restyled as enabled. Car list failures leave the screen unchanged.
        if (requestType == 0) {
            submitLoadingPopup.dismiss();
            binding.actionText.setEnabled(true);
            binding.actionText.setBackgroundResource(R.drawable.bg_button_enabled);
            binding.actionText.setTextColor(getResources().getColor(R.color.text_white));

        }

    }

    @Override
    public void onResponseSuccess(int requestType, Object data) {
        // A successful submission shows the popup even with a null body, because this block runs
        // before the null check below; tapping it finishes the activity.
        if (requestType == 0) {
            submitLoadingPopup.dismiss();
            TryDriveSubmitSuccessPopup success = new TryDriveSubmitSuccessPopup();
            success.setClick(v -> {
                success.dismiss();
                finish();
            });
            success.showPopupWindow();

        }

        if (null == viewModel || null == data) {
            return;
        }

        if (requestType == REQ_CAR_LIST) {
            PageData<CarTypeInfo> carTypes = (PageData<CarTypeInfo>) data;
            datas.addAll(carTypes.getList());
            for (CarTypeInfo item : carTypes.getList()) {


                carTypeName.add(item.getName());
            }
            // With no series from the Intent, the first car is the default. An empty list sets
            // no default.
            if (seriesid == 0 && !carTypes.getList().isEmpty()) {
                CarTypeInfo defaultCar = carTypes.getList().get(0);
                viewModel.carTypeName.set(defaultCar.getName());
                viewModel.carTypeId.set(String.valueOf(defaultCar.getId()));
            }
        }
    }


}
