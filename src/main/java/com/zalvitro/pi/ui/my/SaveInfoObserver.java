/*
 * Handles the response to saving one profile field, whose name is passed in as type. Every
 * response closes the dialog first. On code 0 it refreshes the profile and shows a fixed
 * confirmation toast; on any other code it toasts the server message. Transport errors show the
 * generic net_error toast.
 */
package com.zalvitro.pi.ui.my;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.event.UpdateUserInfoEvent;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

class SaveInfoObserver implements Observer<BaseResponse<Object>> {

    final String type;
    final MyInfoViewModel viewModel;

    SaveInfoObserver(MyInfoViewModel viewModel, String type) {
        this.viewModel = viewModel;
        this.type = type;
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        viewModel.dismissDialog();
        ToastUtils.showWarningShort(R.string.net_error);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse r) {
        viewModel.dismissDialog();
        if (r.getCode() == 0) {
            // The comparison ignores case, so "BackgroundImage" also takes the event branch. For a
            // background image, an UpdateUserInfoEvent is posted on the default EventBus instead
            // of re-fetching through reqUserInfo.
            if (!type.equalsIgnoreCase("backgroundImage")) {
                viewModel.reqUserInfo();
            } else {
                EventBus.getDefault().post(new UpdateUserInfoEvent());
            }
            ToastUtils.showWarningShort("\u4fdd\u5b58\u6210\u529f");
        } else {
            ToastUtils.showWarningShort(r.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }

}
