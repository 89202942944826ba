/*
 * Binds a RelativeLayout root and twelve id-located child views to the fields of
 * ActivityEssenceListBinding through the data-binding library. The constructor collects the views
 * into a thirteen-slot array via mapBindings, hands them to the superclass, then calls
 * invalidateAll so a first pass is queued. mDirtyFlags is the shared state: invalidateAll sets it,
 * executeBindings clears it and hasPendingBindings reads it, all under the instance lock. No
 * binding expression reads the view model, so a binding pass only resets the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public class ActivityEssenceListBindingImpl extends ActivityEssenceListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child's resource id to its slot in the bindings array; slot 0 is left for the
     * root, so these slots run from 1 to 12.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297372, 1);
        sViewsWithIds.put(2131296369, 2);
        sViewsWithIds.put(2131296519, 3);
        sViewsWithIds.put(2131297024, 4);
        sViewsWithIds.put(2131297683, 5);
        sViewsWithIds.put(2131296866, 6);
        sViewsWithIds.put(2131298141, 7);
        sViewsWithIds.put(2131297367, 8);
        sViewsWithIds.put(2131297678, 9);
        sViewsWithIds.put(2131297677, 10);
        sViewsWithIds.put(2131296867, 11);
        sViewsWithIds.put(2131298142, 12);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public ActivityEssenceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count: the root plus the twelve entries in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityEssenceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root before setRootTag stores this binding
        // on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int fieldChangeId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 2 returns false, which tells the caller this layout has no such
        // variable.
        if (2 == variableId) {
            setViewModel((com.zalvitro.pi.ui.information.EssenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zalvitro.pi.ui.information.EssenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
}
