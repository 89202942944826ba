/*
 * Binds a layout whose root is a LinearLayoutCompat holding a title bar and three text views. The
 * public constructor maps the root and the four id-listed views into a five-slot array. The
 * private constructor casts those slots into the superclass fields and schedules a first rebind.
 * The dirty flags are shared by invalidateAll, hasPendingBindings and executeBindings under the
 * instance lock. executeBindings only clears them, because no view is written from the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityUserOrderBindingImpl extends ActivityUserOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final androidx.appcompat.widget.LinearLayoutCompat mRootLayout;

    static {
        // Slot 0 is the root and has no id entry, so these four ids fill slots 1 to 4 and
        // mapBindings is asked for five slots.
        sViewsWithIds.put(2131297677, 1);
        sViewsWithIds.put(2131297770, 2);
        sViewsWithIds.put(2131298082, 3);
        sViewsWithIds.put(2131297883, 4);
    }

    public ActivityUserOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityUserOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: goodsOrderLayout
        // takes slot 4 and loanBuyCarOrderLayout takes slot 3. Swapping two TextView slots would
        // raise no cast error.
        super(bindingComponent, root, 0
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );

        this.mRootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag and replaces the initial all-ones value; any nonzero value
                // keeps hasPendingBindings true.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 2 is the view model's variable id. A value of another type throws ClassCastException,
        // and other ids return false.
        if (2 == variableId) {
            setViewModel((me.goldze.mvvmhabit.base.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(me.goldze.mvvmhabit.base.BaseViewModel ViewModel) {
        // Only stores the model; no flag is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
