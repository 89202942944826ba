/*
 * Binds a screen layout that has no bound variables. The constructor resolves fifteen views into
 * fixed array slots and passes fourteen of them to the superclass; slot 0, the root, is kept in
 * this class. After that, the dirty-flag cycle runs without touching any view: invalidateAll marks
 * a rebind as pending, hasPendingBindings reports it, and executeBindings only clears it.
 * setVariable accepts every id without storing anything, and onFieldChange never reacts, because
 * nothing is observed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ActivityCarListBindingImpl extends ActivityCarListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, so the
     * entries use slots 1 to 14.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131297677, 1);
        viewIdMap.put(2131296973, 2);
        viewIdMap.put(2131297961, 3);
        viewIdMap.put(2131298219, 4);
        viewIdMap.put(2131296501, 5);
        viewIdMap.put(2131298133, 6);
        viewIdMap.put(2131296870, 7);
        viewIdMap.put(2131296474, 8);
        viewIdMap.put(2131298244, 9);
        viewIdMap.put(2131297335, 10);
        viewIdMap.put(2131296882, 11);
        viewIdMap.put(2131296557, 12);
        viewIdMap.put(2131298134, 13);
        viewIdMap.put(2131297516, 14);
    }


    private final ConstraintLayout rootLayout;


    /**
     * Dirty bits guarded by this. Any nonzero value means a rebind is outstanding, and
     * invalidateAll only ever sets 1.
     */
    private long pendingFlags;


    @Override
    protected void executeBindings() {

        synchronized (this) {
            // Reads and zeroes the flags under the lock so a concurrent invalidateAll is not lost.
            // With no variables there is nothing to apply afterwards.
            long pendingFlagsCopy = this.pendingFlags;
            this.pendingFlags = 0;
        }

    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            pendingFlags = 1;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // True is returned for any variableId, even though the value is not kept anywhere.
        boolean variableSet = true;

        return variableSet;
    }


    public ActivityCarListBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Asks mapBindings for 15 slots, one more than the largest slot in viewIdMap, so index 14
        // exists.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, includes, viewIdMap));
    }


    private ActivityCarListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[12]
                , (ImageView) bindings[7]
                , (ImageView) bindings[11]
                , (ImageView) bindings[2]
                , (TextView) bindings[10]
                , (RecyclerView) bindings[14]
                , (CommonTitleBar) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[13]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[9]
        );
        // Starts with every bit set until invalidateAll below assigns 1 and requests the first
        // rebind.
        this.pendingFlags = -1;

        // The root is held only here, because it is the one slot not passed to the superclass
        // constructor.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(view);


        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
