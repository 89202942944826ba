/*
 * Concrete binding for activity_joined_topic, which includes a refresh-layout binding. mapBindings
 * fills three slots: the root at 0, the title bar at 1 found by id, and the included binding at 2
 * described by sIncludes. Both non-root slots go to the base constructor. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding's own
 * dirtyFlags and also forward to listLayout. The two therefore invalidate, report pending work,
 * observe a lifecycle and execute together.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.topic.TopicViewModel;

/**
 * Concrete binding of layout/activity_joined_topic: finds the views by id, tag and include, and
 * hands them to ActivityJoinedTopicBinding.
 */
public class ActivityJoinedTopicBindingImpl extends ActivityJoinedTopicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the three slots used by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits under slot 0, the root. The three parallel arrays give its layout name,
        // the slot 2 its binding fills, and its layout resource id.
        sIncludes.setIncludes(0,
                new String[] {"layout_base_refresh_layout"},
                new int[] {2},
                new int[] {2131493190});
        sViewsWithIds = new SparseIntArray();
        // The title bar is the only view found by id.
        sViewsWithIds.put(R.id.title_bar, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits set means pending until the constructor's invalidateAll replaces the value.
     */
    private long dirtyFlags = -1L;

    public ActivityJoinedTopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, title bar and included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityJoinedTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because of the include entry, slot 2 holds a LayoutBaseRefreshLayoutBinding rather than
        // a view.
        super(bindingComponent, root, 0
            , (CommonTitleBar) bindings[1]
            , (LayoutBaseRefreshLayoutBinding) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs after super(), so listLayout is already assigned when invalidateAll forwards
        // to it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so both rebind on the next pass.
        listLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either this binding or the include counts. The include is checked
        // outside this binding's lock.
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and the model is not passed on to listLayout.
        if (BR.viewModel == variableId) {
            setViewModel((TopicViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TopicViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this one.
        listLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Clears its own flags first, then runs the included binding's pending bindings.
        executeBindingsOn(listLayout);
    }
}
