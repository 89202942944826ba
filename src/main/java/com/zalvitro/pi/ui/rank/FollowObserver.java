/*
 * Handles the server's reply to a follow request sent from one of the three top-ranked follow
 * buttons. It acts only on a reply with code 0 and a non-null body. When the status is 1, it loads
 * the add-icon animation through GifDrawableTarget, which plays it once in the tapped button, and
 * hides the button 1500 ms later. Any such reply also shows a short toast. Stream errors are only
 * printed.
 */
package com.zalvitro.pi.ui.rank;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.FollowResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

class FollowObserver implements Observer<BaseResponse<FollowResponse>> {
    /**
     * The Glide request below is made with this view model's application context, so the load is
     * not bound to the activity's lifecycle.
     */
    final RankViewModel viewModel;
    /**
     * The follow button that was tapped. GifDrawableTarget reads this field to put the animation
     * into it.
     */
    final ImageView view;

    FollowObserver(RankViewModel viewModel, ImageView view) {
        this.viewModel = viewModel;
        this.view = view;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(BaseResponse baseResponse) {
        if (baseResponse.getCode() == 0) {
            FollowResponse body = (FollowResponse) baseResponse.getBody();
            if (body == null) {
                return;
            }
            // Only status 1 starts the animation and the delayed hide. A reply with any other
            // status still shows the toast below.
            if (body.getStatus() == 1) {
                // 通知播放动画
                Glide.with(viewModel.getApplication()).load(R.drawable.icon_bb_add).into(new GifDrawableTarget(this));

                Handler handler = new Handler();
                handler.postDelayed(
                        () -> {
                            view.setVisibility(View.GONE);
                        }, 1500);
            }
            ToastUtils.showWarningShort("操作成功");
        }
    }

    @Override
    public void onComplete() {
    }
}
