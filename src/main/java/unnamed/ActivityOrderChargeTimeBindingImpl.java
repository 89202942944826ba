/*
 * Keeps two text views in step with the start and continue time ObservableField<String> values of
 * a ChargeTimeViewModel. Changes arrive three ways: setViewModel marks the model dirty,
 * onFieldChange marks one field dirty when an observed field fires, and invalidateAll marks
 * everything. Each path sets a bit in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings then takes and clears the bits together and refreshes only the text views whose
 * bits were set, re-registering observers on the current fields as it reads them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.charge.ChargeTimeViewModel;

public class ActivityOrderChargeTimeBindingImpl extends ActivityOrderChargeTimeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to slots 3 to 7; slot 0 is the root and slots 1 and 2 are the two text
        // views read in the constructor, so mapBindings needs 8 slots.
        sViewsWithIds.put(2131297677, 3);
        sViewsWithIds.put(2131297681, 4);
        sViewsWithIds.put(2131297107, 5);
        sViewsWithIds.put(2131297399, 6);
        sViewsWithIds.put(2131297487, 7);
    }
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final TextView startTimeText;
    @NonNull
    private final TextView continueTimeText;

    public ActivityOrderChargeTimeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOrderChargeTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local observable fields, matching ids 0 and 1 handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (CommonTitleBar) bindings[3]
            , (ToggleButton) bindings[4]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.startTimeText = (TextView) bindings[1];
        this.startTimeText.setTag(null);
        this.continueTimeText = (TextView) bindings[2];
        this.continueTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the highest flag and belongs to both masks 0xd and 0xe, so a full
                // invalidation refreshes both text views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ChargeTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ChargeTimeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also in both masks, so a new model, or null, refreshes both texts on the next
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of property id 2, the same id that setVariable routes to this method.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the registration made for startTime and 1 the one for continueTime in
        // executeBindings; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStartTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelContinueTime((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStartTime(ObservableField<String> ViewModelStartTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContinueTime(ObservableField<String> ViewModelContinueTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting inside the lock means a change arriving while views are being
            // updated sets a fresh bit and is handled by the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelStartTimeGet = null;
        String viewModelContinueTimeGet = null;
        ChargeTimeViewModel viewModel = this.mViewModel;

        ObservableField<String> viewModelStartTime = null;
        ObservableField<String> viewModelContinueTime = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers startTime, the model and full invalidation. Example: only startTime
            // changed, so the flags are 0x1; 0x1 & 0xd is nonzero and the start text is re-read,
            // while 0x1 & 0xe is zero and continueTime is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.startTime
                    viewModelStartTime = viewModel.startTime;
                }
                // Runs even with a null field, pointing local field 0 at the current model's
                // startTime so its later changes reach onChangeViewModelStartTime.
                updateRegistration(0, viewModelStartTime);


                if (viewModelStartTime != null) {
                    // read viewModel.startTime.get()
                    viewModelStartTimeGet = viewModelStartTime.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.continueTime
                    viewModelContinueTime = viewModel.continueTime;
                }
                updateRegistration(1, viewModelContinueTime);


                if (viewModelContinueTime != null) {
                    // read viewModel.continueTime.get()
                    viewModelContinueTimeGet = viewModelContinueTime.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.startTimeText, viewModelStartTimeGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.continueTimeText, viewModelContinueTimeGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.startTime
        flag 1 (0x2L): viewModel.continueTime
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
