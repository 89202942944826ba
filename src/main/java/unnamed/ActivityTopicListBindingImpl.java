/*
 * Binds a list screen whose root RelativeLayout contains one included refresh-layout binding, and
 * keeps a dirty-flag mask guarded by synchronized(this). Invalidation, the pending-bindings check,
 * the lifecycle owner and binding execution are all passed on to that included binding. Changes
 * reported by the included binding set a dirty bit through onFieldChange. executeBindings clears
 * the mask and runs the child's bindings without reading the stored view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalvitro.pi.ui.topic.TopicViewModel;

public class ActivityTopicListBindingImpl extends ActivityTopicListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots match the array size given to mapBindings: slot 0 is the root and slot 1 is
        // the include placed under it with a numeric layout constant.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"layout_base_refresh_layout"}, new int[] {1}, new int[] {2131493190});
        sViewsWithIds = null;
    }

    private final RelativeLayout mboundView0;
    /**
     * Starting at -1 sets every bit until the constructor's invalidateAll replaces the mask with
     * 0x4.
     */
    private  long mDirtyFlags = -1L;
    public ActivityTopicListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityTopicListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the included binding, observed as local field 0.
        super(bindingComponent, root, 1
            , (LayoutBaseRefreshLayoutBinding) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag keeps the root from being treated as unmapped again, and setRootTag
        // then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, while 0x1 is set by changes in the child. After
                // this call the mask is exactly 4.
                mDirtyFlags = 0x4L;
        }
        baseRefreshLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while either this mask is non-zero or the child still has
            // unexecuted bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (baseRefreshLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only id accepted. Any other id returns false, so the caller can
        // tell that this binding does not hold that variable.
        if (2 == variableId) {
            setViewModel((com.zalvitro.pi.ui.topic.TopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zalvitro.pi.ui.topic.TopicViewModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested here.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included binding registered through the super constructor.
                return onChangeBaseRefresh((LayoutBaseRefreshLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseRefresh(LayoutBaseRefreshLayoutBinding BaseRefresh, int fieldId) {
            // fieldId 0 means the whole child changed. Setting 0x1 and returning true tells the
            // framework a rebind is needed.
            if (fieldId == 0) {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so its lifecycle-aware observers follow the same
        // lifecycle.
        baseRefreshLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during execution
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(baseRefreshLayout);
    }
}
