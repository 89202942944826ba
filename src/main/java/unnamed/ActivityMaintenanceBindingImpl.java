/*
 * Binds a LinearLayout root holding a title bar, a tab layout and a view pager to
 * ActivityMaintenanceBinding's fields. The constructor maps the views into four slots, passes them
 * to the superclass and queues a first pass with invalidateAll. mDirtyFlags is guarded by the
 * instance lock: invalidateAll sets it, hasPendingBindings reads it and executeBindings clears it,
 * binding nothing else.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.maintenance.MaintenanceViewModel;

public class ActivityMaintenanceBindingImpl extends ActivityMaintenanceBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child resource id to its bindings slot. The slots here are 1 to 3, with 0 kept for
     * the root, which is why mapBindings is given a count of 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297677, 1);
        sViewsWithIds.put(2131297633, 2);
        sViewsWithIds.put(2131298240, 3);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public ActivityMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityMaintenanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered, which is why onFieldChange can return
        // false for every call.
        super(bindingComponent, root, 0
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // Overwrites rather than ORs, so any pending bits are replaced by this single one.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((MaintenanceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MaintenanceViewModel ViewModel) {
        // Only stores the view model; nothing is marked dirty, since no expression reads it.
        this.mViewModel = ViewModel;
    }
}
