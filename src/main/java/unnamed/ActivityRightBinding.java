/*
 * Holds typed references to a list and a title bar of one screen, with static factories that
 * create or attach the binding through the data binding library. Every factory ends in
 * inflateInternal or bind with one fixed integer key. Overloads given no component pass
 * DataBindingUtil.getDefaultComponent(). The view model is only read here, and a subclass's
 * setViewModel writes it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.buycar.BuyCarViewModel;

public abstract class ActivityRightBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final CommonTitleBar titleBar;

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  protected BuyCarViewModel viewModel;

  protected ActivityRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(BuyCarViewModel viewModel);

  public BuyCarViewModel getViewModel() {
    return viewModel;
  }

  public static ActivityRightBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRightBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // If attachToRoot is true, the inflated views are added to root. Otherwise root, if not null,
    // only shapes their layout parameters.
    return (ActivityRightBinding)ViewDataBinding.inflateInternal(inflater, 2131492990, root, attachToRoot, component);
  }

  public static ActivityRightBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRightBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityRightBinding)ViewDataBinding.inflateInternal(inflater, 2131492990, null, false, component);
  }

  public static ActivityRightBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRightBinding bind(View view, Object component) {
    // Shares its integer key with the inflate methods, so views inflated there bind back to this
    // type.
    return (ActivityRightBinding)ViewDataBinding.bind(component, view, 2131492990);
  }
}
