/*
 * Concrete binding for a rich-text detail screen. It maps 26 view slots out of the inflated layout
 * tree and hands them, cast to their widget types, to the superclass constructor. Only one
 * variable is accepted: the RichTextViewModel under variable id 2. No observable fields are
 * registered, so the dirty-flag handling in hasPendingBindings, invalidateAll and executeBindings
 * only tracks whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.richtext.RichTextViewModel;

public class ActivityRichTextDetailBindingImpl extends ActivityRichTextDetailBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view resource id to its slot in the array built by mapBindings. Slot 0 holds the
     * root layout, so the mapped ids start at 1.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131297372, 1);
        viewIdMap.put(2131296369, 2);
        viewIdMap.put(2131296519, 3);
        viewIdMap.put(2131296898, 4);
        viewIdMap.put(2131297683, 5);
        viewIdMap.put(2131296866, 6);
        viewIdMap.put(2131298141, 7);
        viewIdMap.put(2131297001, 8);
        viewIdMap.put(2131297367, 9);
        viewIdMap.put(2131297678, 10);
        viewIdMap.put(2131297677, 11);
        viewIdMap.put(2131296867, 12);
        viewIdMap.put(2131298142, 13);
        viewIdMap.put(2131297114, 14);
        viewIdMap.put(2131297841, 15);
        viewIdMap.put(2131296502, 16);
        viewIdMap.put(2131298229, 17);
        viewIdMap.put(2131296902, 18);
        viewIdMap.put(2131296627, 19);
        viewIdMap.put(2131297104, 20);
        viewIdMap.put(2131296539, 21);
        viewIdMap.put(2131296540, 22);
        viewIdMap.put(2131297131, 23);
        viewIdMap.put(2131297073, 24);
        viewIdMap.put(2131297074, 25);
    }

    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so a binding counts as pending even before the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long dirtyFlags = -1L;


    public ActivityRichTextDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 26 is the size of the bindings array: the root plus the 25 ids registered in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, includedLayouts, viewIdMap));
    }

    private ActivityRichTextDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets 0 local observable fields and the views in its own parameter order,
        // not in slot order; for example, the SmartRefreshLayout from slot 1 is the eighteenth
        // view argument.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (ConstraintLayout) bindings[16], (CollapsingToolbarLayout) bindings[3], (ImageView) bindings[21], (TextView) bindings[22], (TextView) bindings[19], (ImageButton) bindings[6], (ImageButton) bindings[12], (ImageView) bindings[4], (ImageView) bindings[18], (ImageButton) bindings[8], (ImageView) bindings[24], (TextView) bindings[25], (LinearLayout) bindings[20], (FrameLayout) bindings[14], (LinearLayout) bindings[23], (RecyclerView) bindings[9], (SmartRefreshLayout) bindings[1], (Toolbar) bindings[11], (CommonTitleBar) bindings[10], (Toolbar) bindings[5], (TextView) bindings[15], (TextView) bindings[7], (TextView) bindings[13], (View) bindings[17]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's own tag is cleared, then setRootTag(root) records this binding on the root
        // view so it can be found again from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 routes to setViewModel. Any other id returns false, telling the caller
        // that this binding did not take the value.
        if (2 == variableId) {
            setViewModel((RichTextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(RichTextViewModel viewModel) {
        // Only stores the reference; it sets no dirty bit and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class writes. Writing it under the same lock that
            // hasPendingBindings and executeBindings use keeps the three in step.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, every call falls through to the default case and returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
