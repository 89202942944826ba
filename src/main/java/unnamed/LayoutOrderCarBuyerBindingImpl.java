/*
 * Binding whose layout has no variables and no observed fields. It maps the root LinearLayout plus
 * thirteen views found by id and hands those views to the base class, and its binding pass only
 * clears the pending bit.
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

public class LayoutOrderCarBuyerBindingImpl extends LayoutOrderCarBuyerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.detail_info_title, 1);
        viewsWithIds.put(R.id.apply_follow_des_edit_layout, 2);
        viewsWithIds.put(R.id.apply_follow_des_text, 3);
        viewsWithIds.put(R.id.trading_order_title, 4);
        viewsWithIds.put(R.id.cooperator_edit_layout, 5);
        viewsWithIds.put(R.id.cooperator_info_title, 6);
        viewsWithIds.put(R.id.car_info_detail_layout, 7);
        viewsWithIds.put(R.id.car_info_title, 8);
        viewsWithIds.put(R.id.main_car_info_detail_layout, 9);
        viewsWithIds.put(R.id.main_car_info_title, 10);
        viewsWithIds.put(R.id.new_car_info_detail_layout, 11);
        viewsWithIds.put(R.id.trade_info_title, 12);
        viewsWithIds.put(R.id.trade_total_money_text, 13);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LayoutOrderCarBuyerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at index 0 and the thirteen ids from viewsWithIds at 1 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private LayoutOrderCarBuyerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is ever registered, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (TextView) bindings[11]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (TextView) bindings[4]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single dirty bit, so hasPendingBindings stays true until executeBindings clears
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, since the layout declares no variables.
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
        // Clears the pending bit under the lock; no view depends on a variable, so nothing else
        // needs updating.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
