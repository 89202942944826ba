/*
 * Abstract data-binding base for the web screen layout. Subclasses pass seven views that are
 * already mapped to the protected constructor, which keeps them in public final fields. Subclasses
 * also supply setViewModel, which writes the protected viewModel field that getViewModel returns.
 * Every inflate overload ends in inflateInternal with R.layout.activity_web, and every bind
 * overload ends in the library's bind with the same layout. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent(). Each result is cast from the library's
 * ViewDataBinding to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.rules.WebViewModel;

/**
 * Base binding for R.layout.activity_web, exposing seven views and a bindable WebViewModel.
 * Concrete subclasses supply setViewModel.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    
    @NonNull
    public final ImageView imageLeft;
    @NonNull
    public final ImageView imageRight;
    @NonNull
    public final LinearLayout webParentLayout;
    @NonNull
    public final LinearLayout buyCarLayout;
    @NonNull
    public final CommonTitleBar titleBar;
    @NonNull
    public final TextView buyText;
    @NonNull
    public final TextView tryDriveText;

    @Bindable
    protected WebViewModel viewModel;

    /**
     * _localFieldCount is forwarded unchanged to ViewDataBinding, which sizes its tracking of
     * observed fields from it.
     */
    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageLeft
        , ImageView imageRight
        , LinearLayout webParentLayout
        , LinearLayout buyCarLayout
        , CommonTitleBar titleBar
        , TextView buyText
        , TextView tryDriveText
    ) {
        // The views are stored as given; the library binding always supplies them from the mapped
        // layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.webParentLayout = webParentLayout;
        this.buyCarLayout = buyCarLayout;
        this.titleBar = titleBar;
        this.buyText = buyText;
        this.tryDriveText = tryDriveText;
    }

    public abstract void setViewModel(@Nullable WebViewModel viewModel);

    @Nullable
    public WebViewModel getViewModel() {
        // Null until setViewModel has stored a model.
        return viewModel;
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's root and attachToRoot and only fills in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the inflated view starts detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with false means the view is inflated detached and layout params that come
        // from a parent are not applied.
        return (ActivityWebBinding) inflateInternal(inflater, R.layout.activity_web, 
                null,
                false, bindingComponent);
    }

    @Deprecated
    public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only because the library builds a subclass of this type for activity_web.
        return (ActivityWebBinding) inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, bindingComponent);
    }

    /**
     * The view must already be inflated from R.layout.activity_web for the returned binding to
     * match.
     */
    public static ActivityWebBinding bind(@NonNull View view) {
        // Uses the default component, as the no-component inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The library checks the view against activity_web before the result is cast.
        return (ActivityWebBinding)bind(bindingComponent, view, R.layout.activity_web);
    }
}
