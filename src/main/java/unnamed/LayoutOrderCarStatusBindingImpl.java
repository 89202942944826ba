/*
 * Binds a layout with no variables and no observable fields. The constructor maps the root
 * LinearLayout to slot 0 and eight id views to slots 1 to 8, and passes those eight views to the
 * base class. Every binding pass only clears the dirty flag, which invalidateAll sets and
 * hasPendingBindings reports.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutOrderCarStatusBindingImpl extends LayoutOrderCarStatusBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Keys are layout ids and values are bindings slots; mapBindings puts each matching view
        // into its slot.
        sViewsWithIds.put(2131298107, 1);
        sViewsWithIds.put(2131297015, 2);
        sViewsWithIds.put(2131298106, 3);
        sViewsWithIds.put(2131297743, 4);
        sViewsWithIds.put(2131298108, 5);
        sViewsWithIds.put(2131297016, 6);
        sViewsWithIds.put(2131298109, 7);
        sViewsWithIds.put(2131298101, 8);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // dirty flag
    private long mDirtyFlags = -1L;
    public LayoutOrderCarStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutOrderCarStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observable slots, so no updateRegistration call is made and onFieldChange
        // has nothing to route.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Puts the single 0x1 bit in place, so the first pass runs and hasPendingBindings turns
        // false after it.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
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
        // No view depends on data, so the pass only resets the flag to zero.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
