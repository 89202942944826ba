package unnamed;

import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.buycar.order.BuyCarOrderViewModel;

/**
 * Handles the reverse direction of two-way binding for editText1. When its text changes, onChange
 * reads the text as a String and stores it in binding.viewModel.certificateNo. Nothing is written
 * when the view model or that field is null.
 */
class TextBindingListener implements androidx.databinding.InverseBindingListener {
    final ActivityBuyCarOrderBindingImpl binding;

    TextBindingListener(ActivityBuyCarOrderBindingImpl viewDataBinding) {
        binding = viewDataBinding;
    }

    @Override
    public void onChange() {
        // Reads the current text at callback time, so each change writes the latest value.
        String callbackArg_0 = TextViewBindingAdapter.getTextString(binding.editText1);
        // binding.viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // binding.viewModel
        BuyCarOrderViewModel viewModel = binding.viewModel;
        // binding.viewModel.certificateNo != null
        boolean viewModelCertificateNoJavaLangObjectNull = false;
        // binding.viewModel.certificateNo
        ObservableField<java.lang.String> viewModelCertificateNo = null;



        // Both null checks guard the write. Without a model or an initialised certificateNo, the
        // typed text is simply not stored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModelCertificateNo = viewModel.certificateNo;

            viewModelCertificateNoJavaLangObjectNull = (viewModelCertificateNo) != (null);
            if (viewModelCertificateNoJavaLangObjectNull) {




                viewModelCertificateNo.set(((java.lang.String) (callbackArg_0)));
            }
        }
    }
}
