/*
 * Builds the binding for the after-sale bank input screen from an inflated view tree. mapBindings
 * collects seven view slots: slot 0 is the root LinearLayout, slot 1 the title bar found by id,
 * and slots 2–6 views found by their binding tags. The private constructor hands these to the base
 * constructor in that order. dirtyFlags is the only state: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without writing to any view. The view model is only
 * stored, for callers to read back.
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

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.order.aftersale.AfterSaleViewModel;

/**
 * Concrete binding of layout/activity_after_sale_input_bank: finds the views by id, tag and
 * include, and hands them to ActivityAfterSaleInputBankBinding.
 */
public class ActivityAfterSaleInputBankBindingImpl extends ActivityAfterSaleInputBankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title bar is found by id rather than by tag, which is why it gets no setTag(null)
        // below; 1 is its slot in the bindings array.
        sViewsWithIds.put(R.id.title_bar, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActivityAfterSaleInputBankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 must exceed the highest slot used, 6; a smaller count would leave views out
        // of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityAfterSaleInputBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonTitleBar) bindings[1]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings matched on, which leaves the views' tags free
        // for other use.
        this.rootLayout.setTag(null);
        this.payeeNameEdit.setTag(null);
        this.payeePhoneEdit.setTag(null);
        this.bankCardEdit.setTag(null);
        this.bankAccountEdit.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Marks the binding pending so the first frame runs executeBindings.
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
        // Any other variable id returns false, so the caller can tell the variable is not part of
        // this layout.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
