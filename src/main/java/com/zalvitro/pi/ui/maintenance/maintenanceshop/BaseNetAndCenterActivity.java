/*
 * Wraps a subclass's own layout in a shared frame with a CommonTitleBar and three page states
 * (loading, error and empty) held in ViewStubs. getLayoutContentView nests the subclass binding's
 * root inside the frame's content area. initData then inflates the loading state and hides the
 * content, so a page stays on the loading animation until the subclass calls showPageContent,
 * showPageError or showPageCustomEmpty. Each show method hides the other states, starts or stops
 * the loading animation, and inflates its own stub on first use. Title-bar clicks go to back
 * navigation or to the onRightClick, onCenterClick and onRefresh hooks that subclasses override.
 */
package com.zalvitro.pi.ui.maintenance.maintenanceshop;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.wuhenzhizao.titlebar.utils.ScreenUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.R;

import unnamed.ActivityBaseCenterBinding;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * 基于CenterTitlebar的Activity，带网络请求状态
 *
 */
public abstract class BaseNetAndCenterActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> implements CommonTitleBar.OnTitleBarListener {
    /**
     * 页面Loading状态视图
     */
    private View loadingView;

    /**
     * 页面错误Loading状态视图
     */
    private View errorView;

    /**
     * 空页面
     */
    private View emptyView;
    /**
     * Binding of the shared frame, created in getLayoutContentView; the title-bar helpers below go
     * through it, so they work only after that call.
     */
    public ActivityBaseCenterBinding mBaseBinding;

    /**
     * Loads an animated GIF into the loading icon through Glide, using the same drawable as both
     * placeholder and error image; a null view is ignored.
     */
    private void initLoadingView(ImageView imageView) {
        if (imageView == null) {
            return;
        }

        RequestOptions requestOptions = new RequestOptions()
                .placeholder(2131231004)
                .error(2131231004);
        Glide.with(this)
                .asGif()
                .load(Integer.valueOf(2131231024))
                .apply(requestOptions)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(imageView);
    }

