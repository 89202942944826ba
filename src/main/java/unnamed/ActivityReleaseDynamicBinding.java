/*
 * Carries the release-dynamic screen's views and view model for data binding, with no inflate or
 * bind helpers of its own. The constructor passes the binding component, root and observed-field
 * count to ViewDataBinding, then copies eighteen views into final fields by position. The abstract
 * setViewModel leaves setting the model to the subclass, while getViewModel only reads the stored
 * field.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.release.ReleaseDynamicViewModel;
import com.zalvitro.pi.views.TopicEditText;

/**
 * Views of layout/activity_release_dynamic that the code reads: one final field per view, set once
 * by the concrete subclass ActivityReleaseDynamicBindingImpl.
 */
public abstract class ActivityReleaseDynamicBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar transcodeProgress;

    @NonNull
    public final TopicEditText contentEdit;

    @NonNull
    public final ImageView resetVideoIcon;

    @NonNull
    public final ImageView videoCover;

    @NonNull
    public final ImageView resetVideoButton;

    @NonNull
    public final ImageView videoPlayIcon;

    @NonNull
    public final FrameLayout videoLayout;

    @NonNull
    public final ProgressBar pageProgress;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final RecyclerView imageRecycler;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final RelativeLayout toolBar;

    @NonNull
    public final TextView chooseMedia;

    @NonNull
    public final TextView addTopic;

    @NonNull
    public final TextView atUser;

    @NonNull
    public final TextView contentLengthView;

    @NonNull
    public final TextView locationText;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected ReleaseDynamicViewModel viewModel;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The views follow in a fixed order, so a
     * caller that swaps two neighbours of the same type, such as the two ProgressBar or two
     * RelativeLayout arguments, still compiles but binds the wrong view.
     */
    protected ActivityReleaseDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar transcodeProgress, TopicEditText contentEdit, ImageView resetVideoIcon, ImageView videoCover,
            ImageView resetVideoButton, ImageView videoPlayIcon, FrameLayout videoLayout, ProgressBar pageProgress,
            RelativeLayout contentLayout, RecyclerView imageRecycler, HorizontalScrollView scrollView,
            CommonTitleBar titleBar, RelativeLayout toolBar, TextView chooseMedia, TextView addTopic, TextView atUser,
            TextView contentLengthView, TextView locationText) {
        // The super call must come first, and each final view field is then assigned exactly once
        // after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.transcodeProgress = transcodeProgress;
        this.contentEdit = contentEdit;
        this.resetVideoIcon = resetVideoIcon;
        this.videoCover = videoCover;
        this.resetVideoButton = resetVideoButton;
        this.videoPlayIcon = videoPlayIcon;
        this.videoLayout = videoLayout;
        this.pageProgress = pageProgress;
        this.contentLayout = contentLayout;
        this.imageRecycler = imageRecycler;
        this.scrollView = scrollView;
        this.titleBar = titleBar;
        this.toolBar = toolBar;
        this.chooseMedia = chooseMedia;
        this.addTopic = addTopic;
        this.atUser = atUser;
        this.contentLengthView = contentLengthView;
        this.locationText = locationText;
    }

    public abstract void setViewModel(@Nullable ReleaseDynamicViewModel viewModel);

    /**
     * Returns the last stored model without triggering any rebind.
     */
    @Nullable
    public ReleaseDynamicViewModel getViewModel() {
        return viewModel;
    }
}
