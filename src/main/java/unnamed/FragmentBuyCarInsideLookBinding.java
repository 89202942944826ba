/*
 * Holds the cart layout, total price, checkout and tip views of one layout, plus a BuyCarViewModel
 * slot that a concrete subclass fills through setViewModel. Static factories either inflate the
 * layout or bind an existing view. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which share one
 * constant id, so every path builds this binding type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.buycar.BuyCarViewModel;

public abstract class FragmentBuyCarInsideLookBinding extends ViewDataBinding {
  /**
   * The four view fields are final and assigned once by the constructor.
   */
  @NonNull
  public final LinearLayout cartLayout;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView checkoutButton;

  @NonNull
  public final TextView tipText;

  protected BuyCarViewModel viewModel;

  /**
   * The first three arguments go unchanged to ViewDataBinding; the views are stored in the order
   * given.
   */
  protected FragmentBuyCarInsideLookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cartLayout, TextView totalPrice, TextView checkoutButton, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartLayout = cartLayout;
    this.totalPrice = totalPrice;
    this.checkoutButton = checkoutButton;
    this.tipText = tipText;
  }

  public abstract void setViewModel(@Nullable BuyCarViewModel viewModel);

  /**
   * Null until the protected field is assigned, typically by a setViewModel implementation.
   */
  @Nullable
  public BuyCarViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentBuyCarInsideLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBuyCarInsideLookBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuyCarInsideLookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot true receives the inflated tree as a child; with false,
    // root only supplies layout parameters.
    return (FragmentBuyCarInsideLookBinding) ViewDataBinding.inflateInternal(inflater, 2131493056, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBuyCarInsideLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentBuyCarInsideLookBinding) ViewDataBinding.inflateInternal(inflater, 2131493056, null, false, component);
  }

  public static FragmentBuyCarInsideLookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuyCarInsideLookBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from the layout matching this id.
    return (FragmentBuyCarInsideLookBinding)bind(component, view, 2131493056);
  }
}
