/*
 * Carries user input from the binding's passwordInput field back into the view model's oldPsw
 * ObservableField each time onChange is called, the reverse direction of a two-way text binding.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.account.modify.password.ModifyPswViewModel;

class ModifyPswTextListener implements InverseBindingListener
{

    final ActivityModifyPswBindingImpl binding;

    ModifyPswTextListener(ActivityModifyPswBindingImpl modifypswbinding)
    {
        this.binding = modifypswbinding;
    }

    @Override
    public void onChange()
    {
        String s = TextViewBindingAdapter.getTextString(binding.passwordInput);
        ModifyPswViewModel modifypswviewmodel = binding.mViewModel;
        boolean expected = true;
        // With expected fixed at true, both comparisons are plain null checks: a null view model
        // or a null oldPsw field means the typed text is not stored.
        if((modifypswviewmodel != null ? expected : false) == expected)
        {
            ObservableField<String> password = modifypswviewmodel.oldPsw;
            if((password == null ? false : expected) == expected)
            {
                password.set(s);
            }
        }
    }
}
