package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/layout_order_coupon that the code reads: one final field per view, set once by
 * the concrete subclass LayoutOrderCouponBindingImpl.
 */
public abstract class LayoutOrderCouponBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvEndurance;

    protected LayoutOrderCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container,
            TextView tvCoupon, TextView tvEndurance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tvCoupon = tvCoupon;
        this.tvEndurance = tvEndurance;
    }
}
