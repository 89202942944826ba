/*
 * Copies the text of the binding's input3 into the view model's confirmPasswordText each time the
 * two-way binding reports an edit.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.account.register.RegisterViewModel;

class RegisterConfirmPasswordWatcher implements InverseBindingListener {
    final ActivityRegisterBindingImpl binding;

    RegisterConfirmPasswordWatcher(ActivityRegisterBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String confirmPasswordText = TextViewBindingAdapter.getTextString(binding.input3);
        RegisterViewModel viewModel = binding.viewModel;
        // If the view model or its confirmPasswordText field is null, the edit is not stored and
        // no error is raised.
        if (viewModel != null) {
            ObservableField<String> viewModelConfirmPasswordText = viewModel.confirmPasswordText;
            if (viewModelConfirmPasswordText != null) {
                viewModelConfirmPasswordText.set(confirmPasswordText);
            }
        }
    }
}
