/*
 * Abstract binding for an order-confirmation screen built from three included sub-layout bindings,
 * a title bar and two text views, plus an OrderConfirmViewModel variable. The constructor stores
 * each view and links each included binding to this one. Every static inflate and bind helper
 * delegates to ViewDataBinding with one shared id, and a subclass implements setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.order.confirm.OrderConfirmViewModel;

public abstract class ActivityOrderConfirmFlowBinding extends ViewDataBinding {
  /**
   * Typed as LayoutOrderGoodsBinding.
   */
  public final LayoutOrderGoodsBinding addressLayout;

  /**
   * Typed as LayoutOrderLogisticsBinding.
   */
  public final LayoutOrderLogisticsBinding goodsLayout;

  /**
   * Typed as LayoutOrderPriceBinding.
   */
  public final LayoutOrderPriceBinding payLayout;

  public final CommonTitleBar titleBar;

  public final TextView confirmCommitView;

  public final TextView orderTotalDescView;

  protected OrderConfirmViewModel viewModel;

  /**
   * The view model is not a constructor parameter, so it stays null until setViewModel runs.
   */
  protected ActivityOrderConfirmFlowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOrderGoodsBinding addressLayout, LayoutOrderLogisticsBinding goodsLayout, LayoutOrderPriceBinding payLayout,
      CommonTitleBar titleBar, TextView confirmCommitView, TextView orderTotalDescView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    // Each included binding is registered with this parent right after it is stored, one call per
    // include; adding an include needs both lines.
    setContainedBinding(this.addressLayout);
    this.goodsLayout = goodsLayout;
    setContainedBinding(this.goodsLayout);
    this.payLayout = payLayout;
    setContainedBinding(this.payLayout);
    this.titleBar = titleBar;
    this.confirmCommitView = confirmCommitView;
    this.orderTotalDescView = orderTotalDescView;
  }

  /**
   * The concrete subclass decides whether setting the model schedules a rebind.
   */
  public abstract void setViewModel(OrderConfirmViewModel viewModel);

  public OrderConfirmViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default component, so the caller does not have to supply one.
   */
  public static ActivityOrderConfirmFlowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderConfirmFlowBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast is needed because inflateInternal returns the general ViewDataBinding type.
    return (ActivityOrderConfirmFlowBinding) ViewDataBinding.inflateInternal(inflater, 2131492964, root, attachToRoot, component);
  }

  public static ActivityOrderConfirmFlowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderConfirmFlowBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attach set to false gives a detached root, which the caller must add
    // itself.
    return (ActivityOrderConfirmFlowBinding) ViewDataBinding.inflateInternal(inflater, 2131492964, null, false, component);
  }

  public static ActivityOrderConfirmFlowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderConfirmFlowBinding bind(View view, Object component) {
    // Binds a view that is already inflated instead of inflating a new one.
    return (ActivityOrderConfirmFlowBinding) ViewDataBinding.bind(component, view, 2131492964);
  }
}
