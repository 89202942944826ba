/*
 * Turns one paged response of car order details into calls on the view model's listener. The page
 * number fixed at construction picks refresh or load-more. A successful response hands over its
 * body's list, while a failed response or a stream error reports an error with a null argument.
 */
package com.zalvitro.pi.ui.order.center;

import com.zalvitro.pi.model.buycar.CarOrderDetail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class CarOrderDetailObserver implements Observer<BaseResponse<PageData<CarOrderDetail>>> {

    final UserOrderViewModel viewModel;
    /**
     * Page 1 means refresh; any other page is treated as load-more.
     */
    final int pageIndex;

    CarOrderDetailObserver(UserOrderViewModel viewModel, int pageIndex) {
        this.viewModel = viewModel;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<PageData<CarOrderDetail>> response) {
        // The body is read only when isSuccess is true; otherwise the matching error callback
        // fires without a cause.
        if (response.isSuccess()) {
            if (pageIndex == 1) {
                viewModel.listener.onRefreshSuccess(response.getBody().getList());
            } else {
                viewModel.listener.onLoadMoreSuccess(response.getBody().getList());
            }
        } else {
            if (pageIndex == 1) {
                viewModel.listener.onRefreshError(null);
            } else {
                viewModel.listener.onLoadMoreError(null);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Any exception thrown by the listener while reporting the error is caught and printed, so
        // it does not leave onError.
        try {
            if (pageIndex == 1) {
                viewModel.listener.onRefreshError(null);
            } else {
                viewModel.listener.onLoadMoreError(null);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
