/*
 * Creates and holds the data binding for the fragment_finished_maintenance layout, keeping final
 * references to its root LinearLayout, recycler view and refresh layout. The static factories hand
 * off to ViewDataBinding.inflateInternal or ViewDataBinding.bind, passing either the default
 * component from DataBindingUtil or a given one. Which MaintenanceViewModel is bound is left to
 * subclasses through the abstract setter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.pi.ui.maintenance.MaintenanceViewModel;
import com.zalvitro.pi.views.recyclerviewbox.baserv.YuDoRecyclerView;

/**
 * Base for the fragment_finished_maintenance layout binding. Subclasses assign the views and implement
 * setViewModel.
 */
public abstract class FragmentFinishedMaintenanceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final YuDoRecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Returned by getViewModel and null until it is assigned from a subclass or same-package code,
     * such as a setViewModel implementation.
     */
    protected MaintenanceViewModel viewModel;

    /**
     * The views arrive already resolved and are stored in final fields, so they stay fixed for the
     * life of this binding; the first three arguments go unchanged to ViewDataBinding.
     */
    protected FragmentFinishedMaintenanceBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, YuDoRecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable MaintenanceViewModel viewModel);

    @Nullable
    public MaintenanceViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static FragmentFinishedMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean isAttachedToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, so
        // callers need no component of their own.
        return inflate(inflater, root, isAttachedToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFinishedMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and leaves the new
        // view unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFinishedMaintenanceBinding bind(@NonNull View view) {
        // The view is expected to be the root of a fragment_finished_maintenance layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFinishedMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean isAttachedToRoot, @Nullable Object component) {
        // The cast relies on this layout id producing a FragmentFinishedMaintenanceBinding.
        return (FragmentFinishedMaintenanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_finished_maintenance, root, isAttachedToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentFinishedMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false means the inflated root is not attached to any
        // container.
        return (FragmentFinishedMaintenanceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_finished_maintenance, null, false, component);
    }

    @Deprecated
    public static FragmentFinishedMaintenanceBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentFinishedMaintenanceBinding) ViewDataBinding.bind(component, view, R.layout.fragment_finished_maintenance);
    }
}
