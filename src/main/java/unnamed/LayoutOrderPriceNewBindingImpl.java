/*
 * Binding implementation for an order price layout with no expressions or variables. mapBindings
 * fills a two-slot array with the root LinearLayout and the one id-mapped TextView, and the
 * constructor passes both to the base class. The dirty-flag methods only track whether a rebind
 * has been requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutOrderPriceNewBindingImpl extends LayoutOrderPriceNewBinding  {

	 private static final ViewDataBinding.IncludedLayouts INCLUDES =
	            null;
	    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
	    static {
	        // The text view with id simple_text_image goes to slot 1, since slot 0 is the root
	        // container.
	        VIEW_IDS.put(R.id.simple_text_image, 1);
	    }
    private long mDirtyFlags = -1L;

    public LayoutOrderPriceNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }
    private LayoutOrderPriceNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the base class observes nothing, so onFieldChange has no
        // fields to report on.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[1]
            );
        // Clears the tag that mapBindings read to find the container.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because the layout has no expressions to track
                // separately.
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variableId, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
