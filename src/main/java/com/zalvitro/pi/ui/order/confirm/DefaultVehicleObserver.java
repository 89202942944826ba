/*
 * Receives the vehicle list reply for the order confirm screen and passes the first vehicle marked
 * as default to the view model's listener under code 16. A failed reply, a null body, an empty
 * list or a list with no default entry sends nothing, and request errors are ignored.
 */
package com.zalvitro.pi.ui.order.confirm;

import com.blankj.utilcode.util.ObjectUtils;
import com.zalvitro.pi.model.personalcenter.VehicleListEntity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import me.goldze.mvvmhabit.http.BaseResponse;

class DefaultVehicleObserver implements Observer<BaseResponse<VehicleListEntity>> {
    final OrderConfirmViewModel viewModel;

    DefaultVehicleObserver(OrderConfirmViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse<VehicleListEntity> response) {
        VehicleListEntity.VehicleInfo vehicleInfo = null;
        if (response.isSuccess() && response.getBody() != null) {
            List<VehicleListEntity.VehicleInfo> vehicleInfoList = response.getBody().getVehicleInfoList();
            if (!ObjectUtils.isEmpty(vehicleInfoList)) {
                for (int i = 0; i < vehicleInfoList.size(); i++) {
                    // Only the first entry whose isDefault equals 1 is taken, and the break skips
                    // any later ones; for example, flags [0, 1, 1] pick index 1.
                    if (vehicleInfoList.get(i).getIsDefault() == 1) {
                        vehicleInfo = vehicleInfoList.get(i);
                        break;
                    }
                }
                // If no entry is flagged as default, the listener is not called at all.
                if (vehicleInfo != null) {
                    viewModel.listener.onResponseSuccess(16, vehicleInfo);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
