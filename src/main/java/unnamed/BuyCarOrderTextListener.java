/*
 * Copies the text of the binding's editText5 into its view model's groupPhone field each time
 * onChange is called, the reverse half of a two-way text binding.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.buycar.order.BuyCarOrderViewModel;

class BuyCarOrderTextListener implements InverseBindingListener {
    final ActivityBuyCarOrderBindingImpl binding;

    BuyCarOrderTextListener(ActivityBuyCarOrderBindingImpl buycarorderbinding)
    {
        this.binding = buycarorderbinding;
    }
    @Override
    public void onChange()
    {
        String s = TextViewBindingAdapter.getTextString(binding.editText5);
        BuyCarOrderViewModel buycarorderviewmodel = binding.viewModel;
        // Both tests reduce to null checks: with a null view model or a null groupPhone field, the
        // text is dropped without error.
        if((buycarorderviewmodel != null ? true : false) == true)
        {
            ObservableField<String> groupPhone = buycarorderviewmodel.groupPhone;
            if((groupPhone == null) == false )
            {
                groupPhone.set(s);
            }
        }
    }
}