    /**
     * Starts the icon's drawable only when it is Animatable and not already running, so repeated
     * calls do nothing extra; other drawables are left alone.
     */
    private void playLoading(ImageView imageView) {
        if (imageView == null) {
            return;
        }

        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof Animatable) {
            if (!((Animatable) drawable).isRunning()) {
                ((Animatable) drawable).start();
            }
        }
    }

    /**
     * Counterpart of playLoading: stops an Animatable drawable only if it is running.
     */
    private void stopLoading(ImageView imageView) {
        if (imageView == null) {
            return;
        }

        Drawable drawable = imageView.getDrawable();
        if (drawable instanceof Animatable) {
            if (((Animatable) drawable).isRunning()) {
                ((Animatable) drawable).stop();
            }
        }
    }


    /**
     * Uses the subclass binding, so that binding must already exist when this runs. The subclass
     * root is given match-parent size and detached from any parent before it is added, because a
     * view that has a parent cannot be added to another ViewGroup. The returned frame root becomes
     * the activity's content.
     */
    @Override
    public View getLayoutContentView() {

        mBaseBinding = (ActivityBaseCenterBinding) DataBindingUtil.inflate
                (LayoutInflater.from(this), 2131492903, null, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        binding.getRoot().setLayoutParams(layoutParams);
        RelativeLayout relativeLayout = mBaseBinding.getRoot().findViewById(R.id.content);
        if (binding.getRoot().getParent() != null) {
            ((ViewGroup) binding.getRoot().getParent()).removeView(binding.getRoot());
        }
        relativeLayout.addView(binding.getRoot());
        return mBaseBinding.getRoot();
    }


    /**
     * Generic findViewById, so callers can assign the result without a cast; returns null when the
     * id is absent.
     */
    protected <T extends View> T getView(int id) {
        return findViewById(id);
    }

    @Override
    public void initData() {
        super.initData();
        // Subclasses that override initData must call super, or they lose the loading view and the
        // initially hidden content.
        initNetView();
    }

    /**
     * 初始化网络视图
     */
    protected void initNetView() {
        // A ViewStub can be inflated only once and then leaves the hierarchy, which is why later
        // code reuses loadingView instead of looking the stub up again.
        loadingView = ((ViewStub) findViewById(R.id.loading_vs)).inflate();
        ImageView imageView = loadingView.findViewById(R.id.iv_icon);
        initLoadingView(imageView);

        // The content stays hidden until showPageContent makes it visible.
        binding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Clicks on the frame's title bar go to onClicked; if the layout has a center custom view,
        // its clicks are routed separately to onCenterClick.
        mBaseBinding.titleBar.setListener(this);
        if (mBaseBinding.titleBar.getCenterCustomView() != null) {
            mBaseBinding.titleBar.getCenterCustomView().setOnClickListener(view -> onCenterClick());
        }
    }

    @Override
    public void onClicked(View v, int action, String extra) {
        // The left button or text goes back, the right text or button calls onRightClick, and
        // other actions are ignored.
        if(action == CommonTitleBar.ACTION_LEFT_BUTTON || action == CommonTitleBar.ACTION_LEFT_TEXT){
            onBackPressed();
        }else if (action == CommonTitleBar.ACTION_RIGHT_TEXT || action == CommonTitleBar.ACTION_RIGHT_BUTTON){
            onRightClick();
        }
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    protected void onCenterClick() {

    }

    /**
     * Hook for subclasses; does nothing by default.
     */
    protected void onRightClick() {

    }

    public void setCenterTextViewText(int id) {
        mBaseBinding.titleBar.getCenterTextView().setText(id);
    }

    /**
     * Needs a center custom view that contains a TextView with id title.
     */
    public void setCustomCenterText(String text) {
        TextView textView = mBaseBinding.titleBar.getCenterCustomView().findViewById(R.id.title);
        textView.setText(text);
    }

    /**
     * Sets the right button image plus a right padding of 20 dp, converted to pixels for the
     * current screen.
     */
    public void setRightImageView(int rourceId){
        mBaseBinding.titleBar.getRightImageButton().setImageResource(rourceId);
        //设置图片边距
        mBaseBinding.titleBar.getRightImageButton().setPadding(0,0, ScreenUtils.dp2PxInt(this,20),0);
    }
    /**
     * 显示页面内容
     */
    protected void showPageContent() {


        // Hides the loading, error and empty states and stops the loading animation before showing
        // the content; states never inflated are skipped.
        if (loadingView != null && loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            stopLoading(loadingView.findViewById(R.id.iv_icon));
            loadingView.setVisibility(View.GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (emptyView != null && emptyView.getVisibility() != View.GONE) {
            emptyView.setVisibility(View.GONE);
        }
        if (binding.getRoot().getVisibility() != View.VISIBLE) {
            binding.getRoot().setVisibility(View.VISIBLE);
        }

    }

    /**
     * 显示空页面，可自定义图标及提示文字
     */
    protected void showPageCustomEmpty(int drawableId, int hint) {
        // Icon and hint are applied only when the empty stub is first inflated; later calls just
        // show the view again and ignore their arguments. Ids of zero or less keep the layout's
        // defaults.
        if (emptyView == null) {
            emptyView = ((ViewStub) findViewById(R.id.empty_vs)).inflate();
            if (drawableId > 0) {
                ((ImageView) emptyView.findViewById(R.id.empty_icon)).setImageResource(drawableId);
            }
            if (hint > 0) {
                ((TextView) emptyView.findViewById(R.id.tv_hint)).setText(hint);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }


        // Hides loading, error and content so that only the empty view remains.
        if (loadingView != null && loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }
        if (loadingView != null) {
            stopLoading(loadingView.findViewById(R.id.iv_icon));
        }
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
        }
        if (binding != null && binding.getRoot().getVisibility() != View.GONE) {
            binding.getRoot().setVisibility(View.GONE);
        }


    }


    /**
     * 页面Error页面
     */
    protected void showPageError() {

        if (loadingView != null && loadingView.getVisibility() != View.GONE) {
            loadingView.setVisibility(View.GONE);
        }

        if (loadingView != null) {
            stopLoading(loadingView.findViewById(R.id.iv_icon));
        }

        if (emptyView != null && emptyView.getVisibility() != View.GONE) {
            emptyView.setVisibility(View.GONE);
        }

        // The error stub is fetched through getView and may be absent; then no error view appears
        // but the content is still hidden. Tapping the error layout switches back to loading and
        // calls onRefresh, where a subclass reissues its request.
        if (errorView == null) {
            ViewStub errorNetView = getView(R.id.error_net_vs);
            if (errorNetView != null) {
                errorView = errorNetView.inflate();
                ConstraintLayout clNetError = errorView.findViewById(R.id.cl_net_error);
                clNetError.setOnClickListener(v -> {
                    showPageLoading();
                    onRefresh();
                });
            }
        } else {
            errorView.setVisibility(View.VISIBLE);
        }

        if (binding.getRoot().getVisibility() != View.GONE) {
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * Hook for subclasses to reload after the error view is tapped; does nothing by default.
     */
    protected void onRefresh() {

    }

    /**
     * 页面Loading页面
     */
    protected void showPageLoading() {


        // Normally already inflated by initNetView; the null check keeps the stub from being
        // inflated a second time.
        if (loadingView == null) {
            loadingView = ((ViewStub) findViewById(R.id.loading_vs)).inflate();
        }
        if (loadingView.getVisibility() != View.VISIBLE) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // Restarts the animation that showPageContent, the empty state or the error state stopped.
        playLoading(loadingView.findViewById(R.id.iv_icon));

        if (binding.getRoot().getVisibility() != View.GONE) {
            binding.getRoot().setVisibility(View.GONE);
        }

        if (errorView != null && errorView.getVisibility() != View.GONE) {
            errorView.setVisibility(View.GONE);
        }

        if (emptyView != null && emptyView.getVisibility() != View.GONE) {
            emptyView.setVisibility(View.GONE);
        }
    }
}
