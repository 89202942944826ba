/*
 * Turns an inflated address list layout into a binding. The static tables tell mapBindings which
 * slots hold views found by id and which slot holds the included refresh layout. The constructor
 * hands those slots to the base class and then schedules the first pass. No expressions are bound,
 * so each pass only clears this binding's flags and runs the included content binding, which also
 * shares this binding's lifecycle owner and pending state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.address.AddressViewModel;

/**
 * Concrete binding of layout/activity_addresslist: finds the views by id, tag and include, and
 * hands them to ActivityAddresslistBinding.
 */
public class ActivityAddresslistBindingImpl extends ActivityAddresslistBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots, read by the constructor as 0 root, 1 title bar, 2 included content, 3 empty
        // view and 4 add button.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The include is a child of the root in slot 0, and its binding fills slot 2.
        sIncludes.setIncludes(0,
                new String[] {"layout_base_refresh_layout"},
                new int[] {2},
                new int[] {2131493190});
        // Only the title bar and the empty view are found by id; the root and the add button are
        // found by their binding tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so a pass counts as pending even before invalidateAll runs; any
     * nonzero value means pending.
     */
    private long dirtyFlags = -1L;

    public ActivityAddresslistBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityAddresslistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CommonTitleBar) bindings[1]
            , (LayoutBaseRefreshLayoutBinding) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addButton.setTag(null);
        setRootTag(root);
        // Runs last because it invalidates content, which must already be assigned by the super
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it has to be invalidated explicitly.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false; a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AddressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AddressViewModel viewModel) {
        // Only stored: no flag is set and no rebind is requested, since executeBindings reads
        // nothing from the model.
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count of 0 means nothing is observed, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the included binding runs, so an invalidateAll that
            // arrives meanwhile leaves a new pass pending.
            dirtyFlags = 0;
        }
        executeBindingsOn(content);
    }
}
