package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.account.bindcar.BindCarViewModel;

/**
 * Two-way binding of ActivityBindcarBindingImpl.vinEdit: copies the edited text back into the view model's
 * vin.
 */
class VinTextChangeListener implements InverseBindingListener {
    final ActivityBindcarBindingImpl binding;

    VinTextChangeListener(ActivityBindcarBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.vinEdit);
        BindCarViewModel viewModel = binding.viewModel;
        // With no view model, or no field, the typed text is dropped.
        if (viewModel != null) {
            ObservableField<String> value = viewModel.vin;
            if (value != null) {
                value.set(text);
            }
        }
    }
}
