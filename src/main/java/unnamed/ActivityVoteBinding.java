/*
 * Gives typed access to the views of the vote layout. These are an app bar with a collapsing
 * toolbar and a toolbar, left and right buttons, an avatar, a refresh layout, a content area and
 * four labels. Binding instances come from inflate or bind. Each short overload adds
 * DataBindingUtil's default component and forwards to a deprecated overload, which hands the fixed
 * layout id to ViewDataBinding. A subclass implements setViewModel and stores the AboutViewModel
 * that getViewModel returns.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.pi.ui.my.about.AboutViewModel;

public abstract class ActivityVoteBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ImageView avatarImage;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final RelativeLayout contentLayout;

  public final TextView labelFour;

  public final TextView labelOne;

  public final TextView labelThree;

  public final TextView labelTwo;

  public final ImageButton leftButton;

  public final ImageButton rightButton;

  public final SmartRefreshLayout refreshLayout;

  public final Toolbar toolbar;

  /**
   * Same AboutViewModel type as ActivityVote2Binding uses; null until the subclass's setViewModel
   * writes it.
   */
  protected AboutViewModel viewModel;

  /**
   * The parameter order differs from the order of the field declarations, so callers must pass the
   * views in this constructor's order. Several parameters share a type, so a mix-up between the
   * two buttons or among the four labels would still compile.
   */
  protected ActivityVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ImageButton leftButton,
      ImageButton rightButton, ImageView avatarImage, SmartRefreshLayout refreshLayout,
      RelativeLayout contentLayout, Toolbar toolbar, TextView labelOne, TextView labelTwo,
      TextView labelThree, TextView labelFour) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.avatarImage = avatarImage;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  public static ActivityVoteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload further down, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVoteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoteBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate path ends here or in the two-argument overload below, and both use the same
    // layout id as bind.
    return ViewDataBinding.<ActivityVoteBinding>inflateInternal(inflater, 2131493009, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityVoteBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityVoteBinding>inflateInternal(inflater, 2131493009, null, false, component);
  }

  public abstract void setViewModel(AboutViewModel viewModel);

  public AboutViewModel getViewModel() {
    return viewModel;
  }

  @Deprecated
  public static ActivityVoteBinding bind(View view, Object component) {
    // Wraps a view already inflated from that layout rather than inflating a new one.
    return (ActivityVoteBinding)ViewDataBinding.bind(component, view, 2131493009);
  }
}
