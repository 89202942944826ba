/*
 * Keeps the text and maximum length of phoneEditText in step with the phoneNumber and phoneLength
 * observables of a PhoneSendCodeViewModel. The setter and the observable callbacks set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock,
 * re-registers listeners and pushes only the affected values. Bit 0x1 tracks phoneNumber, 0x2
 * phoneLength, 0x4 the view model and 0x8 a full invalidation. A full invalidation also installs
 * phoneWatcher as the field's text-change listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.resetpwd.PhoneSendCodeViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

public class ActivityPhoneSendCodeBindingImpl extends ActivityPhoneSendCodeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Covers slots 2 to 8 of the 9 that mapBindings allocates; slots 0 and 1 are not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297677, 2);
        sViewsWithIds.put(2131297381, 3);
        sViewsWithIds.put(2131298059, 4);
        sViewsWithIds.put(2131298072, 5);
        sViewsWithIds.put(2131297000, 6);
        sViewsWithIds.put(2131296954, 7);
        sViewsWithIds.put(2131298083, 8);
    }

    /**
     * Installed on phoneEditText only during a full invalidation. The adapter calls it after the
     * field's text changes.
     */
    private InverseBindingListener phoneWatcher = new PhoneWatcher(this);

    private final ConstraintLayout rootLayout;

    /**
     * Overwritten with 0x8 by the constructor's invalidateAll. After that it is only accessed
     * inside synchronized(this).
     */
    private long dirtyFlags = -1;

    public ActivityPhoneSendCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityPhoneSendCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for phoneNumber and 1 for phoneLength, matching
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (ClearEditText) bindings[1], (View) bindings[7], (ImageView) bindings[6], (ConstraintLayout) bindings[3]
                , (CommonTitleBar) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[8]);

        this.phoneEditText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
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
        switch (variableId) {
            case 2:
                setViewModel((PhoneSendCodeViewModel) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PhoneSendCodeViewModel ViewModel) {

        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 lies in both value masks (0xd and 0xe) but not in 0x8. So a new model rereads
            // and re-registers both fields without reinstalling phoneWatcher.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    private boolean onChangeViewModelPhoneNumber(ObservableField<String> viewModelPhoneNumber, int fieldId) {
        switch (fieldId) {
            // Only field id 0 counts. It marks phoneNumber dirty and returns true so a rebind
            // follows; other ids return false.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelPhoneLength(ObservableInt viewModelPhoneLength, int fieldId) {
        switch (fieldId) {
            // Same rule for phoneLength, using bit 0x2.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts rely on the slot order used in executeBindings; an unknown slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPhoneNumber((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPhoneLength((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so bits set during the update wait for the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These stay null and 0 when the model or a field is null, and are still applied below.
        java.lang.String viewModelPhoneNumberGet = null;
        int viewModelPhoneLengthGet = 0;
        PhoneSendCodeViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8|0x4|0x1. Example: after only phoneLength changes the bits are 0x2, and
            // 0x2 & 0xd is 0. So phoneNumber is neither reread nor re-registered, and only the max
            // length is reapplied.
            if ((dirtyFlags & 0xdL) != 0) {
                    ObservableField<String> viewModelPhoneNumber = null;

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.phoneNumber;
                    }
                    // A null argument drops any listener left on a previous model's field.
                    updateRegistration(0, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.get()
                    viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    ObservableInt viewModelPhoneLength = null;

                    if (viewModel != null) {
                        // read viewModel.phoneLength
                        viewModelPhoneLength = viewModel.phoneLength;
                    }
                    updateRegistration(1, viewModelPhoneLength);


                if (viewModelPhoneLength != null) {
                    // read viewModel.phoneLength.get()
                    viewModelPhoneLengthGet = viewModelPhoneLength.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs before setText so the new text passes through the new length filter.
            TextViewBindingAdapter.setMaxLength(this.phoneEditText, viewModelPhoneLengthGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter leaves the view untouched when its contents already equal the new value,
            // so an unchanged number does not reset the field.
            TextViewBindingAdapter.setText(this.phoneEditText, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, phoneWatcher);
        }
    }

}
