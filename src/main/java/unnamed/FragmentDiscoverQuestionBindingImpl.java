/*
 * Binds the discover-question fragment layout, which includes the base refresh layout. mapBindings
 * fills 3 slots: the root, the included binding in slot 1, and an image view in slot 2. The
 * included binding is observed as local field 0. When it reports fieldId 0, bit 0x1 is set.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each pass through to
 * listLayout, so the child is invalidated, checked, executed and given the lifecycle owner along
 * with this binding. setViewModel only stores the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.question.DiscoverQuestionViewModel;

public class FragmentDiscoverQuestionBindingImpl extends FragmentDiscoverQuestionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The include sits in slot 0, the root. Its binding goes in slot 1 and is built from
        // layout 2131493190.
        sIncludes.setIncludes(0, new String[] {"layout_base_refresh_layout"}, new int[] {1}, new int[] {2131493190});
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the only view located by id.
        sViewsWithIds.put(2131297535, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    public FragmentDiscoverQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: root, included binding, image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentDiscoverQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Local field count 1 makes the included binding observable as field 0, which is what
        // onFieldChange's case 0 handles.
        super(bindingComponent, root, 1
            , (LayoutBaseRefreshLayoutBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBaseRefresh((LayoutBaseRefreshLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBaseRefresh(LayoutBaseRefreshLayoutBinding BaseRefreshLayout, int fieldId) {
        // Only fieldId 0, the id for all properties, marks this binding dirty; any other property
        // change of the child returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x4 alone. Bit 0x1 is the child-changed bit set in onChangeBaseRefresh.
                mDirtyFlags = 0x4L;
        }
        // Invalidates the child too, so its own views are rebound on the next pass.
        listLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty child counts as pending even when this binding's own flags are zero.
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((DiscoverQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(DiscoverQuestionViewModel ViewModel) {
        // Stores the model without setting a flag or requesting a rebind.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings inside this pass, so parent and child update together.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.listLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same lifecycle owner, so any lifecycle-aware observation it has
        // follows this fragment's lifecycle.
        listLayout.setLifecycleOwner(lifecycleOwner);
    }

}
