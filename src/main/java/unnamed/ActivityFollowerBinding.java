/*
 * Exposes four views of one layout as final fields: a refresh layout, a list, a separate
 * empty-state view and a title bar. It also holds a BaseViewModel for a concrete subclass to set.
 * The static inflate and bind methods produce the binding. Each overload without a component
 * passes DataBindingUtil's default component to the deprecated overload that calls
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityFollowerBinding extends ViewDataBinding {
    @NonNull
    public final View emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    /**
     * Typed as the generic BaseViewModel, so any of its subclasses can be set; it stays null until
     * setViewModel runs.
     */
    protected BaseViewModel viewModel;

    protected ActivityFollowerBinding(Object _bindingComponent, View _root, int _localFieldCount, View emptyView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, CommonTitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleBar = titleBar;
    }

    public abstract void setViewModel(@Nullable BaseViewModel viewModel);

    @Nullable
    public BaseViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static ActivityFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; a non-null root with attachToRoot false gives correct layout
        // params without attaching the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityFollowerBinding) ViewDataBinding.inflateInternal(inflater, 2131492930, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFollowerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityFollowerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates unattached with no parent, so the root view has no container layout params.
        return (ActivityFollowerBinding) ViewDataBinding.inflateInternal(inflater, 2131492930, null, false, component);
    }

    public static ActivityFollowerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFollowerBinding bind(@NonNull View view, @Nullable Object component) {
        // This integer constant must match the one in both inflate overloads.
        return (ActivityFollowerBinding) ViewDataBinding.bind(component, view, 2131492930);
    }
}
