/*
 * Abstract view binding for an after-sale detail screen that nests three included layout bindings
 * (header, content and footer) and holds an AfterSaleViewModel. The static inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same
 * layout resource id. When no component is passed, they use DataBindingUtil's default component.
 * The concrete subclass must supply setViewModel.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.order.aftersale.AfterSaleViewModel;

public abstract class ActivityAfterSaleDetailCarBinding extends ViewDataBinding {
  public final LayoutOrderCarBinding contentBinding;

  public final LayoutAfterSaleProgressBinding footerBinding;

  public final LayoutAfterSaleInfoBinding headerBinding;

  /**
   * Protected so that the subclass's setViewModel can store it; getViewModel only reads it back.
   */
  protected AfterSaleViewModel viewModel;

  protected ActivityAfterSaleDetailCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAfterSaleInfoBinding headerBinding, LayoutOrderCarBinding contentBinding, LayoutAfterSaleProgressBinding footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    // setContainedBinding links each included binding to this one, so executing this binding's
    // pending bindings also runs theirs.
    setContainedBinding(this.headerBinding);
    this.contentBinding = contentBinding;
    setContainedBinding(this.contentBinding);
    this.footerBinding = footerBinding;
    setContainedBinding(this.footerBinding);
  }

  /**
   * Each convenience overload fills in DataBindingUtil.getDefaultComponent() and delegates to the
   * deprecated overload that takes a component.
   */
  public static ActivityAfterSaleDetailCarBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAfterSaleDetailCarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAfterSaleDetailCarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAfterSaleDetailCarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAfterSaleDetailCarBinding>inflateInternal(inflater, 2131492896, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityAfterSaleDetailCarBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root is not added to any view
    // group.
    return ViewDataBinding.<ActivityAfterSaleDetailCarBinding>inflateInternal(inflater, 2131492896, null, false, component);
  }

  public abstract void setViewModel(AfterSaleViewModel viewModel);

  public AfterSaleViewModel getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static ActivityAfterSaleDetailCarBinding bind(View view, Object component) {
    // bind maps an existing view tree instead of inflating a new one, and the cast needs that tree
    // to come from the same layout id.
    return (ActivityAfterSaleDetailCarBinding)ViewDataBinding.bind(component, view, 2131492896);
  }
}
