/*
 * Binds a layout made of a root and an inner LinearLayout, six included sub-layout bindings and
 * two TextViews found by resource id. The static tables tell mapBindings which of the ten view
 * slots hold includes or id-tagged views, and the private constructor casts those slots into the
 * superclass fields. mDirtyFlags is guarded by this object's monitor: each include's change
 * callback sets one bit, invalidateAll overwrites it, and executeBindings clears it before
 * cascading into every include. Lifecycle owner, invalidation and pending-binding checks are all
 * forwarded to the six includes so they stay in step with this binding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.zalvitro.databinding.BR;

import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.buycar.order.BuyCarOrderDetailViewModel;

public class ActivityBuyCarOrderDetailBindingImpl extends ActivityBuyCarOrderDetailBinding {

    /**
     * Slot 0 hosts the confirm include at slot 7, and slot 1 hosts the other five includes at
     * slots 2 to 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view resource ids to slots 8 and 9, the two TextViews handed to the superclass.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    /**
     * Bits 0x1 to 0x20 each mark one include as changed: buyer, confirm, status, detail, car and
     * coupon, in that order.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_order_confirm"}, new int[]{7}, new int[]{R.layout.layout_order_confirm});
        sIncludes.setIncludes(1
                , new String[]{"layout_order_car_info", "layout_order_car_status", "layout_order_car_buyer", "layout_order_detail", "layout_order_coupon"}
                , new int[]{2, 3, 4, 5, 6}
                , new int[]{R.layout.layout_order_car_info, R.layout.layout_order_car_status, R.layout.layout_order_car_buyer, R.layout.layout_order_detail, R.layout.layout_order_coupon});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297885, 8);
        sViewsWithIds.put(2131298081, 9);
    }

    public ActivityBuyCarOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count of 10 must cover slots 0 through 9 and match the size given to
        // IncludedLayouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityBuyCarOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields, one per include, whose ids 0 to 5 are dispatched in
        // onFieldChange; slot order here differs from parameter order (buyer is slot 4, car is
        // slot 2).
        super(bindingComponent, root, 6, (LayoutOrderCarBuyerBinding) bindings[4], (LayoutOrderCarInfoBinding) bindings[2], (LayoutOrderConfirmBinding) bindings[7], (LayoutOrderCouponBinding) bindings[6], (LayoutOrderDetailBinding) bindings[5], (LayoutOrderCarStatusBinding) bindings[3], (TextView) bindings[8], (TextView) bindings[9]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate this view.
        this.mboundView0.setTag(null);

        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);

        // Associates the root view with this binding.
        setRootTag(root);

        // Runs last so the first rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing any single include bits already pending.
            this.mDirtyFlags = 128L;
        }

        this.car.invalidateAll();
        this.status.invalidateAll();
        this.buyer.invalidateAll();
        this.detail.invalidateAll();
        this.coupon.invalidateAll();
        this.confirm.invalidateAll();

        // Schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are checked first under the lock; then each include in
            // turn, and the first one with pending work ends the scan.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.car.hasPendingBindings()) {
            return true;
        }

        if (this.status.hasPendingBindings()) {
            return true;
        }

        if (this.buyer.hasPendingBindings()) {
            return true;
        }

        if (this.detail.hasPendingBindings()) {
            return true;
        }

        if (this.coupon.hasPendingBindings()) {
            return true;
        }

        return this.confirm.hasPendingBindings();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one include; an unknown id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeBuyer((LayoutOrderCarBuyerBinding) object, fieldId);

            case 1:
                return onChangeConfirm((LayoutOrderConfirmBinding) object, fieldId);

            case 2:
                return onChangeStatus((LayoutOrderCarStatusBinding) object, fieldId);

            case 3:
                return onChangeDetail((LayoutOrderDetailBinding) object, fieldId);

            case 4:
                return onChangeCar((LayoutOrderCarInfoBinding) object, fieldId);

            case 5:
                return onChangeCoupon((LayoutOrderCouponBinding) object, fieldId);

            default:
                return false;
        }
    }

    private boolean onChangeBuyer(LayoutOrderCarBuyerBinding buyerInfoBinding, int fieldId) {
        // Only a whole-object change (BR._all) marks the buyer bit and returns true to request a
        // rebind; any other field id is ignored.
        if (fieldId == com.zalvitro.databinding.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConfirm(LayoutOrderConfirmBinding confirmBinding, int fieldId) {
        if (fieldId == com.zalvitro.databinding.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(LayoutOrderCarStatusBinding statusBinding, int fieldId) {
        if (fieldId == com.zalvitro.databinding.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetail(LayoutOrderDetailBinding detailBinding, int fieldId) {
        if (fieldId == com.zalvitro.databinding.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCar(LayoutOrderCarInfoBinding carInfoBinding, int fieldId) {
        if (fieldId == com.zalvitro.databinding.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCoupon(LayoutOrderCouponBinding couponBinding, int fieldId) {
        if (fieldId == com.zalvitro.databinding.BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The superclass is updated first, then each include receives the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.car.setLifecycleOwner(lifecycleOwner);
        this.status.setLifecycleOwner(lifecycleOwner);
        this.buyer.setLifecycleOwner(lifecycleOwner);
        this.detail.setLifecycleOwner(lifecycleOwner);
        this.coupon.setLifecycleOwner(lifecycleOwner);
        this.confirm.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing inside the lock means changes arriving during the cascade below
            // set fresh bits for the next pass rather than being lost.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Includes are flushed in a fixed order: car, status, buyer, detail, coupon, confirm.
        ViewDataBinding.executeBindingsOn(this.car);
        ViewDataBinding.executeBindingsOn(this.status);
        ViewDataBinding.executeBindingsOn(this.buyer);
        ViewDataBinding.executeBindingsOn(this.detail);
        ViewDataBinding.executeBindingsOn(this.coupon);
        ViewDataBinding.executeBindingsOn(this.confirm);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (2 == variableId) {
            setViewModel((BuyCarOrderDetailViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BuyCarOrderDetailViewModel viewModel) {
        // Only stores the model; it sets no dirty bit and requests no rebind.
        this.viewModel = viewModel;
    }
}
