/*
 * Acts as a two-way data binding listener for the trust device screen. Each change to the bound
 * inputEdit field pushes its current text into the view model's phoneNum observable.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.account.trust.TrustDeviceViewModel;

class TrustDeviceTextSyncListener implements InverseBindingListener {
    final ActivityTrustDeviceBindingImpl owner;

    TrustDeviceTextSyncListener(ActivityTrustDeviceBindingImpl binding) {
        this.owner = binding;
    }

    @Override
    public void onChange() {
        String str = TextViewBindingAdapter.getTextString(this.owner.inputEdit);
        TrustDeviceViewModel trustDeviceViewModel = this.owner.viewModel;
        // Guards against a view model or phoneNum field that is not set yet, in which case the
        // edit is dropped.
        if ((trustDeviceViewModel != null) && trustDeviceViewModel.phoneNum != null) {
            trustDeviceViewModel.phoneNum.set(str);
        }
    }
}
