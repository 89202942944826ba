/*
 * Relays one electronic-fence query response from RxJava to the EnclosureViewModel's
 * responseListener. The index fixed at construction is passed along with the response body.
 */
package com.zalvitro.pi.ui.enclosure;

import com.zalvitro.pi.model.enclosure.QueryElecFenceResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

class ElecFenceViewModelObserver implements Observer<BaseResponse<QueryElecFenceResponse.ElecFence>> {
    final int index;
    final EnclosureViewModel viewModel;

    ElecFenceViewModelObserver(EnclosureViewModel viewModel, int index) {
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<QueryElecFenceResponse.ElecFence> elecFenceBaseResponse) {
        if (this.viewModel.responseListener != null) {
            // isSuccess chooses the callback, and the body is passed to both success and failure.
            // When no listener is set, the response is dropped.
            if (elecFenceBaseResponse.isSuccess()) {
                this.viewModel.responseListener.onResponseSuccess(this.index, elecFenceBaseResponse.getBody());
            } else {
                this.viewModel.responseListener.onResponseFailure(this.index, elecFenceBaseResponse.getBody());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error reports failure with a null body. The listener is called here without a null
        // check, and any exception from that call is caught and printed before the throwable.
        try {
            this.viewModel.responseListener.onResponseFailure(this.index, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
