/*
 * Holds the booking form as observable fields for data binding, validates and submits it, and
 * fetches the car list, the city list and a booking's details. Each request is built with
 * RequestBuilder from the lifecycle provider, a Retrofit call and an observer that reports back
 * through listener. A screen must set listener with bindListener before requesting, and results
 * arrive as ResponseCallback calls.
 */
package com.zalvitro.pi.ui.maintenance.addorlook;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.zalvitro.pi.utils.EmojiUtils;
import com.zalvitro.pi.utils.LoginInputUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.BuyCarApi;
import unnamed.CarApi;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.RetrofitClient;

public class AddOrLookMaintenanceViewModel extends BaseViewModel {//定义ViewModel
    /**
     * Null until bindListener is called; the observers are given this view model and read this
     * field.
     */
    ResponseCallback listener;//定义监听

    public ObservableField<String> userName = new ObservableField<>();
    public ObservableField<String> phoneNumber = new ObservableField<>();
    public ObservableField<String> carId = new ObservableField<>();
    public ObservableField<String> plateNo = new ObservableField<>();
    public ObservableField<String> vin = new ObservableField<>();
    public ObservableField<String> purchaseTime = new ObservableField<>();
    public ObservableField<String> mileage = new ObservableField<>();
    public ObservableField<String> storeName = new ObservableField<>();
    public ObservableField<String> storeCode = new ObservableField<>();
    public ObservableField<String> storeId = new ObservableField<>();
    public ObservableField<String> bookingDate = new ObservableField<>();
    /**
     * Holds period id 1, 2 or 3, while bookingDate holds the date followed by the matching period
     * label.
     */
    public ObservableField<String> bookingPeriod = new ObservableField<>();

    public AddOrLookMaintenanceViewModel(Application application) {
        super(application);

    }

    public void addMaintenance() {
        // Checks run in order and stop at the first failure, so at most one warning appears per
        // call.
        if (TextUtils.isEmpty(userName.get())) {
            ToastUtils.showWarningShort("请输入预约人姓名");
            return;
        }
        // A name must have at least 2 characters and contain no emoji.
        if (EmojiUtils.containsEmoji(userName.get()) || userName.get().length() < 2) {
            ToastUtils.showWarningShort("请输入正确的姓名");
            return;
        }
        // An invalid phone number stops the submit without a warning from this method.
        if (LoginInputUtils.isNotMobileNumber(phoneNumber.get(), 0)) {
            return;
        }
        if (TextUtils.isEmpty(carId.get())) {
            ToastUtils.showWarningShort("请选择需要保养的车辆");
            return;
        }
        if (TextUtils.isEmpty(bookingDate.get()) || TextUtils.isEmpty(bookingPeriod.get())) {
            ToastUtils.showWarningShort("请选择保养时间");
            return;
        }
        if (TextUtils.isEmpty(storeName.get())) {
            ToastUtils.showWarningShort("请选择保养门店");
            return;
        }
        try {
            ParamMap paramMap = new ParamMap();
            paramMap.put("userName", userName.get());
            paramMap.put("phoneNumber", phoneNumber.get());
            paramMap.put("carId", carId.get());
            paramMap.put("plateNo", plateNo.get());
            // The full VIN cached by the activity is sent, not the masked one shown in vin.
            paramMap.put("vin", SPUtils.getInstance().getString("extra_maintenance_car_vin"));
            paramMap.put("purchaseTime", purchaseTime.get());
            // Strips the unit, so a mileage of "12000公里" is sent as "12000"; a null mileage
            // throws, the catch below prints it, and no request goes out.
            paramMap.put("mileage", mileage.get().replace("公里", ""));
            paramMap.put("storeName", storeName.get());
            paramMap.put("storeCode", storeCode.get());
            paramMap.put("storeId", storeId.get());
            // Only the label that matches bookingPeriod is removed, so "D  下午" with period 2 is
            // sent as "D"; a period other than 1, 2 or 3 sends no bookingDate at all.
            if (bookingPeriod.get().equalsIgnoreCase("1")) {
                paramMap.put("bookingDate", bookingDate.get().replace("  上午", ""));
            }
            if (bookingPeriod.get().equalsIgnoreCase("2")) {
                paramMap.put("bookingDate", bookingDate.get().replace("  下午", ""));
            }
            if (bookingPeriod.get().equalsIgnoreCase("3")) {
                paramMap.put("bookingDate", bookingDate.get().replace("  全天", ""));
            }

            paramMap.put("bookingPeriod", bookingPeriod.get());


            // The reply reaches listener through GenericResponseObserver.
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CarApi.class).addMaintenance(RequestBodyUtils.getRequestBody(paramMap)))
                    .setObserver(new GenericResponseObserver(this))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 绑定回调
     *
     * @param listener
     */
    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }

    public void getCarList(int requestType) {
        try {
            // The car-list reply reaches listener through UserCarInfoObserver, which the activity
            // reads as GET_CAR_LIST data.
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CarApi.class).getCarList())
                    .setObserver(new UserCarInfoObserver(this, requestType))
                    .build();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 获取城市列表
     */
    public void getCityList(int requestType) {
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(BuyCarApi.class).getCityList())
                    .setObserver(new CityListResponseObserver(this, requestType))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 保养详情
     */
    public void getMaintenanceDetail(int maintenanceId) {
        // The detail reply reaches listener through MaintenanceDetailObserver.
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CarApi.class).getMaintenanceDetail(maintenanceId))
                    .setObserver(new MaintenanceDetailObserver(this))
                    .build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
