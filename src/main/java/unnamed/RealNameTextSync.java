package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class RealNameTextSync implements InverseBindingListener {
    final ActivityRealNameBindingImpl host;

    RealNameTextSync(ActivityRealNameBindingImpl host) {
        this.host = host;
    }

    /**
     * Copies nameEdit's text into viewModel.name. Nothing happens when the view model or its
     * name field is null.
     */
    @Override
    public void onChange() {
        // Read before the null checks, even if the value is then discarded.
        java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(host.nameEdit);
        // localize variables for thread safety
        // viewModel.name != null
        boolean viewModelFJavaLangObjectNull = false;
        // viewModel
        com.zalvitro.pi.ui.account.realname.RealNameViewModel viewModel = host.viewModel;
        // viewModel.name
        androidx.databinding.ObservableField<java.lang.String> viewModelF = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModelF = viewModel.name;

            viewModelFJavaLangObjectNull = (viewModelF) != (null);
            if (viewModelFJavaLangObjectNull) {




                viewModelF.set(callbackArg_0);
            }
        }
    }
}
