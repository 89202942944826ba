/*
 * Holds the bind-car form state as observable fields and makes the two network calls the bind
 * screen chains: a multipart upload that binds the vehicle, then a user-status query. Both report
 * through a ResultCallback3<Boolean>, with true meaning the server accepted the request. Both
 * request chains are tied to the view lifecycle and scheduled by RxUtils, and their errors are
 * converted before subscription.
 */
package com.zalvitro.pi.ui.account.bindcar;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.utils.LoginInputUtils;
import com.zalvitro.pi.views.popup.ImagePopup;
import com.zalvitro.pi.views.popup.ProvincePopup;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseApplication;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.LogUtils;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ApiService;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;

public class BindCarViewModel extends BaseViewModel {

    public ObservableField<String> vin = new ObservableField<>();
    /**
     * Fixed limits exposed as observables for binding: 17 for the VIN and 7 for the plate. Nothing
     * in this class changes them.
     */
    public ObservableInt vinLength = new ObservableInt(17);
    public ObservableField<String> province = new ObservableField<>();
    public ObservableField<String> carNum = new ObservableField<>();
    public ObservableInt plateLength = new ObservableInt(7);

    /**
     * Compressed licence photo. It stays null until DrivingLicenseTask saves one and is reset to
     * null whenever a new capture starts.
     */
    public ObservableField<File> drivingLicense = new ObservableField<>();


    public BindCarViewModel(Application application) {
        super(application);
    }

    /**
     * Opens the province popup with the current value preselected and writes the choice back into
     * province, whose change callback updates the visible text.
     */
    public BindingCommand provinceSelector = new BindingCommand<>(() -> {
        String hasSelectedProvinceText = province.get();
        ProvincePopup provincePopup = new ProvincePopup(BaseApplication.getInstance(), hasSelectedProvinceText);
        provincePopup.setClick(provinceText -> {
            province.set(provinceText);
        });
        provincePopup.showPopupWindow();
    });

    public BindingCommand imageSelector = new BindingCommand<>(() -> new ImagePopup(BaseApplication.getInstance()).showPopupWindow());

    /**
     * VIN validation is left to LoginInputUtils.getCarVinCode; its InputException lands in the
     * catch below and reports false. Its return value is not used, so the typed VIN is what gets
     * sent. The plate is built from province and carNum without verification.
     */
    public void bindCarCommit(ResultCallback3<Boolean> callback) {
        try {
            final String inputVin = vin.get();
            LoginInputUtils.getCarVinCode(inputVin);

            final String carNumNoP = LoginInputUtils.getCarNumberWithoutVerify(province.get(), carNum.get());

            File file = drivingLicense.get();
            if (file == null) {
                ToastUtils.showWarningShort("请选择行驶证");
                callback.accept(false);
                return;
            }
            // The MIME type is guessed from the file name with any '#' removed, so a name ending
            // in .jpg maps to image/jpeg. An unknown extension falls back to
            // application/octet-stream.
            String mimeType = URLConnection.getFileNameMap().getContentTypeFor(file.getName().replace("#",""));
            if (mimeType == null){
                mimeType = "application/octet-stream";
            }
            RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
            // Builds a form with vinCode, plateNo and the photo under pictureUrl, then passes only
            // the list of parts to the API.
            List<MultipartBody.Part> parts = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("vinCode", inputVin)
                    .addFormDataPart("plateNo", carNumNoP)
                    .addFormDataPart("pictureUrl",file.getName(),requestFile)
                    .build().parts();

            RetrofitClient.getInstance().create(ApiService.class)
                    .bindVehicleNew(parts)
                    .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.exceptionTransformer())
                    .doOnSubscribe(disposable -> {
                    })
                    .subscribe(baseResponse -> {
                        // A response the server marks unsuccessful reports false and shows the
                        // server's message.
                        if (baseResponse.isSuccess()) {
                            callback.accept(true);
                        } else {
                            callback.accept(false);
                            ToastUtils.showWarningShort(baseResponse.getMessage());
                        }
                    }, throwable -> {
                        // Network or conversion errors dismiss any dialog and report false. The
                        // inner try stops a callback that throws from escaping the error handler.
                        try {
                            dismissDialog();
                            callback.accept(false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        throwable.printStackTrace();
                    }, this::dismissDialog);
        } catch (LoginInputUtils.InputException e) {
            try {
                callback.accept(false);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            ToastUtils.showWarningShort(R.string.activity_hint_car_vin);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("CheckResult")
    public void getUserStatus(ResultCallback3<Boolean> callback) {
        RetrofitClient.getInstance().create(ApiService.class)
                .getUserStatus()
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribe(statusResponseBaseResponse -> {
                    LogUtils.e("message : ", statusResponseBaseResponse.getCode() + "->" + statusResponseBaseResponse.getMessage());
                    if (statusResponseBaseResponse.isSuccess()) {
                        // True only when the call succeeds and the body's gesture flag equals "1";
                        // any other value reports false.
                        callback.accept(statusResponseBaseResponse.getBody().getHasGestureCode().equals("1"));
                    }else{
                        callback.accept(false);
                    }
                }, throwable -> {
                    try {
                        dismissDialog();
                        callback.accept(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    throwable.printStackTrace();
                }, this::dismissDialog);
    }



}
