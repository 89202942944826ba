package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.account.register.RegisterViewModel;

/**
 * Called when input2's text changes, and writes it into the view model's passwordText. If
 * the view model or passwordText is null, the text is dropped without error.
 */
class RegisterPasswordWatcher implements InverseBindingListener {
    final ActivityRegisterBindingImpl binding;
    RegisterPasswordWatcher(ActivityRegisterBindingImpl bindingParam) {
        this.binding = bindingParam;
    }

    @Override
    public void onChange() {
        // viewModel
        RegisterViewModel viewModel = this.binding.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.passwordText != null
        boolean viewModelPasswordTextJavaLangObjectNull = false;
        // viewModel.passwordText
        ObservableField<String> viewModelPasswordText = null;
        // The text is taken first, so it matches the edit that fired this listener.
        String callbackArg_0 = TextViewBindingAdapter.getTextString(this.binding.input2);



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelPasswordText = viewModel.passwordText;

            viewModelPasswordTextJavaLangObjectNull = (viewModelPasswordText) != (null);
            if (viewModelPasswordTextJavaLangObjectNull) {




                viewModelPasswordText.set(callbackArg_0);
            }
        }
    }
}
