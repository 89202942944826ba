/*
 * Handles the reply to a follow request for one row of FollowUserAdapter, holding that row's
 * TextView and item for the whole request. Only response code 0 changes anything; other codes and
 * errors leave the row as it was, and errors are only logged.
 */
package com.zalvitro.pi.ui.my;

import android.graphics.Color;
import android.widget.TextView;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.model.my.FollowResponse;
import com.zalvitro.pi.model.my.FollowUserResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Restyles one follow button after a follow request succeeds, and keeps the returned status in
 * its row's item so that a rebind shows the same state.
 */
class FollowStatusObserver implements Observer<BaseResponse<FollowResponse>> {

    final TextView statusView;
    final FollowUserAdapter adapter;
    final FollowUserResponse.FollowUser item;

	FollowStatusObserver(FollowUserAdapter adapter, TextView statusView, FollowUserResponse.FollowUser item) {
        this.adapter = adapter;
		this.statusView = statusView;
        this.item = item;
	}

	@Override
	public void onSubscribe(Disposable d) {
		
	}

	@Override
	public void onNext(BaseResponse o) {
        if (o.getCode() == 0) {
            // The cast is needed because onNext takes the raw BaseResponse, so getBody returns
            // Object.
            FollowResponse body = (FollowResponse) o.getBody();
            item.setFollowStatus(body.getStatus());
			ToastUtils.showWarningShort("操作成功");
            // Every code-0 reply gets the muted color and the dark background, but only status 1
            // and status 2 replace the label, so any other status keeps the old text.
            statusView.setTextColor(Color.parseColor("#878CA1"));
            statusView.setBackgroundResource(R.drawable.bg_button_dark4);
            if (body.getStatus() == 1) {
                statusView.setText("已关注");
            } else if (body.getStatus() == 2) {
                statusView.setText("互相关注");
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
