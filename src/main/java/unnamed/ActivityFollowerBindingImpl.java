/*
 * Ties the follower activity layout to its views: a plain view, a RecyclerView inside a
 * SmartRefreshLayout, and a title bar. Four view ids map onto slots 1 to 4 of the bindings array,
 * and the root takes slot 0. The dirty-flag word tracks pending work under the instance lock. A
 * BaseViewModel is accepted as variable id 2.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ActivityFollowerBindingImpl extends ActivityFollowerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry pairs a view id with its index in the array passed to the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296631, 1);
        sViewsWithIds.put(2131297677, 2);
        sViewsWithIds.put(2131297372, 3);
        sViewsWithIds.put(2131297367, 4);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Set to all ones at construction, so hasPendingBindings reports work before the first pass.
     */
    private long dirtyFlags = -1L;
    public ActivityFollowerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFollowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the argument order: slot 4 is the RecyclerView and slot 3
        // the refresh layout. Edits must keep both the casts and the table in step.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (CommonTitleBar) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the lookup tag from the root, after which the binding registers itself on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with this single bit and then asks for a rebind pass.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is owed, whichever bit is set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 is cast to BaseViewModel, and a value of another type throws ClassCastException
        // here.
        if (2 == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BaseViewModel ViewModel) {
        // Stores the reference only, without touching dirtyFlags.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags together under the lock, so no update is lost between the
            // two steps.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
