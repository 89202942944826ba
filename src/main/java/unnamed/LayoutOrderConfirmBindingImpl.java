/*
 * Binds a small layout with a root ConstraintLayout and two text views, and no bound variables.
 * The constructor resolves three slots, hands all three to the superclass, clears the root's tag
 * and calls invalidateAll. That sets one dirty bit, which executeBindings then clears without
 * updating any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutOrderConfirmBindingImpl extends LayoutOrderConfirmBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slot 0 goes to the root, so the two mapped ids use slots 1 and 2.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131297809, 1);
        viewIdMap.put(2131297808, 2);
    }


    private long pendingFlags;


    @Override
    protected void executeBindings() {

        synchronized (this) {
            long pendingFlagsCopy = this.pendingFlags;
            this.pendingFlags = 0;
        }

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only value set after construction.
            pendingFlags = 1;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variableId, although nothing is stored.
        boolean variableSet = true;

        return variableSet;
    }


    public LayoutOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Three slots: root, then the two text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewIdMap));
    }


    private LayoutOrderConfirmBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Every bit is set until invalidateAll assigns 1.
        this.pendingFlags = -1;

        // rootLayout is inherited rather than declared here, and it must be set by the super call
        // above before this runs.
        this.rootLayout.setTag(null);

        setRootTag(view);


        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
