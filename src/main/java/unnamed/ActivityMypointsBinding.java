/*
 * Abstract data-binding class for the points screen. It holds fifteen view references and a
 * MyPointsViewModel slot, and its static methods create or attach instances. The overloads without
 * a component fill in DataBindingUtil.getDefaultComponent(). Inflating ends in
 * ViewDataBinding.inflateInternal and binding ends in ViewDataBinding.bind; all of them use the
 * same numeric constant and cast the result to this type. setViewModel is left to a concrete
 * subclass, and getViewModel only reads the protected mViewModel field, which this class never
 * assigns itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.mypoints.MyPointsViewModel;

public abstract class ActivityMypointsBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Java's default null until some subclass writes it; getViewModel returns whatever is stored
   * here.
   */
  protected MyPointsViewModel mViewModel;

  /** The view fields that need to be directly accessed. */
  
  public final AppBarLayout appBarLayout;
  
  public final ImageButton backButton;
  
  public final TextView pointTimeoutText;
  
  public final CollapsingToolbarLayout collapsingToolbar;
  
  public final RelativeLayout footerLayout;
  
  public final RelativeLayout headerLayout;
  
  public final ImageButton moreButton;
  
  public final View placeholderView;
  
  public final TextView pointRuleText;
  
  public final RecyclerView recyclerView;
  
  public final SmartRefreshLayout refreshLayout;
  
  public final TextView pointTotalText;
  
  public final Toolbar secondaryToolbar;
  
  public final CommonTitleBar titleBar;
  
  public final Toolbar toolbar;

  /**
   * Arguments are positional, and their order (appBarLayout, collapsingToolbar, placeholderView,
   * backButton, ...) differs from the field declaration order. Callers must follow this parameter
   * list, not the field list. _localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ActivityMypointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, View placeholderView,
      ImageButton backButton, ImageButton moreButton, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, RelativeLayout headerLayout, RelativeLayout footerLayout,
      Toolbar toolbar, CommonTitleBar titleBar, Toolbar secondaryToolbar, TextView pointRuleText,
      TextView pointTimeoutText, TextView pointTotalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.placeholderView = placeholderView;
    this.backButton = backButton;
    this.moreButton = moreButton;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.toolbar = toolbar;
    this.titleBar = titleBar;
    this.secondaryToolbar = secondaryToolbar;
    this.pointRuleText = pointRuleText;
    this.pointTimeoutText = pointTimeoutText;
    this.pointTotalText = pointTotalText;
  }

  /**
   * Inflates with no parent and no attachment, through the deprecated inflate(inflater, component)
   * with the default component.
   */
  public static ActivityMypointsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Follows the usual LayoutInflater rule: when attachToParent is true the inflated view is added
   * to parent, otherwise parent only supplies layout parameters.
   */
  public static ActivityMypointsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMypointsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ActivityMypointsBinding) ViewDataBinding.inflateInternal(inflater, 2131492962, parent, attachToParent, component);
  }

  @Deprecated
  public static ActivityMypointsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityMypointsBinding) ViewDataBinding.inflateInternal(inflater, 2131492962, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating one. ViewDataBinding.bind matches it
   * against the same constant the inflate methods use.
   */
  public static ActivityMypointsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMypointsBinding bind(View view, Object component) {
    return (ActivityMypointsBinding) ViewDataBinding.bind(component, view, 2131492962);
  }

  /**
   * Only declared here; getViewModel sees the new value only if the implementation stores it in
   * mViewModel.
   */
  public abstract void setViewModel(MyPointsViewModel viewModel);

  public MyPointsViewModel getViewModel() {
        return mViewModel;
    }
}
