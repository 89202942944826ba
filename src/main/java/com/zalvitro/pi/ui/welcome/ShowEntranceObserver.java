/*
 * Handles the show-entrance reply. It closes the view model's dialog on every reply, and for code
 * 0 it stores the body's invitation flag under the show_invite preference key. Errors are only
 * printed, so the stored flag keeps its earlier value.
 */
package com.zalvitro.pi.ui.welcome;

import com.zalvitro.pi.model.my.IsShowEntrance;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.SPUtils;

class ShowEntranceObserver implements Observer<BaseResponse<IsShowEntrance>> {
    final WelcomeViewModel viewModel;

    ShowEntranceObserver(WelcomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<IsShowEntrance> value) {
        viewModel.dismissDialog();
        if (value.getCode() == 0) {
            SPUtils.getInstance().put("show_invite", value.getBody().getShowInvitation());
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
