package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a single layout. Every factory below passes the same layout resource id, so all
 * of them produce bindings of that layout.
 */
public abstract class LayoutOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final ConstraintLayout topLayout;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView extraView;
    @NonNull
    public final TextView footerView;
    @NonNull
    public final TextView actionView;

    /**
     * The subclass hands in the views. _localFieldCount is the number of observable slots it
     * tracks.
     */
    protected LayoutOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   LinearLayout contentLayout, ConstraintLayout topLayout, ConstraintLayout bottomLayout, TextView titleView,
                                   TextView subtitleView, TextView countView, TextView descriptionView, TextView detailView,
                                   TextView extraView, TextView footerView, TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.countView = countView;
        this.descriptionView = descriptionView;
        this.detailView = detailView;
        this.extraView = extraView;
        this.footerView = footerView;
        this.actionView = actionView;
    }

    /**
     * Binds an existing view of this layout using the default binding component.
     */
    public static LayoutOrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutOrderDetailBinding bind(@NonNull View view,
                                            @Nullable Object bindingComponent) {
        return (LayoutOrderDetailBinding) ViewDataBinding.bind(bindingComponent, view, 2131493223);
    }

    @NonNull
    public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. attachToRoot decides whether the inflated view is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131493223, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root view is not attached and gets no layout params from a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object bindingComponent) {
        return (LayoutOrderDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131493223, null, false, bindingComponent);
    }
}
