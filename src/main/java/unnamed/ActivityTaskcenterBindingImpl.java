/*
 * Fills in a binding for a large layout. A static table maps 62 view ids to array slots 3 to 64
 * and one include to slot 2; mapBindings then collects 65 objects from the root, and the
 * constructor hands them to the superclass. A long of dirty bits is shared by invalidateAll, the
 * field-change callback and executeBindings, and every access after construction holds the
 * instance lock. The included binding in includeTodayTask is driven alongside this one:
 * invalidation, pending checks, lifecycle owner and execution are all forwarded to it. The view
 * model is only stored, and executeBindings reads nothing from it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.pi.ui.account.taskcenter.TaskCenterViewModel;

public class ActivityTaskcenterBindingImpl extends ActivityTaskcenterBinding {
    /**
     * The 65 here must match the count passed to mapBindings, since it sizes the per-slot include
     * table.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(65);

    /**
     * Maps each view id to its slot in the bindings array that mapBindings fills.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // The include sits inside slot 1 and is stored at slot 2. That is why the super call casts
        // slot 2 to LayoutTaskCenterSubtitleSecBinding.
        INCLUDES.setIncludes(1, new String[]{"layout_task_center_subtitle_sec"},
                new int[]{2}, new int[]{R.layout.layout_task_center_subtitle_sec});
        // Slots 3 through 64 are assigned here, one per id; slots 0 to 2 are taken by the root,
        // the container and the include.
        VIEW_IDS.put(R.id.bannerView, 3);
        VIEW_IDS.put(R.id.tvDay, 4);
        VIEW_IDS.put(R.id.tvMonth, 5);
        VIEW_IDS.put(R.id.cardView, 6);
        VIEW_IDS.put(R.id.ivFirst, 7);
        VIEW_IDS.put(R.id.layoutFirst, 8);
        VIEW_IDS.put(R.id.tvBuyCarsFully, 9);
        VIEW_IDS.put(R.id.tvFirstTaskTitle, 10);
        VIEW_IDS.put(R.id.tvFirstTaskSubTitle, 11);
        VIEW_IDS.put(R.id.tvGet, 12);
        VIEW_IDS.put(R.id.tvGetValue, 13);
        VIEW_IDS.put(R.id.tvDowngrade, 14);
        VIEW_IDS.put(R.id.tvDowngradeValue, 15);
        VIEW_IDS.put(R.id.tvWareHouse, 16);
        VIEW_IDS.put(R.id.tvWareHouseValue, 17);
        VIEW_IDS.put(R.id.firstProgressBar, 18);
        VIEW_IDS.put(R.id.tvSureFirst, 19);
        VIEW_IDS.put(R.id.tvFinish, 20);
        VIEW_IDS.put(R.id.ivSecond, 21);
        VIEW_IDS.put(R.id.layoutSecond, 22);
        VIEW_IDS.put(R.id.tvTakePhoto, 23);
        VIEW_IDS.put(R.id.tvTakePhotoValue, 24);
        VIEW_IDS.put(R.id.tvInventory, 25);
        VIEW_IDS.put(R.id.tvInventoryValue, 26);
        VIEW_IDS.put(R.id.tvGetSec, 27);
        VIEW_IDS.put(R.id.tvGetSecValue, 28);
        VIEW_IDS.put(R.id.secondProgressBar, 29);
        VIEW_IDS.put(R.id.tvSureSec, 30);
        VIEW_IDS.put(R.id.tvFinishSecond, 31);
        VIEW_IDS.put(R.id.ivThird, 32);
        VIEW_IDS.put(R.id.layoutThird, 33);
        VIEW_IDS.put(R.id.tvSendMsg, 34);
        VIEW_IDS.put(R.id.tvSendMsgValue, 35);
        VIEW_IDS.put(R.id.layoutCheckCar, 36);
        VIEW_IDS.put(R.id.tvCheckCarTitle, 37);
        VIEW_IDS.put(R.id.layoutChePai, 38);
        VIEW_IDS.put(R.id.tvChePai, 39);
        VIEW_IDS.put(R.id.layoutProject, 40);
        VIEW_IDS.put(R.id.tvProject, 41);
        VIEW_IDS.put(R.id.layoutMarket, 42);
        VIEW_IDS.put(R.id.tvMarket, 43);
        VIEW_IDS.put(R.id.layoutBrand, 44);
        VIEW_IDS.put(R.id.tvBrand, 45);
        VIEW_IDS.put(R.id.layoutTitle, 46);
        VIEW_IDS.put(R.id.layoutLocation, 47);
        VIEW_IDS.put(R.id.tvLocation, 48);
        VIEW_IDS.put(R.id.layoutFuShu, 49);
        VIEW_IDS.put(R.id.tvFuShu, 50);
        VIEW_IDS.put(R.id.layoutCheXing, 51);
        VIEW_IDS.put(R.id.tvCheXing, 52);
        VIEW_IDS.put(R.id.layoutMiao, 53);
        VIEW_IDS.put(R.id.tvMiao, 54);
        VIEW_IDS.put(R.id.layoutJianDuYuan, 55);
        VIEW_IDS.put(R.id.tvJianDuYuan, 56);
        VIEW_IDS.put(R.id.layoutFaChePin, 57);
        VIEW_IDS.put(R.id.tvFaChePin, 58);
        VIEW_IDS.put(R.id.layoutArrive, 59);
        VIEW_IDS.put(R.id.tvArrive, 60);
        VIEW_IDS.put(R.id.layoutCheLiang, 61);
        VIEW_IDS.put(R.id.tvCheLiang, 62);
        VIEW_IDS.put(R.id.layoutApp, 63);
        VIEW_IDS.put(R.id.tvPingTai, 64);
    }

    /**
     * Slot 1 of the bindings array; held only so its tag can be cleared, and it has no accessor.
     */
    @NonNull
    private final LinearLayout containerLayout;

    /**
     * The initial all-ones value is overwritten with 0x4 by the constructor's invalidateAll; bit
     * 0x1 is set when the include reports a change to all its fields.
     */
    private long mDirtyFlags = -1L;

    public ActivityTaskcenterBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
        // Walks the view tree once and returns 65 entries: views by slot and, at slot 2, the
        // include's binding object.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 65, INCLUDES, VIEW_IDS));
    }

    private ActivityTaskcenterBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The literal 1 is the number of observed local fields, which onFieldChange handles as id
        // 0. The casts follow the superclass's parameter order, not slot order, so a slot whose
        // object has the wrong type throws ClassCastException here.
        super(_bindingComponent, _root, 1
                , (TextView) _bindings[46]
                , (TextView) _bindings[55]
                , (TextView) _bindings[52]
                , (TextView) _bindings[43]
                , (TextView) _bindings[49]
                , (TextView) _bindings[58]
                , (TextView) _bindings[40]
                , (TextView) _bindings[37]
                , (TextView) _bindings[64]
                , (TextView) _bindings[12]
                , (TextView) _bindings[61]
                , (CardView) _bindings[6]
                , (ImageView) _bindings[21]
                , (ImageView) _bindings[16]
                , (ImageView) _bindings[26]
                , (ImageView) _bindings[31]
                , (LinearLayout) _bindings[20]
                , (LinearLayout) _bindings[15]
                , (LinearLayout) _bindings[25]
                , (LinearLayout) _bindings[30]
                , (LinearLayout) _bindings[14]
                , (RelativeLayout) _bindings[0]
                , (ProgressBar) _bindings[23]
                , (ProgressBar) _bindings[18]
                , (ProgressBar) _bindings[28]
                , (ProgressBar) _bindings[33]
                , (RelativeLayout) _bindings[44]
                , (RelativeLayout) _bindings[41]
                , (RelativeLayout) _bindings[47]
                , (RelativeLayout) _bindings[56]
                , (RelativeLayout) _bindings[53]
                , (RelativeLayout) _bindings[38]
                , (RelativeLayout) _bindings[35]
                , (RelativeLayout) _bindings[50]
                , (RelativeLayout) _bindings[62]
                , (RelativeLayout) _bindings[59]
                , (LayoutTaskCenterSubtitleSecBinding) _bindings[2]
                , (ImageView) _bindings[7]
                , (CommonTitleBar) _bindings[3]
                , (TextView) _bindings[45]
                , (TextView) _bindings[5]
                , (TextView) _bindings[4]
                , (TextView) _bindings[54]
                , (TextView) _bindings[13]
                , (TextView) _bindings[8]
                , (TextView) _bindings[51]
                , (TextView) _bindings[22]
                , (TextView) _bindings[17]
                , (TextView) _bindings[27]
                , (TextView) _bindings[32]
                , (TextView) _bindings[42]
                , (TextView) _bindings[48]
                , (TextView) _bindings[57]
                , (TextView) _bindings[39]
                , (TextView) _bindings[36]
                , (TextView) _bindings[24]
                , (TextView) _bindings[19]
                , (TextView) _bindings[29]
                , (TextView) _bindings[34]
                , (TextView) _bindings[63]
                , (TextView) _bindings[9]
                , (TextView) _bindings[11]
                , (TextView) _bindings[10]
                , (TextView) _bindings[60]
                );
        // Clears the tag that mapBindings used to find this view, now that the view is held in a
        // field.
        this.layoutRoot.setTag(null);
        this.containerLayout = (LinearLayout) _bindings[1];
        this.containerLayout.setTag(null);
        // Stores this binding on the root view, so a later lookup of the root's binding returns
        // this instance.
        setRootTag(_root);
        // Runs last because it touches includeTodayTask, which the superclass assigns; it sets the
        // first dirty bits and schedules the initial bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, so a pending 0x1 from the include is folded into one
            // full rebind.
            mDirtyFlags = 0x4L;
        }
        // Also invalidates the include, so both layouts rebind on the next pass.
        includeTodayTask.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the 0x1 raised by the include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's lock is released, so this method never holds both locks at
        // once.
        if (includeTodayTask.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stays true only for id 2; any other id returns false, telling the caller the variable
        // does not belong to this binding.
        boolean variableSet = true;
        // variable id of viewModel
        if (2 == variableId) {
            // A non-null value of another type fails the cast with ClassCastException; null passes
            // and clears the view model.
            setViewModel((TaskCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskCenterViewModel ViewModel) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, which matches
        // executeBindings reading nothing from it.
        this.viewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include follows the same lifecycle owner as this binding.
        includeTodayTask.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeSubTitleSec((LayoutTaskCenterSubtitleSecBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSubTitleSec(LayoutTaskCenterSubtitleSecBinding SubTitleSec, int fieldId) {
        // Only a notification for all fields marks this binding dirty; a change to a single field
        // of the include returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear happen together under the lock, so a change arriving mid-bind sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings inside this pass; this binding itself has no
        // expressions to evaluate.
        executeBindingsOn(includeTodayTask);
    }
}
