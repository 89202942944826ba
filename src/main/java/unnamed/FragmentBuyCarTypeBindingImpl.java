/*
 * Binds a layout to a BuyCarViewModel where the only mapped view is the root RecyclerView; the
 * layout has no observables and no bound expressions. The view model is stored for other code to
 * read, but setting it marks nothing dirty and requests no rebind. executeBindings only clears the
 * dirty mask.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvitro.pi.ui.buycar.BuyCarViewModel;

/**
 * 购车方式
 */
public class FragmentBuyCarTypeBindingImpl extends FragmentBuyCarTypeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;

    public FragmentBuyCarTypeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One binding slot and no id map, since the root RecyclerView is the only mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private FragmentBuyCarTypeBindingImpl(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // Zero observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]
        );
        this.cartLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only flag used; it keeps hasPendingBindings true until the next
            // executeBindings clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and discarded; clearing the mask is all this pass does.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((BuyCarViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BuyCarViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

}
