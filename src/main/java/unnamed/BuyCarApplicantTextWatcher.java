/*
 * Copies the text of the binding's nameEdit into its view model's ownerName each time the inverse
 * binding fires. When either the view model or ownerName is null, the text is dropped.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.buycar.order.BuyCarApplicantInfoViewModel;

class BuyCarApplicantTextWatcher implements InverseBindingListener {
    final ActivityImproveApplicantInfoBindingImpl binding;
    BuyCarApplicantTextWatcher(ActivityImproveApplicantInfoBindingImpl b) {
        this.binding = b;
    }

    @Override
    public void onChange() {
        String text = TextViewBindingAdapter.getTextString(binding.nameEdit);
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelOwnerNameJavaLangObjectNull = false;
        String callbackArg = text;
        BuyCarApplicantInfoViewModel viewModel = binding.viewModel;
        ObservableField<String> viewModelOwnerName = null;

        // Both null checks guard the write, so an edit made before a view model is set changes
        // only the EditText.
        viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {


            viewModelOwnerName = viewModel.ownerName;

            viewModelOwnerNameJavaLangObjectNull = viewModelOwnerName != null;
            if (viewModelOwnerNameJavaLangObjectNull) {


                viewModelOwnerName.set(callbackArg);
            }
        }
    }
}
