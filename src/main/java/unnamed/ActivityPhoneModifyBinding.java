/*
 * Gives typed access to the views of a screen with a phone input and to its PhoneModifyViewModel.
 * The static inflate and bind methods all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with one fixed layout resource id and cast the result to this type. They
 * use the default binding component unless the caller passes one. A concrete subclass must
 * implement setViewModel, and getViewModel reads the model back through mViewModel.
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
import com.zalvitro.pi.ui.account.modify.phone.PhoneModifyViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

public abstract class ActivityPhoneModifyBinding extends ViewDataBinding {
  public final ImageView clearIcon;

  public final ClearEditText phoneInput;

  public final View divider;

  public final TextView hintText;

  public final ProgressBar progressBar;

  public final ConstraintLayout rootLayout;

  public final TextView submitText;

  /**
   * Read by getViewModel. Nothing in this class assigns it, so it stays null until a subclass
   * does.
   */
  protected PhoneModifyViewModel mViewModel;

  public final CommonTitleBar titleBar;

  /**
   * Stores each view argument in its field, and hands _localFieldCount unchanged to
   * ViewDataBinding.
   */
  protected ActivityPhoneModifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ClearEditText phoneInput, View divider, ImageView clearIcon,
      ProgressBar progressBar, CommonTitleBar titleBar, TextView hintText, TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.phoneInput = phoneInput;
    this.divider = divider;
    this.clearIcon = clearIcon;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.hintText = hintText;
    this.submitText = submitText;
  }

  public static ActivityPhoneModifyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the root view
   * itself.
   */
  public static ActivityPhoneModifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneModifyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityPhoneModifyBinding) ViewDataBinding.inflateInternal(inflater, 2131492969, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityPhoneModifyBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityPhoneModifyBinding) ViewDataBinding.inflateInternal(inflater, 2131492969, null, false, component);
  }

  public static ActivityPhoneModifyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneModifyBinding bind(View view, Object component) {
    // Binds an already inflated view. The cast assumes that view hierarchy came from this same
    // layout.
    return (ActivityPhoneModifyBinding) ViewDataBinding.bind(component, view, 2131492969);
  }

  public abstract void setViewModel(PhoneModifyViewModel viewModel);

  public PhoneModifyViewModel getViewModel() {
    return mViewModel;
  }
}
