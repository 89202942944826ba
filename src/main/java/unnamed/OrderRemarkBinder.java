/*
 * Inverse two-way binding listener: when editText2 changes, it copies that text into the view
 * model's groupOwnerName observable.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

class OrderRemarkBinder implements InverseBindingListener {

    OrderRemarkBinder(ActivityBuyCarOrderBindingImpl owner) {
        this.owner = owner;
    }
    
    final ActivityBuyCarOrderBindingImpl owner;
    
    @Override
    public void onChange() {
        String remark = TextViewBindingAdapter.getTextString(owner.editText2);
        // The text is read first. It is written back only if the view model and its groupOwnerName
        // are both non-null; otherwise the edit is dropped.
        boolean dataBindingComponentInJava = owner.viewModel != null;
        boolean viewModelGroupOwnerName = false;
        if (dataBindingComponentInJava) {



            viewModelGroupOwnerName = owner.viewModel.groupOwnerName != null;
        }
        if (viewModelGroupOwnerName) {



            owner.viewModel.groupOwnerName.set(remark);
        }
    }
}
