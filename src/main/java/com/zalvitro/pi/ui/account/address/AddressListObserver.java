/*
 * Delivers one page of the address list reply to the view model's refreshListener. The page number
 * is fixed when the observer is built, so changing the activity's page counter afterwards does not
 * affect how this reply is routed. On code 0 the body is passed on unchanged. Server failures and
 * transport errors both report null, so the receiver never gets the server's message. When no
 * refreshListener is bound, the reply is dropped.
 */
package com.zalvitro.pi.ui.account.address;

import com.zalvitro.pi.model.address.AddressListResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;

/**
 * Reports to refreshListener, not responseListener. Page 1 means refresh, and any other page is
 * treated as load-more.
 */
class AddressListObserver implements Observer<BaseResponse<AddressListResponse>> {

    final AddressViewModel viewModel;
    /**
     * Only compared with 1. For example, page 1 goes to the refresh callbacks, while pages 2 and 3
     * both go to the load-more callbacks.
     */
    final int pageIndex;

    AddressListObserver(AddressViewModel viewModel, int pageIndex) {
        this.viewModel = viewModel;
        this.pageIndex = pageIndex;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<AddressListResponse> response) {
        if (viewModel.refreshListener != null) {
            if (response.getCode() == 0) {
                if (pageIndex == 1) {
                    viewModel.refreshListener.onRefreshSuccess(response.getBody());
                } else {
                    viewModel.refreshListener.onLoadMoreSuccess(response.getBody());
                }
            } else {
                if (pageIndex == 1) {
                    // The server's message is dropped here; only the fact that it failed reaches
                    // the listener.
                    viewModel.refreshListener.onRefreshError(null);
                } else {
                    viewModel.refreshListener.onLoadMoreError(null);
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Transport errors are logged and reported to refreshListener with null, like server failures.
        e.printStackTrace();
        if (viewModel.refreshListener != null) {
            if (pageIndex == 1) {
                viewModel.refreshListener.onRefreshError(null);
            } else {
                viewModel.refreshListener.onLoadMoreError(null);
            }
        }
    }

    @Override
    public void onComplete() {
    }
}
