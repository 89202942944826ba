/*
 * Completes two-way binding for the SMS code input. When data binding reports an edit, onChange
 * reads codeInput's current text and stores it in the view model's smsCode field.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.trydrive.TryDriveViewModel;

class CodeTextWatcher implements InverseBindingListener {
    final ActivityTryDriveBindingImpl binding;

    CodeTextWatcher(ActivityTryDriveBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String CodeTextToString = TextViewBindingAdapter.getTextString(binding.codeInput);
        TryDriveViewModel viewModel = binding.viewModel;
        // Nothing is stored while no view model is bound or smsCode is null, so edits made then
        // are dropped.
        if (viewModel != null) {
            ObservableField<String> viewModelSmsCode = viewModel.smsCode;
            if (viewModelSmsCode != null) {
                viewModelSmsCode.set(CodeTextToString);
            }
        }
    }
}
