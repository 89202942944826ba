/*
 * Exposes the list, refresh layout and back image of a fragment layout through Android data
 * binding, plus a bindable EssenceViewModel slot. The static factories pass one layout id to
 * ViewDataBinding and cast the result. A subclass supplies the views and implements setViewModel,
 * and getViewModel returns the stored model, or null before one is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.pi.ui.information.EssenceViewModel;

public abstract class FragmentEssenceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView taskBack;

  /**
   * Assigned only through the subclass's setViewModel; getViewModel returns it as is.
   */
  @Bindable
  protected EssenceViewModel mViewModel;

  /**
   * The base class receives the component, root and observed-field count before the three views
   * are stored.
   */
  protected FragmentEssenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ImageView taskBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.taskBack = taskBack;
  }

  @NonNull
  public static FragmentEssenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEssenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEssenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Every factory here uses this same layout id, so binding and inflating always target one
    // layout.
    return (FragmentEssenceBinding)ViewDataBinding.bind(component, view, 2131493063);
  }

  @Deprecated
  public static FragmentEssenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentEssenceBinding)ViewDataBinding.inflateInternal(inflater, 2131493063, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEssenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEssenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentEssenceBinding)ViewDataBinding.inflateInternal(inflater, 2131493063, null, false, component);
  }

  public abstract void setViewModel(@Nullable EssenceViewModel viewModel);

  @Nullable
  public EssenceViewModel getViewModel() {
    return mViewModel;
  }
}
