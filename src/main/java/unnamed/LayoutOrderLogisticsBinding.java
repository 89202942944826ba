/*
 * Abstract binding base for an order logistics layout with one icon, a header RelativeLayout and
 * four text labels. Each view is held in a final field that the protected constructor assigns
 * once. The overloads without a component supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones. Those end in ViewDataBinding.inflateInternal or bind with one fixed
 * layout constant.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOrderLogisticsBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final RelativeLayout headerLayout;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  protected LayoutOrderLogisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, RelativeLayout headerLayout, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.headerLayout = headerLayout;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  public static LayoutOrderLogisticsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderLogisticsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root and attachToRoot pass straight through. With attachToRoot false, root only supplies
    // layout parameters and the returned view stays unattached.
    return ViewDataBinding.<LayoutOrderLogisticsBinding>inflateInternal(inflater, 2131493227, root, attachToRoot, component);
  }

  public static LayoutOrderLogisticsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderLogisticsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LayoutOrderLogisticsBinding>inflateInternal(inflater, 2131493227, null, false, component);
  }

  public static LayoutOrderLogisticsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderLogisticsBinding bind(View view, Object component) {
    // The argument order (Object, View, int) matches only the inherited ViewDataBinding.bind, not
    // this class's bind(View, Object). The call therefore goes to the superclass instead of
    // recursing.
    return (LayoutOrderLogisticsBinding)bind(component, view, 2131493227);
  }
}
