/*
 * Wires a layout's views into the Android data binding base class: sViewsWithIds gives each view
 * id a slot, mapBindings fills a 9-slot array from the root, and the private constructor passes
 * slots 1 to 8 to the superclass and keeps slot 0 as the root. mDirtyFlags tracks pending work:
 * invalidateAll sets it and schedules a rebind, executeBindings takes and clears it under the
 * object's lock, and hasPendingBindings reports whether it is nonzero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.my.MyInfoViewModel;

public class ActivityLikeBindingImpl extends ActivityLikeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot 0 is reserved for the root, so 8 ids need an array of 9.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barLayout, 1);
        sViewsWithIds.put(R.id.titleBar, 2);
        sViewsWithIds.put(R.id.backLayout, 3);
        sViewsWithIds.put(R.id.backView, 4);
        sViewsWithIds.put(R.id.tipsText, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.placeholderView, 8);
    }

    // views
    private final ConstraintLayout rootLayout;

    public ActivityLikeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches; each cast must match the
        // view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[7]
                , (SmartRefreshLayout) bindings[6]
                , (RelativeLayout) bindings[3]
                , (ImageView) bindings[8]
                , (CommonTitleBar) bindings[2]
                , (TextView) bindings[5]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];

        this.rootLayout.setTag(null);

        setRootTag(root);
        // Replaces the all-ones initial flags with 2 and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields no change is handled, so this always reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the same lock as invalidateAll means a flag set concurrently
        // is either taken now or left for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 is the view model variable; any other id returns false to say this layout has no
        // such variable.
        if (2 == variableId) {
            setViewModel((MyInfoViewModel) variable);
        }
        else {
            return false;
        }
        return true;
    }

    @Override
    public void setViewModel(MyInfoViewModel viewModel) {
        // Only stores the reference; no flag is set and no rebind is requested.
        this.viewModel = viewModel;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
