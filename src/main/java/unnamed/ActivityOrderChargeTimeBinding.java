/*
 * Abstract data-binding class for the activity_order_charge_time layout. It exposes the layout's
 * LinearLayout, two RelativeLayouts, CommonTitleBar and ToggleButton as final fields, alongside
 * the ChargeTimeViewModel variable that a concrete subclass stores and binds. The short inflate
 * and bind overloads supply DataBindingUtil's default component and delegate to the Deprecated
 * overloads. Those hand the activity_order_charge_time layout id to ViewDataBinding's
 * inflateInternal or bind, so every factory produces a binding for that one layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.charge.ChargeTimeViewModel;

public abstract class ActivityOrderChargeTimeBinding extends ViewDataBinding {
  public final LinearLayout linearLayout;

  public final RelativeLayout firstRelativeLayout;

  public final RelativeLayout secondRelativeLayout;

  public final CommonTitleBar titleBar;

  public final ToggleButton toggleButton;

  /**
   * Set only inside the subclass's setViewModel; until then getViewModel returns null.
   */
  protected ChargeTimeViewModel mViewModel;

  /**
   * The generated subclass resolves all five views from the hierarchy before calling this, so the
   * fields are never reassigned after construction; _localFieldCount sizes the base class's
   * observable tracking.
   */
  protected ActivityOrderChargeTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, RelativeLayout firstRelativeLayout,
      RelativeLayout secondRelativeLayout, CommonTitleBar titleBar, ToggleButton toggleButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.firstRelativeLayout = firstRelativeLayout;
    this.secondRelativeLayout = secondRelativeLayout;
    this.titleBar = titleBar;
    this.toggleButton = toggleButton;
  }

  public abstract void setViewModel(ChargeTimeViewModel viewModel);

  public ChargeTimeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing attachToRoot true adds the inflated views to root immediately; false uses root only
   * for layout parameters.
   */
  public static ActivityOrderChargeTimeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderChargeTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOrderChargeTimeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderChargeTimeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ActivityOrderChargeTimeBinding>inflateInternal(inflater, com.zalvitro.databinding.R.layout.activity_order_charge_time, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityOrderChargeTimeBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // No parent is given, so the returned root view has no layout parameters from a container
    // until the caller adds it somewhere.
    return ViewDataBinding.<ActivityOrderChargeTimeBinding>inflateInternal(inflater, com.zalvitro.databinding.R.layout.activity_order_charge_time, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivityOrderChargeTimeBinding bind(View view, Object bindingComponent) {
    // ViewDataBinding.bind picks the binding class by the layout id, so view must be the root of
    // an activity_order_charge_time hierarchy.
    return (ActivityOrderChargeTimeBinding) ViewDataBinding.bind(bindingComponent, view, com.zalvitro.databinding.R.layout.activity_order_charge_time);
  }
}
