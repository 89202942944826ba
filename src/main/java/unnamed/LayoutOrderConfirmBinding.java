/*
 * Gives typed access to a ConstraintLayout root and two TextViews inside a data-binding layout
 * that has no view-model variable. Callers get an instance by binding an existing view or by
 * inflating a new one. The overloads without a component look up DataBindingUtil's default
 * component and forward to deprecated overloads that take it as Object. Those pass one shared
 * integer id to ViewDataBinding and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOrderConfirmBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView secondText;

  /**
   * The parameters run root, first text, second text, which is not the order the fields are
   * declared in, so a caller must pass the views in this order.
   */
  protected LayoutOrderConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static LayoutOrderConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutOrderConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOrderConfirmBinding)ViewDataBinding.bind(component, view, 2131493221);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return (LayoutOrderConfirmBinding)ViewDataBinding.inflateInternal(inflater, 2131493221, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static LayoutOrderConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LayoutOrderConfirmBinding)ViewDataBinding.inflateInternal(inflater, 2131493221, null, false, component);
  }
}
