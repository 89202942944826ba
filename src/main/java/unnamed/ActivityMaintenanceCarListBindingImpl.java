/*
 * Binds a layout whose only looked-up views are a FrameLayout root and a RecyclerView, taken from
 * a two-slot array built by mapBindings. It accepts a MaintenanceViewModel through setVariable or
 * setViewModel, but it writes nothing from that model to the views and watches no observable
 * fields. The dirty flags exist only so that hasPendingBindings reports one pending pass after
 * construction, which executeBindings then clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.maintenance.MaintenanceViewModel;

/**
 * Concrete binding of layout/activity_maintenance_car_list: finds the views by id, tag and
 * include, and hands them to ActivityMaintenanceCarListBinding.
 */
public class ActivityMaintenanceCarListBindingImpl extends ActivityMaintenanceCarListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 holds the root, so the RecyclerView's id maps to slot 1.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Every bit starts set, and the constructor's invalidateAll then replaces this value with 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityMaintenanceCarListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityMaintenanceCarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields, so onFieldChange returns false for every id.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
            setViewModel((MaintenanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MaintenanceViewModel viewModel) {
        // Only stores the model: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so this only clears the flags; hasPendingBindings then returns
            // false until invalidateAll runs again.
            dirtyFlags = 0;
        }
    }
}
