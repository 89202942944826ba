/*
 * Holds five TextViews of the buyer info layout for callers to read directly. There are no
 * factories here, so instances come from a subclass such as LayoutOrderBuyerInfoBindingImpl.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/layout_order_buyer_info that the code reads: one final field per view, set once
 * by the concrete subclass LayoutOrderBuyerInfoBindingImpl.
 */
public abstract class LayoutOrderBuyerInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView orderIdText;

    @NonNull
    public final TextView publishTimeText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvPriceUnit;

    /**
     * Fields are assigned by parameter position. LayoutOrderBuyerInfoBindingImpl passes slot 3
     * first, so orderIdText receives whatever view sits in that slot.
     */
    protected LayoutOrderBuyerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView orderIdText,
            TextView publishTimeText, TextView statusText, TextView tvGoodsPrice, TextView tvPriceUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.orderIdText = orderIdText;
        this.publishTimeText = publishTimeText;
        this.statusText = statusText;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvPriceUnit = tvPriceUnit;
    }
}
