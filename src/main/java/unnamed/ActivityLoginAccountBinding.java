/*
 * Holds the typed view references for the activity_login_account layout, plus a
 * LoginAccountViewModel slot that concrete subclasses fill. A caller gets an instance in one of
 * two ways: inflate creates the layout, and bind attaches to a root that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those overloads hand the fixed layout id to ViewDataBinding. The view
 * fields are final and set once in the constructor, so viewModel is the only state that changes
 * afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.login.LoginAccountViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

public abstract class ActivityLoginAccountBinding extends ViewDataBinding {
   @NonNull
   public final ClearEditText accountInput;

   @NonNull
   public final View accountDivider;

   @NonNull
   public final TextView agreementText;

   @NonNull
   public final ImageView togglePasswordButton;

   @NonNull
   public final ImageView inputAccountIcon;

   @NonNull
   public final ProgressBar loadingProgress;

   @NonNull
   public final View loginDivider;

   @NonNull
   public final TextView forgotPasswordText;

   @NonNull
   public final ImageView selectImage;

   @NonNull
   public final TextView passwordLoginText;

   @NonNull
   public final RelativeLayout rootLayout;

   @NonNull
   public final TextView loginButton;

   @NonNull
   public final ClearEditText passwordInput;

   @NonNull
   public final View passwordDivider;

   @NonNull
   public final ImageView inputPwdIcon;

   @NonNull
   public final CommonTitleBar titleBar;

   protected LoginAccountViewModel viewModel;

   /**
    * The parameters arrive in a different order from the field declarations, and a subclass passes
    * views by position. accountInput and passwordInput are both ClearEditText, and several
    * arguments share the ImageView or TextView type, so any of these can be swapped without a
    * compile error and wire the wrong view.
    */
   protected ActivityLoginAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
       ClearEditText accountInput, ClearEditText passwordInput, ImageView togglePasswordButton,
       ImageView inputAccountIcon, ImageView inputPwdIcon, View accountDivider,
       View passwordDivider, View loginDivider, ImageView selectImage, ProgressBar loadingProgress,
       RelativeLayout rootLayout, CommonTitleBar titleBar, TextView passwordLoginText,
       TextView loginButton, TextView forgotPasswordText, TextView agreementText) {
      // The binding component, root and local field count go to ViewDataBinding before any view
      // field is assigned.
      super(_bindingComponent, _root, _localFieldCount);
      this.accountInput = accountInput;
      this.passwordInput = passwordInput;
      this.togglePasswordButton = togglePasswordButton;
      this.inputAccountIcon = inputAccountIcon;
      this.inputPwdIcon = inputPwdIcon;
      this.accountDivider = accountDivider;
      this.passwordDivider = passwordDivider;
      this.loginDivider = loginDivider;
      this.selectImage = selectImage;
      this.loadingProgress = loadingProgress;
      this.rootLayout = rootLayout;
      this.titleBar = titleBar;
      this.passwordLoginText = passwordLoginText;
      this.loginButton = loginButton;
      this.forgotPasswordText = forgotPasswordText;
      this.agreementText = agreementText;
   }

  public abstract void setViewModel(@Nullable LoginAccountViewModel viewModel);

   /**
    * Stays null until a subclass's setViewModel stores a model in viewModel.
    */
   @Nullable
  public LoginAccountViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
   public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case LayoutInflater ignores attachToRoot and the inflated root
    // gets no parent layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   public static ActivityLoginAccountBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_login_account instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_account, root, attachToRoot, component);
   }

   @NonNull
  @Deprecated
  public static ActivityLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form called with a null root and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_account, null, false, component);
   }

  @Deprecated
  public static ActivityLoginAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginAccountBinding)bind(component, view, R.layout.activity_login_account);
  }
}
