/*
 * Binds the order car-info layout. mapBindings fills fifteen slots: the root RelativeLayout at
 * slot 0 and fourteen views found by resource ID. Since nothing feeds any view, a pass through
 * executeBindings only consumes the dirty flags. The constructor's invalidateAll therefore just
 * sets one bit that the next pass clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with no variables and no observed fields. It only maps 14 views, in slots 1 to 14, into
 * the LayoutOrderCarInfoBinding fields.
 */
public class LayoutOrderCarInfoBindingImpl extends LayoutOrderCarInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297407, 1);
        sViewsWithIds.put(2131297302, 2);
        sViewsWithIds.put(2131296882, 3);
        sViewsWithIds.put(2131297768, 4);
        sViewsWithIds.put(2131297764, 5);
        sViewsWithIds.put(2131297773, 6);
        sViewsWithIds.put(2131297772, 7);
        sViewsWithIds.put(2131297405, 8);
        sViewsWithIds.put(2131297303, 9);
        sViewsWithIds.put(2131296872, 10);
        sViewsWithIds.put(2131297740, 11);
        sViewsWithIds.put(2131297737, 12);
        sViewsWithIds.put(2131297738, 13);
        sViewsWithIds.put(2131297739, 14);
    }

    public LayoutOrderCarInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 15 slots: the root plus the fourteen IDs in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slot is ever registered, so every change notice is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags is all a pass does here. Afterwards hasPendingBindings
        // returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this layout uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    private LayoutOrderCarInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, matching the empty onFieldChange above.
        super(bindingComponent, root, 0
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[9]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag. setRootTag then associates the root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
            invalidateAll();
    }

}
