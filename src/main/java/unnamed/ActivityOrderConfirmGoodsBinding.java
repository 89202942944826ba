/*
 * Holds the views of the goods confirmation screen as final fields, including three child bindings
 * for included layouts. A subclass fills the fields through the constructor and implements
 * setViewModel, whose value getViewModel returns.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.order.confirm.OrderConfirmViewModel;

/**
 * Views of layout/activity_order_confirm_goods that the code reads: one final field per view, set
 * once by the concrete subclass ActivityOrderConfirmGoodsBindingImpl.
 */
public abstract class ActivityOrderConfirmGoodsBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final LayoutOrderGoodsBinding addressLayout;

    @NonNull
    public final LayoutOrderLogisticsBinding goodsLayout;

    /**
     * The points area uses the new price layout binding, not the price binding of the confirm flow
     * screen.
     */
    @NonNull
    public final LayoutOrderPriceNewBinding pointsLayout;

    @NonNull
    public final TextView totalView;

    @NonNull
    public final TextView payButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected OrderConfirmViewModel viewModel;

    protected ActivityOrderConfirmGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonTitleBar titleBar, LayoutOrderGoodsBinding addressLayout, LayoutOrderLogisticsBinding goodsLayout,
            LayoutOrderPriceNewBinding pointsLayout, TextView totalView, TextView payButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.addressLayout = addressLayout;
        // Registers the child binding as contained in this one, so the child is driven through
        // this binding rather than on its own. Each child is registered right after its field is
        // assigned.
        setContainedBinding(this.addressLayout);
        this.goodsLayout = goodsLayout;
        setContainedBinding(this.goodsLayout);
        this.pointsLayout = pointsLayout;
        setContainedBinding(this.pointsLayout);
        this.totalView = totalView;
        this.payButton = payButton;
    }

    public abstract void setViewModel(@Nullable OrderConfirmViewModel viewModel);

    @Nullable
    public OrderConfirmViewModel getViewModel() {
        return viewModel;
    }
}
