/*
 * Turns an inflated after-sale apply layout into a binding. The static tables tell mapBindings
 * that the title bar is found by id and that a goods layout is included inside the keyboard
 * layout. The constructor hands the ten mapped slots to the base class, clears the binding tags of
 * the tag-found views and schedules the first pass. No expressions are bound, so each pass clears
 * this binding's flags and runs the included goods binding, which also shares this binding's
 * lifecycle owner and pending state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.order.aftersale.AfterSaleViewModel;
import com.zalvitro.pi.views.FloatOnKeyboardLayout;

/**
 * Concrete binding of layout/activity_after_sale_apply: finds the views by id, tag and include,
 * and hands them to ActivityAfterSaleApplyBinding.
 */
public class ActivityAfterSaleApplyBindingImpl extends ActivityAfterSaleApplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 root, 1 title bar, 2 keyboard layout, 3 included goods binding, and 4 to 9
        // for the remaining views in constructor order.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The goods include is nested in the view at slot 2, and its binding fills slot 3.
        sIncludes.setIncludes(2,
                new String[] {"layout_order_goods_new"},
                new int[] {3},
                new int[] {2131493226});
        // Only the title bar is found by id; every view apart from it and the include is found by
        // tag, which is why the constructor clears those tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityAfterSaleApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityAfterSaleApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 5, 8 and 9 are all TextViews, so swapping two of these casts would still compile
        // but would put the wrong view into the field.
        super(bindingComponent, root, 0
            , (CommonTitleBar) bindings[1]
            , (FloatOnKeyboardLayout) bindings[2]
            , (LayoutOrderGoodsNewBinding) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (EditText) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.keyboardLayout.setTag(null);
        this.reasonLayout.setTag(null);
        this.orderFeeText.setTag(null);
        this.descriptionEdit.setTag(null);
        this.imageRecyclerView.setTag(null);
        this.submitButton.setTag(null);
        this.reasonView.setTag(null);
        setRootTag(root);
        // Comes after every field is set, because it invalidates goodsLayout and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        // goodsLayout keeps its own flags, so it is invalidated explicitly here.
        goodsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (goodsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value of the wrong type fails the cast with
        // ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((AfterSaleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AfterSaleViewModel viewModel) {
        // Only stored, with no flag and no rebind, since executeBindings reads nothing from the
        // model.
        this.viewModel = viewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        goodsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is observed and this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the goods binding runs, so an invalidateAll that
            // arrives during the pass leaves another pass pending.
            dirtyFlags = 0;
        }
        executeBindingsOn(goodsLayout);
    }
}
