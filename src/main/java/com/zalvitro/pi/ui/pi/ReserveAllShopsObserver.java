package com.zalvitro.pi.ui.pi;

import com.zalvitro.pi.model.reservation.ReserveShops;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * Same flow as ReserveShopsObserver, but writes to mReserveAllShopsList. The dialog closes on every
 * reply and on error; unsuccessful replies leave mReserveAllShopsList unchanged.
 */
class ReserveAllShopsObserver implements Observer<BaseResponse<ReserveShops>> {
    final CarViewModel viewModel;
    ReserveAllShopsObserver(CarViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<ReserveShops> response) {
        viewModel.dismissDialog();
        if (response.isSuccess()) {
            viewModel.mReserveAllShopsList.setValue(response.getBody());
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
