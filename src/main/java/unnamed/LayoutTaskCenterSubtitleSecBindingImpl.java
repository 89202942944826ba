/*
 * Binds a layout with a LinearLayout root and one TextView, tvTaskTips, both found by binding tags
 * because no id map is given. The class has no variables, and its methods only keep the dirty
 * flag, which the constructor sets through invalidateAll and executeBindings clears.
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

/**
 * Concrete binding of layout/layout_task_center_subtitle_sec: finds the views by id, tag and
 * include, and hands them to LayoutTaskCenterSubtitleSecBinding.
 */
public class LayoutTaskCenterSubtitleSecBindingImpl extends LayoutTaskCenterSubtitleSecBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public LayoutTaskCenterSubtitleSecBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 covers slot 0 for the root and slot 1 for the text view; adding a tagged view
        // needs a larger size and a new cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutTaskCenterSubtitleSecBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both views were located by tag, so both tags are cleared before setRootTag records this
        // binding on the root.
        this.tvTaskTips.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Taking the lock shared with hasPendingBindings and executeBindings keeps reads and
            // writes of the flag consistent across threads.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so only the flag is reset and
            // hasPendingBindings turns false.
            dirtyFlags = 0;
        }
    }
}
