/*
 * Binds a fragment layout holding a refresh layout, a RecyclerView and an image view, and accepts
 * an EssenceViewModel under variable id 2. mapBindings fills four slots, with the root at 0, and
 * the constructor passes slots 1 to 3 to the base class. No view property is bound from the model,
 * so each pass only clears the dirty flags.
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
import com.zalvitro.pi.ui.information.EssenceViewModel;

public class FragmentEssenceBindingImpl extends FragmentEssenceBinding  {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers here decide the constructor casts: slot 1 becomes the refresh layout, 2 the
        // RecyclerView and 3 the image view.
        sViewsWithIds.put(2131297372, 1);
        sViewsWithIds.put(2131297367, 2);
        sViewsWithIds.put(2131297535, 3);

    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;
    // variables
    private long mDirtyFlags;

    public FragmentEssenceBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds));
    }

    private FragmentEssenceBindingImpl(DataBindingComponent pcomponent, View view, Object[] objects) {
        super(pcomponent, view, 0,
                (RecyclerView) objects[2],
                (SmartRefreshLayout) objects[1],
                (ImageView) objects[3]);
        // Nonzero, so a pass is reported pending right after construction; invalidateAll then sets
        // bit 2.
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) objects[0];
        this.mRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variable, Object variableObject) {
        boolean variableSet = true;
        if (2 == variable) {
            setViewModel((EssenceViewModel) variableObject);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(EssenceViewModel viewModel) {
        // Only stores the model; executeBindings reads nothing from it, so no dirty bit or rebind
        // follows.
        this.mViewModel = viewModel;
    }

}
