/*
 * Creates the fragment_ordered_maintenance binding. mapBindings collects five views, and the
 * private constructor casts slots 1 to 4 into the base fields and keeps slot 0 as the
 * RelativeLayout root. It then clears tags, registers the binding on the root and invalidates.
 * dirtyFlags, guarded by synchronized(this), is the only binding state; setVariable accepts only
 * BR.viewModel, and executeBindings only resets the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.maintenance.MaintenanceViewModel;

/**
 * Concrete binding of layout/fragment_ordered_maintenance: finds the views by id, tag and include,
 * and hands them to FragmentOrderedMaintenanceBinding.
 */
public class FragmentOrderedMaintenanceBindingImpl extends FragmentOrderedMaintenanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        // Slots 1 to 3 are resolved by id; slot 4, addButton, has no id entry here and comes from
        // its binding tag instead.
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1L;

    public FragmentOrderedMaintenanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 covers indices 0 to 4, which the cast of bindings[4] needs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentOrderedMaintenanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the views matched by binding tag, the root and addButton, have that tag cleared;
        // the id-mapped views keep theirs.
        this.addButton.setTag(null);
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
            // A non-null value of another type throws ClassCastException here; null passes through
            // and clears the model.
            setViewModel((MaintenanceViewModel) variable);
        } else {
            variableSet = false;
        }
        // False tells the caller that this binding has no variable with that id.
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MaintenanceViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is evaluated; resetting to 0 makes hasPendingBindings false until the next
            // invalidateAll.
            dirtyFlags = 0;
        }
    }
}
