/*
 * Holds the single RecyclerView of one layout and a MaintenanceViewModel slot, with static
 * factories that inflate the layout or bind an existing view. The short inflate and bind overloads
 * fill in DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which use one
 * shared constant id, so all factories agree on the layout. Setting the model is left to a
 * concrete subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.pi.ui.maintenance.MaintenanceViewModel;

public abstract class ActivityMaintenanceCarListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected MaintenanceViewModel viewModel;

  /**
   * The list view is the only view passed up; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityMaintenanceCarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable MaintenanceViewModel viewModel);

  /**
   * Null until an implementation of setViewModel or same-package code assigns the field.
   */
  @Nullable
  public MaintenanceViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityMaintenanceCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMaintenanceCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMaintenanceCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMaintenanceCarListBinding) ViewDataBinding.inflateInternal(inflater, 2131492950, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMaintenanceCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMaintenanceCarListBinding) ViewDataBinding.inflateInternal(inflater, 2131492950, null, false, component);
  }

  public static ActivityMaintenanceCarListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMaintenanceCarListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the layout matching this id for the cast to succeed.
    return (ActivityMaintenanceCarListBinding)bind(component, view, 2131492950);
  }
}
