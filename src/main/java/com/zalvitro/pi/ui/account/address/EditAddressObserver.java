/*
 * Handles the reply to an edit request. On code 0 it reports success by tag, then posts an
 * AddressEvent with code 2 and the submitted body converted by toShippingAddress on the default
 * EventBus. The event is built from the body that was sent, not from the reply, so subscribers see
 * the values the user saved. Failures reach the listener with their message, and no event is
 * posted.
 */
package com.zalvitro.pi.ui.account.address;

import com.zalvitro.pi.model.address.EditAddressBody;
import com.zalvitro.pi.model.event.AddressEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

import org.greenrobot.eventbus.EventBus;

class EditAddressObserver implements Observer<BaseResponse<Object>> {

    final AddressViewModel viewModel;
    final int tag;
    /**
     * Kept from construction because the reply body is not used to build the event.
     */
    final EditAddressBody body;

    EditAddressObserver(AddressViewModel viewModel, int tag, EditAddressBody body) {
        this.viewModel = viewModel;
        this.tag = tag;
        this.body = body;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        if (viewModel.responseListener != null) {
            if (response.getCode() == 0) {
                viewModel.responseListener.onResponseSuccess(tag, response.getBody());
                // Posted only after the success callback and only when a listener is bound.
                AddressEvent event = new AddressEvent(2, body.toShippingAddress());
                EventBus.getDefault().post(event);
            } else {
                viewModel.responseListener.onResponseFailure(tag, response.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Transport errors are logged and reported to the listener as a failure.
        e.printStackTrace();
        if (viewModel.responseListener != null) {
            viewModel.responseListener.onResponseFailure(tag, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
