/*
 * Holds six child views of one layout and offers static factories that either inflate that layout
 * or attach to a view already inflated from it. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to a deprecated overload. That overload calls
 * ViewDataBinding with the fixed layout id and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for six views of the car info layout. Its layout id is the car info entry in
 * ActivityFinanceOrderDetailBindingImpl's include table.
 */
public abstract class LayoutFinanceOrderCarInfoBinding extends ViewDataBinding {
    /**
     * The fields are public and final: callers read the views directly, and each is assigned once,
     * in the constructor.
     */
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final TextView thirdLabel;
    public final TextView fourthLabel;

    /**
     * Takes the images before the labels, unlike the field order, so callers must pass views in
     * this order.
     */
    protected LayoutFinanceOrderCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage, ImageView secondImage, TextView firstLabel, TextView secondLabel
        , TextView thirdLabel, TextView fourthLabel
    ) {
        // No child bindings or variables are declared here.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the new view to root, and false uses root
     * only for layout params.
     */
    public static LayoutFinanceOrderCarInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutFinanceOrderCarInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The same layout id is used in all three ViewDataBinding calls here, and each cast
        // assumes the result came from that layout, so the three values must stay equal.
        return (LayoutFinanceOrderCarInfoBinding)ViewDataBinding.inflateInternal(inflater, 2131493203, root, attachToRoot, bindingComponent);
    }
    public static LayoutFinanceOrderCarInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutFinanceOrderCarInfoBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent with no attach returns a detached root that the caller must add to a
        // container itself.
        return (LayoutFinanceOrderCarInfoBinding)ViewDataBinding.inflateInternal(inflater, 2131493203, null, false, bindingComponent);
    }
    public static LayoutFinanceOrderCarInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutFinanceOrderCarInfoBinding bind(View view, Object bindingComponent) {
        // Binds an existing view instead of inflating one. The cast holds only for a view inflated
        // from this same layout.
        return (LayoutFinanceOrderCarInfoBinding)ViewDataBinding.bind(bindingComponent, view, 2131493203);
    }
}
