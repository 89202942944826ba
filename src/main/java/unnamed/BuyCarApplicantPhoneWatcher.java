package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.buycar.order.BuyCarApplicantInfoViewModel;

/**
 * Two-way binding of ActivityImproveApplicantInfoBindingImpl.phoneEdit: copies the edited text back into the
 * view model's phone.
 */
class BuyCarApplicantPhoneWatcher implements InverseBindingListener {
    final ActivityImproveApplicantInfoBindingImpl binding;

    BuyCarApplicantPhoneWatcher(ActivityImproveApplicantInfoBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.phoneEdit);
        BuyCarApplicantInfoViewModel viewModel = binding.viewModel;
        // With no view model, or no field, the typed text is dropped.
        if (viewModel != null) {
            ObservableField<String> value = viewModel.phone;
            if (value != null) {
                value.set(text);
            }
        }
    }
}
