/*
 * Abstract data-binding class for the activity_user_loan_buy_car_order layout. It holds its
 * TabLayout, CommonTitleBar and ViewPager, plus a view-model variable typed only as the generic
 * BaseViewModel. The component-free inflate and bind overloads forward DataBindingUtil's default
 * component to the Deprecated overloads. Those call ViewDataBinding's inflateInternal or bind with
 * this layout's id, so all of them end in the same layout lookup.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public abstract class ActivityUserLoanBuyCarOrderBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final CommonTitleBar titleBar;

  public final ViewPager viewPager;

  /**
   * Typed as BaseViewModel, so the layout expressions can reach only members declared on that base
   * type; null until the subclass's setViewModel runs.
   */
  protected BaseViewModel mViewModel;

  /**
   * All three views arrive already resolved from the inflated hierarchy, so the public fields are
   * fixed once the binding exists.
   */
  protected ActivityUserLoanBuyCarOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, CommonTitleBar titleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(BaseViewModel viewModel);

  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityUserLoanBuyCarOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the application-wide default binding component, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserLoanBuyCarOrderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUserLoanBuyCarOrderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserLoanBuyCarOrderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ActivityUserLoanBuyCarOrderBinding>inflateInternal(inflater, com.zalvitro.databinding.R.layout.activity_user_loan_buy_car_order, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityUserLoanBuyCarOrderBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // With no parent and attachToRoot false, the caller is responsible for attaching the returned
    // root view.
    return ViewDataBinding.<ActivityUserLoanBuyCarOrderBinding>inflateInternal(inflater, com.zalvitro.databinding.R.layout.activity_user_loan_buy_car_order, null, false, bindingComponent);
  }

  @Deprecated
  public static ActivityUserLoanBuyCarOrderBinding bind(View view, Object bindingComponent) {
    // The view must be the root of an activity_user_loan_buy_car_order hierarchy, because bind
    // selects the binding class by that layout id.
    return (ActivityUserLoanBuyCarOrderBinding) ViewDataBinding.bind(bindingComponent, view, com.zalvitro.databinding.R.layout.activity_user_loan_buy_car_order);
  }
}
