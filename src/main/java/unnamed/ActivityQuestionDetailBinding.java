/*
 * Exposes a frame container, a title text and two included layout bindings from one layout. The
 * constructor registers each included binding with this one right after storing it. The static
 * inflate and bind methods create instances using one shared integer constant and
 * DataBindingUtil's default component. No view model variable is declared here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityQuestionDetailBinding extends ViewDataBinding {
    @NonNull
    public final LayoutBaseRefreshLayoutBinding includeFirst;

    @NonNull
    public final LayoutCustomTitleBarBinding includeSecond;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final TextView textTitle;

    protected ActivityQuestionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutBaseRefreshLayoutBinding includeFirst, LayoutCustomTitleBarBinding includeSecond, FrameLayout container, TextView textTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeFirst = includeFirst;
        // Makes this binding the container of the include, so the include's rebind requests go
        // through this binding.
        setContainedBinding(this.includeFirst);
        this.includeSecond = includeSecond;
        // Same registration for the second include; without it, that include would schedule its
        // rebinds on its own.
        setContainedBinding(this.includeSecond);
        this.container = container;
        this.textTitle = textTitle;
    }

    @NonNull
    public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityQuestionDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131492976, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: no parent, and the view is not attached.
        return (ActivityQuestionDetailBinding) ViewDataBinding.inflateInternal(inflater, 2131492976, null, false, component);
    }

    public static ActivityQuestionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityQuestionDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // Keep this constant equal to the one in both inflate overloads.
        return (ActivityQuestionDetailBinding) ViewDataBinding.bind(component, view, 2131492976);
    }
}
