/*
 * Takes the first address from a paged shipping address reply and passes it to the view model's
 * listener under code 1. An unsuccessful reply, a null page or an empty list sends nothing, and
 * request errors are only printed.
 */
package com.zalvitro.pi.ui.order.confirm;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.pi.model.shopping.ShippingAddress;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class ShippingAddressObserver implements Observer<BaseResponse<PageData<ShippingAddress>>> {
    final OrderConfirmViewModel viewModel;

    ShippingAddressObserver(OrderConfirmViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<PageData<ShippingAddress>> response) {
        if (response.isSuccess()) {
            ShippingAddress address = null;
            PageData<ShippingAddress> result = response.getBody();
            // The page is checked before its list, so getList is never called on a null page.
            if (!ObjectUtils.isEmpty(result) && !ObjectUtils.isEmpty(result.getList())) {
                // Only index 0 is used; for example, a page of three addresses reports the first
                // one and ignores the rest.
                address = result.getList().get(0);
                viewModel.listener.onResponseSuccess(1, address);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
