/*
 * On each change of the password EditText, onChange reads its text and stores it in
 * binding.viewModel.password. The write is skipped when either the model or that field is null.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.account.resetpwd.PasswordResetViewModel;

// Writes the edited password text back into the view model
class PasswordResetTextListener implements InverseBindingListener {
        final ActivityPasswordResetBindingImpl binding;

        PasswordResetTextListener(ActivityPasswordResetBindingImpl binding) {
            this.binding = binding;
        }

        @Override
        public void onChange() {
            // The text is read from binding.passwordInput and converted to a String before any
            // null check, so it is read even when nothing will store it.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.passwordInput);
            // viewModel.password
            ObservableField<String> viewModelPassword = null;
            // viewModel
            PasswordResetViewModel viewModel = binding.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.password != null
            boolean viewModelPasswordJavaLangObjectNull = false;

            // binding.viewModel is read on every change, so edits go to whichever model is bound
            // at that moment.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelPassword = viewModel.password;

                viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
                if (viewModelPasswordJavaLangObjectNull) {

                    viewModelPassword.set(callbackArg_0);
                }
            }
        }
    }
