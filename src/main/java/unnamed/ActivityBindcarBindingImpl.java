/*
 * Binds a car-binding screen's layout to a BindCarViewModel. It maps the inflated views into
 * fields and watches four observables of the view model. On each rebind it pushes plate and VIN
 * text, their maximum lengths and two click commands into the views. A long bitmask records what
 * changed: observable callbacks and setViewModel set bits and request a rebind, and
 * executeBindings later swaps the mask to zero and updates only the views whose bits are set. Text
 * edits flow back to the view model through two inverse listeners that are attached on the first
 * full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.bindcar.BindCarViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityBindcarBindingImpl extends ActivityBindcarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 5 to 15 of the bindings array for views that carry no binding
     * expression; slots 0 to 4 hold the views that take bound values.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * These listeners are attached as text watchers in executeBindings, but only on a full
     * invalidation (bit 32).
     */
    private InverseBindingListener carNumTextAttrChanged = new CarNumTextChangeListener(this);
    private InverseBindingListener vinTextAttrChanged = new VinTextChangeListener(this);
    /**
     * Dirty bits: 1 vinLength, 2 carNum, 4 vin, 8 plateLength, 16 view model replaced, 32 full
     * invalidation.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    private final View mboundView1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297677, 5);
        sViewsWithIds.put(2131297062, 6);
        sViewsWithIds.put(2131296471, 7);
        sViewsWithIds.put(2131297357, 8);
        sViewsWithIds.put(2131297301, 9);
        sViewsWithIds.put(2131296475, 10);
        sViewsWithIds.put(2131296793, 11);
        sViewsWithIds.put(2131296797, 12);
        sViewsWithIds.put(2131298207, 13);
        sViewsWithIds.put(2131297809, 14);
        sViewsWithIds.put(2131297186, 15);
    }

    public ActivityBindcarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 is the number of slots in the bindings array, indices 0 to 15, covering both the
        // bound views and the id-mapped ones.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityBindcarBindingImpl(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        // The 4 is the number of observable slots this binding registers: 0 vinLength, 1 carNum, 2
        // vin, 3 plateLength, matching the ids used in onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (ClearEditText) bindings[2]
                , (ClearEditText) bindings[4]
                , (ImageView) bindings[3]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (LinearLayout) bindings[6]
                , (ProgressBar) bindings[15]
                , (ImageView) bindings[9]
                , (TextView) bindings[8]
                , (CommonTitleBar) bindings[5]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
        );
        this.carNumEdit.setTag(null);
        this.vinEdit.setTag(null);
        this.imageSelectorView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the first executeBindings runs
        // every branch, including attaching the text watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 32 instead of OR-ing it: every mask tested in executeBindings includes 0x20,
            // so this single bit makes every branch run.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelVinLength((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelCarNumObs((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelVinObs((ObservableField<String>) object, fieldId);
            case 3:
                // Slot 3 is registered with viewModel.plateLength in executeBindings, so this
                // handler reacts to plate-length changes.
                return onChangeViewModelCarNumMaxLength((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelVinLength(ObservableInt ViewModelVinLength, int fieldId) {
        // Only a whole-value change (fieldId 0, which ObservableInt and ObservableField send from
        // set) marks the bit; other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCarNumObs(ObservableField<String> ViewModelCarNumObs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelVinObs(ObservableField<String> ViewModelVinObs, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCarNumMaxLength(ObservableInt ViewModelCarNumMaxLength, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelCarNumObsGet = null;
        String viewModelVinObsGet = null;
        ObservableInt viewModelPlateLength = null;
        ObservableInt viewModelVinLength = null;
        BindingCommand viewModelProvinceSelector = null;
        ObservableField<String> viewModelCarNumObs = null;
        ObservableField<String> viewModelVinObs = null;
        int viewModelVinLengthGet = 0;
        BindingCommand viewModelImageSelector = null;
        int viewModelPlateLengthGet = 0;

        synchronized (this) {
            // Takes and clears the mask under the lock, so a change arriving while views are
            // updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        BindCarViewModel viewModel = this.viewModel;
        // 0x3f is all six bits; each inner mask is one observable's bit plus 16 and 32, because a
        // new view model or a full invalidation means every value must be re-read.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Example: plateLength changes, onFieldChange sets 8, so 8 & 0x38 is non-zero and the
            // plate max length is re-read; 8 & 0x32 is zero, so the plate text is left alone.
            if ((dirtyFlags & 0x38L) != 0) {
                viewModelPlateLength = viewModel != null ? viewModel.plateLength :
                        null;
                // Re-registers slot 3 on the current observable, so after a view model swap the
                // old object's changes no longer reach this binding; with a null view model the
                // length stays 0.
                updateRegistration(3, viewModelPlateLength);

                if (viewModelPlateLength != null) {
                    viewModelPlateLengthGet = viewModelPlateLength.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelCarNumObs = viewModel.carNum;
                }
                updateRegistration(1, viewModelCarNumObs);

                if (viewModelCarNumObs != null) {
                    viewModelCarNumObsGet = viewModelCarNumObs.get();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelVinLength = viewModel.vinLength;
                }
                updateRegistration(0, viewModelVinLength);

                if (viewModelVinLength != null) {
                    viewModelVinLengthGet = viewModelVinLength.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    viewModelVinObs = viewModel.vin;
                }
                updateRegistration(2, viewModelVinObs);

                if (viewModelVinObs != null) {
                    viewModelVinObsGet = viewModelVinObs.get();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    viewModelProvinceSelector = viewModel.provinceSelector;
                    viewModelImageSelector = viewModel.imageSelector;
                }
            }
        }

        if ((dirtyFlags & 0x38L) != 0) {
            // Values are applied under the same masks used to compute them, so a view is touched
            // only when its input may have changed.
            TextViewBindingAdapter.setMaxLength(this.carNumEdit, viewModelPlateLengthGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.carNumEdit, viewModelCarNumObsGet);
        }
        // Only the full-invalidation bit is tested, so the watchers are attached on the first pass
        // and on invalidateAll, not on every view model swap.
        if ((dirtyFlags & 0x20L) != 0) {
            // two-way binding: push edits back into the view model
            TextViewBindingAdapter.setTextWatcher(this.carNumEdit, null, null, null, carNumTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.vinEdit, null, null, null, vinTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.vinEdit, viewModelVinLengthGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.vinEdit, viewModelVinObsGet);
        }
        // Both click commands are read from the view model together, so bit 16 or 32 re-wires
        // both; with a null view model both are passed null.
        if ((dirtyFlags & 0x30L) != 0) {
            ViewAdapter.onClickCommand(this.imageSelectorView, viewModelImageSelector, false);
            ViewAdapter.onClickCommand(this.mboundView1, viewModelProvinceSelector, false);
        }
    }

    @Override
    public void setViewModel(BindCarViewModel ViewModel) {
        // Stores the view model without registering its observables; that happens in the next
        // executeBindings, which bit 16 forces to re-read every value.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        // Notifies listeners of variable id 2, the same id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is handled; any other id returns false, telling the caller the
        // variable doesn't belong to this layout.
        if (2 == variableId) {
            setViewModel((BindCarViewModel) variable);
        }

        else {
            variableSet = false;
        }
        return variableSet;
    }

}
