/*
 * Holds typed references to the views of a settings screen (a container, five item rows, five
 * dividers, two labels and a title bar) and offers static factories through the data binding
 * library. Every factory names its layout as R.layout.activity_setting from the
 * com.zalvitro.databinding R class instead of a bare integer. The non-deprecated overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call inflateInternal or
 * bind. The view model is marked @Bindable, and only its getter is defined here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.setting.SettingViewModel;

/**
 * Base binding for R.layout.activity_setting. A subclass fills the view fields from the inflated layout and
 * implements setViewModel.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final View thirdDivider;

    @NonNull
    public final View fourthDivider;

    /**
     * There are five item rows, but only two label fields, firstLabel and secondLabel, are exposed
     * alongside them.
     */
    @NonNull
    public final RelativeLayout firstItemLayout;

    @NonNull
    public final RelativeLayout secondItemLayout;

    @NonNull
    public final RelativeLayout thirdItemLayout;

    @NonNull
    public final RelativeLayout fourthItemLayout;

    @NonNull
    public final RelativeLayout fifthItemLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView firstLabel;

    @NonNull
    public final TextView secondLabel;

    @NonNull
    public final View bottomDivider;

    @Bindable
    protected SettingViewModel viewModel;
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ConstraintLayout container
    , View firstDivider
    , View secondDivider
    , View thirdDivider
    , View fourthDivider
    , RelativeLayout firstItemLayout
    , RelativeLayout secondItemLayout
    , RelativeLayout thirdItemLayout
    , RelativeLayout fourthItemLayout
    , RelativeLayout fifthItemLayout
    , CommonTitleBar titleBar
    , TextView firstLabel
    , TextView secondLabel
    , View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
        this.firstItemLayout = firstItemLayout;
        this.secondItemLayout = secondItemLayout;
        this.thirdItemLayout = thirdItemLayout;
        this.fourthItemLayout = fourthItemLayout;
        this.fifthItemLayout = fifthItemLayout;
        this.titleBar = titleBar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.bottomDivider = bottomDivider;
    }
    public abstract void setViewModel(@Nullable SettingViewModel viewModel);

    @Nullable
    public SettingViewModel getViewModel() {
        return viewModel;
    }

    /**
     * This non-deprecated entry delegates with the default component, so any component installed
     * through DataBindingUtil applies here.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root, if not null, only supplies layout parameters and the
        // inflated views stay detached.
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, com.zalvitro.databinding.R.layout.activity_setting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Has no parent and does no attaching, so the caller must add the returned root view to a
        // container itself.
        return (ActivitySettingBinding) ViewDataBinding.inflateInternal(inflater, com.zalvitro.databinding.R.layout.activity_setting, null, false, component);
    }

    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.activity_setting.
        return (ActivitySettingBinding) ViewDataBinding.bind(component, view, com.zalvitro.databinding.R.layout.activity_setting);
    }
}
