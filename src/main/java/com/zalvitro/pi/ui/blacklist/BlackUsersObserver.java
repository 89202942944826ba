package com.zalvitro.pi.ui.blacklist;

import com.zalvitro.pi.model.blacklist.BlackUsers;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Posts each response to blackUsersResult and updates hasMore. Null signals failure, and an empty
 * list signals no rows.
 */
class BlackUsersObserver implements Observer<BaseResponse<BlackUsers>> {

    final BlackListViewModel viewModel;

    BlackUsersObserver(BlackListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }

    @Override
    public void onNext(@NonNull BaseResponse<BlackUsers> audioReviewList) {
        viewModel.dismissDialog();
        if (audioReviewList.isSuccess()) {
            viewModel.blackUsersResult.setValue(audioReviewList.getBody());
            // hasMore is true only for a full page. For example, 10 users gives true, 7 gives
            // false, and no body gives false.
            viewModel.hasMore = audioReviewList.getBody() != null &&
                    audioReviewList.getBody().getBlackUsers() != null
                    && audioReviewList.getBody().getBlackUsers().size() >= 10;
        } else {
            // An unsuccessful response is treated like a network error, plus a warning showing the
            // server message.
            viewModel.blackUsersResult.setValue(null);
            viewModel.hasMore = false;
            ToastUtils.showWarningShort(audioReviewList.getMessage());
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
        // Posting null makes the activity show the error page when nothing is listed yet.
        viewModel.blackUsersResult.setValue(null);
        viewModel.hasMore = false;
        viewModel.dismissDialog();
    }
}
