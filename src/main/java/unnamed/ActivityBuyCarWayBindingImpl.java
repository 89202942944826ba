/*
 * Concrete binding that maps one layout into 15 slots, hands slots 1 to 14 to the parent
 * constructor and keeps slot 0 as the root layout. The layout has no bound expressions:
 * executeBindings only clears the flags, onFieldChange ignores every change, and setViewModel
 * stores the model without touching any view. invalidateAll sets a nonzero flag and requests a
 * rebind, and hasPendingBindings reports that flag until executeBindings resets it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.buycar.BuyCarViewModel;
import com.zalvitro.pi.views.MyFlowLayout;

/**
 * Concrete binding of layout/activity_buy_car_way: finds the views by id, tag and include, and
 * hands them to ActivityBuyCarWayBinding.
 */
public class ActivityBuyCarWayBindingImpl extends ActivityBuyCarWayBinding {

    /**
     * The layout has no included layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is found by its id. The other slots are found through their binding
        // tags, which is why slot 8 is the one missing from the setTag(null) calls below.
        sViewsWithIds.put(R.id.title_bar, 8);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The -1 has every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityBuyCarWayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, so every index cast below, from 0 to 14, must stay under it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityBuyCarWayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is watched. The casts follow the
        // parent's parameter order, not the field order: for example, slot 3 goes to fullPayRadio
        // and slot 4 to instalmentRadio.
        super(bindingComponent, root, 0
            , (MyFlowLayout) bindings[1]
            , (MyFlowLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (CommonTitleBar) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The binding tags are needed only for the lookup in mapBindings, so they are cleared once
        // the views are held in fields.
        this.rootLayout.setTag(null);
        this.downPaymentFlowLayout.setTag(null);
        this.loanTermFlowLayout.setTag(null);
        this.fullPayRadio.setTag(null);
        this.instalmentRadio.setTag(null);
        this.instalmentDetailLayout.setTag(null);
        this.fullPayLayout.setTag(null);
        this.instalmentLayout.setTag(null);
        this.carPriceText.setTag(null);
        this.instalmentTipText.setTag(null);
        this.downPaymentText.setTag(null);
        this.totalPaymentText.setTag(null);
        this.monthPaymentText.setTag(null);
        this.nextButton.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value works here. 0x2 keeps hasPendingBindings true until
            // executeBindings resets it to 0.
            dirtyFlags = 0x2L;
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
        // There are no included bindings, so only this binding's own flag is checked.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the only id accepted. Any other id returns false, which tells the caller
        // the value was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((BuyCarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BuyCarViewModel viewModel) {
        // No rebind is requested and no view reads the model, so setting it changes nothing on
        // screen.
        this.mViewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views, so clearing the flag is all a rebind does.
            dirtyFlags = 0;
        }
    }
}
