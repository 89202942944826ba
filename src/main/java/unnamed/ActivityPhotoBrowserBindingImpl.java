/*
 * Binds layout/activity_photo_browser without data expressions. The constructor maps the root and
 * four views into a five-slot array, passes four of them to the base class, clears their binding
 * tags and calls invalidateAll once. executeBindings writes to no view; it only clears the dirty
 * flags that invalidateAll set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.bindcar.BindCarViewModel;

/**
 * Concrete binding of layout/activity_photo_browser: finds the views by id, tag and include, and
 * hands them to ActivityPhotoBrowserBinding.
 */
public class ActivityPhotoBrowserBindingImpl extends ActivityPhotoBrowserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only background and view_pager are found by id, in slots 1 and 2. Slots 3 and 4
        // (indicator, saveButton) are located through their layout tags, which is why those tags
        // are cleared below.
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    @NonNull
    private final FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityPhotoBrowserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slot 0 for the root plus the four bound views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPhotoBrowserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 matches onFieldChange, which observes no fields and always returns false.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ViewPager) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicator.setTag(null);
        this.saveButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 makes hasPendingBindings return true until executeBindings resets the flags
            // to 0.
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BindCarViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BindCarViewModel viewModel) {
        // Stores the model only. No dirty bit is set and no rebind is requested.
        this.viewModel = viewModel;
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
    }
}
