/*
 * Relays one electronic-fence query response from RxJava to the EnclosureModle's responseListener,
 * passing along the index fixed at construction.
 */
package com.zalvitro.pi.ui.enclosure;

import com.zalvitro.pi.model.enclosure.QueryElecFenceResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class ModelElecFenceObserver implements Observer<BaseResponse<QueryElecFenceResponse.ElecFence>> {
    final int index;
    final EnclosureModle model;

    ModelElecFenceObserver(EnclosureModle model, int index) {
        this.model = model;
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<QueryElecFenceResponse.ElecFence> elecFenceBaseResponse) {
        if (this.model.responseListener != null) {
            // isSuccess chooses success or failure, and the body goes with either. When no
            // listener is set, the response is dropped.
            if (elecFenceBaseResponse.isSuccess()) {
                this.model.responseListener.onResponseSuccess(this.index, elecFenceBaseResponse.getBody());
            } else {
                this.model.responseListener.onResponseFailure(this.index, elecFenceBaseResponse.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error reports failure with a null body. The listener is called without a null check,
        // and any exception from that call is caught and printed before the original throwable.
        try {
            this.model.responseListener.onResponseFailure(this.index, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
