/*
 * Builds the binding for the after-sale shipment input screen. mapBindings fills ten slots: slot 0
 * is the root, slot 1 the title bar found by id, slot 2 the binding of the included goods layout,
 * and slots 3–9 views found by tag. The included binding is driven along with this one:
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward to
 * goodsLayout after doing their own part. No view model value is written to a view;
 * executeBindings only clears dirtyFlags and runs the child's bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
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
import com.zalvitro.pi.ui.order.aftersale.AfterSaleViewModel;

/**
 * Concrete binding of layout/activity_after_sale_input_shipment: finds the views by id, tag and
 * include, and hands them to ActivityAfterSaleInputShipmentBinding.
 */
public class ActivityAfterSaleInputShipmentBindingImpl extends ActivityAfterSaleInputShipmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized ten, one entry per slot in the bindings array; the include sits under the root
        // (index 0) and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[] {"layout_order_goods_new"},
                new int[] {2},
                new int[] {2131493226});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityAfterSaleInputShipmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 matches the IncludedLayouts size and exceeds the highest slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityAfterSaleInputShipmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonTitleBar) bindings[1]
            , (LayoutOrderGoodsNewBinding) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (EditText) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (EditText) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings matched on, leaving them free for other use.
        this.rootLayout.setTag(null);
        this.companyLabel.setTag(null);
        this.companyText.setTag(null);
        this.customCompanyLayout.setTag(null);
        this.customCompanyEdit.setTag(null);
        this.trackingLabel.setTag(null);
        this.submitButton.setTag(null);
        this.trackingNumberEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so its own views are rebound on the next pass and not only
        // this binding's.
        goodsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller checking this
        // binding also sees the child's state.
        if (goodsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AfterSaleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AfterSaleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so any LiveData it observes follows
        // the same lifecycle.
        goodsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the included binding's pending bindings in the same pass, after this binding's own
        // flags are cleared.
        executeBindingsOn(goodsLayout);
    }
}
