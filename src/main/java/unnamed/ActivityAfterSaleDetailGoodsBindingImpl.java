/*
 * Turns an inflated after-sale goods detail layout into a binding. The static tables place the
 * included order-confirm layout directly under the root and find the refresh layout by id. The
 * root and goods list are found by binding tags, which the constructor clears. No expressions are
 * bound, so every pass clears this binding's flags and runs the included binding, which also
 * shares this binding's lifecycle owner and pending state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.order.aftersale.AfterSaleViewModel;

/**
 * Concrete binding of layout/activity_after_sale_detail_goods: finds the views by id, tag and
 * include, and hands them to ActivityAfterSaleDetailGoodsBinding.
 */
public class ActivityAfterSaleDetailGoodsBindingImpl extends ActivityAfterSaleDetailGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 root, 1 included order-confirm binding, 2 goods list and 3 refresh layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include is a direct child of the root in slot 0, and its binding fills slot 1.
        sIncludes.setIncludes(0,
                new String[] {"layout_order_confirm"},
                new int[] {1},
                new int[] {2131493221});
        sViewsWithIds = new SparseIntArray();
        // The refresh layout is found by id, which is why its tag is not cleared in the
        // constructor.
        sViewsWithIds.put(R.id.refresh_layout, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityAfterSaleDetailGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAfterSaleDetailGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the base constructor: container, recycler, refresh.
        super(bindingComponent, root, 0
            , (LayoutOrderConfirmBinding) bindings[1]
            , (RecyclerView) bindings[2]
            , (SmartRefreshLayout) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.goodsList.setTag(null);
        setRootTag(root);
        // Runs after the super call has assigned progressLayout, which invalidateAll touches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The included binding tracks its own flags, so it is invalidated as well.
        progressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (progressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((AfterSaleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AfterSaleViewModel viewModel) {
        // Only stored; nothing is marked dirty, as executeBindings reads no model values.
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there are no observed fields to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags first means a change during the included pass schedules a fresh
            // one.
            dirtyFlags = 0;
        }
        executeBindingsOn(progressLayout);
    }
}
