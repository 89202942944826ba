/*
 * Concrete binding for a screen whose root is a ConstraintLayout. The screen has a collapsing app
 * bar, a refresh layout, a list, image and text views, a title bar and a toolbar. It fills
 * seventeen slots from the inflated tree, passes sixteen of them to the ActivityInviteGiftBinding
 * base, and keeps a dirty-flag word under the instance lock. The view model arrives through
 * setViewModel or setVariable, and a rebind only resets the flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.invite.InviteViewModel;

public class ActivityInviteGiftBindingImpl extends ActivityInviteGiftBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each of the sixteen ids maps to one slot from 1 to 16; the root takes slot 0 and needs no
     * id.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297372, 1);
        sViewsWithIds.put(2131296369, 2);
        sViewsWithIds.put(2131296519, 3);
        sViewsWithIds.put(2131296831, 4);
        sViewsWithIds.put(2131296818, 5);
        sViewsWithIds.put(2131297683, 6);
        sViewsWithIds.put(2131296866, 7);
        sViewsWithIds.put(2131296820, 8);
        sViewsWithIds.put(2131296815, 9);
        sViewsWithIds.put(2131297367, 10);
        sViewsWithIds.put(2131296631, 11);
        sViewsWithIds.put(2131297677, 12);
        sViewsWithIds.put(2131296513, 13);
        sViewsWithIds.put(2131296515, 14);
        sViewsWithIds.put(2131296512, 15);
        sViewsWithIds.put(2131296514, 16);
    }
    /**
     * -1 marks every bit dirty until invalidateAll narrows it to 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityInviteGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the array size: sixteen mapped slots plus the root. mapBindings puts the view
        // found for each id into that id's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityInviteGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the app bar from slot 2
        // comes first, then the image views from slots 15, 13, 16 and 14. A wrong index here shows
        // up at runtime as a ClassCastException, or as the wrong view in a field.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (AppCompatTextView) bindings[11]
            , (TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[7]
            , (RecyclerView) bindings[10]
            , (SmartRefreshLayout) bindings[1]
            , (CommonTitleBar) bindings[12]
            , (Toolbar) bindings[6]
            );
        // Slot 0 holds the inflated root, cast to the layout's root type.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must follow every field assignment, because it schedules a rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                // Any nonzero value counts as pending, including the initial -1.
                return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks only bit 0x2; the binding has no observable fields that would need bits of
                // their own.
                mDirtyFlags = 0x2L;
        }
        // Runs outside the lock, so this binding's monitor is not held while the rebind is
        // scheduled.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 2 goes to setViewModel through a cast, so a value of the wrong type throws
        // ClassCastException; null is accepted.
        switch (variableId) {
            case 2 :
                setViewModel((InviteViewModel) variable);
                break;
            default:
                // An unknown id is reported as not handled instead of throwing.
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        // With zero local fields, nothing is registered to observe.
        return false;
    }

    @Override
    public void setViewModel(InviteViewModel ViewModel) {
        // The assignment sets no dirty bit and requests no rebind, so the views are left as they
        // are.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from the view model; only the dirty flags are cleared.
        synchronized(this) {
                // Shares the lock with invalidateAll: an invalidate that comes after this reset
                // leaves 0x2 set and schedules another rebind.
                mDirtyFlags = 0;
        }
    }
}
