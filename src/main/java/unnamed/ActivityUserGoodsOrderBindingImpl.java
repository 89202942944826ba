/*
 * Binds a title bar, tab strip and pager layout for an order screen whose variable is a
 * UserOrderViewModel. mapBindings resolves four slots, with the root LinearLayout at 0. The
 * constructor hands slots 1 to 3 to the superclass and then calls invalidateAll. setVariable
 * routes id 2 to setViewModel, which only stores the reference. No bindings read from it, so
 * executeBindings just clears the pending bit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.order.center.UserOrderViewModel;

public class ActivityUserGoodsOrderBindingImpl extends ActivityUserGoodsOrderBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131297677, 1);
        viewIdMap.put(2131297633, 2);
        viewIdMap.put(2131298240, 3);
    }


    private final LinearLayout rootLayout;


    /**
     * Guarded by this. hasPendingBindings reports true while it is nonzero.
     */
    private long pendingFlags;


    @Override
    protected void executeBindings() {

        synchronized (this) {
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
            // Bit 2 is the only bit ever set after construction.
            pendingFlags = 2;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable was not taken.
        if (2 == variableId) {

            setViewModel((UserOrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(UserOrderViewModel ViewModel) {
        // Neither marks a dirty bit nor requests a rebind, so assigning a model does not touch the
        // views.
        this.viewModel = ViewModel;
    }


    public ActivityUserGoodsOrderBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Four slots: index 0 for the root and 1 to 3 for the ids listed in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewIdMap));
    }


    private ActivityUserGoodsOrderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TabLayout) bindings[2]
                , (CommonTitleBar) bindings[1]
                , (ViewPager) bindings[3]
        );
        // Every bit is set until invalidateAll narrows them to 2 and requests the first rebind.
        this.pendingFlags = -1;

        this.rootLayout = (LinearLayout) bindings[0];
        // The root is kept only in this class, since slot 0 is not passed to the superclass.
        this.rootLayout.setTag(null);

        setRootTag(view);


        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
