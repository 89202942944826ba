/*
 * Builds a binding for a layout with two included layouts, each with its own nested binding, plus
 * thirteen plain views, the root included. With no variables and no observed fields, its own work
 * is flag bookkeeping; invalidation, pending checks, lifecycle owner and execution are forwarded
 * to both nested bindings so they stay in step with the page.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Concrete binding of layout/activity_dynamic_detail: finds the views by id, tag and include, and
 * hands them to ActivityDynamicDetailBinding.
 */
public class ActivityDynamicDetailBindingImpl extends ActivityDynamicDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 15 equals the slot count given to mapBindings. Index 0 says the includes sit
        // inside the view in slot 0; their bindings go into slots 1 and 5, parallel to the layout
        // names and resource ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
                new String[] {"layout_base_refresh_layout", "layout_custom_title_bar"},
                new int[] {1, 5},
                new int[] {2131493190, 2131493200});
        // With no id map, mapBindings finds the plain views through their binding tags alone.
        sViewsWithIds = null;
    }

    private long dirtyFlags = -1L;

    public ActivityDynamicDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityDynamicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LayoutBaseRefreshLayoutBinding) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (LayoutCustomTitleBarBinding) bindings[5]
            , (TextView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (FrameLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (View) bindings[14]
            );
        // The tags were only needed by mapBindings; slots 1 and 5 are skipped here because they
        // hold bindings, not views.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.likeImage.setTag(null);
        this.commentCountText.setTag(null);
        this.likeCountText.setTag(null);
        this.editImage.setTag(null);
        this.likeButton.setTag(null);
        this.violationText.setTag(null);
        this.topContainer.setTag(null);
        this.frameContainer.setTag(null);
        this.bottomContainer.setTag(null);
        this.commentHintText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        // The nested bindings are invalidated too, so a full rebind of the page also rebinds the
        // title bar and list.
        includeList.invalidateAll();
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, so this stays true until their own bindings have
        // run as well.
        if (includeList.hasPendingBindings()) {
            return true;
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so observable data in the included layouts follows the same lifecycle as the
        // page.
        includeList.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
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
        // The page has nothing of its own to bind, so executing it means running any pending work
        // in the two includes.
        executeBindingsOn(includeList);
        executeBindingsOn(includeTitle);
    }
}
