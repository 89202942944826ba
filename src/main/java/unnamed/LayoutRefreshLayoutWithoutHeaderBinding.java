/*
 * Gives typed access to the two views of its layout through final fields that the protected
 * constructor fills once, and offers static inflate and bind entry points. It names the layout
 * through the R.layout constant rather than a raw number. The overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated versions. Those cast the
 * result of inflateInternal or ViewDataBinding.bind to this type.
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
import com.zalvitro.databinding.R;

/**
 * Binding for R.layout.layout_refresh_layout_without_header, holding a RecyclerView and a SmartRefreshLayout. It declares
 * no variables.
 */
public abstract class LayoutRefreshLayoutWithoutHeaderBinding extends ViewDataBinding {
    
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * super must run first. It stores the root view and the count of observed local fields, which
     * is passed through unchanged from the subclass.
     */
    protected LayoutRefreshLayoutWithoutHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static LayoutRefreshLayoutWithoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutRefreshLayoutWithoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRefreshLayoutWithoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false, so the caller must add the
        // returned root view to a container itself.
        return (LayoutRefreshLayoutWithoutHeaderBinding) inflateInternal(inflater, R.layout.layout_refresh_layout_without_header, 
                null,
                false, bindingComponent);
    }

    @Deprecated
    public static LayoutRefreshLayoutWithoutHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A view inflated from a different layout would fail at this cast with a
        // ClassCastException.
        return (LayoutRefreshLayoutWithoutHeaderBinding) inflateInternal(inflater, R.layout.layout_refresh_layout_without_header, root, attachToRoot, bindingComponent);
    }

    /**
     * Reuses an existing view tree, which must come from R.layout.layout_refresh_layout_without_header.
     */
    public static LayoutRefreshLayoutWithoutHeaderBinding bind(@NonNull View view) {
        // Resolves to bind(View, Object) below by argument types. That overload then reaches the
        // inherited ViewDataBinding.bind with the layout constant.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutRefreshLayoutWithoutHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The argument order (component, view, layout) selects the inherited ViewDataBinding.bind,
        // not this class's two-argument bind, so the call does not recurse.
        return (LayoutRefreshLayoutWithoutHeaderBinding)bind(bindingComponent, view, R.layout.layout_refresh_layout_without_header);
    }
}
