/*
 * Binds the gift screen's layout to a GiftViewModel holder. The public constructor has mapBindings
 * collect the inflated views into a 12-slot array. The private constructor passes slots 1 to 11 to
 * the superclass, keeps slot 0 as the root, and calls invalidateAll to schedule a first pass.
 * setVariable routes variable id 2 to setViewModel, which only stores the model. executeBindings
 * reads and clears the dirty flags under the lock but writes to no view, so a binding pass leaves
 * every view as it was.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.giftbox.GiftViewModel;

public class ActivityGiftBindingImpl extends ActivityGiftBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array. Slot 0 is the root, so these
     * 11 entries fill slots 1 to 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297677, 1);
        sViewsWithIds.put(2131297872, 2);
        sViewsWithIds.put(2131297864, 3);
        sViewsWithIds.put(2131296562, 4);
        sViewsWithIds.put(2131298141, 5);
        sViewsWithIds.put(2131297869, 6);
        sViewsWithIds.put(2131296874, 7);
        sViewsWithIds.put(2131296926, 8);
        sViewsWithIds.put(2131296917, 9);
        sViewsWithIds.put(2131298136, 10);
        sViewsWithIds.put(2131296415, 11);
    }
    // views
    private final RelativeLayout mRoot;

    public ActivityGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the array size: the root in slot 0 plus the 11 id slots. A smaller count would put
        // the indices read below out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings){
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (com.zalvitro.pi.views.CycleScrollView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            );
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view so later
        // lookups on that view find this binding.
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value with bit
                // 0x2. hasPendingBindings then reports true until executeBindings zeroes the
                // flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted. Any other id returns false, which tells the caller this layout
        // declares no such variable.
        if (2 == variableId) {
            setViewModel((GiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(GiftViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, so storing a model triggers no binding pass.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags inside the same lock, so an invalidateAll that lands
            // after this point marks work for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
