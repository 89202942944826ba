/*
 * Binds a buyer-info layout with minus and add controls, a count field, a goods price and a price
 * unit. It has no included layouts, variables or observed fields. The constructors map the views
 * through mapBindings into the base class fields, and the dirty flag only records that a first
 * pass is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutOrderBuyerInfoBindingImpl extends LayoutOrderBuyerInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(com.zalvitro.databinding.R.id.tv_minus, 1);
        viewIdToIndex.put(com.zalvitro.databinding.R.id.edit_count, 2);
        viewIdToIndex.put(com.zalvitro.databinding.R.id.tv_add, 3);
        viewIdToIndex.put(com.zalvitro.databinding.R.id.tv_goods_price, 4);
        viewIdToIndex.put(com.zalvitro.databinding.R.id.tv_price_unit, 5);
    }
    // views
    private final LinearLayout rootLayout;
    // UpdateFlags
    private  long dirtyFlags = -1L;
    public LayoutOrderBuyerInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at index 0 plus the five ids listed in viewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdToIndex));
    }
    private LayoutOrderBuyerInfoBindingImpl(DataBindingComponent app, View root, Object[] bindingArgs) {
        // There are 0 observed fields. The slots are passed in the order 3, 1, 2, 4, 5 to match
        // the superclass parameter order, so a changed index map needs matching changes here.
        super(app, root, 0
            , (TextView) bindingArgs[3]
            , (TextView) bindingArgs[1]
            , (TextView) bindingArgs[2]
            , (TextView) bindingArgs[4]
            , (TextView) bindingArgs[5]
            );
        this.rootLayout = (LinearLayout) bindingArgs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value means pending until executeBindings resets it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables: every id is reported as set and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // This pass only clears the flags.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
