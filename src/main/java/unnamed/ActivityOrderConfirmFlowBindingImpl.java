/*
 * Binds the order confirmation screen, whose content area holds three included layouts, each with
 * its own child binding. The constructor maps eight view slots, passes them to the superclass in
 * its parameter order, clears the root and content tags and ends in invalidateAll. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then on
 * all three children, so a pass here also refreshes them. The view model is only stored; no
 * expression in this class reads it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zalvitro.databinding.R;

public class ActivityOrderConfirmFlowBindingImpl extends ActivityOrderConfirmFlowBinding {

    /**
     * Eight slots: the root at 0, the content layout at 1, the included layouts at 2 to 4 and the
     * id-mapped views at 5 to 7.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mRootLayout;
    private final LinearLayout mContentLayout;

    static {
        // Index 1 places the includes inside the content layout in slot 1. The three arrays line
        // up by position, so logistics goes to slot 2, goods to 3 and price to 4.
        sIncludes.setIncludes(1, new String[]{"layout_order_logistics", "layout_order_goods", "layout_order_price"},
                new int[]{2, 3, 4},
                new int[]{R.layout.layout_order_logistics, R.layout.layout_order_goods, R.layout.layout_order_price});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297677, 5);
        sViewsWithIds.put(2131297987, 6);
        sViewsWithIds.put(2131297809, 7);
    }

    public ActivityOrderConfirmFlowBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityOrderConfirmFlowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local fields match the three cases in onFieldChange. The field addressLayout
        // receives the goods binding from slot 3, and goodsLayout receives the logistics binding
        // from slot 2; the casts follow the slot order in sIncludes.
        super(bindingComponent, root, 3
            , (LayoutOrderGoodsBinding) bindings[3]
            , (LayoutOrderLogisticsBinding) bindings[2]
            , (LayoutOrderPriceBinding) bindings[4]
            , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );

        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContentLayout = (LinearLayout) bindings[1];
        this.mContentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending. The children are invalidated
                // separately below so that their own views are rebound too.
                mDirtyFlags = 0x10L;
        }
        goodsLayout.invalidateAll();
        addressLayout.invalidateAll();
        payLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only when this binding has no dirty bits, so a pending child on
        // its own still makes this return true.
        if (goodsLayout.hasPendingBindings()) {
            return true;
        }
        if (addressLayout.hasPendingBindings()) {
            return true;
        }
        if (payLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The children get the same owner, so their observers follow the same lifecycle as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        goodsLayout.setLifecycleOwner(lifecycleOwner);
        addressLayout.setLifecycleOwner(lifecycleOwner);
        payLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted. Any other id returns false and leaves the model unchanged.
        if (2 == variableId) {
            setViewModel((com.zalvitro.pi.ui.order.confirm.OrderConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zalvitro.pi.ui.order.confirm.OrderConfirmViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so setting the model changes no view by
        // itself.
        this.viewModel = ViewModel;
    }

    /**
     * fieldId 0 is a change to the whole child binding. Other ids return false, so they request no
     * rebind.
     */
    private boolean onChangeLogistics(LayoutOrderLogisticsBinding LogisticsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoods(LayoutOrderGoodsBinding GoodsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrice(LayoutOrderPriceBinding PriceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1 and 2 are the logistics, goods and price child bindings. An unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLogistics((LayoutOrderLogisticsBinding) object, fieldId);
            case 1 :
                return onChangeGoods((LayoutOrderGoodsBinding) object, fieldId);
            case 2 :
                return onChangePrice((LayoutOrderPriceBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are captured and cleared under the lock but are not otherwise used; the
        // binding work happens in the children.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in this same pass, in the order logistics, goods,
        // price.
        ViewDataBinding.executeBindingsOn(goodsLayout);
        ViewDataBinding.executeBindingsOn(addressLayout);
        ViewDataBinding.executeBindingsOn(payLayout);
    }

    /**
     * All bits start set, so hasPendingBindings is already true before the constructor's
     * invalidateAll replaces the value with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
