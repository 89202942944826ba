/*
 * Concrete binding for a topic fragment. It maps a root ConstraintLayout plus three tagged views
 * (a refresh layout, a RecyclerView and an ImageView) and stores a TopicViewModel passed under
 * variable id 2. No observable fields are registered, so the dirty flags only record that a rebind
 * is pending, and executeBindings just clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.pi.ui.topic.TopicViewModel;

public class FragmentTopicBindingImpl extends FragmentTopicBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Resource id to slot: slot 1 is the SmartRefreshLayout, slot 2 the RecyclerView and slot 3
     * the ImageView; slot 0 is the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131297372, 1);
        viewIdMap.put(2131297367, 2);
        viewIdMap.put(2131297535, 3);
    }

    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;


    public FragmentTopicBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root and the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private FragmentTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in its own order, so slot 2 comes before slot 1.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1], (ImageView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag ties this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the initial rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false.
        if (2 == variableId) {
            setViewModel((TopicViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TopicViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the single dirty bit this class sets.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Setting the flags to 0 under the lock makes hasPendingBindings report false
            // afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
