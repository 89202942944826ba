/*
 * Keeps typed handles on eleven views of the maintenance add screen and on its view model. The
 * subclass passes views from its mapped array into the constructor. Its setViewModel stores the
 * model, sets the viewModel dirty bit and requests a rebind, and the next executeBindings then
 * reads the model's observable strings into the views.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.maintenance.addorlook.AddOrLookMaintenanceViewModel;

/**
 * Views of layout/activity_maintenance_add that the code reads: one final field per view, set once
 * by the concrete subclass ActivityMaintenanceAddBindingImpl.
 */
public abstract class ActivityMaintenanceAddBinding extends ViewDataBinding {
    /**
     * In the subclass, executeBindings writes the model's userName text here, and a full
     * invalidate attaches the watcher built from NameTextListener.
     */
    @NonNull
    public final EditText nameEdit;

    /**
     * Receives the model's phoneNumber text, and a full invalidate attaches the watcher built from
     * MaintenanceTextListener.
     */
    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final ImageView ivGo;

    @NonNull
    public final ImageView ivGo1;

    @NonNull
    public final ImageView ivGo2;

    @NonNull
    public final RelativeLayout carLayout;

    @NonNull
    public final RelativeLayout storeLayout;

    @NonNull
    public final RelativeLayout timeLayout;

    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView appointmentStoreText;

    @NonNull
    public final TextView submitButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected AddOrLookMaintenanceViewModel viewModel;

    /**
     * Parameter order must follow the casts in ActivityMaintenanceAddBindingImpl. The two edit
     * texts come from tagged slots 1 and 2, while ivGo, ivGo1 and ivGo2 come from id'd slots 11,
     * 14 and 16.
     */
    protected ActivityMaintenanceAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
            EditText nameEdit, EditText phoneEdit, ImageView ivGo, ImageView ivGo1, ImageView ivGo2,
            RelativeLayout carLayout, RelativeLayout storeLayout, RelativeLayout timeLayout, CommonTitleBar titleBar,
            TextView appointmentStoreText, TextView submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.ivGo = ivGo;
        this.ivGo1 = ivGo1;
        this.ivGo2 = ivGo2;
        this.carLayout = carLayout;
        this.storeLayout = storeLayout;
        this.timeLayout = timeLayout;
        this.titleBar = titleBar;
        this.appointmentStoreText = appointmentStoreText;
        this.submitButton = submitButton;
    }

    public abstract void setViewModel(@Nullable AddOrLookMaintenanceViewModel viewModel);

    @Nullable
    public AddOrLookMaintenanceViewModel getViewModel() {
        return viewModel;
    }
}
