package com.zalvitro.pi.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import unnamed.lz;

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
    public void onStateChanged(lz refreshLayout, RefreshState oldState, RefreshState newState) {
        ImageView arrowView = this.h;
        // For the listed states the text of g is set to C and the arrow is hidden. Other states
        // leave the footer unchanged, and nothing happens while H is true.
        if (!H) {
            switch (newState) {
                case None:
                case PullUpToLoad:
                case Loading:
                case LoadReleased:
                case ReleaseToLoad:
                case Refreshing:
                    g.setText(C);
                    arrowView.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }
    }
}
