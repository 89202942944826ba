/*
 * Abstract binding over an item view holding three texts, a divider and an icon, with no variable.
 * The constructor sets the five view references once. The static inflate and bind methods obtain
 * an instance through ViewDataBinding with the id 2131493132. The overloads without a component
 * argument forward to the deprecated ones with DataBindingUtil.getDefaultComponent().
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMaintenanceCarBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final View divider;

  public final TextView thirdText;

  public final ImageView icon;

  /**
   * The arguments arrive in field order; the three TextView parameters share one type, so swapping
   * two of them would still compile.
   */
  protected ItemMaintenanceCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, View divider, TextView thirdText, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.divider = divider;
    this.thirdText = thirdText;
    this.icon = icon;
  }

  public static ItemMaintenanceCarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMaintenanceCarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on id 2131493132 producing this binding class.
    return (ItemMaintenanceCarBinding)ViewDataBinding.inflateInternal(inflater, 2131493132, root, attachToRoot, component);
  }

  public static ItemMaintenanceCarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMaintenanceCarBinding inflate(LayoutInflater inflater,
      Object component) {
    // Equivalent to a null root with attachToRoot false, so the returned view has no parent.
    return (ItemMaintenanceCarBinding)ViewDataBinding.inflateInternal(inflater, 2131493132, null, false, component);
  }

  public static ItemMaintenanceCarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMaintenanceCarBinding bind(View view, Object component) {
    // Uses the same id as the inflate paths, so binding an existing view gives the same type.
    return (ItemMaintenanceCarBinding)ViewDataBinding.bind(component, view, 2131493132);
  }
}
