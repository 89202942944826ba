package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.buycar.order.BuyCarOrderViewModel;

/**
 * Two-way binding of ActivityBuyCarOrderBindingImpl.editText3: copies the edited text back into the view
 * model's companyCode.
 */
class BuyCarOrderCompanyCodeListener implements InverseBindingListener {
    final ActivityBuyCarOrderBindingImpl binding;

    BuyCarOrderCompanyCodeListener(ActivityBuyCarOrderBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.editText3);
        BuyCarOrderViewModel viewModel = binding.viewModel;
        // With no view model, or no field, the typed text is dropped.
        if (viewModel != null) {
            ObservableField<String> value = viewModel.companyCode;
            if (value != null) {
                value.set(text);
            }
        }
    }
}
