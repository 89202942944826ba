package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.account.realname.RealNameViewModel;

/**
 * Two-way binding of ActivityRealNameBindingImpl.idCardEdit: copies the edited text back into the view model's
 * idCard.
 */
class IdCardTextSync implements InverseBindingListener {
    final ActivityRealNameBindingImpl binding;

    IdCardTextSync(ActivityRealNameBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.idCardEdit);
        RealNameViewModel viewModel = binding.viewModel;
        // With no view model, or no field, the typed text is dropped.
        if (viewModel != null) {
            ObservableField<String> value = viewModel.idCard;
            if (value != null) {
                value.set(text);
            }
        }
    }
}
