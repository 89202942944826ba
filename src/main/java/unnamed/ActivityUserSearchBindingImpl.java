/*
 * Binds a layout whose LinearLayout root holds a back button, a search field, an included
 * refresh-list layout and an empty view, and passes each to the superclass fields. The included
 * binding listLayout is handled as a child. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to it after dealing with this binding's own dirty flags. Those
 * flags are guarded by the instance lock and are cleared only in executeBindings. The view model
 * is stored without scheduling a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.information.UserSearchViewModel;

/**
 * Concrete binding of layout/activity_user_search: finds the views by id, tag and include, and
 * hands them to ActivityUserSearchBinding.
 */
public class ActivityUserSearchBindingImpl extends ActivityUserSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots. The include entry at index 0 places the included layout inside the root
        // view, and its binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"layout_base_refresh_layout"},
                new int[] {3},
                new int[] {2131493190});
        sViewsWithIds = new SparseIntArray();
        // The empty view is the only view found by id. Slots 1 and 2 appear in neither table, and
        // the constructor clears their tags once they are mapped.
        sViewsWithIds.put(R.id.empty_view, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set, so a pass is pending from creation.
     */
    private long dirtyFlags = -1L;

    public ActivityUserSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityUserSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (EditText) bindings[2]
            , (LayoutBaseRefreshLayoutBinding) bindings[3]
            , (LinearLayout) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so it also rebinds on the next pass.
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
        // A pending pass in the included layout counts as pending here, even when this binding's
        // own flags are zero.
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the BR.viewModel id is accepted. A value of the wrong type throws
        // ClassCastException, and other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((UserSearchViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable UserSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner as this binding.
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
        // After clearing its own flags, this binding runs the included binding's pass. Nothing in
        // this layout is bound from the model.
        executeBindingsOn(listLayout);
    }
}
