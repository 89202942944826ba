/*
 * Copies the password input's text back into the login view model whenever the text watcher fires.
 * It reads the current text from the binding's passwordInput, then writes it into
 * viewModel.password only if both the view model and that field exist.
 */
package unnamed;

import androidx.databinding.adapters.TextViewBindingAdapter;

class LoginAccountTextListener implements androidx.databinding.InverseBindingListener {

    final ActivityLoginAccountBindingImpl binding;

    LoginAccountTextListener(ActivityLoginAccountBindingImpl binding2) {
        binding = binding2;
    }

    @Override
    public void onChange() {
        // Inverse of TextViewBindingAdapter.setTextWatcher()
        //         is binding->viewModel.password.set((java.lang.String) callbackArg_0)

        // read input.getText()
        String value = TextViewBindingAdapter.getTextString( binding.passwordInput );
        // localize variables for thread safety
        // viewModel.password != null
        boolean viewModelPassword2Jboolean = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.password
        androidx.databinding.ObservableField<java.lang.String> viewModelPassword = null;
        // viewModel
        com.zalvitro.pi.ui.account.login.LoginAccountViewModel viewModel = binding.viewModel;



        // If there is no view model, or password is null, the typed value is dropped and nothing
        // is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelPassword = viewModel.password;

            viewModelPassword2Jboolean = (viewModelPassword) != (null);
            if (viewModelPassword2Jboolean) {




                // For example, typing "ab" makes value "ab" and calls password.set("ab"), which
                // notifies the field's observers.
                viewModelPassword.set(value);
            }
        }
    }

}
