/*
 * Declares an abstract binding for an invite screen. Public final fields expose a title text, left
 * and right icons, seven included sub-bindings round1 to round7, a remark icon and a title bar. A
 * protected viewModel slot is read by getViewModel. The static inflate overloads build a new view
 * tree, while bind wraps an existing one. The overloads without a component argument fill in
 * DataBindingUtil's default component and forward to the deprecated overloads, which call into
 * ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.invite.InviteViewModel;

public abstract class ActivityInviteGateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final ActivityInvitationExtBinding round1;

  @NonNull
  public final ActivityInvitationExtBinding round2;

  @NonNull
  public final ActivityInvitationExtBinding round3;

  @NonNull
  public final ActivityInvitationExtBinding round4;

  @NonNull
  public final ActivityInvitationExtBinding round5;

  @NonNull
  public final ActivityInvitationExtBinding round6;

  @NonNull
  public final ActivityInvitationExtBinding round7;

  @NonNull
  public final AppCompatImageView remarkIcon;

  @NonNull
  public final CommonTitleBar titleBar;

  protected InviteViewModel viewModel;

  protected ActivityInviteGateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatImageView leftIcon, AppCompatImageView rightIcon,
      ActivityInvitationExtBinding round1, ActivityInvitationExtBinding round2, ActivityInvitationExtBinding round3,
      ActivityInvitationExtBinding round4, ActivityInvitationExtBinding round5, ActivityInvitationExtBinding round6,
      ActivityInvitationExtBinding round7, AppCompatImageView remarkIcon, CommonTitleBar titleBar) {
    // The superclass must be set up first, as Java requires. _localFieldCount sizes its table of
    // observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.round1 = round1;
    // Each round binding is registered as contained right after it is stored. A rebind request
    // from that child is then passed up to this binding instead of being scheduled on its own.
    // Leaving out one of these calls would let that round update separately.
    setContainedBinding(this.round1);
    this.round2 = round2;
    setContainedBinding(this.round2);
    this.round3 = round3;
    setContainedBinding(this.round3);
    this.round4 = round4;
    setContainedBinding(this.round4);
    this.round5 = round5;
    setContainedBinding(this.round5);
    this.round6 = round6;
    setContainedBinding(this.round6);
    this.round7 = round7;
    setContainedBinding(this.round7);
    this.remarkIcon = remarkIcon;
    this.titleBar = titleBar;
  }

  /**
   * A subclass implements this. getViewModel only returns the protected field, so it sees a model
   * only if the subclass stores it there.
   */
  public abstract void setViewModel(@Nullable InviteViewModel viewModel);

  @Nullable
  public InviteViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ActivityInviteGateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInviteGateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInviteGateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout given by this constant and returns the binding for it.
    // The same constant appears in every inflate and bind overload here and must stay identical
    // across all of them.
    return ViewDataBinding.<ActivityInviteGateBinding>inflateInternal(inflater, 2131492939, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityInviteGateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityInviteGateBinding>inflateInternal(inflater, 2131492939, null, false, component);
  }

  public static ActivityInviteGateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInviteGateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view rather than inflating a new one. The cast assumes the view came from
    // this same layout.
    return (ActivityInviteGateBinding)bind(component, view, 2131492939);
  }
}
