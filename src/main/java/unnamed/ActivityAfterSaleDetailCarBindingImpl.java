/*
 * Binds a screen whose root is a SmartRefreshLayout holding a LinearLayout with three included
 * layouts (after-sale progress, order car and after-sale info). The constructor maps the view tree
 * once into a five-slot array. It passes the three included bindings to the base class and clears
 * the placeholder tags on the two container views. Invalidation, pending checks, the lifecycle
 * owner and execution are all forwarded to the three child bindings, each of which keeps its own
 * dirty state. Only BR.viewModel is accepted as a variable, and no expression here reads it, so
 * executeBindings just resets the local flags and runs the children.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;

public class ActivityAfterSaleDetailCarBindingImpl extends ActivityAfterSaleDetailCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots in total: slot 0 is the root and slot 1 is the LinearLayout. setIncludes
        // places the three includes inside slot 1 and puts them in slots 2, 3 and 4, with the
        // layout names and resource ids listed in the same order as those slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1,
                new String[] {"layout_after_sale_progress", "layout_order_car", "layout_after_sale_info"},
                new int[] {2, 3, 4},
                new int[] {R.layout.layout_after_sale_progress, R.layout.layout_order_car, R.layout.layout_after_sale_info});
        // Nothing is looked up by id alone, so no id-to-slot map is needed.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final SmartRefreshLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * -1 sets every bit, so the binding counts as dirty until its first executeBindings; the
     * constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public ActivityAfterSaleDetailCarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAfterSaleDetailCarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, matching localFieldIds 0 to 2 in
        // onFieldChange; the casts follow the base constructor's parameter order, so slot 4 is
        // passed first.
        super(bindingComponent, root, 3
            , (LayoutAfterSaleInfoBinding) bindings[4]
            , (LayoutOrderCarBinding) bindings[3]
            , (LayoutAfterSaleProgressBinding) bindings[2]
            );

        this.mboundView0 = (SmartRefreshLayout) bindings[0];
        // Clears the binding tag written into the layout, now that the view has been found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the catch-all bit (flag 4 in the mapping); any nonzero value keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated separately because their dirty bits live in their own objects,
        // not in mDirtyFlags.
        footerBinding.invalidateAll();
        contentBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own flags are checked first, under the lock. After that, the first
            // child with pending work makes the answer true, and false comes back only when all
            // four are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id other than BR.viewModel is refused with false, so a caller can tell that the
            // variable does not belong to this layout.
            if (BR.viewModel == variableId) {
                setViewModel((com.zalvitro.pi.ui.order.aftersale.AfterSaleViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalvitro.pi.ui.order.aftersale.AfterSaleViewModel ViewModel) {
        // Only the field is set; no dirty bit is raised and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to every child so that their lifecycle-aware observers follow the
        // same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        contentBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0, 1 and 2 are progress, afterSale and goods; unknown ids return false,
        // meaning nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeProgress((LayoutAfterSaleProgressBinding) object, fieldId);
            case 1 :
                return onChangeAfterSale((LayoutAfterSaleInfoBinding) object, fieldId);
            case 2 :
                return onChangeGoods((LayoutOrderCarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgress(LayoutAfterSaleProgressBinding ProgressField, int fieldId) {
        // Only a whole-object change (BR._all) raises bit 0x1; a change to a single property
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAfterSale(LayoutAfterSaleInfoBinding AfterSaleField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoods(LayoutOrderCarBinding GoodsField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The three children are executed on every pass, whatever bits were set, in the order
        // footer, content, header.
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear happen in one locked step, so a change marked while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        executeBindingsOn(footerBinding);
        executeBindingsOn(contentBinding);
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): afterSale
        flag 2 (0x4L): goods
        flag 4 (0x10L): null
    flag mapping end*/
}
