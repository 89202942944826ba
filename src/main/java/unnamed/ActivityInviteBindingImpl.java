/*
 * Concrete binding for a screen whose root is a RelativeLayout. It fills seven view slots from the
 * inflated tree, hands six of them to the ActivityInviteBinding base, and tracks pending work in a
 * dirty-flag word guarded by the instance lock. An InviteViewModel can be set through setViewModel
 * or setVariable, but executeBindings only clears the flags, so no view is updated from the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.invite.InviteViewModel;

public class ActivityInviteBindingImpl extends ActivityInviteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root and
     * has no entry here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297677, 1);
        sViewsWithIds.put(2131298070, 2);
        sViewsWithIds.put(2131298007, 3);
        sViewsWithIds.put(2131296417, 4);
        sViewsWithIds.put(2131297633, 5);
        sViewsWithIds.put(2131298240, 6);
    }

    // views
    private final RelativeLayout mboundView0;
    /**
     * Starts at -1 so that every bit reads as dirty until the constructor's invalidateAll narrows
     * it to one bit.
     */
    private long mDirtyFlags = -1L;

    public ActivityInviteBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // The count 7 is the root slot plus the six mapped ids; a smaller count would leave slots
        // out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityInviteBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, in the base's parameter
        // order rather than slot order: slot 4 goes first and the title bar from slot 1 goes
        // third.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TabLayout) bindings[5],
                (CommonTitleBar) bindings[1], (TextView) bindings[3],
                (TextView) bindings[2], (ViewPager) bindings[6]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so the view can later be matched back to it.
        setRootTag(root);
        // Comes last, after every field is set, because it schedules a rebind that reads those
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2; leaving 0 here would make hasPendingBindings report nothing to do.
            mDirtyFlags = 0x2L;
        }
        // Called outside the lock; it schedules the rebind and does not run it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled. A value that is not an InviteViewModel throws ClassCastException,
        // while null is stored.
        if (2 == variableId) {
            setViewModel((InviteViewModel) variable);
        } else {
            // False tells the caller that the id does not belong to this binding.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(InviteViewModel ViewModel) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable field is registered, so there is never a
        // change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The copied flags are not used after this; clearing them is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0L;
        }
    }
}
