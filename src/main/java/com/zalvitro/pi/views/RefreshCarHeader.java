/*
 * A SmartRefreshLayout header that animates a car image and a track image as refresh states
 * change. onStateChanged does most of the work: a pull starts an endless track scroll,
 * ReleaseToRefresh drives the car in from the left to the centre, onReleased drives it off the
 * right edge, and RefreshFinish moves it 5dp further. The pullStarted and releaseStarted flags
 * stop a repeated state from restarting an animation, and they are cleared on PullDownCanceled,
 * RefreshFinish and onFinish. Each animation is built on first use from the sizes at that moment
 * and reused afterwards, so its coordinates stay fixed after that first build.
 */
package com.zalvitro.pi.views;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.zalvitro.databinding.R;

import me.goldze.mvvmhabit.utils.KLog;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RefreshCarHeader extends RelativeLayout implements RefreshHeader {

    private final ImageView loadingImage;
    private final ImageView carImage;
    private TranslateAnimation loopAnim;
    private TranslateAnimation releaseAnim;
    private TranslateAnimation resetAnim;
    private TranslateAnimation finishAnim;
    private boolean pullStarted = false;
    private boolean releaseStarted = false;
    private RefreshCarHeader.OnRefreshStateListener stateListener;

    public RefreshCarHeader(Context context) {
        this(context, null);
    }

    public RefreshCarHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshCarHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.header_car, this);
        carImage = findViewById(R.id.car_image);
        loadingImage = findViewById(R.id.track_image);

        try {
            if (context instanceof FragmentActivity) {
                FragmentManager manager = ((FragmentActivity) context).getSupportFragmentManager();
                if (manager != null && manager.getFragments().size() > 0) {
                    return;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Rounds to the nearest pixel using the system density. For example, at density 2.75, 30dp
     * gives 82.5+0.5 → 83.
     */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the layout move the header together with the content.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Drive the car from the centre out to the right edge
        if (resetAnim == null) {
            // Starts at x = (header width + car width)/2, where releaseAnim ends, and moves past
            // the right edge by the car's width plus 45dp, at a fixed y of 30dp.
            resetAnim = new TranslateAnimation((getWidth() + carImage.getWidth()) / 2f, getWidth() + carImage.getWidth() + dp2px(45), dp2px(30), dp2px(30));
        } else {
            resetAnim.cancel();
        }
        resetAnim.setDuration(500);
        resetAnim.setRepeatCount(0);
        resetAnim.setFillAfter(true);
        carImage.startAnimation(resetAnim);
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        if (releaseAnim != null) {
            releaseAnim.cancel();
        }
        if (resetAnim != null) {
            resetAnim.cancel();
        }
        if (loopAnim != null) {
            loopAnim.cancel();
        }
        releaseStarted =false;
        pullStarted =false;

        // SmartRefreshLayout reads this value as the delay in milliseconds before it closes the
        // header.
        return 100;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetY) {
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // The listener receives every new state before any animation for it starts.
        KLog.d("newState=====", "newState=====" + newState);
        if (stateListener != null) {
            stateListener.onRefreshState(newState);
        }
        switch (newState) {
            case None:
                break;
            case PullDownToRefresh:
                if (!pullStarted) {

                    pullStarted = true;
                    if (loopAnim == null) {
                        // The track moves from 105dp past the right edge to 105dp past the left
                        // edge at mid-height. A repeat count of -1 makes it loop until it is
                        // cancelled.
                        loopAnim = new TranslateAnimation(getWidth() + dp2px(105), -dp2px(105), getHeight() / 2f, getHeight() / 2f);
                    } else {
                        loopAnim.cancel();
                    }
                    loopAnim.setDuration(800);
                    loopAnim.setRepeatCount(-1);
                    loopAnim.setFillAfter(true);
                    loadingImage.startAnimation(loopAnim);

                }

                break;
            case ReleaseToRefresh:
                if (!releaseStarted) {
                    if (releaseAnim == null) {
                        // Moves the car from 45dp left of the header to the centre point, the same
                        // x where resetAnim starts, so the two animations join.
                        releaseAnim = new TranslateAnimation(dp2px(-45), (getWidth() + carImage.getWidth()) / 2f, dp2px(30), dp2px(30));
                    } else {
                        releaseAnim.cancel();
                    }
                    releaseAnim.setDuration(500);
                    releaseAnim.setRepeatCount(0);
                    releaseAnim.setFillAfter(true);
                    carImage.startAnimation(releaseAnim);
                    releaseStarted = true;
                }

                break;
            case Refreshing:

                break;
            case PullDownCanceled:
                if (releaseAnim != null) {
                    releaseAnim.cancel();
                }
                // Clearing both flags lets the next pull start the track and car animations again.
                releaseStarted =false;
                pullStarted =false;
                break;

            case RefreshFinish:
                if (releaseAnim != null) {
                    releaseAnim.cancel();
                }
                releaseStarted =false;
                pullStarted =false;
                if (resetAnim != null) {
                    resetAnim.cancel();
                }
                if (finishAnim == null) {
                    // Starts where resetAnim ends and moves 5dp further, so with fillAfter the car
                    // stays off-screen.
                    finishAnim = new TranslateAnimation(getWidth() + carImage.getWidth() + dp2px(45), getWidth() + carImage.getWidth() + dp2px(50), dp2px(30), dp2px(30));
                } else {
                    finishAnim.cancel();
                }
                finishAnim.setDuration(500);
                finishAnim.setRepeatCount(0);
                finishAnim.setFillAfter(true);
                carImage.startAnimation(finishAnim);
                break;

            default:
                break;
        }

    }

    public void setOnRefreshStateListener(OnRefreshStateListener listener) {
        this.stateListener = listener;
    }

    public interface OnRefreshStateListener {
        void onRefreshState(RefreshState state);
    }

}
