/*
 * Binds a fragment layout whose ConstraintLayout root contains one included refresh-layout
 * binding. The static block registers that include, and mapBindings resolves the views into a
 * two-slot array. The constructor keeps slot 0 as the root and passes slot 1 to the superclass as
 * bindingComponent. A long bitmask, guarded by synchronizing on this, records pending work:
 * invalidateAll sets one bit, a change reported by the included binding sets another, and
 * executeBindings clears all bits before delegating to the included binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalvitro.pi.ui.invite.InviteViewModel;

public class FragmentInviteBindingImpl extends FragmentInviteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // Size 2 matches the two slots requested from mapBindings, and index 0 (the root) includes
        // one layout into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_base_refresh_layout"},
            new int[] {1},
            new int[] {2131493190});
        sViewsWithIds = null;
    }

    public FragmentInviteBindingImpl(@Nullable DataBindingComponent root, @NonNull View view) {
        this(root, view, mapBindings(root, view, 2, sIncludes, sViewsWithIds));
    }

    private FragmentInviteBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 1
            , (LayoutBaseRefreshLayoutBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks everything dirty so that the first rebind pass runs even before any view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        bindingComponent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so this returns true even when this
        // object's own flags are clear.
        if (bindingComponent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this binding does not own that
        // variable.
        if (2 == variableId) {
            setViewModel((InviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable InviteViewModel ViewModel) {
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bindingComponent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object component, int fieldId) {
        switch (localFieldId) {
            // The included binding is local field 0 because the constructor passed a local field
            // count of 1.
            case 0 :
                return onChangeBaseRefresh((LayoutBaseRefreshLayoutBinding) component, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseRefresh(LayoutBaseRefreshLayoutBinding BaseRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(bindingComponent);
    }
}
