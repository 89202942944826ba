package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class BuyCarOrderTextSync implements InverseBindingListener {
    final ActivityBuyCarOrderBindingImpl host;

    BuyCarOrderTextSync(ActivityBuyCarOrderBindingImpl host) {
        this.host = host;
    }

    /**
     * Copies the edited text of editText6 into viewModel.personPhone. Nothing happens when the view
     * model or its personPhone field is null.
     */
    @Override
    public void onChange() {
        // The text is read before the null checks, so it is read even when it is then dropped.
        java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(host.editText6);
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.personPhone
        androidx.databinding.ObservableField<java.lang.String> viewModelR = null;
        // viewModel.personPhone != null
        boolean viewModelRJavaLangObjectNull = false;
        // viewModel
        com.zalvitro.pi.ui.buycar.order.BuyCarOrderViewModel viewModel = host.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelR = viewModel.personPhone;

            viewModelRJavaLangObjectNull = (viewModelR) != (null);
            if (viewModelRJavaLangObjectNull) {




                viewModelR.set(callbackArg_0);
            }
        }
    }
}
