/*
 * Inverse-binding listener that writes the confirm-password input's current text into the
 * password-reset view model's confirmPassword field each time the input changes. The view model is
 * looked up on the binding at every change rather than held here.
 */
package unnamed;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.account.resetpwd.PasswordResetViewModel;

class PasswordResetChangeListener implements androidx.databinding.InverseBindingListener {
  final ActivityPasswordResetBindingImpl binding;

  PasswordResetChangeListener(ActivityPasswordResetBindingImpl binding) {
    this.binding = binding;
  }

  @Override
  public void onChange() {
    String confirmPasswordInputandroidTextAttrChanged = TextViewBindingAdapter.getTextString(binding.confirmInput);
    // A null view model or a null confirmPassword field makes the change a no-op, so edits made
    // before a view model is bound are not stored.
    PasswordResetViewModel viewModel = binding.viewModel;
    boolean viewModelJavaLangObjectNull = false;
    ObservableField<String> viewModelConfirmPassword = null;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModelConfirmPassword = viewModel.confirmPassword;
      boolean viewModelConfirmPasswordJavaLangObjectNull = false;
      viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
      if (viewModelConfirmPasswordJavaLangObjectNull) {
        // Setting the ObservableField notifies its observers when the new value differs from the
        // old one.
        viewModelConfirmPassword.set(confirmPasswordInputandroidTextAttrChanged);
      }
    }
  }
}
