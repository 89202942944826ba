/*
 * Declares no factory or bind logic of its own. The five fields are the whole surface, and the
 * subclass supplies each view together with the binding component and root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/layout_order_address that the code reads: one final field per view, set once by
 * the concrete subclass LayoutOrderAddressBindingImpl.
 */
public abstract class LayoutOrderAddressBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCar;

    @NonNull
    public final RelativeLayout layoutRoot;

    @NonNull
    public final TextView tvRefresh;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView layoutRefresh;

    /**
     * Assigns arguments to fields by position. LayoutOrderAddressBindingImpl passes slot 0, which
     * is the root RelativeLayout itself, as layoutRoot.
     */
    protected LayoutOrderAddressBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCar,
            RelativeLayout layoutRoot, TextView tvRefresh, TextView tvTitle, TextView layoutRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCar = ivCar;
        this.layoutRoot = layoutRoot;
        this.tvRefresh = tvRefresh;
        this.tvTitle = tvTitle;
        this.layoutRefresh = layoutRefresh;
    }
}
