/*
 * Handles the outcome of one shop-list request by writing straight into the view model's
 * package-private fields; the activity reacts through its LiveData observer.
 */
package com.zalvitro.pi.ui.maintenance.maintenanceshop;

import com.zalvitro.pi.model.reservation.ReserveShops;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Feeds reserveShopsResult: the body on success, null on failure or error. Also updates hasMore.
 */
class ReserveShopObserver implements Observer<BaseResponse<ReserveShops>> {
    final ReserveShopViewModel viewModel;

    ReserveShopObserver(ReserveShopViewModel model) {
        viewModel = model;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<ReserveShops> response) {
        viewModel.dismissDialog();
        if (response.isSuccess()) {
            viewModel.reserveShopsResult.setValue(response.getBody());
            // A page counts as full, and more pages are assumed, only when it holds at least 10
            // shops, the view model's page size. A success with a null body publishes null, which
            // the activity treats like a failure.
            viewModel.hasMore = ((response.getBody() != null && response.getBody().getReserveShops() != null
                    && response.getBody().getReserveShops().size() >= 10));
        } else {
            viewModel.reserveShopsResult.setValue(null);
            viewModel.hasMore = false;
            // The server's message is shown as a warning; onError shows no toast and only prints
            // the stack trace.
            ToastUtils.showWarningShort(response.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.reserveShopsResult.setValue(null);
        viewModel.hasMore = false;
        viewModel.dismissDialog();
    }

    @Override
    public void onComplete() {

    }
}
