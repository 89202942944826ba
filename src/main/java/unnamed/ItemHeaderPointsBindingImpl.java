/*
 * Concrete data binding for a layout whose only mapped view is its root TextView. mapBindings
 * fills a one-slot array, and the private constructor passes that TextView to the base class,
 * clears its tag, links the root and schedules a first pass. There are no variables or observed
 * fields, so executeBindings only resets the dirty flags that construction and invalidateAll set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemHeaderPointsBindingImpl extends ItemHeaderPointsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table: the root at slot 0 is the only mapped view.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 marks every bit pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public ItemHeaderPointsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array length 1 holds just the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks the pending pass that requestRebind schedules.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and value, yet nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    private ItemHeaderPointsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the mapping tag before setRootTag links the root to this binding.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
