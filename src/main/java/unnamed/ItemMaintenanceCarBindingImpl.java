/*
 * Wraps an item's LinearLayout root as a typed binding with no variables. The constructor asks
 * mapBindings for six slots, hands slots 1 to 5 to the parent as three texts, a divider and an
 * icon, and marks the binding dirty. executeBindings only resets dirtyFlags, so no view content is
 * ever set here.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.databinding.R;

/**
 * Concrete binding of layout/item_maintenance_car: finds the views by id, tag and include, and
 * hands them to ItemMaintenanceCarBinding.
 */
public class ItemMaintenanceCarBindingImpl extends ItemMaintenanceCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only icon is looked up by id, in slot 5. Slots 1 to 4 come from tags, hence their
        // setTag(null) calls below and none for icon.
        sViewsWithIds.put(R.id.icon, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The flag is nonzero from the start, and the constructor's invalidateAll then narrows it to
     * the single bit 0x1.
     */
    private long dirtyFlags = -1L;

    public ItemMaintenanceCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMaintenanceCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.divider.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags and requests the first rebind. Until that pass runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
        // No variables exist, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
