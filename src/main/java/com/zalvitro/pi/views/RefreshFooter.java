package com.zalvitro.pi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RefreshFooter extends ClassicsFooter {
    public RefreshFooter(Context context) {
        super(context);
    }

    public RefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The parent's onStateChanged is not called, so this replaces its handling entirely.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        ImageView arrowView = this.mArrowView;
        // For the listed states the title is set to the loading text and the arrow is hidden. Other states
        // leave the footer unchanged, and nothing happens while mNoMoreData is true.
        if (!mNoMoreData) {
            switch (newState) {
                case None:
                case PullUpToLoad:
                case Loading:
                case LoadReleased:
                case ReleaseToLoad:
                case Refreshing:
                    mTitleText.setText(mTextLoading);
                    arrowView.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }
    }
}
