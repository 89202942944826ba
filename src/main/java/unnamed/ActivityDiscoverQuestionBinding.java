/*
 * Abstract view binding for a screen made of a tab strip, a title bar and a ViewPager, holding a
 * BaseViewModel as its variable. Its inflate and bind factories share one layout resource id and
 * fall back to DataBindingUtil's default component. The constructor only stores the three views,
 * since no included binding has to be linked.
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

public abstract class ActivityDiscoverQuestionBinding extends ViewDataBinding {
  public final TabLayout tabLayout;

  public final CommonTitleBar titleBar;

  public final ViewPager viewPager;

  /**
   * Typed as the base class, so any BaseViewModel subclass can be passed to the subclass's
   * setViewModel and read back through getViewModel.
   */
  protected BaseViewModel viewModel;

  protected ActivityDiscoverQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, CommonTitleBar titleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  /**
   * Each factory without a component parameter substitutes the default component and forwards to
   * the matching overload below.
   */
  public static ActivityDiscoverQuestionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDiscoverQuestionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDiscoverQuestionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscoverQuestionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot decides whether the inflated view is added to root. A non-null root still
    // supplies the layout params.
    return ViewDataBinding.<ActivityDiscoverQuestionBinding>inflateInternal(inflater, 2131492920, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityDiscoverQuestionBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityDiscoverQuestionBinding>inflateInternal(inflater, 2131492920, null, false, component);
  }

  public abstract void setViewModel(BaseViewModel viewModel);

  public BaseViewModel getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static ActivityDiscoverQuestionBinding bind(View view, Object component) {
    return (ActivityDiscoverQuestionBinding)ViewDataBinding.bind(component, view, 2131492920);
  }
}
