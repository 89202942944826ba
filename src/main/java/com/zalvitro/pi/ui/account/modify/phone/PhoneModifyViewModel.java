/*
 * Holds the phone number typed on the modify screen and runs the two network steps behind it.
 * checkPhoneExist posts the number to the isTelExist endpoint and reports true only when the
 * response code is 0 and the body's isTelExist flag is 0; every other outcome reports false and
 * shows a warning toast. sendSms first validates the number locally, then builds an SmsVerRequest
 * and hands the reqSmsVer call to RequestBuilder, with an SmsSendObserver that delivers the
 * result.
 */
package com.zalvitro.pi.ui.account.modify.phone;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.PhoneExistResponse;
import com.zalvitro.pi.model.sms.SmsVerRequest;
import com.zalvitro.pi.utils.LoginInputUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ApiService;
import unnamed.ParamMap;
import unnamed.RequestBodyUtils;
import unnamed.RequestBuilder;
import unnamed.ResultCallback3;
import unnamed.RetrofitClient;
import unnamed.UserSession;

public class PhoneModifyViewModel extends BaseViewModel {
  public ObservableInt phoneMaxLength = new ObservableInt(11);
  public ObservableField<String> phoneNumber = new ObservableField<>("");

  public PhoneModifyViewModel(Application application) {
    super(application);
  }

  /**
   * 校验手机号是否已存在
   */
  void checkPhoneExist(String phone, ResultCallback3<Boolean> callback) {
    ParamMap<String, Object> paramMap = new ParamMap<>();
    paramMap.put("phoneNum", phone);
    RetrofitClient.getInstance()
        .create(ApiService.class)
        .isTelExist(RequestBodyUtils.getRequestBody(paramMap))
        .compose(RxUtils.bindToLifecycle(getLifecycleProvider()))
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer())
        .doOnSubscribe(disposable -> {
        }).subscribe(response -> {
      // The body is read only when the code is 0. A flag of 0 reports true; any other flag reports
      // false and shows the already-exists toast.
      if (response.getCode() == 0) {
        if (callback!=null) {
          PhoneExistResponse bean = response.getBody();
          if (bean.getIsTelExist() == 0){
            callback.accept(true);
          } else {
            callback.accept(false);
            ToastUtils.showWarningShort(R.string.tel_already_exist);
          }
        }
      } else {
        // The callback call and the server-message toast sit in a try block, so an exception from
        // the callback is printed rather than propagated; in that case the toast is skipped.
        try {
          if (callback!=null) {
            callback.accept(false);
          }
          ToastUtils.showWarningShort(response.getMessage());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }, throwable -> {
      // Network or mapping errors dismiss the dialog, report false and show the lookup-failure
      // toast.
      dismissDialog();
      if (callback!=null) {
        callback.accept(false);
      }
      ToastUtils.showWarningShort(R.string.obtain_phone_exception);
    }, this::dismissDialog);
  }

  /**
   * Send sms.
   *
   * @param channel  短信验证码类型
   * @param phone    手机号码
   * @param callback 回调
   */
  public void sendSms(int channel, String phone, ResultCallback3<Boolean> callback) {
    try {
      // Invalid input shows the validation message, reports failure to the callback and returns.
      LoginInputUtils.getPhoneNumber(phone);
    } catch (LoginInputUtils.InputException e) {
      ToastUtils.showWarningShort(e.getMessage());
      try {
        if (callback != null) {
          callback.accept(false);
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      return;
    }

    SmsVerRequest ver = new SmsVerRequest(channel, phone);
    // If no login name is stored yet, the number being verified becomes the login name before the
    // request is sent.
    if (TextUtils.isEmpty(UserSession.getLoginName())) {
      UserSession.setLoginName(phone);
    }
    // RequestBuilder ties the call to this view model's lifecycle. SmsSendObserver records the
    // phone in UserSession when it is subscribed and reports the outcome to the callback.
    RequestBuilder.builder()
        .setLifecycleProvider(getLifecycleProvider())
        .setObservable(RetrofitClient.getInstance()
            .create(ApiService.class)
            .reqSmsVer(ver))
        .setObserver(new SmsSendObserver(this, phone, callback))
        .build();
  }
}
