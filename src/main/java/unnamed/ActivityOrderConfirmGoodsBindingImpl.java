/*
 * Builds the goods confirmation binding from a seven-slot map holding the root, the title bar
 * found by id, three included layouts and two text views. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on this binding and then on the three children,
 * in the order address, goods, points. The view model is stored without triggering a rebind, and
 * no view here reads it.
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
import androidx.lifecycle.LifecycleOwner;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.order.confirm.OrderConfirmViewModel;

/**
 * Concrete binding of layout/activity_order_confirm_goods: finds the views by id, tag and include,
 * and hands them to ActivityOrderConfirmGoodsBinding.
 */
public class ActivityOrderConfirmGoodsBindingImpl extends ActivityOrderConfirmGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0, the title bar at 1, the includes at 2 to 4 and the two text
        // views at 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Index 0 places the includes directly in the root layout. The arrays line up by position,
        // so goods takes slot 2, logistics 3 and the new price layout 4.
        sIncludes.setIncludes(0,
                new String[] {"layout_order_goods", "layout_order_logistics", "layout_order_price_new"},
                new int[] {2, 3, 4},
                new int[] {2131493225, 2131493227, 2131493230});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 and 6 have no id entry. mapBindings fills them from the views' binding tags,
        // which the constructor clears afterwards.
        sViewsWithIds.put(R.id.title_bar, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings
     * clears it.
     */
    private long dirtyFlags = -1L;

    public ActivityOrderConfirmGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityOrderConfirmGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (CommonTitleBar) bindings[1]
            , (LayoutOrderGoodsBinding) bindings[2]
            , (LayoutOrderLogisticsBinding) bindings[3]
            , (LayoutOrderPriceNewBinding) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These tags are cleared only after super has assigned the fields, because these views are
        // reached through those fields.
        this.totalView.setTag(null);
        this.payButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pass as pending. The children are invalidated too, so all
            // included views are rebound.
            dirtyFlags = 0x2L;
        }
        addressLayout.invalidateAll();
        goodsLayout.invalidateAll();
        pointsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (addressLayout.hasPendingBindings()) {
            return true;
        }
        if (goodsLayout.hasPendingBindings()) {
            return true;
        }
        if (pointsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and leaves the model
        // unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((OrderConfirmViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderConfirmViewModel viewModel) {
        // No dirty bit is set and no rebind is requested, so setting the model alone changes no
        // view.
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so their observers follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        addressLayout.setLifecycleOwner(lifecycleOwner);
        goodsLayout.setLifecycleOwner(lifecycleOwner);
        pointsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are only cleared, because this binding has no views of its own to update.
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs each child's pending bindings in this same pass.
        executeBindingsOn(addressLayout);
        executeBindingsOn(goodsLayout);
        executeBindingsOn(pointsLayout);
    }
}
