/*
 * Binds a layout with five slots that mapBindings fills: slot 0 is the root RelativeLayout and
 * slots 1 to 4 come from the id table in the static block. No variables or fields are bound, so
 * the dirty flags only record whether a pass is pending. The constructor sets -1, invalidateAll
 * narrows it to 1 and schedules a rebind, and executeBindings resets it to 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutOrderCarBindingImpl extends LayoutOrderCarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Nonzero means a pass is pending; invalidateAll, hasPendingBindings and executeBindings touch
     * it only under this object's lock.
     */
    private long dirtyFlags;

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Accepts any id and stores nothing.
        return true;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296476, 1);
        sViewsWithIds.put(2131296927, 2);
        sViewsWithIds.put(2131297882, 3);
        sViewsWithIds.put(2131297886, 4);
    }

    public LayoutOrderCarBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 is the highest mapped slot, 4, plus one.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private LayoutOrderCarBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (CardView) objArr[1], (ImageView) objArr[2], (RelativeLayout) objArr[0], (TextView) objArr[3], (TextView) objArr[4]);
        this.dirtyFlags = -1;
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
