/*
 * Binds layout activity_finance_order_detail, whose bottomContainer includes five sub-layouts,
 * each with its own binding. The constructor maps eight slots, hands the five child bindings and
 * the rules button to the base class, clears lookup tags and invalidates everything. Invalidation,
 * lifecycle owner, pending checks and executeBindings are forwarded to every child. onFieldChange
 * turns a change on one child into one bit of mDirtyFlags. This binding binds no expressions
 * itself, so executeBindings only clears its flags and runs the children.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

/**
 * Holds five included child bindings inside bottomContainer. It has no variables of its own and
 * mostly forwards to the children.
 */
public class ActivityFinanceOrderDetailBindingImpl extends ActivityFinanceOrderDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    /**
     * Dirty bits: 1 finalApprovalInfo, 2 applicationFormDetail, 4 buyCarWay, 8 buyerInfo, 16 car,
     * 32 full rebind.
     */
    private long mDirtyFlags = -1;

    /**
     * Root LinearLayout from slot 0, used only to clear its binding tag.
     */
    private final LinearLayout mboundView0;

    static {
        // 8 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The includes live in slot 1 (bottomContainer). Names pair in order with slots 2 to 6 and
        // the layout ids, so the car info layout fills slot 2.
        sIncludes.setIncludes(1
                , new String[]{"layout_finance_order_car_info", "layout_order_application_form_detail", "layout_order_final_approval_info", "layout_order_buy_car_way", "layout_order_buyer_info"}
                , new int[]{2, 3, 4, 5, 6}
                , new int[]{2131493203
                , 2131493214
                , 2131493224
                , 2131493215
                , 2131493216});
        sViewsWithIds = new SparseIntArray();
        // Slot 7 is filled by id and becomes rulesButton, the last argument of the base
        // constructor.
        sViewsWithIds.put(2131298081, 7);
    }


    /**
     * The container of the five includes (slot 1). Like the root, it is used only to clear its
     * tag.
     */
    private final LinearLayout bottomContainer;

    public ActivityFinanceOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: 0 is the root, 1 is bottomContainer, 2 to 6 are the includes and 7 is the rules
        // button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8
                , sIncludes, sViewsWithIds));
    }

    private ActivityFinanceOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // One local field per child. Children are passed in slot order 3, 5, 6, 2, 4 to match the
        // base constructor.
        super(bindingComponent, root, 5
                , (LayoutOrderApplicationFormDetailBinding) bindings[3]
                , (LayoutOrderBuyCarWayBinding) bindings[5]
                , (LayoutOrderBuyerInfoBinding) bindings[6]
                , (LayoutFinanceOrderCarInfoBinding) bindings[2]
                , (LayoutOrderFinalApprovalInfoBinding) bindings[4]
                , (TextView) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.bottomContainer = (LinearLayout) bindings[1];
        this.bottomContainer.setTag(null);
        setRootTag(root);
        // invalidateAll must come after super because it calls into all five children, which the
        // base constructor has just stored.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under this object's lock. The children are asked afterwards, outside
        // it.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work keeps the parent pending as well.
        if (car.hasPendingBindings()) {
            return true;
        }
        if (applicationFormDetail.hasPendingBindings()) {
            return true;
        }
        if (finalApprovalInfo.hasPendingBindings()) {
            return true;
        }
        if (buyCarWay.hasPendingBindings()) {
            return true;
        }
        if (buyerInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 32 replaces any per-child bits already set, since a full rebind covers
            // them.
            this.mDirtyFlags = 32;
        }
        // Children are invalidated too, so a full rebind reaches them.
        car.invalidateAll();
        applicationFormDetail.invalidateAll();
        finalApprovalInfo.invalidateAll();
        buyCarWay.invalidateAll();
        buyerInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The superclass stores the owner for this binding first, and the same owner is then given
        // to each child so all sections follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        // Every child gets the same owner as the parent.
        car.setLifecycleOwner(lifecycleOwner);
        applicationFormDetail.setLifecycleOwner(lifecycleOwner);
        finalApprovalInfo.setLifecycleOwner(lifecycleOwner);
        buyCarWay.setLifecycleOwner(lifecycleOwner);
        buyerInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 finalApprovalInfo, 1 applicationFormDetail, 2 buyCarWay, 3 buyerInfo, 4
        // car.
        switch (localFieldId) {
            case 0:
                return onChangeFinalApprovalInfo(
                        (LayoutOrderFinalApprovalInfoBinding)object, fieldId);
            case 1:
                return onChangeApplicationFormDetail(
                        (LayoutOrderApplicationFormDetailBinding)object, fieldId);
            // Example: localFieldId 2 with fieldId 0 reaches onChangeBuyCarWay, which ORs in 4.
            case 2:
                return onChangeBuyCarWay(
                        (LayoutOrderBuyCarWayBinding)object, fieldId);
            case 3:
                return onChangeBuyerInfo(
                        (LayoutOrderBuyerInfoBinding)object, fieldId);
            case 4:
                return onChangeCar(
                        (LayoutFinanceOrderCarInfoBinding)object, fieldId);
        }
        // An unknown local id is ignored and reports no change.
        return false;
    }

    private boolean onChangeFinalApprovalInfo(LayoutOrderFinalApprovalInfoBinding finalApprovalInfo, int fieldId) {
        // Only fieldId 0 counts. Any other field id of the child sets no bit and returns false, so
        // it does not trigger a rebind here.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1. ORing keeps bits set by other children: 16 from car plus 1 gives 17.
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeApplicationFormDetail(LayoutOrderApplicationFormDetailBinding applicationFormDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBuyCarWay(LayoutOrderBuyCarWayBinding buyCarWay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBuyerInfo(LayoutOrderBuyerInfoBinding buyerInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCar(LayoutFinanceOrderCarInfoBinding car, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 16 is the highest per-child bit. 32 above it belongs to invalidateAll.
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and zeroed in one locked step, so a change reported while the
            // children run sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The children's views sit inside this binding, so their pending work is run here.
        ViewDataBinding.executeBindingsOn(car);
        // Children run in the same order used by hasPendingBindings and invalidateAll: car,
        // application form, final approval, buy-car way, buyer.
        ViewDataBinding.executeBindingsOn(applicationFormDetail);
        ViewDataBinding.executeBindingsOn(finalApprovalInfo);
        ViewDataBinding.executeBindingsOn(buyCarWay);
        ViewDataBinding.executeBindingsOn(buyerInfo);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
