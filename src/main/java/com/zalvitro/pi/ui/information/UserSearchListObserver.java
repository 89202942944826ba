/*
 * Delivers a paged user-search result from UserSearchViewModel to its listener, tagged with the
 * stored request code. Code 0 calls onResponseSuccess with the page. Any other code, and any
 * transport error, calls onResponseFailure with null. Each path checks for a bound listener first,
 * so with none bound the result is simply dropped.
 */
package com.zalvitro.pi.ui.information;

import com.zalvitro.pi.model.yudoday.YudoDayDetailData;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.PageData;

class UserSearchListObserver implements Observer<BaseResponse<PageData<YudoDayDetailData.SignUpUserListBean>>> {
    final UserSearchViewModel viewModel;
    final int requestCode;

    UserSearchListObserver(UserSearchViewModel _vm, int _req) {
        viewModel = _vm;
        requestCode = _req;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<PageData<YudoDayDetailData.SignUpUserListBean>> result) {

        if (viewModel.listener != null) {
            if (result.getCode() == 0) {
                viewModel.listener.onResponseSuccess(requestCode, result.getBody());
            } else {
                viewModel.listener.onResponseFailure(requestCode, null);
            }
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * Transport errors are printed and reported to the listener as a failure with a null body.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (viewModel.listener != null) {
            viewModel.listener.onResponseFailure(requestCode, null);
        }
    }
}
