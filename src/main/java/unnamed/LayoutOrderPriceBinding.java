/*
 * Abstract binding base for a price layout: two LinearLayouts (top and bottom) and five TextViews
 * named first to fifth, all final and set once by the protected constructor. Each public entry
 * point adds DataBindingUtil.getDefaultComponent() and calls the matching deprecated overload.
 * That overload hands one fixed layout constant to ViewDataBinding.inflateInternal or bind, and
 * all three use the same constant.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOrderPriceBinding extends ViewDataBinding {
  public final LinearLayout bottomLayout;

  public final TextView fifthLabel;

  public final TextView firstLabel;

  public final TextView fourthLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  public final LinearLayout topLayout;

  /**
   * Views arrive in the order top, bottom, then first to fifth, which is not the alphabetical
   * order of the field declarations. A subclass passing them by field order would mix up the
   * layouts and labels.
   */
  protected LayoutOrderPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout topLayout, LinearLayout bottomLayout, TextView firstLabel,
      TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
  }

  public static LayoutOrderPriceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutOrderPriceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutOrderPriceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderPriceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutOrderPriceBinding>inflateInternal(inflater, 2131493229, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutOrderPriceBinding inflate(LayoutInflater inflater, Object component) {
    // Null root with attachToRoot false leaves the inflated view parentless, so its XML layout
    // parameters are ignored until the caller adds it somewhere.
    return ViewDataBinding.<LayoutOrderPriceBinding>inflateInternal(inflater, 2131493229, null, false, component);
  }

  @Deprecated
  public static LayoutOrderPriceBinding bind(View view, Object component) {
    return (LayoutOrderPriceBinding)ViewDataBinding.bind(component, view, 2131493229);
  }
}
