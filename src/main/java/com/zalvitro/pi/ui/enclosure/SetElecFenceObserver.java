/*
 * Turns the fence set/clear reply into responseListener callbacks on the EnclosureModle that sent
 * the request. elecSwitch is passed back on success and on a server-side failure, so the caller
 * knows which operation finished.
 */
package com.zalvitro.pi.ui.enclosure;

import com.zalvitro.pi.model.enclosure.QueryElecFenceResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class SetElecFenceObserver implements Observer<BaseResponse<Object>> {


    final EnclosureModle model;
    final int requestCode;
    final QueryElecFenceResponse.ElecSwitch elecSwitch;

    SetElecFenceObserver(EnclosureModle model, int requestCode, QueryElecFenceResponse.ElecSwitch elecSwitch) {
        this.model = model;
        this.requestCode = requestCode;
        this.elecSwitch = elecSwitch;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        // With no listener bound, the reply is dropped silently, including the warning toast.
        if(model.responseListener != null){
            if (response.getCode() == 0) {
                model.responseListener.onResponseSuccess(requestCode,elecSwitch);
            } else {
                model.responseListener.onResponseFailure(requestCode,elecSwitch);
                ToastUtils.showWarningShort(response.getMessage());
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // A transport error reports failure with null instead of elecSwitch. The try absorbs an
        // exception from an unbound or throwing listener.
        try {
            model.responseListener.onResponseFailure(requestCode,null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }

}
