/*
 * Saves the server's version check result into shared preferences for later reading. On code 0
 * with a body, it stores the new-version flag, force-update flag, update text and version name.
 * Other codes and stream errors leave the stored values from any earlier check untouched.
 */
package com.zalvitro.pi.ui.home;

import com.zalvitro.pi.model.version.UpdateData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.SPUtils;

class VersionUpdateObserver implements Observer<BaseResponse<UpdateData>> {

    final MainViewModel viewModel;

    VersionUpdateObserver(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed; no listener is told and no preference is changed.
        e.printStackTrace();
    }

    @Override
    public void onNext(BaseResponse<UpdateData> response) {
        if (response.getCode() == 0) {
            // A code-0 response without a body writes nothing, so readers keep the previous
            // values.
            if (response != null && response.getBody() != null) {
                // These four keys are the contract with whatever screen reads the update state.
                SPUtils.getInstance().put("sp_is_new_version", response.getBody().getIsNew());
                SPUtils.getInstance().put("sp_is_force_version", response.getBody().getIsForce());
                SPUtils.getInstance().put("sp_new_version_content", response.getBody().getContent());
                SPUtils.getInstance().put("sp_version_name", response.getBody().getVersion());
            }
        }
    }
}
