/*
 * Pull-to-refresh header for the smart refresh layout library that shows an icon loaded with Glide
 * and starts or stops it when its drawable is Animatable. The refresh layout drives it through
 * callbacks. onStateChanged and onStartAnimator make the icon visible and start the animation.
 * onFinish stops it, hides the icon and returns 500 as the delay. onDetachedFromWindow stops the
 * animation again. onMeasure records the vertical padding and the tallest child height on its
 * first pass, then uses them to shrink or restore the padding whenever the layout gives the header
 * an exact height.
 */
package com.zalvitro.pi.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.zalvitro.databinding.R;

import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RefreshHeader extends LinearLayout implements com.scwang.smart.refresh.layout.api.RefreshHeader {

    @SuppressLint("UseCompatLoadingForDrawables")
    public RefreshHeader(Context context, AttributeSet attrs) {
        // Inflates the header layout into this LinearLayout and centres its content; the icon view
        // has to exist before the Glide load below can target it.
        super(context, attrs, 0);
        inflate(context, R.layout.drawable_refresh_header, this);
        setGravity(Gravity.CENTER);
        imageView = findViewById(R.id.refresh_icon);
        // Loads the drawable by its raw resource id into the icon, and Glide's automatic strategy
        // picks the disk caching.
        Glide.with(this).load(2131231025).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
        // A null interpolator makes the property animator run with linear timing.
        imageView.animate().setInterpolator(null);
        // Any Throwable from the fragment lookup is printed and swallowed, so construction still
        // completes.
        try {
            if (context instanceof FragmentActivity) {
                FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
                if (fragmentManager != null && fragmentManager.getFragments().size() > 0) {
                    return;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The icon that every state callback shows, hides, starts or stops; it is final and assigned
     * in the constructor, so it is always set before a callback arrives.
     */
    private final ImageView imageView;

    // 顶部内边距
    protected int topPadding = 20;
    // 底部内边距
    protected int bottomPadding = 20;
    // 头部实际高度（不含内外边距）
    protected int headerHeight = 0;

    public RefreshHeader(Context context) {
        this(context, null);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // With Translate, the header moves down together with the content rather than being
        // stretched.
        return SpinnerStyle.Translate;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels any pending property animation and stops a running Animatable, so the drawable
        // does not keep animating once the view has left the window.
        imageView.animate().cancel();
        Drawable drawable = imageView.getDrawable();
        if(drawable instanceof Animatable) {
            Animatable animatable =  ((Animatable) drawable);
            if(animatable.isRunning()){
                animatable.stop();
            }
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    /**
     * Drag progress is ignored, so the icon looks the same however far the header is pulled.
     */
    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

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
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        final ImageView imageView = this.imageView;
        // The visibility check means an icon that is already visible is left alone; only an icon
        // hidden by onFinish, or by anything else, is shown and started again.
        if (imageView.getVisibility() != VISIBLE) {
            imageView.setVisibility(View.VISIBLE);
            Drawable drawable =this.imageView.getDrawable();
            if(drawable instanceof Animatable) {
                Animatable animatable =  ((Animatable) drawable);
                if(!animatable.isRunning()){
                    animatable.start();
                }
            }
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // The animation is stopped before the icon is hidden, and the INVISIBLE state set below is
        // what lets the next onStateChanged or onStartAnimator start it again.
        Drawable drawable =this.imageView.getDrawable();
        if(drawable instanceof Animatable) {
            Animatable animatable =  ((Animatable) drawable);
            if(animatable.isRunning()){
                animatable.stop();
            }
        }
        imageView.setVisibility(View.INVISIBLE);
        // The refresh layout takes this value as the number of milliseconds to wait before it
        // closes the header.
        int delayed = 500;
        return delayed;
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // Only None and PullDownToRefresh show and start the icon; every other state passes
        // through the switch with no effect.
        switch (newState) {
            case None:
            case PullDownToRefresh:
                final ImageView imageView = this.imageView;
                if (imageView.getVisibility() != VISIBLE) {
                    imageView.setVisibility(View.VISIBLE);
                    Drawable drawable =this.imageView.getDrawable();
                    if(drawable instanceof Animatable) {
                        Animatable animatable =  ((Animatable) drawable);
                        if(!animatable.isRunning()){
                            animatable.start();
                        }
                    }
                }
                break;

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A headerHeight of 0 marks a measure pass that has not yet found a child height, so the
        // padding from the layout file is read again, and 20dp fills any vertical side that is 0.
        if (this.headerHeight == 0) {
            this.topPadding = getPaddingTop();      //布局文件中的padding值作为尺寸标准
            this.bottomPadding = getPaddingBottom();
            if (this.topPadding == 0 || this.bottomPadding == 0) {                          //如果获取到的值为0，则使用默认值20dp
                int paddingLeft = getPaddingLeft();
                int paddingRight = getPaddingRight();
                // For example, top padding 0 and bottom padding 12px leave topPadding at dp2px(20)
                // and bottomPadding at 12.
                this.topPadding = this.topPadding == 0 ? SmartUtil.dp2px(20) : this.topPadding;
                this.bottomPadding = this.bottomPadding == 0 ? SmartUtil.dp2px(20) : this.bottomPadding;
                setPadding(paddingLeft, this.topPadding, paddingRight, this.bottomPadding);
            }
            setClipToPadding(false);                                                      //布局内容超出范围时，不隐藏
        }

        // An EXACTLY height means the refresh layout is fixing the header's size during a pull;
        // any other mode puts the stored padding back.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.EXACTLY) {    //判断高度的测量模式
            int actualHeight = View.MeasureSpec.getSize(heightMeasureSpec);
            if (actualHeight < this.headerHeight) {
                // Example: headerHeight 120 and actual height 80 give (80 - 120) / 2 = -20 on both
                // top and bottom. This branch can't be taken while headerHeight is still 0, since
                // no size is below 0.
                int offset = (actualHeight - this.headerHeight) / 2;        //使用负数偏移的方式不绘制内容
                setPadding(getPaddingLeft(), offset, getPaddingRight(), offset);
            } else {
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);      //去掉上下padding，尽量绘制完整的内容
            }
        } else {
            setPadding(getPaddingLeft(), this.topPadding, getPaddingRight(), this.bottomPadding);       //还原默认padding
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This runs after super.onMeasure because children have measured heights only then. The
        // tallest child becomes headerHeight; if every child measures 0, the first-pass block runs
        // again on the next measure.
        if (this.headerHeight == 0) {
            for (int i = 0; i < getChildCount(); i++) {       //获取所有子布局中的最大高度
                int contentHeight = getChildAt(i).getMeasuredHeight();
                if (this.headerHeight < contentHeight) {
                    this.headerHeight = contentHeight;
                }
            }
        }
    }

    @Override
    public View getRootView() {
        return super.getRootView();
    }

}
