/*
 * Inverse-binding listener that copies the text of phoneEdit into the view model's phoneNumber
 * field whenever the view reports a change.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.maintenance.addorlook.AddOrLookMaintenanceViewModel;

class MaintenanceTextListener implements InverseBindingListener {
    final ActivityMaintenanceAddBindingImpl binding;

    MaintenanceTextListener(ActivityMaintenanceAddBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String phoneInputGetTextString = TextViewBindingAdapter.getTextString(binding.phoneEdit);
        final AddOrLookMaintenanceViewModel viewModel = binding.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel != null);
        // If the view model or its phoneNumber field is null, the text is dropped and nothing is
        // written.
        if (viewModelJavaLangObjectNull) {


            ObservableField<String> phoneNumber = viewModel.phoneNumber;

            boolean phoneNumberJavaLangObjectNull = (phoneNumber != null);
            if (phoneNumberJavaLangObjectNull) {


                phoneNumber.set(phoneInputGetTextString);
            }
        }
    }
}
