package com.zalvitro.pi.ui.pi;

import com.zalvitro.pi.model.reservation.ReserveShops;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * Publishes the reservation shop result to reserveShopsList. The dialog is dismissed on every reply
 * and on error; an unsuccessful reply leaves the previous value in place.
 */
class ReserveShopsObserver implements Observer<BaseResponse<ReserveShops>> {
    final CarViewModel viewModel;
    ReserveShopsObserver(CarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<ReserveShops> response) {
        viewModel.dismissDialog();
        if (response.isSuccess()) {
            viewModel.reserveShopsList.setValue(response.getBody());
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
