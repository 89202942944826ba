package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.information.recommend.DynamicEditViewModel;

/**
 * Two-way binding of ActivityDynamicEditBindingImpl.textView4: copies the edited text back into the view
 * model's contentLengthText.
 */
class SecondaryContentWatcher implements InverseBindingListener {
    final ActivityDynamicEditBindingImpl binding;

    SecondaryContentWatcher(ActivityDynamicEditBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.textView4);
        DynamicEditViewModel viewModel = binding.viewModel;
        // With no view model, or no field, the typed text is dropped.
        if (viewModel != null) {
            ObservableField<String> value = viewModel.contentLengthText;
            if (value != null) {
                value.set(text);
            }
        }
    }
}
