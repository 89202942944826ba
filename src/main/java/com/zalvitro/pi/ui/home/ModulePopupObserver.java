/*
 * Stores the module popup configuration for the app and relays the outcome to the main view
 * model's listener. Code 0 saves the ModulePopupResponse body in PopupManager and passes it to
 * onResponseSuccess. Any other code or a stream error clears the stored config to null before
 * reporting failure, so a later reader never sees a config from an earlier request.
 */
package com.zalvitro.pi.ui.home;

import com.zalvitro.pi.model.vehicle.ModulePopupResponse;
import com.zalvitro.pi.utils.PopupManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * 模块弹窗配置的观察者
 * Listener.onResponseSuccess 返回的是一个 ModulePopupResponse 对象
 */
class ModulePopupObserver implements Observer<BaseResponse<ModulePopupResponse>> {

    final MainViewModel viewModel;
    final int requestId;

    ModulePopupObserver(MainViewModel viewModel, int requestId) {
        this.viewModel = viewModel;
        this.requestId = requestId;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() { }

    @Override
    public void onError(Throwable e) {
        // The config is cleared before the listener runs, so a listener that reads PopupManager
        // sees null.
        PopupManager.setModulePopupConfig(null);
        if (viewModel.responseListener != null) {
            viewModel.responseListener.onResponseFailure(requestId, e.getMessage());
        }
    }

    @Override
    public void onNext(BaseResponse<ModulePopupResponse> response) {
        if (response.getCode() == 0) {
            // Saved before the listener call, so the listener can read the new config from
            // PopupManager as well as from the argument.
            PopupManager.setModulePopupConfig(response.getBody());   // 保存配置
            if (viewModel.responseListener != null) {
                viewModel.responseListener.onResponseSuccess(requestId, response.getBody());
            }
        } else {
            PopupManager.setModulePopupConfig(null);    // 请求失败，重新设置为 null
            if (viewModel.responseListener != null) {
                viewModel.responseListener.onResponseFailure(requestId, response.getMessage());
            }
        }
    }
}
