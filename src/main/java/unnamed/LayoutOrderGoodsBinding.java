/*
 * Holds one layout's address views. The subclass constructor passes them in, and each is stored in
 * the field of the same name for callers to read.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/layout_order_goods that the code reads: one final field per view, set once by
 * the concrete subclass LayoutOrderGoodsBindingImpl.
 */
public abstract class LayoutOrderGoodsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addressContainer;

    @NonNull
    public final TextView addressName;

    @NonNull
    public final TextView addressPhone;

    @NonNull
    public final TextView addressDetail;

    @NonNull
    public final TextView addressEmpty;

    /**
     * The four TextView parameters are interchangeable to the compiler, so the subclass must pass
     * them in exactly this order: name, phone, detail, empty.
     */
    protected LayoutOrderGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout addressContainer, TextView addressName, TextView addressPhone, TextView addressDetail,
            TextView addressEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressContainer = addressContainer;
        this.addressName = addressName;
        this.addressPhone = addressPhone;
        this.addressDetail = addressDetail;
        this.addressEmpty = addressEmpty;
    }
}
