/*
 * Wires a layout that has views but no binding expressions or variables. The constructor maps 18
 * id-tagged views into slots 1 to 18 plus the root into slot 0 and hands them to the base class.
 * mDirtyFlags only records invalidateAll, and executeBindings clears that bit without updating any
 * view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class LayoutAfterSaleInfoBindingImpl extends LayoutAfterSaleInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the casts in the private constructor
     * depend on these indexes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.device_first, 1);
        sViewsWithIds.put(R.id.device_second, 2);
        sViewsWithIds.put(R.id.value_water, 3);
        sViewsWithIds.put(R.id.label_water, 4);
        sViewsWithIds.put(R.id.device_signal, 5);
        sViewsWithIds.put(R.id.device_whether, 6);
        sViewsWithIds.put(R.id.value_whether, 7);
        sViewsWithIds.put(R.id.label_whether, 8);
        sViewsWithIds.put(R.id.value_interior, 9);
        sViewsWithIds.put(R.id.label_inner, 10);
        sViewsWithIds.put(R.id.label_outer, 11);
        sViewsWithIds.put(R.id.queryButton, 12);
        sViewsWithIds.put(R.id.wechart, 13);
        sViewsWithIds.put(R.id.label_wechat, 14);
        sViewsWithIds.put(R.id.label_call, 15);
        sViewsWithIds.put(R.id.call, 16);
        sViewsWithIds.put(R.id.label_pm2p5, 17);
        sViewsWithIds.put(R.id.value_pm2p5, 18);
    }

    // status bit map
    private long mDirtyFlags = -1L;

    public LayoutAfterSaleInfoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 19 covers slot 0 (the root) through slot 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private LayoutAfterSaleInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] _bindings) {
        // A local field count of 0 means nothing observable is registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) _bindings[0]
                , (LinearLayout) _bindings[1]
                , (LinearLayout) _bindings[5]
                , (LinearLayout) _bindings[16]
                , (LinearLayout) _bindings[13]
                , (RecyclerView) _bindings[18]
                , (TextView) _bindings[12]
                , (TextView) _bindings[8]
                , (TextView) _bindings[7]
                , (TextView) _bindings[6]
                , (TextView) _bindings[10]
                , (TextView) _bindings[11]
                , (TextView) _bindings[17]
                , (TextView) _bindings[4]
                , (TextView) _bindings[14]
                , (TextView) _bindings[15]
                , (TextView) _bindings[3]
                , (TextView) _bindings[9]
                , (TextView) _bindings[2]
        );
        // Only this view's mapping tag is cleared; the others were found by id, not by tag.
        this.layoutFirst.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, no notification can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags here is what lets hasPendingBindings turn false after a pass; no view
        // is written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
            // The single bit used by this binding, set on construction and on each full
            // invalidation.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, since this binding keeps no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

}
