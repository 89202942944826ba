/*
 * Binds a layout whose ConstraintLayout root holds a title bar, a content area and three
 * ViewStubs, and which declares no variables. The public constructor has mapBindings walk the
 * inflated tree into a bindings array. The private constructor casts those slots into the parent's
 * fields and wraps each stub in a ViewStubProxy. A single long of dirty flags, guarded by the
 * instance lock, links invalidateAll, hasPendingBindings and executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ActivityBaseCenterBindingImpl extends ActivityBaseCenterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps view ids to slots in the bindings array. Slot 0 is the root, so the size 6 passed
        // to mapBindings must exceed the highest slot, 5.
        // the title bar and the content area carry the tags binding_1 and binding_2; a ViewStub keeps no tag, so
        // the three stubs the page shows (loading, empty, network error) are found by id
        sViewsWithIds.put(R.id.loading_vs, 3);
        sViewsWithIds.put(R.id.empty_vs, 4);
        sViewsWithIds.put(R.id.error_net_vs, 5);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts nonzero so a pending binding is reported before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityBaseCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds)
        );
    }

    private ActivityBaseCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are cast only when present; the 0 says no observable fields are tracked.
        super(
                bindingComponent,
                root,
                0,
                bindings[2] == null ? null : (RelativeLayout) bindings[2],
                bindings[1] == null ? null : (CommonTitleBar) bindings[1],
                new ViewStubProxy((ViewStub) bindings[5]),
                new ViewStubProxy((ViewStub) bindings[3]),
                new ViewStubProxy((ViewStub) bindings[4])
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag; setRootTag below records this binding on the root.
        this.rootLayout.setTag(null);

        // Ties each stub's future binding to this one when the stub inflates.
        stubPhoto.setContainingBinding(this);

        stubVideo.setContainingBinding(this);

        stubEdit.setContainingBinding(this);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Stubs not yet inflated have no binding and are skipped; inflated ones run their pending
        // bindings within this pass.
        if (stubPhoto.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(stubPhoto.getBinding());
        }

        if (stubVideo.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(stubVideo.getBinding());
        }

        if (stubEdit.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(stubEdit.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, though no variable is stored.
        return true;
    }
}
