/*
 * Binds a fragment layout holding a refresh layout, a RecyclerView and an image view, but
 * evaluates no data expressions. mapBindings fills four slots; the constructor passes three to the
 * superclass and keeps slot 0 as the root ConstraintLayout. executeBindings only clears the
 * pending flags, and setViewModel stores the model without marking anything dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.pi.ui.information.YudoDayViewModel;

public class FragmentYudoDayBindingImpl extends FragmentYudoDayBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps resource ids to slots 1 to 3 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297372, 1);
        sViewsWithIds.put(2131297367, 2);
        sViewsWithIds.put(2131297535, 3);
    }

    /**
     * Kept here because the superclass constructor receives only the three inner views.
     */
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at construction, and invalidateAll immediately replaces them with 2.
     */
    private long dirtyFlags = -1L;

    public FragmentYudoDayBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentYudoDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1],
                (ImageView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Any nonzero value makes hasPendingBindings report true until the next
                    // executeBindings.
                    dirtyFlags = 2L;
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
    protected void executeBindings() {
        synchronized (this) {
                    long dirtyFlags = this.dirtyFlags;
                    this.dirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; other ids return false.
        if (2 == variableId) {
            setViewModel((YudoDayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(YudoDayViewModel ViewModel) {
        // No rebind is requested, since nothing in executeBindings reads the model.
        this.viewModel = ViewModel;
    }
}
