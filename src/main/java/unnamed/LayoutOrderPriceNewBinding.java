/*
 * Holds the two views of a small order price layout, a LinearLayout container and a TextView
 * label, and offers static factories for it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and bind ends in ViewDataBinding.bind, both with the same
 * layout id. They use the default component unless one is given. The class declares no view model
 * or variables.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOrderPriceNewBinding extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView label;

  protected LayoutOrderPriceNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.label = label;
  }

  public static LayoutOrderPriceNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds the root view.
   */
  public static LayoutOrderPriceNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderPriceNewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LayoutOrderPriceNewBinding) ViewDataBinding.inflateInternal(inflater, 2131493230, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutOrderPriceNewBinding inflate(LayoutInflater inflater,
      Object component) {
    return (LayoutOrderPriceNewBinding) ViewDataBinding.inflateInternal(inflater, 2131493230, null, false, component);
  }

  public static LayoutOrderPriceNewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderPriceNewBinding bind(View view, Object component) {
    // Binds an already inflated view; the result is cast to this type.
    return (LayoutOrderPriceNewBinding) ViewDataBinding.bind(component, view, 2131493230);
  }
}
