/*
 * Gives the address edit screen's code typed access to its views through public final fields, each
 * set once in the constructor. It also has a view model slot that the subclass's setViewModel
 * fills and getViewModel reads. The subclass finds the views in the layout and passes them in,
 * together with the count of observed fields.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.address.AddressViewModel;

/**
 * Views of layout/activity_addressedit that the code reads: one final field per view, set once by
 * the concrete subclass ActivityAddresseditBindingImpl.
 */
public abstract class ActivityAddresseditBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final EditText nameEdit;

    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final LinearLayout areaLayout;

    @NonNull
    public final TextView areaText;

    @NonNull
    public final EditText detailEdit;

    @NonNull
    public final TextView locationButton;

    @NonNull
    public final CheckBox defaultCheckBox;

    @NonNull
    public final TextView saveButton;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected AddressViewModel viewModel;

    /**
     * Arguments must come in this order. The subclass casts each slot of its bindings array to the
     * matching parameter type, so a reordering would throw ClassCastException or wire up the wrong
     * view.
     */
    protected ActivityAddresseditBinding(Object _bindingComponent, View _root, int _localFieldCount, CommonTitleBar titleBar,
            EditText nameEdit, EditText phoneEdit, LinearLayout areaLayout, TextView areaText, EditText detailEdit,
            TextView locationButton, CheckBox defaultCheckBox, TextView saveButton) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.areaLayout = areaLayout;
        this.areaText = areaText;
        this.detailEdit = detailEdit;
        this.locationButton = locationButton;
        this.defaultCheckBox = defaultCheckBox;
        this.saveButton = saveButton;
    }

    public abstract void setViewModel(@Nullable AddressViewModel viewModel);

    @Nullable
    public AddressViewModel getViewModel() {
        return viewModel;
    }
}
