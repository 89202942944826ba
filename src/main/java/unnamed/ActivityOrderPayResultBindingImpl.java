/*
 * Builds the pay result binding from an inflated view tree. It maps the tree into 11 slots, casts
 * slots 1 to 10 into the base class fields in order, and clears the tags used to find the views.
 * The layout declares no variables and observes nothing. So setVariable rejects every id, and a
 * rebind pass only resets the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.R;

/**
 * Concrete binding of layout/activity_order_pay_result: finds the views by id, tag and include,
 * and hands them to ActivityOrderPayResultBinding.
 */
public class ActivityOrderPayResultBindingImpl extends ActivityOrderPayResultBinding {

    /**
     * No included layouts, so every slot holds a view of this tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title bar is the only view found by id, in slot 4. Slot 0 is the root, and the other
        // nine bound views are found by tag.
        sViewsWithIds.put(R.id.title_bar, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 marks the binding pending until invalidateAll sets 0x1. Either value is reset to 0 by
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityOrderPayResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityOrderPayResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (CommonTitleBar) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.infoLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.labelFive.setTag(null);
        this.labelSix.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for every id, telling a caller that this layout declares no variable.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views. Clearing the flag only makes hasPendingBindings
        // return false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
