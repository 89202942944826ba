/*
 * Builds the order detail binding from an inflated view tree and drives rebinds of its six
 * included layouts. The public constructor maps the tree into an 11-slot array. The private one
 * casts those slots into the base class fields, clears the tags used to find views and calls
 * invalidateAll. No expression here reads the view model, so each pass clears its own flag and
 * runs what the included bindings have pending. Invalidation and the lifecycle owner are pushed
 * down to every included binding.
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
import com.zalvitro.pi.ui.order.detail.OrderDetailViewModel;

/**
 * Concrete binding of layout/activity_order_detail: finds the views by id, tag and include, and
 * hands them to ActivityOrderDetailBinding.
 */
public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 10. The root, slot 0, includes one layout placed in slot 9, and slot 2
        // includes five layouts placed in slots 3 to 7. Each name array must stay aligned with its
        // slot and resource arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[] {"layout_order_confirm"},
                new int[] {9},
                new int[] {2131493221});
        sIncludes.setIncludes(2,
                new String[] {"layout_order_logistics_new", "layout_order_address", "layout_order_goods_new", "layout_order_price", "layout_order_detail"},
                new int[] {3, 4, 5, 6, 7},
                new int[] {2131493228, 2131493213, 2131493226, 2131493229, 2131493223});
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is found by id, in slot 1. Slots 8 and 10 are the tagged rulesButton
        // and orderRole.
        sViewsWithIds.put(R.id.title_bar, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll narrows it
     * to 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonTitleBar) bindings[1]
            , (LinearLayout) bindings[10]
            , (LayoutOrderLogisticsNewBinding) bindings[3]
            , (LayoutOrderAddressBinding) bindings[4]
            , (LayoutOrderGoodsNewBinding) bindings[5]
            , (LayoutOrderPriceBinding) bindings[6]
            , (LayoutOrderDetailBinding) bindings[7]
            , (TextView) bindings[8]
            , (LayoutOrderConfirmBinding) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderRole.setTag(null);
        this.rulesButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The included bindings are marked dirty too, so a full invalidation also redraws the
        // nested layouts.
        orderLogistics.invalidateAll();
        orderAddress.invalidateAll();
        orderGoods.invalidateAll();
        orderPrice.invalidateAll();
        orderDetail.invalidateAll();
        orderController.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked outside this lock, since each guards its own flags.
        // The first pending one ends the scan.
        if (orderLogistics.hasPendingBindings()) {
            return true;
        }
        if (orderAddress.hasPendingBindings()) {
            return true;
        }
        if (orderGoods.hasPendingBindings()) {
            return true;
        }
        if (orderPrice.hasPendingBindings()) {
            return true;
        }
        if (orderDetail.hasPendingBindings()) {
            return true;
        }
        if (orderController.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any other id returns false, telling the caller that this layout declares no such
            // variable.
            setViewModel((OrderDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Every included binding gets the same owner as this one.
        orderLogistics.setLifecycleOwner(lifecycleOwner);
        orderAddress.setLifecycleOwner(lifecycleOwner);
        orderGoods.setLifecycleOwner(lifecycleOwner);
        orderPrice.setLifecycleOwner(lifecycleOwner);
        orderDetail.setLifecycleOwner(lifecycleOwner);
        orderController.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the included bindings run, so a change arriving during this
            // pass leaves another pass pending.
            dirtyFlags = 0;
        }
        executeBindingsOn(orderLogistics);
        executeBindingsOn(orderAddress);
        executeBindingsOn(orderGoods);
        executeBindingsOn(orderPrice);
        executeBindingsOn(orderDetail);
        executeBindingsOn(orderController);
    }
}
