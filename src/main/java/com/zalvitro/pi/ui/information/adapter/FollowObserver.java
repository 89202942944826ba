/*
 * Handles the response to a follow request made from a SignUpUserAdapter row and updates that
 * row's follow button. On code 0 it shows a success toast, restyles the TextView with a fixed text
 * color and the radius-3 background, and sets the label from the returned status. Non-zero codes
 * leave the button unchanged, and errors are only printed.
 */
package com.zalvitro.pi.ui.information.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.FollowResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class FollowObserver implements Observer<BaseResponse<FollowResponse>> {
    final SignUpUserAdapter adapter;
    final TextView view;

    FollowObserver(SignUpUserAdapter adapter, TextView view) {
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(BaseResponse<FollowResponse> response) {
        if (response.getCode() == 0) {
            FollowResponse followResponse = response.getBody();
            ToastUtils.showWarningShort("操作成功");
            view.setTextColor(Color.parseColor("#878CA1"));
            view.setBackgroundResource(R.drawable.s_wl_shape_of_radius3);

            // Status 1 sets the followed label and 2 the mutual-follow label; any other status
            // keeps the new color and background but leaves the old text.
            if (followResponse.getStatus() == 1) {
                view.setText("已关注");
            } else if (followResponse.getStatus() == 2) {
                view.setText("互相关注");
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
