/*
 * Stores the version-check reply in SPUtils under four keys: whether a newer version exists,
 * whether the update is forced, the release notes and the version name. It writes only when the
 * code is 0 and a body is present. Errors are printed and leave the stored values as they were.
 */
package com.zalvitro.pi.ui.welcome;

import com.zalvitro.pi.model.version.UpdateData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.SPUtils;

class UpdateVersionObserver implements Observer<BaseResponse<UpdateData>> {
    final WelcomeViewModel viewModel;

    UpdateVersionObserver(WelcomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<UpdateData> value) {
        if (value.getCode() == 0) {
            if (value != null && value.getBody() != null) {
                SPUtils.getInstance().put("sp_is_new_version", value.getBody().getIsNew());
                SPUtils.getInstance().put("sp_is_force_version", value.getBody().getIsForce());
                SPUtils.getInstance().put("sp_new_version_content", value.getBody().getContent());
                SPUtils.getInstance().put("sp_version_name", value.getBody().getVersion());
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
