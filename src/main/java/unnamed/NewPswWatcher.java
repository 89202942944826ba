/*
 * Completes two-way binding for the new-password input. When data binding reports an edit,
 * onChange reads etPwdNew's current text and stores it in the view model's newPsw field.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.account.modify.password.ModifyPswViewModel;

class NewPswWatcher implements InverseBindingListener {
    final ActivityModifySetNewPswBindingImpl binding;

    NewPswWatcher(ActivityModifySetNewPswBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String NewPsw = TextViewBindingAdapter.getTextString(binding.etPwdNew);
        ModifyPswViewModel viewModel = binding.viewModel;
        // Nothing is stored while no view model is bound or newPsw is null, so edits made then are
        // dropped.
        if (viewModel != null) {
            ObservableField<String> viewModelNewPsw = viewModel.newPsw;
            if (viewModelNewPsw != null) {
                viewModelNewPsw.set(NewPsw);
            }
        }
    }
}
