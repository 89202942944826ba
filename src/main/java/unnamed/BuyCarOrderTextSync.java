package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class BuyCarOrderTextSync implements InverseBindingListener {
    final BuyCarOrderBinding host;

    BuyCarOrderTextSync(BuyCarOrderBinding host) {
        this.host = host;
    }

    /**
     * Copies the edited text of textInput into viewModel.inputText. Nothing happens when the view
     * model or its inputText field is null.
     */
    @Override
    public void onChange() {
        // The text is read before the null checks, so it is read even when it is then dropped.
        java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(host.textInput);
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.inputText
        androidx.databinding.ObservableField<java.lang.String> viewModelR = null;
        // viewModel.inputText != null
        boolean viewModelRJavaLangObjectNull = false;
        // viewModel
        com.zalvitro.pi.ui.buycar.order.BuyCarOrderViewModel viewModel = host.mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelR = viewModel.inputText;

            viewModelRJavaLangObjectNull = (viewModelR) != (null);
            if (viewModelRJavaLangObjectNull) {




                viewModelR.set(((java.lang.String) (callbackArg_0)));
            }
        }
    }
}
