/*
 * Handles the reply to placing a goods order, showing a dialog while the request runs. On success
 * it reports to the view model's listener with code 2 for a full points payment or 3 otherwise,
 * and on a failed reply it shows the server message. The dialog closes on completion or on error.
 */
package com.zalvitro.pi.ui.order.confirm;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.shopping.order.OrderRequest;
import com.zalvitro.pi.model.shopping.order.OrderResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class OrderPlaceObserver implements Observer<BaseResponse<OrderResponse>> {

    final OrderConfirmViewModel viewModel;
    /**
     * Kept so the success code can depend on the payType the order was placed with.
     */
    final OrderRequest request;

    OrderPlaceObserver(OrderConfirmViewModel viewModel, OrderRequest request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.showDialog();
    }

    @Override
    public void onNext(BaseResponse<OrderResponse> response) {
        if (response.isSuccess()) {
            // payType 0 is a full points payment
            viewModel.listener.onResponseSuccess(request.payType == 0
                    ? 2
                    : 3, response.getBody());
        } else {
            // Code 345 also reports failure code 18 before the message shows, while any other
            // failure only shows the message.
            if (response.getCode() == 345) {
                viewModel.listener.onResponseFailure(18, null);
            }
            ToastUtils.showWarningShort(response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // onComplete is not called after an error, so the dialog has to be closed here as well.
        viewModel.dismissDialog();
        ToastUtils.showWarningShort(R.string.net_error);
    }

    @Override
    public void onComplete() {
        viewModel.dismissDialog();
    }
}
