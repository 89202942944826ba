/*
 * Binds the question-detail activity layout, which embeds two included layouts: a custom title bar
 * and a base refresh layout. Each included layout has its own binding. The outer binding watches
 * both as observable local fields 0 and 1. A change on either sets its bit in dirtyFlags, and
 * invalidateAll adds bit 0x4. Invalidation, pending checks, lifecycle owner and executeBindings
 * are all passed on to both included bindings, so the three act as one unit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityQuestionDetailBindingImpl extends ActivityQuestionDetailBinding  {

    /**
     * Holds six slots, matching the count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include named here is nested in slot 0, the root, and its binding goes into slot 2.
        sIncludes.setIncludes(0
            , new String[] {"layout_custom_title_bar"}
            , new int[] {2}
            , new int[] {2131493200});
        // The refresh include sits inside slot 1, the content frame, and its binding fills slot 3.
        sIncludes.setIncludes(1
            , new String[] {"layout_base_refresh_layout"}
            , new int[] {3}
            , new int[] {2131493190});
        // Only the two plain views with ids, slots 4 and 5, are listed. The included layouts are
        // resolved through sIncludes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297090, 4);
        sViewsWithIds.put(2131297718, 5);
    }
    // views
    private final LinearLayout rootLayout;
    private final FrameLayout contentFrame;
    /**
     * Bits are 0x1 for the title bar, 0x2 for the refresh layout and 0x4 for invalidateAll. All
     * bits start set.
     */
    private long dirtyFlags = -1L;
    public ActivityQuestionDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityQuestionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, which match cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (LayoutBaseRefreshLayoutBinding) bindings[3]
            , (LayoutCustomTitleBarBinding) bindings[2]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        // The content frame has no id in sViewsWithIds, so it is reached only through slot 1 and
        // its tag is cleared like the root's.
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4, replacing any include-change bits that were already pending.
                dirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated too, so one call refreshes all three.
        includeSecond.invalidateAll();
        includeFirst.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in either included binding also counts as pending here.
        if (includeSecond.hasPendingBindings()) {
            return true;
        }
        if (includeFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is handled, yet every id returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both includes, so their lifecycle-aware bindings follow this
        // screen.
        includeSecond.setLifecycleOwner(lifecycleOwner);
        includeFirst.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the title-bar include, matching the slot-0 entry in sIncludes.
            case 0 :
                return onChangeCustomTitleBar((LayoutCustomTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeBaseRefresh((LayoutBaseRefreshLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCustomTitleBar(LayoutCustomTitleBarBinding CustomTitleBar, int fieldId) {
        // Only fieldId 0, which signals a whole-object change, is acted on. For example, with
        // dirtyFlags at 0 this makes it 0x1, and hasPendingBindings returns true until the next
        // pass.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBaseRefresh(LayoutBaseRefreshLayoutBinding BaseRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets the refresh-layout bit. Other fieldIds return false and leave the flags
                    // unchanged.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Takes the flags and clears them under the lock before running the included bindings.
            this.dirtyFlags = 0;
        }
        // Runs any pending bindings in each include, so their views update in the same pass as
        // this one.
        executeBindingsOn(includeSecond);
        executeBindingsOn(includeFirst);
    }

    /* flag mapping
        flag 0 (0x1L): CustomTitleBar
        flag 1 (0x2L): BaseRefresh
    flag mapping end*/
}
