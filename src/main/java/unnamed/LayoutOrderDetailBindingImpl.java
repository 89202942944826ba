/*
 * Binds an order detail layout whose views are all looked up by id and handed to the superclass;
 * it has no variables and no observed fields. The constructor fills an 11-slot array, clears the
 * tag on contentLayout, marks the binding dirty and requests a rebind. After that, executeBindings
 * only clears the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutOrderDetailBindingImpl extends LayoutOrderDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ten ids fill slots 1 to 10 and slot 0 is the root, hence 11 slots.
        sViewsWithIds.put(2131297981, 1);
        sViewsWithIds.put(2131297982, 2);
        sViewsWithIds.put(2131297974, 3);
        sViewsWithIds.put(2131297305, 4);
        sViewsWithIds.put(2131297983, 5);
        sViewsWithIds.put(2131297984, 6);
        sViewsWithIds.put(2131297304, 7);
        sViewsWithIds.put(2131297975, 8);
        sViewsWithIds.put(2131297933, 9);
        sViewsWithIds.put(2131297980, 10);
    }

    public LayoutOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order: slot 10 comes fifth
        // among the text views and slot 2 comes sixth. Reordering them would hand the wrong
        // TextView to a field without any compile error.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // Clears the view tag on contentLayout before setRootTag stores this binding on the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Here 0x1 is the only flag, so any nonzero value means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
