/*
 * Concrete binding for a layout with no variables and no observed fields: it locates five views
 * and hands them to its superclass. Its one flag only marks the initial pass as pending. That pass
 * clears the flag and updates nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutAfterSaleProgressBindingImpl extends LayoutAfterSaleProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Ids map to bindings slots 1 to 4; slot 0, the root, is filled from its tag, which the
        // constructor then clears.
        viewsWithIds.put(2131298021, 1);
        viewsWithIds.put(2131298020, 2);
        viewsWithIds.put(2131298015, 3);
        viewsWithIds.put(2131297518, 4);
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    private long dirtyFlags = -1L;

    public LayoutAfterSaleProgressBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array size, one slot for each index 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private LayoutAfterSaleProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, so onFieldChange has no registered field to report
        // on.
        super(bindingComponent, root,0
                , (ConstraintLayout) bindings[0]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.refundProgressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it makes hasPendingBindings true until the next
                // executeBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and every id is reported as set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags is the whole pass; hasPendingBindings returns false afterwards.
            this.dirtyFlags = 0;
        }
        // batch finished
    }
}
