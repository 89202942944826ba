/*
 * Concrete LayoutOrderLogisticsNewBinding that locates its views once and binds no expressions.
 * The public constructor has mapBindings fill a seven-slot array: the root LinearLayout goes in
 * slot 0 and six views with ids go in slots 1–6. The private constructor casts those slots into
 * the superclass parameters. invalidateAll sets mDirtyFlags to 0x1 and requests a rebind, and
 * executeBindings just takes and clears those flags under the lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for LayoutOrderLogisticsNewBinding with no bound expressions; executeBindings only resets the
 * dirty flags.
 */
public class LayoutOrderLogisticsNewBindingImpl extends LayoutOrderLogisticsNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.img_0_top, 1);
        sViewsWithIds.put(R.id.item_select_image, 2);
        sViewsWithIds.put(R.id.item_select_name, 3);
        sViewsWithIds.put(R.id.item_is_selected, 4);
        sViewsWithIds.put(R.id.item_select_hint, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
    }

    public LayoutOrderLogisticsNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus the six ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutOrderLogisticsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // This relies on the superclass constructor having already assigned rootLayout. It clears
        // that view's tag before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set while storing nothing.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since 0 is passed as the local field count, so no
        // field change triggers a rebind.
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
}
