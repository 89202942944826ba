package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.trydrive.TryDriveViewModel;

/**
 * Copies the text of phoneInput into viewModel.phoneNumber after each edit. When the view model
 * or its field is null, the edit is dropped.
 */
class TryDriveTextWatcher implements InverseBindingListener {

    final ActivityTryDriveBindingImpl binding;

    TryDriveTextWatcher(ActivityTryDriveBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // The text is read before the null checks, so it is read even when it cannot be stored.
        String beforeText = TextViewBindingAdapter.getTextString(binding.phoneInput);
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        TryDriveViewModel viewModel = binding.viewModel;
        // viewModel.phoneNumber
        ObservableField<String> viewModelPhoneNumber = null;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModelPhoneNumber = viewModel.phoneNumber;
            if (viewModelPhoneNumber != null) {
                viewModelPhoneNumber.set(beforeText);
            }
        }
    }
}
