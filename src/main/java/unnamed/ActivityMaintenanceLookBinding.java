package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.maintenance.addorlook.AddOrLookMaintenanceViewModel;

/**
 * Views of layout/activity_maintenance_look that the code reads: one final field per view, set
 * once by the concrete subclass ActivityMaintenanceLookBindingImpl.
 */
public abstract class ActivityMaintenanceLookBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final EditText userNameEdit;

    @NonNull
    public final EditText phoneNumberEdit;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected AddOrLookMaintenanceViewModel viewModel;

    protected ActivityMaintenanceLookBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar titleBar,
            EditText userNameEdit, EditText phoneNumberEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.userNameEdit = userNameEdit;
        this.phoneNumberEdit = phoneNumberEdit;
    }

    public abstract void setViewModel(@Nullable AddOrLookMaintenanceViewModel viewModel);

    @Nullable
    public AddOrLookMaintenanceViewModel getViewModel() {
        return viewModel;
    }
}
