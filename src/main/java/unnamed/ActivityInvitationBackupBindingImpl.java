/*
 * Binds an invitation screen whose root ScrollView wraps a ConstraintLayout holding four included
 * copies of a nested layout plus nine views found by id. The static tables tell mapBindings where
 * each view and include goes in a 15-slot array, and the constructor passes those slots to the
 * superclass. One dirty-flag word records pending work: bits 0x1 to 0x8 mark changes reported by
 * the four included bindings, and 0x20 marks a full invalidate. Invalidation, lifecycle owner and
 * pending-binding checks are all forwarded to the four includes. executeBindings clears the flags
 * and runs the included bindings, and the view model is only stored, never read while binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.invite.InviteViewModel;

public class ActivityInvitationBackupBindingImpl extends ActivityInvitationBackupBinding  {

    /**
     * Describes which layouts are included inside which parent view and which binding slots they
     * take.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ScrollView mboundView01;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll
     * narrows the flags to 0x20.
     */
    private long mDirtyFlags = -1L;
    static {
        // 15 is the total number of binding slots and must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The view in slot 1 receives four includes of the same layout, stored in slots 2 to 5,
        // each with the same layout resource id.
        sIncludes.setIncludes(1, 
            new String[] {"activity_invitation_ext", "activity_invitation_ext", "activity_invitation_ext", "activity_invitation_ext"},
            new int[] {2, 3, 4, 5},
            new int[] {
                2131492937, 2131492937, 2131492937, 2131492937});
        // Maps view id resources to slots 6 to 14, so mapBindings stores each view found by id in
        // its listed slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296832, 6);
        sViewsWithIds.put(2131297677, 7);
        sViewsWithIds.put(2131296821, 8);
        sViewsWithIds.put(2131296822, 9);
        sViewsWithIds.put(2131296824, 10);
        sViewsWithIds.put(2131296825, 11);
        sViewsWithIds.put(2131296827, 12);
        sViewsWithIds.put(2131296829, 13);
        sViewsWithIds.put(2131296816, 14);
    }

    /**
     * mapBindings walks the root view and fills a 15-element array according to sIncludes and
     * sViewsWithIds.
     */
    public ActivityInvitationBackupBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityInvitationBackupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of locally observed fields, matching localFieldId 0 to 3 in
        // onFieldChange, and each cast reads the slot the static tables assigned.
        super(bindingComponent, root, 4
            , (FrameLayout) bindings[14]
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (ActivityInvitationExtBinding) bindings[2]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (ActivityInvitationExtBinding) bindings[3]
            , (AppCompatTextView) bindings[12]
            , (ActivityInvitationExtBinding) bindings[4]
            , (AppCompatTextView) bindings[13]
            , (ActivityInvitationExtBinding) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (CommonTitleBar) bindings[7]
            );
        // Slot 1 is the ConstraintLayout and slot 0 the root ScrollView, and their tags are
        // cleared once mapBindings has used them to locate the views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView01 = (ScrollView) bindings[0];
        this.mboundView01.setTag(null);
        // Ties the root view to this binding object.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Flags are read and written under the object's lock because onFieldChange can set bits
        // while they are being read.
        synchronized(this) {
                // 0x20 lies outside the four include bits, so it marks a pending rebind without
                // pretending any include changed.
                mDirtyFlags = 0x20L;
        }
        invRound01.invalidateAll();
        invRound03.invalidateAll();
        invRound05.invalidateAll();
        invRound07.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (invRound01.hasPendingBindings()) {
            return true;
        }
        if (invRound03.hasPendingBindings()) {
            return true;
        }
        if (invRound05.hasPendingBindings()) {
            return true;
        }
        if (invRound07.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted; any other id returns false so the caller knows the variable
     * was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        invRound01.setLifecycleOwner(lifecycleOwner);
        invRound03.setLifecycleOwner(lifecycleOwner);
        invRound05.setLifecycleOwner(lifecycleOwner);
        invRound07.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids 0 to 3 map to the four included bindings in declaration order, and any other
     * id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInvRound01((ActivityInvitationExtBinding) object, fieldId);
            case 1 :
                return onChangeInvRound03((ActivityInvitationExtBinding) object, fieldId);
            case 2 :
                return onChangeInvRound05((ActivityInvitationExtBinding) object, fieldId);
            case 3 :
                return onChangeInvRound07((ActivityInvitationExtBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeInvRound01(ActivityInvitationExtBinding InvRound01, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvRound03(ActivityInvitationExtBinding InvRound03, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvRound05(ActivityInvitationExtBinding InvRound05, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvRound07(ActivityInvitationExtBinding InvRound07, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so changes that arrive during this pass
        // set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each included binding's pending work now, in the same order the includes were
        // invalidated.
        ViewDataBinding.executeBindingsOn(this.invRound01);
        ViewDataBinding.executeBindingsOn(this.invRound03);
        ViewDataBinding.executeBindingsOn(this.invRound05);
        ViewDataBinding.executeBindingsOn(this.invRound07);
    }
}
