/*
 * Holds the test drive form as observable string fields bound to the layout, and issues the
 * screen's three network calls: the car type list, the SMS code and the booking submission. Each
 * call is built through RequestBuilder with this view model's lifecycle provider. Its observer
 * reports back through the listener set by bindListener, except for SMS, which reports through a
 * callback.
 */
package com.zalvitro.pi.ui.trydrive;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;

import com.zalvitro.pi.model.sms.SmsVerRequest;
import com.zalvitro.pi.utils.LoginInputUtils;
import com.zalvitro.pi.views.popup.AddressSelectorPopup;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.CarApi;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.ResponseCallback;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;
import unnamed.UserSession;

public class TryDriveViewModel extends BaseViewModel {
    /**
     * Every form field starts as an empty string.
     */
    public ObservableField<String> carTypeName = new ObservableField("");
    public ObservableField<String> carTypeId = new ObservableField("");
    public ObservableField<String> userName = new ObservableField("");
    public ObservableField<String> phoneNumber = new ObservableField("");
    public ObservableField<String> smsCode = new ObservableField("");
    public ObservableField<String> bookingLocation = new ObservableField("");
    public ObservableField<String> storeName = new ObservableField("");
    public ObservableField<String> storeId = new ObservableField("");
    /**
     * Receives results keyed by request type; observers check it for null and drop results when it
     * is unset.
     */
    ResponseCallback listener;

    public TryDriveViewModel(Application application) {
        super(application);
    }

    public void bindListener(ResponseCallback listener) {
        this.listener = listener;
    }

    public void getCarVersionList(int requestType) {
        // An exception while building the request is only printed, so no result reaches the
        // listener in that case.
        try {
            RequestBuilder.builder()
                    .setLifecycleProvider(getLifecycleProvider())
                    .setObservable(RetrofitClient.getInstance().create(CarApi.class).reqCarTypeList())
                    .setObserver(new CarTypeListObserver(this, requestType)).build();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 地址选择
     */
    public BindingCommand addressSelector = new BindingCommand(() -> {
        AddressSelectorPopup addressSelectorPopup = new AddressSelectorPopup(BaseApplication.getInstance(), 3, null);
        addressSelectorPopup.setSelect(selectAddress -> {
            // The chosen area names are joined with no separator; for example, areas A, B and C
            // give bookingLocation "ABC".
            StringBuilder sb = new StringBuilder();
            int size = selectAddress.size();
            for (int i = 0; i < size; i++) {
                sb.append(selectAddress.get(i).getAreaName());
            }
            bookingLocation.set(sb.toString());

        });
        addressSelectorPopup.showPopupWindow();

    });

    public void sendSms(int type, String phone, ResultCallback3<Boolean> callback) {
        try {
            // getPhoneNumber serves as a check here: an InputException is shown as a toast and the
            // request is skipped, so the callback is not invoked.
            LoginInputUtils.getPhoneNumber(phone);
        } catch (LoginInputUtils.InputException e) {
            ToastUtils.showWarningShort(e.getMessage());
            return;
        }
        SmsVerRequest smsVerRequest = new SmsVerRequest(type, phone);
        // The phone becomes the session login name only when none is set yet.
        if (TextUtils.isEmpty(UserSession.getLoginName())) {
            UserSession.setLoginName(phone);
        }
        RequestBuilder.builder()
                .setLifecycleProvider(getLifecycleProvider())
                .setObservable(RetrofitClient.getInstance().create(ApiService.class).reqSmsVer(smsVerRequest))
                .setObserver(new SmsSendObserver(this, callback))
                .build();
    }

    /**
     * Packs all eight form fields into one request body, including smsVerCode whatever the code
     * layout's visibility. The result reaches the listener as request type 0 through
     * TryDriveSubmitObserver.
     */
    @SuppressLint("CheckResult")
    public void tryDriveSubmit() {
        try {
            ParamMap<String, Object> paramMap = new ParamMap<>();
            paramMap.put("userName", userName.get());               // String
            paramMap.put("phoneNumber", phoneNumber.get());         // String
            paramMap.put("smsVerCode", smsCode.get());                 // String
            paramMap.put("storeId", storeId.get());                 // String
            paramMap.put("storeName", storeName.get());             // String
            paramMap.put("carTypeId", carTypeId.get());             // String
            paramMap.put("carTypeName", carTypeName.get());         // String
            paramMap.put("bookingLocation", bookingLocation.get()); // String
            RequestBuilder.builder().setLifecycleProvider(getLifecycleProvider()).setObservable(RetrofitClient.getInstance().create(CarApi.class)
                    .addTryDrive(RequestBodyUtils.getRequestBody(paramMap))).setObserver(new TryDriveSubmitObserver(this)).build();
        } catch (Exception e) {
            // If building the body or the request throws, the error is only printed and the
            // listener receives no failure call.
            e.printStackTrace();
        }
    }
}
