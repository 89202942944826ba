/*
 * Declares an abstract data-binding holder for a profile screen: a subclass passes every view
 * taken from the inflated layout to the constructor, which stores each in a public final field so
 * callers reach views without lookups. The nested content binding is registered as contained, so
 * it is driven together with this one. The bound view model sits in a protected @Bindable field
 * that subclasses fill through their own setViewModel, while getViewModel just reads it back. The
 * static inflate and bind methods all funnel into ViewDataBinding, using the default binding
 * component unless a caller supplies one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.my.MyInfoViewModel;
import com.zalvitro.pi.ui.my.WrapContentHeightViewPager;

/**
 * Abstract because the concrete subclass supplies setViewModel and the binding logic; every view
 * field is assigned exactly once in the constructor and is final afterwards.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout collapseContainer;

  @NonNull
  public final ConstraintLayout noCollapseContainer;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final ConstraintLayout emptyContainer;

  @NonNull
  public final ImageButton collapsedMoreButton;

  @NonNull
  public final ImageButton expandedMoreButton;

  @NonNull
  public final ImageView avatarCircleImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageButton collapsedBackButton;

  @NonNull
  public final ImageButton expandedBackButton;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final ImageView tipEmptyImage;

  @NonNull
  public final ImageView idImage;

  @NonNull
  public final LinearLayout followerLinearLayout;

  @NonNull
  public final LinearLayout followingLinearLayout;

  @NonNull
  public final LinearLayout likeLinearLayout;

  /**
   * Unlike the other fields this holds a binding, not a view, so the constructor also registers it
   * with setContainedBinding.
   */
  @NonNull
  public final LayoutProfileBinding contentBinding;

  @NonNull
  public final RelativeLayout rowAvatar;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rowCollapsedToolBar;

  @NonNull
  public final RelativeLayout rowExpandedToolBar;

  @NonNull
  public final RelativeLayout rowFollow;

  @NonNull
  public final RelativeLayout profileLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView collapsedMyInfoText;

  @NonNull
  public final TextView collapsedUserNameText;

  @NonNull
  public final TextView dynamicText;

  @NonNull
  public final TextView expandedMyInfoText;

  @NonNull
  public final TextView fanNumberText;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView followNumberText;

  @NonNull
  public final TextView joinDaysText;

  @NonNull
  public final TextView likeNumberText;

  @NonNull
  public final TextView tipEmptyText;

  @NonNull
  public final TextView userGenerationText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final ImageView headFrameImage;

  @NonNull
  public final WrapContentHeightViewPager tabPager;

  /**
   * Stays null until a subclass setViewModel stores a value; getViewModel returns whatever is
   * here, so callers must handle null.
   */
  @Bindable
  protected MyInfoViewModel viewModel;

  /**
   * The parameter order does not follow the field order (tipEmptyImage comes before avatarImage,
   * and avatarCircleImage follows avatarImage), so a subclass must pass arguments by the position
   * in this signature, not by the field list, or views land in the wrong fields without any
   * compile error when the types match.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      ConstraintLayout collapseContainer, ConstraintLayout noCollapseContainer,
      ConstraintLayout titleContainer, ConstraintLayout emptyContainer, ImageButton collapsedMoreButton,
      ImageButton expandedMoreButton, ImageView tipEmptyImage, ImageView avatarImage,
      ImageView avatarCircleImage, ImageButton collapsedBackButton, ImageButton expandedBackButton, ImageView genderImage,
      ImageView backgroundImage, ImageView idImage, LinearLayout followerLinearLayout,
      LinearLayout followingLinearLayout, LinearLayout likeLinearLayout,
      LayoutProfileBinding contentBinding, RelativeLayout rowAvatar, RelativeLayout rootLayout,
      RelativeLayout rowCollapsedToolBar, RelativeLayout rowExpandedToolBar, RelativeLayout rowFollow,
      RelativeLayout profileLayout, NestedScrollView scrollView, CommonTitleBar titleBar,
      TextView collapsedMyInfoText, TextView collapsedUserNameText, TextView dynamicText, TextView expandedMyInfoText,
      TextView fanNumberText, TextView followText, TextView followNumberText, TextView joinDaysText,
      TextView likeNumberText, TextView tipEmptyText, TextView userGenerationText, TextView userNameText,
      ImageView headFrameImage, WrapContentHeightViewPager tabPager) {
    // The base class receives the binding component, the root view and the count of observable
    // local fields before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.collapseContainer = collapseContainer;
    this.noCollapseContainer = noCollapseContainer;
    this.titleContainer = titleContainer;
    this.emptyContainer = emptyContainer;
    this.collapsedMoreButton = collapsedMoreButton;
    this.expandedMoreButton = expandedMoreButton;
    this.avatarCircleImage = avatarCircleImage;
    this.avatarImage = avatarImage;
    this.backgroundImage = backgroundImage;
    this.collapsedBackButton = collapsedBackButton;
    this.expandedBackButton = expandedBackButton;
    this.genderImage = genderImage;
    this.tipEmptyImage = tipEmptyImage;
    this.idImage = idImage;
    this.followerLinearLayout = followerLinearLayout;
    this.followingLinearLayout = followingLinearLayout;
    this.likeLinearLayout = likeLinearLayout;
    this.contentBinding = contentBinding;
    // Registers the included binding as a child of this one, so rebinds it requests are routed
    // through this parent binding instead of running on their own.
    setContainedBinding(this.contentBinding);
    this.rowAvatar = rowAvatar;
    this.rootLayout = rootLayout;
    this.rowCollapsedToolBar = rowCollapsedToolBar;
    this.rowExpandedToolBar = rowExpandedToolBar;
    this.rowFollow = rowFollow;
    this.profileLayout = profileLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.collapsedMyInfoText = collapsedMyInfoText;
    this.collapsedUserNameText = collapsedUserNameText;
    this.dynamicText = dynamicText;
    this.expandedMyInfoText = expandedMyInfoText;
    this.fanNumberText = fanNumberText;
    this.followText = followText;
    this.followNumberText = followNumberText;
    this.joinDaysText = joinDaysText;
    this.likeNumberText = likeNumberText;
    this.tipEmptyText = tipEmptyText;
    this.userGenerationText = userGenerationText;
    this.userNameText = userNameText;
    this.headFrameImage = headFrameImage;
    this.tabPager = tabPager;
  }

  /**
   * Null is accepted, which leaves the screen with no view model to read from.
   */
  public abstract void setViewModel(@Nullable MyInfoViewModel viewModel);

  @Nullable
  public MyInfoViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience overload that fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates and creates the binding in one step; the same integer constant is used in every
    // inflate and bind path here, so changing it in one place alone would make them disagree.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, 2131492973, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that fills in the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not attached anywhere;
    // the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, 2131492973, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of inflating a new one, and casts the generic result
    // to this type.
    return (ActivityProfileBinding)ViewDataBinding.bind(component, view, 2131492973);
  }
}
