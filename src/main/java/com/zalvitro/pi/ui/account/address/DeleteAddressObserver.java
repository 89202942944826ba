/*
 * Handles the reply to a delete request for one address id. On code 0 it reports success by tag,
 * then posts an AddressEvent with code 3 and that id on the default EventBus, so that subscribers
 * elsewhere can react to the removal. A server failure or transport error reaches the listener
 * with its message, and no event is posted.
 */
package com.zalvitro.pi.ui.account.address;

import com.zalvitro.pi.model.event.AddressEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

import org.greenrobot.eventbus.EventBus;

class DeleteAddressObserver implements Observer<BaseResponse<Object>> {

    final AddressViewModel viewModel;
    final int tag;
    /**
     * Kept from construction because the event needs the id and the reply body is not used to
     * identify the address.
     */
    final int addressId;

    DeleteAddressObserver(AddressViewModel viewModel, int tag, int addressId) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.addressId = addressId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        if (viewModel.responseListener != null) {
            if (response.getCode() == 0) {
                viewModel.responseListener.onResponseSuccess(tag, response.getBody());
                // The event is posted only after the success callback, and only when a listener is
                // bound, because it sits inside the null check.
                EventBus.getDefault().post(new AddressEvent(3, addressId));
            } else {
                viewModel.responseListener.onResponseFailure(tag, response.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (viewModel.responseListener != null) {
            viewModel.responseListener.onResponseFailure(tag, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
