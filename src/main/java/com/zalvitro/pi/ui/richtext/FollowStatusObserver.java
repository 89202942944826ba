/*
 * Handles the server reply to a follow action and updates up to two follow buttons to match. On
 * success code 0, status 1 shows the followed label and any other status shows the mutual-follow
 * label. Both use the same grey text and followed background, and a success toast follows. A
 * non-zero code or a network error leaves the buttons as they are; errors are only printed.
 */
package com.zalvitro.pi.ui.richtext;

import android.graphics.Color;
import android.widget.TextView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.FollowResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class FollowStatusObserver implements Observer<BaseResponse<FollowResponse>> {

    final RichTextViewModel viewModel;
    /**
     * Either view may be null, and each is updated only when present, so a caller can pass a
     * single button.
     */
    final TextView firstFollowView;
    final TextView secondFollowView;

    FollowStatusObserver(RichTextViewModel viewModel, TextView firstFollowView, TextView secondFollowView) {
        this.viewModel = viewModel;
        this.firstFollowView = firstFollowView;
        this.secondFollowView = secondFollowView;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResponse response) {
        if (response.getCode() == 0) {
            // The body is cast to FollowResponse and read directly, so a success reply must carry
            // one.
            FollowResponse body = (FollowResponse) response.getBody();
            if (body.getStatus() == 1) { // 已关注
                if (firstFollowView != null) {
                    firstFollowView.setText("已关注");
                    firstFollowView.setTextColor(Color.parseColor("#A5A8A9"));
                    firstFollowView.setBackgroundResource(R.drawable.btn_bg_followed);
                }
                if (secondFollowView != null) {
                    secondFollowView.setText("已关注");
                    secondFollowView.setTextColor(Color.parseColor("#A5A8A9"));
                    secondFollowView.setBackgroundResource(R.drawable.btn_bg_followed);
                }
            } else { // 互相关注
                if (firstFollowView != null) {
                    firstFollowView.setText("互相关注");
                    firstFollowView.setTextColor(Color.parseColor("#A5A8A9"));
                    firstFollowView.setBackgroundResource(R.drawable.btn_bg_followed);
                }
                if (secondFollowView != null) {
                    secondFollowView.setText("互相关注");
                    secondFollowView.setTextColor(Color.parseColor("#A5A8A9"));
                    secondFollowView.setBackgroundResource(R.drawable.btn_bg_followed);
                }
            }
            ToastUtils.showWarningShort("操作成功");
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
