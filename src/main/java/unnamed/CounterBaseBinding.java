package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/layout_order_buyer_info that the code reads: one final field per view, set once
 * by the concrete subclass CounterTextBinding.
 */
public abstract class CounterBaseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvMinus;

    @NonNull
    public final TextView editCount;

    @NonNull
    public final TextView tvGoodsPrice;

    @NonNull
    public final TextView tvPriceUnit;

    protected CounterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvAdd,
            TextView tvMinus, TextView editCount, TextView tvGoodsPrice, TextView tvPriceUnit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAdd = tvAdd;
        this.tvMinus = tvMinus;
        this.editCount = editCount;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvPriceUnit = tvPriceUnit;
    }
}
