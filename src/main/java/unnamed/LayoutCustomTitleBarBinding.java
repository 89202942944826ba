/*
 * Instances come from the static inflate or bind methods, which hand the layout_custom_title_bar
 * id to ViewDataBinding and cast the result. The constructor runs once and fixes all six view
 * references. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, so all creation goes
 * through inflateInternal or ViewDataBinding.bind. The id is read from a named layout field rather
 * than written as a numeric literal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for R.layout.layout_custom_title_bar. It declares no variable and only gives typed access
 * to three image views and three text views.
 */
public abstract class LayoutCustomTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ImageView thirdImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;
    /**
     * Parameters follow field order, images first and then texts. Swapping two arguments of the
     * same type would compile but bind the wrong views.
     */
    protected LayoutCustomTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
    , ImageView firstImage
    , ImageView secondImage
    , ImageView thirdImage
    , TextView firstText
    , TextView secondText
    , TextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static LayoutCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout parameters. Either way the binding is returned.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, the same as passing a null root and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCustomTitleBarBinding bind(@NonNull View view) {
        // Wraps an existing view. It pairs with inflate, so either route yields the same binding
        // type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal does the inflation; the cast holds only when the id maps to this binding
        // class.
        return (LayoutCustomTitleBarBinding) ViewDataBinding.inflateInternal(inflater, com.zalvitro.databinding.R.layout.layout_custom_title_bar, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutCustomTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null root with attachToRoot false, so the view comes back detached.
        return (LayoutCustomTitleBarBinding) ViewDataBinding.inflateInternal(inflater, com.zalvitro.databinding.R.layout.layout_custom_title_bar, null, false, component);
    }

    @Deprecated
    public static LayoutCustomTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.layout_custom_title_bar.
        return (LayoutCustomTitleBarBinding) ViewDataBinding.bind(component, view, com.zalvitro.databinding.R.layout.layout_custom_title_bar);
    }
}
