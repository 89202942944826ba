/*
 * Binding base for activity_poi_search that holds the search screen's views, the binding of an
 * included list layout and a view model set through the abstract setViewModel. Factory methods
 * without a component use DataBindingUtil's default one. They forward to the deprecated overloads,
 * which inflate or bind R.layout.activity_poi_search and cast the result. Construction links the
 * included binding to this one as soon as its field is assigned.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.location.POIViewModel;

public abstract class ActivityPoiSearchBinding extends ViewDataBinding {
    @NonNull
    public final LayoutBaseRefreshLayoutBinding listLayout;
    /**
     * A plain View, so the empty layout is reached without a binding of its own.
     */
    @NonNull
    public final View emptyLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView hideLocationText;
    protected POIViewModel viewModel;

    protected ActivityPoiSearchBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LayoutBaseRefreshLayoutBinding listLayout,
            View emptyLayout,
            EditText searchInput,
            CommonTitleBar titleBar,
            TextView cancelText,
            TextView hideLocationText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
        // Registers the included layout's binding as contained in this one, so its rebind requests
        // are routed through this binding; it must follow the assignment because it reads the
        // field.
        setContainedBinding(this.listLayout);
        this.emptyLayout = emptyLayout;
        this.searchInput = searchInput;
        this.titleBar = titleBar;
        this.cancelText = cancelText;
        this.hideLocationText = hideLocationText;
    }

    @NonNull
    public static ActivityPoiSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPoiSearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPoiSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public POIViewModel getViewModel() {
        // Null until a subclass stores a model in the protected field.
        return viewModel;
    }

    @NonNull
    @Deprecated
    public static ActivityPoiSearchBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws ClassCastException if the view's layout yields a binding of another type.
        return (ActivityPoiSearchBinding)
                ViewDataBinding.bind(component, view, R.layout.activity_poi_search);
    }

    @NonNull
    @Deprecated
    public static ActivityPoiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityPoiSearchBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_poi_search,
                root,
                attachToRoot,
                component
        );
    }

    @NonNull
    @Deprecated
    public static ActivityPoiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: a null parent with attach set to false.
        return (ActivityPoiSearchBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.activity_poi_search,
                null,
                false,
                component
        );
    }

    public abstract void setViewModel(@Nullable POIViewModel viewModel);
}
