/*
 * Wires layout activity_finance_buy_car to the view fields of ActivityFinanceBuyCarBinding and
 * tracks one dirty flag for it. The public constructor lets mapBindings fill a 13-slot array. The
 * private constructor casts each slot into the base constructor, clears the lookup tags and marks
 * the binding dirty. The layout binds no expressions, so executeBindings only clears the flag and
 * setViewModel only stores the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.buycar.FinanceBuyCarViewModel;
import com.zalvitro.pi.views.MyFlowLayout;

/**
 * Concrete binding of layout/activity_finance_buy_car: finds the views by id, tag and include, and
 * hands them to ActivityFinanceBuyCarBinding.
 */
public class ActivityFinanceBuyCarBindingImpl extends ActivityFinanceBuyCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two views are found by id rather than by tag: banner goes to slot 2 and confirm_button
        // to slot 12. Slots 1 and 3 to 11 come from binding tags in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.confirm_button, 12);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, with all bits set, but the constructor's invalidateAll replaces it with 0x2
     * before the binding is used.
     */
    private long dirtyFlags = -1L;

    public ActivityFinanceBuyCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: slot 0 for the root plus slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityFinanceBuyCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (Banner) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (MyFlowLayout) bindings[7]
            , (MyFlowLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared on the root and on the views found by tag. banner and confirmButton
        // were found by id, so their tags are left alone.
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.previousButton.setTag(null);
        this.nextButton.setTag(null);
        this.carPriceText.setTag(null);
        this.carStyleRecyclerView.setTag(null);
        this.paymentRatioLayout.setTag(null);
        this.loanTermLayout.setTag(null);
        this.downPaymentText.setTag(null);
        this.monthPaymentText.setTag(null);
        this.totalPaymentText.setTag(null);
        // Stores this binding on the root view, so a later lookup of that view returns this
        // object.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the single bit meaning the whole binding needs a rebind.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // A null variable is passed through and clears the stored model. An object of another
            // type throws ClassCastException.
            setViewModel((FinanceBuyCarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FinanceBuyCarViewModel viewModel) {
        // Sets no dirty bit and requests no rebind, since no expression reads the model.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flags is all the work, and hasPendingBindings then
            // returns false.
            dirtyFlags = 0;
        }
    }
}
