/*
 * Binds a layout that includes a child binding in slot 3, and keeps that child in step with this
 * one. The child is watched as observable field 0: a change with field id 0 sets bit 0x1 here.
 * invalidateAll, executeBindings, hasPendingBindings and setLifecycleOwner each pass the same call
 * on to the child, so both rebind and observe together. A DiscoverQuestionViewModel under variable
 * id 2 is stored without marking anything dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalvitro.pi.ui.question.DiscoverQuestionViewModel;

public class FragmentQuestionBindingImpl extends FragmentQuestionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Five slots; one included layout is registered under the root (index 0) and placed in
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[] {"layout_refresh_layout_without_header" }
                , new int[] { 3 }
                , new int[] { 2131493234 });
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        // Ids take slots 1, 2 and 4, leaving slot 3 for the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.labelLayout, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.placeholderView, 4);
    }

    // views
    private final ConstraintLayout rootLayout;

    public FragmentQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the included binding in slot 3 is field 0, routed by onFieldChange
        // to onChangeBaseRefresh.
        super(bindingComponent, root, 1
                , (LayoutRefreshLayoutWithoutHeaderBinding) bindings[3]
                , (View) bindings[1]
                , (View) bindings[2]
                , (ImageView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: return onChangeBaseRefresh((LayoutRefreshLayoutWithoutHeaderBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the included binding at once, so its views update in the same pass.
        executeBindingsOn(listLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((DiscoverQuestionViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }
    @Override
    public void setViewModel(DiscoverQuestionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // The included binding is invalidated too, so both rebind on the next pass.
        listLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Only field id 0 sets bit 0x1; for example, flags of 4 become 5 and true requests a rebind.
     * Other ids return false.
     */
    private boolean onChangeBaseRefresh(LayoutRefreshLayoutWithoutHeaderBinding baseRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same owner, so its observers follow the same lifecycle.
        listLayout.setLifecycleOwner(lifecycleOwner);
    }
}
