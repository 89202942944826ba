/*
 * Base binding class that exposes six included layout bindings and two TextViews of one layout,
 * plus the view model that a subclass stores. The constructor takes the child bindings from the
 * subclass, assigns them and links each include to this parent. The static inflate and bind
 * methods create an instance, and the overloads without a component fall back to the default
 * component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.buycar.order.BuyCarOrderDetailViewModel;

public abstract class ActivityBuyCarOrderDetailBinding extends ViewDataBinding {
  public final LayoutOrderCarBuyerBinding buyer;

  public final LayoutOrderCarInfoBinding car;

  public final LayoutOrderConfirmBinding confirm;

  public final LayoutOrderCouponBinding coupon;

  public final LayoutOrderDetailBinding detail;

  public final LayoutOrderCarStatusBinding status;

  public final TextView text1;

  public final TextView text2;

  /**
   * This field stays null until the subclass's setViewModel stores a model, and getViewModel only
   * reads it.
   */
  protected BuyCarOrderDetailViewModel viewModel;

  protected ActivityBuyCarOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutOrderCarBuyerBinding buyer, LayoutOrderCarInfoBinding car, LayoutOrderConfirmBinding confirm,
      LayoutOrderCouponBinding coupon, LayoutOrderDetailBinding detail, LayoutOrderCarStatusBinding status,
      TextView text1, TextView text2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyer = buyer;
    // Marks each include as contained in this binding, so the include's rebinds run through this
    // parent instead of being scheduled on their own. Every include field is followed by one such
    // call.
    setContainedBinding(this.buyer);
    this.car = car;
    setContainedBinding(this.car);
    this.confirm = confirm;
    setContainedBinding(this.confirm);
    this.coupon = coupon;
    setContainedBinding(this.coupon);
    this.detail = detail;
    setContainedBinding(this.detail);
    this.status = status;
    setContainedBinding(this.status);
    // text1 and text2 are plain views, not bindings, so they are not registered as contained.
    this.text1 = text1;
    this.text2 = text2;
  }

  /**
   * The subclass must write to the viewModel field, or getViewModel keeps returning null.
   */
  public abstract void setViewModel(BuyCarOrderDetailViewModel viewModel);

  public BuyCarOrderDetailViewModel getViewModel() {
    return viewModel;
  }

  public static ActivityBuyCarOrderDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBuyCarOrderDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyCarOrderDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both inflate variants and bind pass the same layout id, and it must stay equal in all three.
    // attachToRoot decides whether the new view is added to root.
    return (ActivityBuyCarOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, 2131492909, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityBuyCarOrderDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null root with attachToRoot false inflates the view with no parent attached.
    return (ActivityBuyCarOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, 2131492909, null, false, component);
  }

  public static ActivityBuyCarOrderDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBuyCarOrderDetailBinding bind(View view, Object component) {
    // Wraps a view that is already inflated instead of creating a new one. It uses the same layout
    // id as the inflate calls.
    return (ActivityBuyCarOrderDetailBinding)ViewDataBinding.bind(component, view, 2131492909);
  }
}
