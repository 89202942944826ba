/*
 * Exposes typed handles to a tab strip, a title bar and a view pager inside a data-binding root,
 * plus a UserOrderViewModel slot that concrete subclasses fill through setViewModel. Callers get
 * an instance either by binding a view that is already inflated or by inflating a new one. Every
 * overload without a component argument fetches DataBindingUtil's default component and forwards
 * to a deprecated overload that takes it as Object. Those deprecated overloads pass the same
 * integer id to ViewDataBinding.bind or inflateInternal and cast the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.order.center.UserOrderViewModel;

public abstract class ActivityUserGoodsOrderBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stays null until a subclass's setViewModel assigns it, and getViewModel returns it as is.
   */
  protected UserOrderViewModel viewModel;

  /**
   * _localFieldCount goes to the base class untouched, and the three views are stored as given;
   * they cannot be reassigned later because the fields are final.
   */
  protected ActivityUserGoodsOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, CommonTitleBar titleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable UserOrderViewModel viewModel);

  @Nullable
  public UserOrderViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityUserGoodsOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityUserGoodsOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUserGoodsOrderBinding)ViewDataBinding.bind(component, view, 2131493003);
  }

  @NonNull
  public static ActivityUserGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserGoodsOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityUserGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUserGoodsOrderBinding)ViewDataBinding.inflateInternal(inflater, 2131493003, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityUserGoodsOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not yet part of any
    // view hierarchy.
    return (ActivityUserGoodsOrderBinding)ViewDataBinding.inflateInternal(inflater, 2131493003, null, false, component);
  }
}
