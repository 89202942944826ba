/*
 * Holds the views of the order detail screen: a title bar, a linear layout, a text view and six
 * bindings of included layouts, plus an optional OrderDetailViewModel. The constructor stores each
 * reference and registers every included binding as contained. That makes this binding their
 * parent, so a rebind an included layout requests goes through this binding and runs in its pass.
 * The view model is only kept here, and the subclass decides what storing it does.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.order.detail.OrderDetailViewModel;

/**
 * Views of layout/activity_order_detail that the code reads: one final field per view, set once by
 * the concrete subclass ActivityOrderDetailBindingImpl.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final LinearLayout orderRole;

    @NonNull
    public final LayoutOrderLogisticsNewBinding orderLogistics;

    @NonNull
    public final LayoutOrderAddressBinding orderAddress;

    @NonNull
    public final LayoutOrderGoodsNewBinding orderGoods;

    @NonNull
    public final LayoutOrderPriceBinding orderPrice;

    @NonNull
    public final LayoutOrderDetailBinding orderDetail;

    @NonNull
    public final TextView rulesButton;

    @NonNull
    public final LayoutOrderConfirmBinding orderController;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected OrderDetailViewModel viewModel;

    /**
     * Arguments arrive by position from ActivityOrderDetailBindingImpl, which casts them out of
     * its slot array. Reordering these parameters needs the same change to those casts.
     */
    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonTitleBar titleBar, LinearLayout orderRole, LayoutOrderLogisticsNewBinding orderLogistics, LayoutOrderAddressBinding orderAddress,
            LayoutOrderGoodsNewBinding orderGoods, LayoutOrderPriceBinding orderPrice, LayoutOrderDetailBinding orderDetail,
            TextView rulesButton, LayoutOrderConfirmBinding orderController) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.orderRole = orderRole;
        this.orderLogistics = orderLogistics;
        // Only the six included bindings are registered. titleBar, orderRole and rulesButton are
        // plain views with nothing to cascade.
        setContainedBinding(this.orderLogistics);
        this.orderAddress = orderAddress;
        setContainedBinding(this.orderAddress);
        this.orderGoods = orderGoods;
        setContainedBinding(this.orderGoods);
        this.orderPrice = orderPrice;
        setContainedBinding(this.orderPrice);
        this.orderDetail = orderDetail;
        setContainedBinding(this.orderDetail);
        this.rulesButton = rulesButton;
        this.orderController = orderController;
        setContainedBinding(this.orderController);
    }

    /**
     * ActivityOrderDetailBindingImpl only stores the model here; it sets no flag and schedules no
     * rebind.
     */
    public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

    @Nullable
    public OrderDetailViewModel getViewModel() {
        return viewModel;
    }
}
