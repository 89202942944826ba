/*
 * Receives the result of the SMS code request made by PhoneModifyViewModel.sendSms and turns it
 * into a boolean for the caller's callback plus a toast. On subscription it stores the phone
 * number in UserSession as the login phone, before any response arrives. A successful response
 * reports true and shows the server message, an unsuccessful one reports false and shows the
 * message for longer, and a stream error reports false with a generic system-exception toast.
 */
package com.zalvitro.pi.ui.account.modify.phone;

import com.zalvitro.databinding.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import unnamed.ResultCallback3;
import unnamed.UserSession;

class SmsSendObserver implements Observer<BaseResponse<Object>> {
  final PhoneModifyViewModel viewModel;
  final String phone;
  final ResultCallback3<Boolean> callback;

  SmsSendObserver(PhoneModifyViewModel viewModel, String phone, ResultCallback3<Boolean> callback) {
    this.viewModel = viewModel;
    this.phone = phone;
    this.callback = callback;
  }

  @Override
  public void onSubscribe(Disposable d) {
    UserSession.setLoginPhone(phone);
  }

  @Override
  public void onNext(BaseResponse<Object> o) {
    if (o.isSuccess()) {
      ToastUtils.showWarningShort(o.getMessage());
      // Each callback call is wrapped, so an exception thrown by the callback, including a
      // NullPointerException when the callback is null, is printed instead of escaping the
      // observer.
      try {
        callback.accept(true);
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      try {
        callback.accept(false);
      } catch (Exception e) {
        e.printStackTrace();
      }
      ToastUtils.showWarningLong(o.getMessage());
    }
  }

  @Override
  public void onError(Throwable e) {
    try {
      callback.accept(false);
    } catch (Exception e1) {
      e1.printStackTrace();
    }
    e.printStackTrace();
    ToastUtils.showWarningLong(R.string.system_exception);
  }

  /**
   * Nothing happens on completion, because onNext or onError has already reported the outcome.
   */
  @Override
  public void onComplete() {

  }
}
