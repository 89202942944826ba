/*
 * Turns a pay-info response into the payload the activity expects under request code 8, choosing
 * its type by the pay type the observer was built with. Unsuccessful responses show the server's
 * message, and errors only log and close the loading dialog.
 */
package com.zalvitro.pi.ui.order.detail;

import com.google.gson.Gson;
import com.zalvitro.pi.model.shopping.order.OrderResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class PayRequestObserver implements Observer<BaseResponse<String>> {
    final OrderDetailViewModel viewModel;
    final int payType;

    PayRequestObserver(OrderDetailViewModel viewModel, int payType) {
        this.viewModel = viewModel;
        this.payType = payType;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<String> response) {
        if (response.isSuccess()) {
            // An empty body sends back the pay type as an Integer, which the activity uses to
            // place the order first. Otherwise pay type 1 passes the Alipay string through, 2
            // parses the WeChat prepay JSON with Gson, and any other type sends null, which the
            // activity ignores.
            if (response.getBody() == null) {
                viewModel.listener.onResponseSuccess(8, payType);
            } else {
                Object obj = null;
                if (response.getBody() != null) {
                    if (payType == 1) {
                        obj = response.getBody();
                    } else if (payType == 2) {
                        obj = new Gson()
                                .fromJson(response.getBody(), OrderResponse.WechatPayInfo.class);
                    }
                }
                viewModel.listener.onResponseSuccess(8, obj);
            }
        } else {
            ToastUtils.showWarningShort(response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.dismissDialog();
    }

    @Override
    public void onComplete() {
    }
}
