/*
 * Data-binding class for a layout whose four child views are only looked up and exposed, with no
 * bound values. It accepts a BuyCarViewModel as variable 2 and stores it, but executeBindings only
 * clears the pending mask and onFieldChange tracks nothing, so setting the view model does not
 * alter any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.buycar.BuyCarViewModel;

public class FragmentBuyCarOutLookBindingImpl extends FragmentBuyCarOutLookBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Places these ids in slots 1 to 4 of the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(com.zalvitro.databinding.R.id.cardbg, 1);
        viewIdsMap.put(com.zalvitro.databinding.R.id.main, 2);
        viewIdsMap.put(com.zalvitro.databinding.R.id.lable, 3);
        viewIdsMap.put(com.zalvitro.databinding.R.id.line, 4);
    }

    // views
    private final RelativeLayout rootLayout;
    // state field
    private long dirtyFlags = -1L;

    public FragmentBuyCarOutLookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdsMap));
    }

    private FragmentBuyCarOutLookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag bit used; it keeps hasPendingBindings true until the first pass
            // clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((BuyCarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BuyCarViewModel ViewModel) {
        // Only stores the reference: no dirty bit, no notification and no rebind request.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the mask under the lock; no view reads from the view model, so nothing else
            // happens.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
}
