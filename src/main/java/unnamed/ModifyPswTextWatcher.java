/*
 * Copies the text of etPwdConfirm into the view model's confirmPsw each time the inverse binding
 * fires. When the view model or confirmPsw is null, the text is dropped.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.account.modify.password.ModifyPswViewModel;

class ModifyPswTextWatcher implements InverseBindingListener {
    final ActivityModifySetNewPswBindingImpl binding;
    ModifyPswTextWatcher(ActivityModifySetNewPswBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // viewModel.confirmPsw
        ObservableField<String> viewModelConfirmPsw = null;
        // viewModel != null
        boolean viewModelConfirmPswJavaLangObjectNull = false;
        // viewModel.confirmPsw != null
        boolean viewModelConfirmPswJavaLangObjectNull1 = false;
        // Read from the binding's EditText when the callback fires, so the value is the one just
        // typed. It is fetched before the null checks even when it ends up unused.
        String callbackArg_0 = TextViewBindingAdapter.getTextString(this.binding.etPwdConfirm);
        // viewModel
        ModifyPswViewModel viewModel = this.binding.viewModel;



        viewModelConfirmPswJavaLangObjectNull = (viewModel) != (null);
        if (viewModelConfirmPswJavaLangObjectNull) {


            viewModelConfirmPsw = viewModel.confirmPsw;

            viewModelConfirmPswJavaLangObjectNull1 = (viewModelConfirmPsw) != (null);
            if (viewModelConfirmPswJavaLangObjectNull1) {




                viewModelConfirmPsw.set(callbackArg_0);
            }
        }
    }
}
