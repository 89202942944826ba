/*
 * Two-way binding listener for a maintenance screen: when the user-name field's text changes, it
 * copies that text into the view model's userName observable. If the binding has no view model
 * yet, or the view model's userName is null, the edit is dropped.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.maintenance.addorlook.AddOrLookMaintenanceViewModel;

class MaintenanceInputWatcher implements InverseBindingListener {
    final ActivityMaintenanceLookBindingImpl owner;

    MaintenanceInputWatcher(ActivityMaintenanceLookBindingImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onChange() {
        String textString = TextViewBindingAdapter.getTextString(this.owner.userNameEdit);
        AddOrLookMaintenanceViewModel obj = this.owner.viewModel;
        if ((obj != null ? 1 : 0) != 0) {
            ObservableField<String> observable = obj.userName;
            if ((observable != null ? 1 : 0 ) != 0) {
                observable.set(textString);
            }
        }
    }
}
