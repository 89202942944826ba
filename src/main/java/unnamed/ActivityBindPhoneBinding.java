/*
 * Abstract data-binding class for a phone-binding screen. It holds final references to that
 * layout's views and a protected view model, and offers static factories that inflate or bind the
 * layout. A concrete subclass supplies setViewModel and the binding logic, and passes the found
 * views into the constructor, which stores each one once. Each factory without a component
 * argument fills in DataBindingUtil.getDefaultComponent(). It then calls the deprecated overload
 * that takes an explicit component, which does the work through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.bindphone.BindPhoneViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

public abstract class ActivityBindPhoneBinding extends ViewDataBinding {
  public final ImageView eyeButton;

  public final CommonTitleBar titleBar;

  public final TextView titleText;

  public final ImageView clearPhoneButton;

  public final ClearEditText phoneEdit;

  public final View topDivider;

  public final View phoneDivider;

  public final ImageView clearCodeButton;

  public final ClearEditText passwordEdit;

  public final View passwordDivider;

  public final TextView subtitleText;

  public final ImageView togglePasswordButton;

  public final ClearEditText confirmEdit;

  public final View confirmDivider;

  public final TextView tipText;

  public final TextView errorText;

  public final TextView getCodeButton;

  public final TextView commitButton;

  public final ProgressBar loadingBar;

  public final ConstraintLayout phoneLayout;

  public final ConstraintLayout passwordLayout;

  /**
   * Set only by a subclass's setViewModel; getViewModel returns null until then.
   */
  protected BindPhoneViewModel viewModel;

  /**
   * Views arrive in a different order from the field declarations, so a subclass must pass them in
   * this parameter order. Swapping two views of the same type still compiles but binds the wrong
   * widgets.
   */
  protected ActivityBindPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClearEditText phoneEdit, ClearEditText passwordEdit, ClearEditText confirmEdit,
      ImageView eyeButton, View topDivider, View passwordDivider, View phoneDivider,
      View confirmDivider, ImageView clearPhoneButton, ImageView clearCodeButton,
      ImageView togglePasswordButton, ProgressBar loadingBar, ConstraintLayout phoneLayout,
      ConstraintLayout passwordLayout, CommonTitleBar titleBar, TextView subtitleText,
      TextView getCodeButton, TextView tipText, TextView commitButton, TextView titleText,
      TextView errorText) {
    // The base class receives the local field count, the number of observable slots the subclass
    // may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.confirmEdit = confirmEdit;
    this.eyeButton = eyeButton;
    this.topDivider = topDivider;
    this.passwordDivider = passwordDivider;
    this.phoneDivider = phoneDivider;
    this.confirmDivider = confirmDivider;
    this.clearPhoneButton = clearPhoneButton;
    this.clearCodeButton = clearCodeButton;
    this.togglePasswordButton = togglePasswordButton;
    this.loadingBar = loadingBar;
    this.phoneLayout = phoneLayout;
    this.passwordLayout = passwordLayout;
    this.titleBar = titleBar;
    this.subtitleText = subtitleText;
    this.getCodeButton = getCodeButton;
    this.tipText = tipText;
    this.commitButton = commitButton;
    this.titleText = titleText;
    this.errorText = errorText;
  }

  public abstract void setViewModel(BindPhoneViewModel viewModel);

  public BindPhoneViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view is added to
   * root.
   */
  public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBindPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Every factory here passes the same layout constant, and inflate and bind must keep using one
    // value so both yield this layout's binding.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, 2131492904, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityBindPhoneBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached view whose layout params are not
    // taken from any parent.
    return ViewDataBinding.<ActivityBindPhoneBinding>inflateInternal(inflater, 2131492904, null, false, component);
  }

  public static ActivityBindPhoneBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindPhoneBinding bind(View view, Object component) {
    // The binding found for view is cast to this type, so view should be the root of the layout
    // inflated from the same constant.
    return (ActivityBindPhoneBinding) ViewDataBinding.bind(component, view, 2131492904);
  }
}
