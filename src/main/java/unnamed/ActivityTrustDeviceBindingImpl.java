/*
 * Keeps the trust-device input field in step with the view model's phoneNum observable. Dirty bits
 * from invalidateAll, setViewModel and field-change callbacks are consumed in executeBindings: 0x1
 * marks a phoneNum change, 0x2 a new view model and 0x4 a full rebind. executeBindings reads and
 * clears the bits under the lock, then refreshes the text. inputEditTextWatcher is attached as the
 * input's text watcher only on a full rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.trust.TrustDeviceViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

/**
 * Concrete binding of layout/activity_trust_device: finds the views by id, tag and include, and
 * hands them to ActivityTrustDeviceBinding.
 */
public class ActivityTrustDeviceBindingImpl extends ActivityTrustDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only title_bar and action_text are found by id, in slots 4 and 7. Slots 0-3, 5 and 6
        // come from view tags, which the constructor clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.action_text, 7);
    }

    private InverseBindingListener inputEditTextWatcher = new TrustDeviceTextSyncListener(this);

    /**
     * Starts at -1, so every bit counts as dirty until the constructor's invalidateAll narrows it
     * to 0x4.
     */
    private long dirtyFlags = -1L;

    public ActivityTrustDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, matching the indexes that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityTrustDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, because phoneNum alone is observed, as local field 0.
        super(bindingComponent, root, 1
            , (ClearEditText) bindings[1]
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (CommonTitleBar) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.inputEdit.setTag(null);
        this.divider.setTag(null);
        this.iconView.setTag(null);
        this.getCodeButton.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TrustDeviceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TrustDeviceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass re-reads phoneNum from the new
            // model but leaves the watcher as it is.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed text field of the view model owns one dirty bit, in registration order.
        if (localFieldId >= 0 && localFieldId < 1 && fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TrustDeviceViewModel viewModel = this.viewModel;
        // Example: dirtyFlags 0x2 from setViewModel gives 0x2 & 0x7 = 0x2, so the text is
        // refreshed. A null model registers null, which drops the listener on any earlier field,
        // and sets null text.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> phoneNum = viewModel != null ? viewModel.phoneNum : null;
            updateRegistration(0, phoneNum);
            TextViewBindingAdapter.setText(this.inputEdit, phoneNum != null ? phoneNum.get() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only bit 0x4 attaches the watcher, so it is set after invalidateAll, not on each
            // model or field change.
            TextViewBindingAdapter.setTextWatcher(this.inputEdit, null, null, null, inputEditTextWatcher);
        }
    }
}
