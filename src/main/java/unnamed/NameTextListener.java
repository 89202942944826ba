package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.maintenance.addorlook.AddOrLookMaintenanceViewModel;

/**
 * Two-way binding of ActivityMaintenanceAddBindingImpl.nameEdit: copies the edited text back into the view
 * model's userName.
 */
class NameTextListener implements InverseBindingListener {
    final ActivityMaintenanceAddBindingImpl binding;

    NameTextListener(ActivityMaintenanceAddBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.nameEdit);
        AddOrLookMaintenanceViewModel viewModel = binding.viewModel;
        // With no view model, or no field, the typed text is dropped.
        if (viewModel != null) {
            ObservableField<String> value = viewModel.userName;
            if (value != null) {
                value.set(text);
            }
        }
    }
}
