package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.trydrive.TryDriveViewModel;

/**
 * Two-way binding of ActivityTryDriveBindingImpl.nameInput: copies the edited text back into the view
 * model's userName.
 */
class NameTextWatcher implements InverseBindingListener {
    final ActivityTryDriveBindingImpl binding;

    NameTextWatcher(ActivityTryDriveBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.nameInput);
        TryDriveViewModel viewModel = binding.viewModel;
        // With no view model, or no field, the typed text is dropped.
        if (viewModel != null) {
            ObservableField<String> value = viewModel.userName;
            if (value != null) {
                value.set(text);
            }
        }
    }
}
