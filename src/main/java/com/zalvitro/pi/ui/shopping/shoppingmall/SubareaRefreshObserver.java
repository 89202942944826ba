/*
 * Maps a successful list of goods subareas into mall items and hands them to the view model's
 * listener as a refresh result; an unsuccessful response or a stream error both report a refresh
 * error with no payload.
 */
package com.zalvitro.pi.ui.shopping.shoppingmall;

import com.zalvitro.pi.model.shopping.GoodsSubarea;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.goldze.mvvmhabit.http.BaseResponse;

class SubareaRefreshObserver implements Observer<BaseResponse<List<GoodsSubarea>>> {
    final ShoppingMallViewModel viewModel;

    SubareaRefreshObserver(ShoppingMallViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<List<GoodsSubarea>> listBaseResponse) {
        if (listBaseResponse.isSuccess()) {
            viewModel.listener.onRefreshSuccess(GoodsSubarea.changeGoodsSubareaToMallItem(listBaseResponse.getBody()));
        } else {
            viewModel.listener.onRefreshError(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        // An exception thrown by the listener is caught and printed so it does not escape the
        // error callback.
        try {
            viewModel.listener.onRefreshError(null);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }
}
