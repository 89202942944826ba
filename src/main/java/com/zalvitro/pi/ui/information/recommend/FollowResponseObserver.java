/*
 * Receives the result of a follow request and marks the one or two follow buttons passed in as
 * followed, then shows a success toast. The response status picks between a followed label and a
 * mutual-follow label; either text view may be null and is then skipped.
 */
package com.zalvitro.pi.ui.information.recommend;

import android.graphics.Color;
import android.widget.TextView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.FollowResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class FollowResponseObserver implements Observer<BaseResponse<FollowResponse>> {
    final TextView followText;
    final DynamicDetailViewModel viewModel;
    final TextView followText2;

    FollowResponseObserver(DynamicDetailViewModel v, TextView textView, TextView textView2) {
        this.viewModel = v;
        this.followText = textView;
        this.followText2 = textView2;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<FollowResponse> response) {
        // A non-zero response code changes nothing on screen and shows no toast.
        if (response.getCode() == 0) {
            // Status 1 shows the followed label, and any other status shows the mutual-follow
            // label; both use the same grey text and background.
            if (response.getBody().getStatus() == 1) {
                if (this.followText != null) {
                    this.followText.setText("已关注");
                    this.followText.setTextColor(Color.parseColor("#A5A8A9"));
                    this.followText.setBackgroundResource(R.drawable.bk_hui_followed);
                }
                if (this.followText2 != null) {
                    this.followText2.setText("已关注");
                    this.followText2.setTextColor(Color.parseColor("#A5A8A9"));
                    this.followText2.setBackgroundResource(R.drawable.bk_hui_followed);
                }
            } else {
                if (this.followText != null) {
                    this.followText.setText("互相关注");
                    this.followText.setTextColor(Color.parseColor("#A5A8A9"));
                    this.followText.setBackgroundResource(R.drawable.bk_hui_followed);
                }
                if (this.followText2 != null) {
                    this.followText2.setText("互相关注");
                    this.followText2.setTextColor(Color.parseColor("#A5A8A9"));
                    this.followText2.setBackgroundResource(R.drawable.bk_hui_followed);
                }
            }
            // The toast follows a successful code whichever label was applied.
            ToastUtils.showWarningShort("操作成功");
        }
    }

    @Override
    public void onError(Throwable e) {
        // On failure the buttons keep their previous look and the user sees no message.
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
    }
}
