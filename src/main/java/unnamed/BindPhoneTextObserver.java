/*
 * Makes viewModel.confirmPassword two-way: when binding.confirmEdit reports a text change, its
 * current text is written into that observable field. The view is read first, then the model chain
 * is walked, and nothing is stored when the model or the field is null.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.account.bindphone.BindPhoneViewModel;

class BindPhoneTextObserver implements InverseBindingListener {
    final ActivityBindPhoneBindingImpl binding;

    BindPhoneTextObserver(ActivityBindPhoneBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.confirmPassword.get()
        String confirmPasswordEditandroidTextAttrChanged =
                TextViewBindingAdapter.getTextString(binding.confirmEdit);
        BindPhoneViewModel viewModel = binding.viewModel;
        // Without a model the typed text is dropped here; it is not kept for a model set later.
        if (viewModel != null) {
            // viewModel.confirmPassword
            ObservableField<String> viewModelConfirmPassword = viewModel.confirmPassword;
            if (viewModelConfirmPassword != null) {
                // viewModel.confirmPassword.set(confirmPasswordEditandroidTextAttrChanged)
                viewModelConfirmPassword.set(confirmPasswordEditandroidTextAttrChanged);
            }
        }
    }
}
