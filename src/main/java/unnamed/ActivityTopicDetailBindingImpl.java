/*
 * Concrete binding that maps the views of one layout into the typed fields of
 * ActivityTopicDetailBinding and tracks whether a rebind is pending. The public constructor has
 * ViewDataBinding.mapBindings fill a 15-slot array: slot 0 holds the root RelativeLayout, and
 * sViewsWithIds sends each tagged view id to slots 1 to 14, which the private constructor casts
 * and passes to the superclass. pendingFlags is guarded by synchronized(this): invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.topic.TopicViewModel;

public class ActivityTopicDetailBindingImpl extends ActivityTopicDetailBinding {

    public ActivityTopicDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 15 matches the slot count: index 0 for the root plus the 14 indexes listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ActivityTopicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on sViewsWithIds placing the right view in each slot; for example slot
        // 1 must hold the CommonTitleBar and slot 12 the ViewPager.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (CollapsingToolbarLayout) bindings[3], (ImageView) bindings[4], (ImageButton) bindings[8], (ImageView) bindings[10], (RelativeLayout) bindings[13], (TabLayout) bindings[11], (CommonTitleBar) bindings[1], (Toolbar) bindings[7], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[6], (TextView) bindings[5], (ViewPager) bindings[12]);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag so the root view is tagged with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind as soon as the object is built.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1 seen before
            // invalidateAll runs.
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any earlier flags instead of OR-ing into them.
            pendingFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object object, int bindingDirection) {
        // Returning false tells the base class that no observed field change needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean handled = false;
        // Only variable id 2 is handled; any other id leaves the model alone and returns false so
        // the caller sees it was not taken.
        if (2 == variableId) {
            setViewModel((TopicViewModel) value);
            handled = true;
        }
        return handled;
    }

    @Override
    public void setViewModel(TopicViewModel viewModel) {
        // Stores the model and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long flags = 0;
        // Takes and resets the flags under the same lock as invalidateAll, so hasPendingBindings
        // returns false once this has run.
        synchronized (this) {
            flags = pendingFlags;
            pendingFlags = 0;
        }
    }

    /**
     * -1 makes a new binding report pending work until its first executeBindings.
     */
    private long pendingFlags = -1;

    private final RelativeLayout rootLayout;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keys are view ids and values are slot indexes in the array that mapBindings fills; index 0
     * is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297677, 1);
        sViewsWithIds.put(2131296369, 2);
        sViewsWithIds.put(2131296519, 3);
        sViewsWithIds.put(2131296806, 4);
        sViewsWithIds.put(2131298149, 5);
        sViewsWithIds.put(2131298148, 6);
        sViewsWithIds.put(2131297683, 7);
        sViewsWithIds.put(2131296866, 8);
        sViewsWithIds.put(2131298141, 9);
        sViewsWithIds.put(2131297001, 10);
        sViewsWithIds.put(2131297633, 11);
        sViewsWithIds.put(2131298240, 12);
        sViewsWithIds.put(2131297437, 13);
        sViewsWithIds.put(2131298147, 14);
    }
}
