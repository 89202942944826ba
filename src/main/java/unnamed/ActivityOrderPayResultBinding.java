/*
 * Holds typed references to the views of a result screen (an icon, a linear and a relative layout,
 * a title bar and six text labels) and offers static factories that build the binding through the
 * data binding library. It declares no view model field or setter. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Every path ends in inflateInternal or bind
 * with the same fixed integer key.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class ActivityOrderPayResultBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final LinearLayout infoLayout;

  public final RelativeLayout actionLayout;

  public final CommonTitleBar titleBar;

  public final TextView labelOne;

  public final TextView labelTwo;

  public final TextView labelThree;

  public final TextView labelFour;

  public final TextView labelFive;

  public final TextView labelSix;

  /**
   * A subclass must pass the views in exactly this parameter order. Each argument is stored once
   * in the final field of the same name.
   */
  protected ActivityOrderPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout infoLayout, RelativeLayout actionLayout,
      CommonTitleBar titleBar, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView labelSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.infoLayout = infoLayout;
    this.actionLayout = actionLayout;
    this.titleBar = titleBar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
  }

  public static ActivityOrderPayResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderPayResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The explicit type argument gives inflateInternal's generic result this binding's type, so no
    // cast is written.
    return ViewDataBinding.<ActivityOrderPayResultBinding>inflateInternal(inflater, 2131492967, root, attachToRoot, component);
  }

  public static ActivityOrderPayResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderPayResultBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attaching, so the root view is left detached for the caller
    // to add.
    return ViewDataBinding.<ActivityOrderPayResultBinding>inflateInternal(inflater, 2131492967, null, false, component);
  }

  public static ActivityOrderPayResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderPayResultBinding bind(View view, Object component) {
    // This unqualified call takes three arguments, so it resolves to the inherited
    // ViewDataBinding.bind. This class's own bind overloads take one or two.
    return (ActivityOrderPayResultBinding)bind(component, view, 2131492967);
  }
}
