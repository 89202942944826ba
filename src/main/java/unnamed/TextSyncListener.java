/*
 * Acts as a two-way data binding listener for the car order screen. When the bound field changes,
 * it copies the current text of the owner binding's editText7 into the view model's
 * personOwnerName observable.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.buycar.order.BuyCarOrderViewModel;

class TextSyncListener implements InverseBindingListener {
    final ActivityBuyCarOrderBindingImpl owner;

    TextSyncListener(ActivityBuyCarOrderBindingImpl buyCarOrderBinding) {
        this.owner = buyCarOrderBinding;
    }

    @Override
    public void onChange() {
        String str = TextViewBindingAdapter.getTextString(this.owner.editText7);
        BuyCarOrderViewModel buyCarOrderViewModel = this.owner.viewModel;
        // If either the view model or its field is not set yet, the edit is ignored rather than
        // causing a NullPointerException.
        if ((buyCarOrderViewModel != null) && buyCarOrderViewModel.personOwnerName != null) {
            buyCarOrderViewModel.personOwnerName.set(str);
        }
    }
}
