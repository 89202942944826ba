/*
 * Fills in a binding over five views of a layout that has no includes, no variables and no
 * observed fields. The constructor takes the root from slot 0 and four views from the id table,
 * hands them to the superclass, clears the root's tag and schedules one bind. Dirty bits are still
 * tracked and cleared, but executeBindings sets no view values.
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

public class LayoutOrderAddressBindingImpl extends LayoutOrderAddressBinding {
    /**
     * With no includes, mapBindings builds no nested bindings for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ivCar, 1);
        VIEW_IDS.put(R.id.layoutRefresh, 2);
        VIEW_IDS.put(R.id.tvTitle, 3);
        VIEW_IDS.put(R.id.tvRefresh, 4);
    }

    private long mDirtyFlags = -1L;

    public LayoutOrderAddressBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
        // The 5 covers the root at slot 0 plus the four slots in VIEW_IDS.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 5, INCLUDES, VIEW_IDS));
    }

    private LayoutOrderAddressBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Passes 0 observed local fields, so onFieldChange never receives an id to handle.
        super(_bindingComponent, _root, 0
                , (ImageView) _bindings[1]
                , (RelativeLayout) _bindings[0]
                , (TextView) _bindings[4]
                , (TextView) _bindings[3]
                , (TextView) _bindings[2]
                );
        this.layoutRoot.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the only effect, so a pending bind finishes without touching the
        // views.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
