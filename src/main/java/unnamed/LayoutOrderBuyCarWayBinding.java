/*
 * Abstract binding over seven text views with no variable. The constructor fixes each reference
 * once. The static inflate and bind methods pass the id 2131493215 to ViewDataBinding and cast the
 * result. The overloads without a component argument supply DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated versions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOrderBuyCarWayBinding extends ViewDataBinding {
  public final TextView fifthText;

  public final TextView firstText;

  public final TextView fourthText;

  public final TextView secondText;

  public final TextView seventhText;

  public final TextView sixthText;

  public final TextView thirdText;

  /**
   * Parameters are ordered alphabetically by name (fifth, first, fourth, second, seventh, sixth,
   * third), not by number. Since all seven are TextView, a caller using numeric order would
   * compile but bind the wrong views.
   */
  protected LayoutOrderBuyCarWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fifthText, TextView firstText, TextView fourthText, TextView secondText,
      TextView seventhText, TextView sixthText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.secondText = secondText;
    this.seventhText = seventhText;
    this.sixthText = sixthText;
    this.thirdText = thirdText;
  }

  public static LayoutOrderBuyCarWayBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutOrderBuyCarWayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderBuyCarWayBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast relies on id 2131493215 producing this binding class.
    return (LayoutOrderBuyCarWayBinding)ViewDataBinding.inflateInternal(inflater, 2131493215, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutOrderBuyCarWayBinding inflate(LayoutInflater inflater, Object component) {
    // Uses a null root with attachToRoot false, so the view comes back detached.
    return (LayoutOrderBuyCarWayBinding)ViewDataBinding.inflateInternal(inflater, 2131493215, null, false, component);
  }

  public static LayoutOrderBuyCarWayBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderBuyCarWayBinding bind(View view, Object component) {
    // This unqualified three-argument call resolves to the inherited static
    // ViewDataBinding.bind(Object, View, int), because this class's own bind overloads take one or
    // two arguments.
    return (LayoutOrderBuyCarWayBinding)bind(component, view, 2131493215);
  }
}
