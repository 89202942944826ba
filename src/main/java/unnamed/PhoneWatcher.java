package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.account.resetpwd.PhoneSendCodeViewModel;

/**
 * Two-way binding of ActivityPhoneSendCodeBindingImpl.phoneEditText: copies the edited text back into the view
 * model's phoneNumber.
 */
class PhoneWatcher implements InverseBindingListener {
    final ActivityPhoneSendCodeBindingImpl binding;

    PhoneWatcher(ActivityPhoneSendCodeBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.phoneEditText);
        PhoneSendCodeViewModel viewModel = binding.viewModel;
        // With no view model, or no field, the typed text is dropped.
        if (viewModel != null) {
            ObservableField<String> value = viewModel.phoneNumber;
            if (value != null) {
                value.set(text);
            }
        }
    }
}
