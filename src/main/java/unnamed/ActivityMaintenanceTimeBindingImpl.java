/*
 * Connects the maintenance-time activity layout to its eleven views: a ViewPager, a title bar and
 * three repeated groups. Each group is a RelativeLayout, a TextView and an ImageView. The static
 * table maps view ids onto slots 1 to 11, and the private constructor hands those slots to the
 * superclass in an order grouped by type. Pending work is tracked in one lock-guarded dirty-flag
 * word. A MaintenanceViewModel is taken as variable id 2.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.maintenance.MaintenanceViewModel;

public class ActivityMaintenanceTimeBindingImpl extends ActivityMaintenanceTimeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Consecutive slots form the three groups: 3 to 5, 6 to 8 and 9 to 11. In each group the first
     * slot is the container, the second the text and the third the image.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297677, 1);
        sViewsWithIds.put(2131297194, 2);
        sViewsWithIds.put(2131296706, 3);
        sViewsWithIds.put(2131298130, 4);
        sViewsWithIds.put(2131297020, 5);
        sViewsWithIds.put(2131296707, 6);
        sViewsWithIds.put(2131298131, 7);
        sViewsWithIds.put(2131297021, 8);
        sViewsWithIds.put(2131296708, 9);
        sViewsWithIds.put(2131298132, 10);
        sViewsWithIds.put(2131297022, 11);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * All bits start set, so the binding counts as dirty from construction.
     */
    private long dirtyFlags = -1L;
    public ActivityMaintenanceTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: slot 0 for the root LinearLayout plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMaintenanceTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are grouped by type, not by slot. For example, the containers come from slots
        // 3, 6 and 9 and the texts from 4, 7 and 10. A new view needs a table entry and a cast in
        // the matching position.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (ImageView) bindings[11]
            , (ViewPager) bindings[2]
            , (CommonTitleBar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, and then setRootTag attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, so it discards any other bits and leaves only this one
                // pending.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 is recognized. The value must be a MaintenanceViewModel or the cast throws.
        if (2 == variableId) {
            setViewModel((MaintenanceViewModel) variable);
        }
        else {
            // Unknown ids are left unapplied and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MaintenanceViewModel ViewModel) {
        // Keeps the reference without marking anything dirty.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and zeroes them under one lock, so a concurrent change
            // sets a fresh bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
