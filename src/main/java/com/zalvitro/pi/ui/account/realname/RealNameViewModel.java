/*
 * Holds the real-name form's two text fields and sends the verification request. realNameSetting
 * wraps the ID number and name as text parts and the three photo byte arrays as image/jpg file
 * parts. It posts them through ApiService.verifyRealName and reports the outcome to an optional
 * callback as true or false.
 */
package com.zalvitro.pi.ui.account.realname;

import android.app.Application;
import android.content.Context;

import androidx.databinding.ObservableField;

import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import unnamed.ApiService;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;

public class RealNameViewModel extends BaseViewModel {
    /**
     * Both fields start as "", so a read before any input yields an empty string, not null.
     */
    public ObservableField<String> name = new ObservableField<>("");
    public ObservableField<String> idCard = new ObservableField<>("");
    public ObservableField<Context> context = new ObservableField<>();

    public RealNameViewModel(Application application) {
        super(application);
    }

    /**
     * 用户实名认证
     */
    public void realNameSetting(String idCard, String name, byte[] imageFront, byte[] imgBack, byte[] imgHold, ResultCallback3<Boolean> flagCallback) {
        RequestBody card = RequestBody.create(MediaType.parse("multipart/form-data"),
                idCard);
        RequestBody realName = RequestBody.create(MediaType.parse("multipart/form-data"), name);
        // Each file part uses its form field name as its file name too. For example, the front
        // photo is sent as field certFimg with file name certFimg.
        MultipartBody.Part SFZ1 = MultipartBody.Part.createFormData("certFimg", "certFimg",
                RequestBody.create(MediaType.parse("image/jpg"), imageFront));
        MultipartBody.Part SFZ2 = MultipartBody.Part.createFormData("certBimg", "certBimg",
                RequestBody.create(MediaType.parse("image/jpg"), imgBack));
        MultipartBody.Part SFZ3 = MultipartBody.Part.createFormData("handheldImg", "handheldImg",
                RequestBody.create(MediaType.parse("image/jpg"), imgHold));

        // The call is bound to the lifecycle provider and passed through the library's scheduler
        // and exception transformers before the subscriber sees it.
        RetrofitClient.getInstance().create(ApiService.class)
                .verifyRealName(card, realName, SFZ1, SFZ2, SFZ3)
                .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribe(baseResponse -> {
                    // An unsuccessful response reports false and shows the server's message. The
                    // callback is skipped when null.
                    if (baseResponse.isSuccess()) {
                        if (flagCallback != null) {
                            flagCallback.accept(true);
                        }
                    } else {
                        if (flagCallback != null) {
                            flagCallback.accept(false);
                        }
                        ToastUtils.showWarningShort(baseResponse.getMessage());
                    }
                }, throwable -> {
                    // On error the dialog is dismissed, the caller gets false and a generic
                    // network-failure toast appears. The try keeps an exception thrown from the
                    // callback or the toast inside this handler.
                    try {
                        dismissDialog();
                        if (flagCallback != null) {
                            flagCallback.accept(false);
                        }
                        ToastUtils.showWarningShort(R.string.network_request_failure);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, this::dismissDialog);
    }
}
