package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.release.ReleaseDynamicViewModel;

/**
 * Two-way binding of ActivityReleaseDynamicBindingImpl.contentLengthView: copies the edited text back into
 * the view model's contentLengthText.
 */
class DynamicContentLengthWatcher implements InverseBindingListener {
    final ActivityReleaseDynamicBindingImpl binding;

    DynamicContentLengthWatcher(ActivityReleaseDynamicBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.contentLengthView);
        ReleaseDynamicViewModel viewModel = binding.viewModel;
        // With no view model, or no field, the typed text is dropped.
        if (viewModel != null) {
            ObservableField<String> value = viewModel.contentLengthText;
            if (value != null) {
                value.set(text);
            }
        }
    }
}
