package unnamed;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.account.bindphone.BindPhoneViewModel;

// Writes the edited text back into the view model's field.
class BindPhoneInputListener implements androidx.databinding.InverseBindingListener {
    final ActivityBindPhoneBindingImpl binding;

    BindPhoneInputListener(ActivityBindPhoneBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Reads the current text of passwordEdit on every change.
        final String textString = TextViewBindingAdapter.getTextString(binding.passwordEdit);
        BindPhoneViewModel viewModel = binding.viewModel;
        // If the view model or its password field is null, the edit is dropped without error.
        if (viewModel != null) {
            ObservableField<String> mPassword = viewModel.password;
            if (mPassword != null) {
                mPassword.set(textString);
            }
        }
    }
}
