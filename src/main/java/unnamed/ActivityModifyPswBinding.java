/*
 * Exposes typed view references for a password-change screen through Android data binding, plus a
 * bindable ModifyPswViewModel slot. The static factories pass one layout id to ViewDataBinding and
 * cast the result, and a subclass supplies the views and implements setViewModel. getViewModel
 * returns whatever mViewModel holds, which stays null until a subclass assigns it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.modify.password.ModifyPswViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

public abstract class ActivityModifyPswBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clSave;

  @NonNull
  public final ClearEditText passwordInput;

  @NonNull
  public final ImageView visibilityIcon;

  @NonNull
  public final ImageView ivSetPwd;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final TextView submitView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView tvResetPsw;

  /**
   * Written only through the subclass's setViewModel and read back by getViewModel; it is null
   * until then.
   */
  @Bindable
  protected ModifyPswViewModel mViewModel;

  /**
   * Stores each view passed by the subclass after the base class receives the component, root and
   * observed-field count.
   */
  protected ActivityModifyPswBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clSave, ClearEditText passwordInput, ImageView visibilityIcon, ImageView ivSetPwd,
      ProgressBar loadingBar, CommonTitleBar titleBar, TextView submitView,
      TextView hintView, TextView tvResetPsw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSave = clSave;
    this.passwordInput = passwordInput;
    this.visibilityIcon = visibilityIcon;
    this.ivSetPwd = ivSetPwd;
    this.loadingBar = loadingBar;
    this.titleBar = titleBar;
    this.submitView = submitView;
    this.hintView = hintView;
    this.tvResetPsw = tvResetPsw;
  }

  @NonNull
  public static ActivityModifyPswBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPswBinding bind(@NonNull View view, @Nullable Object component) {
    // Every factory here passes the same layout id, so bind and inflate always target one layout.
    return (ActivityModifyPswBinding)ViewDataBinding.bind(component, view, 2131492958);
  }

  @Deprecated
  public static ActivityModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityModifyPswBinding)ViewDataBinding.inflateInternal(inflater, 2131492958, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPswBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with a null parent, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityModifyPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityModifyPswBinding)ViewDataBinding.inflateInternal(inflater, 2131492958, null, false, component);
  }

  /**
   * Implemented by a subclass; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable ModifyPswViewModel viewModel);

  @Nullable
  public ModifyPswViewModel getViewModel() {
    return mViewModel;
  }
}
