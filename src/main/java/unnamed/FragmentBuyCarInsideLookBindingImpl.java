/*
 * Wires the cart panel to its views without binding any data. mapBindings collects the root and
 * four tagged views, the constructor clears their tags and marks the binding dirty, and
 * executeBindings only resets dirtyFlags. The view model is stored when assigned and is read by no
 * binding.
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

import com.zalvitro.databinding.BR;
import com.zalvitro.pi.ui.buycar.BuyCarViewModel;

/**
 * Concrete binding of layout/fragment_buy_car_inside_look: finds the views by id, tag and include,
 * and hands them to FragmentBuyCarInsideLookBinding.
 */
public class FragmentBuyCarInsideLookBindingImpl extends FragmentBuyCarInsideLookBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so every view is located by its binding tag, and all five have
     * their tags cleared below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits stay set until invalidateAll replaces them with 0x2.
     */
    private long dirtyFlags = -1L;

    public FragmentBuyCarInsideLookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: the root at 0, then cartLayout, totalPrice, checkoutButton and
        // tipText at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentBuyCarInsideLookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cartLayout.setTag(null);
        this.totalPrice.setTag(null);
        this.checkoutButton.setTag(null);
        this.tipText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any id other than BR.viewModel returns false. A non-null value of another type fails the
        // cast.
        if (BR.viewModel == variableId) {
            setViewModel((BuyCarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BuyCarViewModel viewModel) {
        // Nothing is marked dirty here, since executeBindings uses no value.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags makes hasPendingBindings false, and no view is changed.
            dirtyFlags = 0;
        }
    }
}
