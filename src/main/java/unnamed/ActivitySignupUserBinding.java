/*
 * Binds a screen whose only tracked view is an included layout, exposed as its own nested binding,
 * and offers static factories through the data binding library. The constructor links that nested
 * binding to this one so updates to the two are driven together. Factories end in inflateInternal
 * or bind with one fixed integer key. They use DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.information.SignUpUserViewModel;

public abstract class ActivitySignupUserBinding extends ViewDataBinding {
    public final LayoutBaseRefreshLayoutBinding userInfoLayout;

    /**
     * Null until a subclass's setViewModel stores a model.
     */
    protected SignUpUserViewModel viewModel;

    protected ActivitySignupUserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutBaseRefreshLayoutBinding userInfoLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.userInfoLayout = userInfoLayout;
        // setContainedBinding records this binding as the container of the nested one. A rebind
        // the nested binding requests is then routed through this outer binding. Without this
        // call, the included views would schedule their updates on their own.
        setContainedBinding(this.userInfoLayout);
    }
    public abstract void setViewModel(SignUpUserViewModel viewModel);
    public SignUpUserViewModel getViewModel() {
        return viewModel;
    }

    public static ActivitySignupUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySignupUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false, root, if given, still supplies layout parameters for the
        // inflated root view.
        return (ActivitySignupUserBinding)ViewDataBinding.inflateInternal(inflater, 2131492996, root, attachToRoot, bindingComponent);
    }
    public static ActivitySignupUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySignupUserBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivitySignupUserBinding)ViewDataBinding.inflateInternal(inflater, 2131492996, null, false, bindingComponent);
    }
    public static ActivitySignupUserBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySignupUserBinding bind(View view, Object bindingComponent) {
        // Uses the same integer key as both inflate paths, so their views bind back to this type.
        return (ActivitySignupUserBinding)ViewDataBinding.bind(bindingComponent, view, 2131492996);
    }
}
