/*
 * Performs the same relay for user-search pages, but judges success by isSuccess() and uses the
 * listener without a null check. A missing listener therefore makes onNext or onError throw.
 * Failures and errors pass a null body under the stored request code.
 */
package com.zalvitro.pi.ui.information;

import com.zalvitro.pi.model.yudoday.YudoDayDetailData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class UserSearchObserver implements Observer<BaseResponse<PageData<YudoDayDetailData.SignUpUserListBean>>> {
    final UserSearchViewModel viewModel;
    final int requestCode;

    UserSearchObserver(UserSearchViewModel _vm, int _req) {
        viewModel = _vm;
        requestCode = _req;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<PageData<YudoDayDetailData.SignUpUserListBean>> result) {
        // isSuccess() decides the branch here, whereas the sibling observers compare getCode()
        // with 0.
        if (result.isSuccess()) {
            viewModel.listener.onResponseSuccess(requestCode, result.getBody());
        } else {
            viewModel.listener.onResponseFailure(requestCode, null);
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Errors are printed and reported to the listener as a failure with a null body.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.listener.onResponseFailure(requestCode, null);
    }
}
