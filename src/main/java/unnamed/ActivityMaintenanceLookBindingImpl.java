/*
 * Binds eight ObservableFields of an AddOrLookMaintenanceViewModel to two EditTexts and six
 * read-only TextViews, one view per field. Each field is registered as local field i, so a change
 * from that field sets dirty bit i through onFieldChange. setViewModel sets 0x100 and
 * invalidateAll sets 0x200. executeBindings rewrites only the views whose own bit, or either of
 * those two bits, is set, and it installs the user-name watcher only on 0x200.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.maintenance.addorlook.AddOrLookMaintenanceViewModel;

/**
 * Concrete binding of layout/activity_maintenance_look: finds the views by id, tag and include,
 * and hands them to ActivityMaintenanceLookBinding.
 */
public class ActivityMaintenanceLookBindingImpl extends ActivityMaintenanceLookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is found by id; slots 2 to 9 come from tags, which the constructor
        // then clears.
        sViewsWithIds.put(R.id.title_bar, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Created once per binding and attached to userNameEdit by executeBindings.
     */
    private InverseBindingListener userNameEditTextWatcher = new MaintenanceInputWatcher(this);

    /** The booking's car, store and time, shown read-only (slots 4 to 9). */
    @NonNull
    private final TextView[] detailTexts = new TextView[6];

    private long dirtyFlags = -1L;

    public ActivityMaintenanceLookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, the title bar, two EditTexts and six detail views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityMaintenanceLookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight local fields, one per ObservableField, matching the ids 0 to 7 that onFieldChange
        // accepts.
        super(bindingComponent, root, 8
            , (CommonTitleBar) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.userNameEdit.setTag(null);
        this.phoneNumberEdit.setTag(null);
        // Slots 4 to 9 go to detailTexts 0 to 5 in order, the same order in which executeBindings
        // pairs them with plateNo through bookingDate.
        for (int i = 0; i < detailTexts.length; i++) {
            detailTexts[i] = (TextView) bindings[4 + i];
            detailTexts[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x200 lies outside the eight field bits and the view-model bit, and executeBindings
            // treats it as a full update plus a watcher install.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AddOrLookMaintenanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddOrLookMaintenanceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // The mask in executeBindings includes 0x100, so this marks all eight views for
            // rewriting but leaves the watcher alone.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed text field of the view model owns one dirty bit, in registration order.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With no model, all eight entries are null, so each view gets null text and its
        // registration is cleared.
        AddOrLookMaintenanceViewModel viewModel = this.viewModel;
        // Registration order: userName, phoneNumber, then the read-only plate, VIN, purchase time,
        // mileage, store and booking date.
        ObservableField<?>[] fields = viewModel == null ? new ObservableField<?>[8] : new ObservableField<?>[]{
                viewModel.userName, viewModel.phoneNumber, viewModel.plateNo, viewModel.vin,
                viewModel.purchaseTime, viewModel.mileage, viewModel.storeName, viewModel.bookingDate};
        TextView[] targets = {userNameEdit, phoneNumberEdit, detailTexts[0], detailTexts[1], detailTexts[2],
                detailTexts[3], detailTexts[4], detailTexts[5]};
        for (int i = 0; i < fields.length; i++) {
            // For example, when phoneNumber changes, onFieldChange sets 0x2. The mask for i = 1 is
            // 0x2 | 0x300, so only phoneNumberEdit is rewritten. A set 0x100 or 0x200 bit matches
            // every i.
            if ((dirtyFlags & ((1L << i) | 0x300L)) != 0) {
                updateRegistration(i, fields[i]);
                Object value = fields[i] != null ? fields[i].get() : null;
                TextViewBindingAdapter.setText(targets[i], value != null ? value.toString() : null);
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // This runs only on full invalidation, so setViewModel alone does not reinstall the
            // watcher.
            TextViewBindingAdapter.setTextWatcher(this.userNameEdit, null, null, null, userNameEditTextWatcher);
        }
    }
}
