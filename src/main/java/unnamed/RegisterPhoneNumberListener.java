package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.account.register.RegisterViewModel;

/**
 * Two-way binding of ActivityRegisterBindingImpl.input1: copies the edited text back into the view model's
 * phoneText.
 */
class RegisterPhoneNumberListener implements InverseBindingListener {
    final ActivityRegisterBindingImpl binding;

    RegisterPhoneNumberListener(ActivityRegisterBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.input1);
        RegisterViewModel viewModel = binding.viewModel;
        // With no view model, or no field, the typed text is dropped.
        if (viewModel != null) {
            ObservableField<String> value = viewModel.phoneText;
            if (value != null) {
                value.set(text);
            }
        }
    }
}
