package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.account.bindcar.BindCarViewModel;

/**
 * Two-way binding of ActivityBindcarBindingImpl.carNumEdit: copies the edited text back into the view model's
 * carNum.
 */
class CarNumTextChangeListener implements InverseBindingListener {
    final ActivityBindcarBindingImpl binding;

    CarNumTextChangeListener(ActivityBindcarBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.carNumEdit);
        BindCarViewModel viewModel = binding.viewModel;
        // With no view model, or no field, the typed text is dropped.
        if (viewModel != null) {
            ObservableField<String> value = viewModel.carNum;
            if (value != null) {
                value.set(text);
            }
        }
    }
}
