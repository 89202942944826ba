/*
 * Inverse-binding listener that copies the text of the login screen's account input into the view
 * model's phone field whenever the input changes. It reads the binding's viewModel at each change,
 * so a replaced view model is picked up.
 */
package unnamed;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.account.login.LoginAccountViewModel;

class LoginAccountChangeListener implements androidx.databinding.InverseBindingListener {
  final ActivityLoginAccountBindingImpl binding;

  LoginAccountChangeListener(ActivityLoginAccountBindingImpl binding) {
    this.binding = binding;
  }

  @Override
  public void onChange() {
    // The text is read first. If the view model or its phone field is null, the value is dropped.
    String AccountinputAccountandroidTextAttrChanged = TextViewBindingAdapter.getTextString(binding.accountInput);
    LoginAccountViewModel viewModel = binding.viewModel;
    boolean viewModelJavaLangObjectNull = false;
    ObservableField<String> viewModelPhone = null;
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModelPhone = viewModel.phone;
      boolean viewModelPhoneJavaLangObjectNull = false;
      viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
      if (viewModelPhoneJavaLangObjectNull) {
        viewModelPhone.set(AccountinputAccountandroidTextAttrChanged);
      }
    }
  }
}
