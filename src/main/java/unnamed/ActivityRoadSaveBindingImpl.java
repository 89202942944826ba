/*
 * Concrete binding for a layout whose RelativeLayout root holds a title bar and a title TextView,
 * found by id. It accepts one variable, the view model, but binds no expressions, so
 * executeBindings only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ActivityRoadSaveBindingImpl extends ActivityRoadSaveBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root, so the size 3 given to mapBindings covers slots 0 through 2.
        sViewsWithIds.put(R.id.bar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ActivityRoadSaveBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds)
        );
    }

    private ActivityRoadSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                bindings[1] == null ? null : (CommonTitleBar) bindings[1],
                bindings[2] == null ? null : (TextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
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
            // Any nonzero value makes hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted and cast to BaseViewModel, throwing ClassCastException
        // for another type; any other id returns false so the caller knows it was not taken.
        if (2 == variableId) {

            setViewModel((BaseViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseViewModel ViewModel) {


        // Stores the model without touching the dirty flags or requesting a rebind, so assigning
        // it schedules no binding pass.
        this.viewModel = ViewModel;

    }
}
