/*
 * Keeps the registration screen's three ClearEditText inputs and its visibility icon in step with
 * a RegisterViewModel through Android data binding. Five view-model observables are registered in
 * slots 0 to 4: confirmPasswordText, phoneText, phoneMaxLength, passwordMaxLength and
 * passwordText. A change in one of them sets its own bit in mDirtyFlags, and executeBindings then
 * touches only the views whose masks include that bit. Bit 0x20 (view model replaced) and bit 0x40
 * (full refresh) reach every view. Only a 0x40 pass, which the constructor triggers, attaches the
 * three inverse-binding listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.register.RegisterViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    /**
     * The layout includes no sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ID of each untagged view to its slot (5 to 21). Slots 1 to 4 come from
     * binding tags, and slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Each listener is constructed with this binding. phoneNumberWatcher goes to input1,
     * passwordWatcher to input2 and pwdConfirmWatcher to input3.
     */
    private InverseBindingListener phoneNumberWatcher = new RegisterPhoneNumberListener(this);
    private InverseBindingListener passwordWatcher = new RegisterPasswordWatcher(this);
    private InverseBindingListener pwdConfirmWatcher = new RegisterConfirmPasswordWatcher(this);

    // 0x1 pwdConfirm, 0x2 phoneNumber, 0x4 phoneLength, 0x8 pwdMaxLength, 0x10 password,
    // 0x20 viewModel, 0x40 all bindings
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 of the bindings array. The constructor clears its tag.
     */
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297677, 5);
        sViewsWithIds.put(2131297373, 6);
        sViewsWithIds.put(2131298045, 7);
        sViewsWithIds.put(2131297000, 8);
        sViewsWithIds.put(2131296954, 9);
        sViewsWithIds.put(2131298072, 10);
        sViewsWithIds.put(2131298046, 11);
        sViewsWithIds.put(2131297374, 12);
        sViewsWithIds.put(2131298084, 13);
        sViewsWithIds.put(2131298073, 14);
        sViewsWithIds.put(2131296955, 15);
        sViewsWithIds.put(2131296956, 16);
        sViewsWithIds.put(2131296957, 17);
        sViewsWithIds.put(2131297008, 18);
        sViewsWithIds.put(2131297009, 19);
        sViewsWithIds.put(2131298048, 20);
        sViewsWithIds.put(2131297186, 21);
    }

    public ActivityRegisterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 22 slots: the root, four tagged views, and the seventeen views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    /**
     * Handles slot 4 (passwordText). Bit 0x10 makes the next pass rewrite input2's text.
     */
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2 (phoneMaxLength). Bit 0x4 makes the next pass apply input1's length limit
     * again.
     */
    private boolean onChangeViewModelPhoneLength(ObservableInt ViewModelPhoneLength, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 1 (phoneText). Bit 0x2 makes the next pass rewrite input1's text.
     */
    private boolean onChangeViewModelPhoneNumber(ObservableField<String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0 (confirmPasswordText). A fieldId of 0 is the whole-value notice that
     * ObservableField.set sends; any other id returns false and marks nothing.
     */
    private boolean onChangeViewModelPwdConfirm(ObservableField<String> ViewModelPwdConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 3 (passwordMaxLength). Bit 0x8 updates input2 and input3 together.
     */
    private boolean onChangeViewModelPwdMaxLength(ObservableInt ViewModelPwdMaxLength, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match those given to updateRegistration in executeBindings.
        // Their order differs from the order of the flag bits: slot 4 (password) maps to bit 0x10,
        // and slot 3 maps to bit 0x8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPwdConfirm((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPhoneNumber((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelPhoneLength((ObservableInt) object, fieldId);
            case 3:
                return onChangeViewModelPwdMaxLength((ObservableInt) object, fieldId);
            case 4:
                return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears them under the lock. Bits set by field changes during the
        // pass stay for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPwdConfirmGet = null;
        java.lang.String viewModelPasswordGet = null;
        BindingCommand viewModelTogglePasswordVisibility = null;
        int viewModelPwdMaxLengthGet = 0;
        java.lang.String viewModelPhoneNumberGet = null;
        int viewModelPhoneLengthGet = 0;
        ObservableField<String> viewModelPwdConfirm = null;
        ObservableField<String> viewModelPhoneNumber = null;
        ObservableInt viewModelPhoneLength = null;
        ObservableInt viewModelPwdMaxLength = null;
        ObservableField<String> viewModelPassword = null;

        // A null view model leaves every read value at its default (null text, length 0), and null
        // is registered in each slot.
        RegisterViewModel viewModel = this.viewModel;

        // 0x7f is the union of all seven bits. Each inner mask is one field bit plus 0x60. For
        // example, if phoneMaxLength changes, dirtyFlags is 0x4. Masks 0x61, 0x60, 0x62, 0x68 and
        // 0x70 all miss it, so only the 0x64 block runs, which ends in setMaxLength on input1.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.pwdConfirm
                        viewModelPwdConfirm = viewModel.confirmPasswordText;
                    }
                    // Registering the current field, or null, replaces whatever slot 0 watched
                    // before. A field of a replaced view model then no longer marks this binding
                    // dirty.
                    updateRegistration(0, viewModelPwdConfirm);

                    if (viewModelPwdConfirm != null) {
                        viewModelPwdConfirmGet = viewModelPwdConfirm.get();
                    }
            }
            // The toggle command is a plain field, not an observable. Only replacing the view
            // model or a full refresh reads it again.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.togglePasswordVisibility
                        viewModelTogglePasswordVisibility = viewModel.togglePasswordVisibility;
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.phoneText;
                    }
                    updateRegistration(1, viewModelPhoneNumber);

                    if (viewModelPhoneNumber != null) {
                        viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                    }
            }
            // The phone length is kept apart from the password length, which the 0x68 block reads.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.phoneLength
                        viewModelPhoneLength = viewModel.phoneMaxLength;
                    }
                    updateRegistration(2, viewModelPhoneLength);

                    if (viewModelPhoneLength != null) {
                        viewModelPhoneLengthGet = viewModelPhoneLength.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.pwdMaxLength
                        viewModelPwdMaxLength = viewModel.passwordMaxLength;
                    }
                    updateRegistration(3, viewModelPwdMaxLength);

                    if (viewModelPwdMaxLength != null) {
                        viewModelPwdMaxLengthGet = viewModelPwdMaxLength.get();
                    }
            }
            // passwordText uses bit 0x10 even though it sits in slot 4.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.password
                        viewModelPassword = viewModel.passwordText;
                    }
                    updateRegistration(4, viewModelPassword);

                    if (viewModelPassword != null) {
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // input1 gets its own limit, while input2 and input3 share the password limit below.
            TextViewBindingAdapter.setMaxLength(this.input1, viewModelPhoneLengthGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the view's
            // current text. Text that reached the view model from this same input through its
            // listener is therefore not set on the view a second time.
            TextViewBindingAdapter.setText(this.input1, viewModelPhoneNumberGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on a full refresh. The listeners hold this binding rather than a view
            // model, so replacing the view model needs no new attachment.
            TextViewBindingAdapter.setTextWatcher(this.input1, null, null, null, phoneNumberWatcher);
            TextViewBindingAdapter.setTextWatcher(this.input2, null, null, null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.input3, null, null, null, pwdConfirmWatcher);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setMaxLength(this.input2, viewModelPwdMaxLengthGet);
            TextViewBindingAdapter.setMaxLength(this.input3, viewModelPwdMaxLengthGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.input2, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.input3, viewModelPwdConfirmGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // icon1 runs the view model's togglePasswordVisibility command. A null command is
            // passed when there is no view model.
            ViewAdapter.onClickCommand(this.icon1, viewModelTogglePasswordVisibility, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough because every mask in executeBindings contains it.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            // Any id other than 2 returns false and leaves the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegisterViewModel ViewModel) {
        // The view model is stored before bit 0x20 is set, so the pass scheduled by requestRebind
        // reads it. A null view model makes that pass register null in all five slots.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots handled in onFieldChange. Each view is cast from the
        // slot that mapBindings assigned to it.
        super(bindingComponent, root, 5
            , (ClearEditText) bindings[1]
            , (ClearEditText) bindings[2]
            , (ClearEditText) bindings[3]
            , (ImageView) bindings[4]
            , (View) bindings[9]
            , (View) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (ImageView) bindings[8]
            , (ImageView) bindings[18]
            , (ImageView) bindings[19]
            , (ProgressBar) bindings[21]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[12]
            , (CommonTitleBar) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            );
        // Removes the binding tags from the four tagged views now that they have been mapped.
        this.input1.setTag(null);
        this.input2.setTag(null);
        this.input3.setTag(null);
        this.icon1.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
            // Sets the full-refresh bit and schedules the first pass.
            invalidateAll();
    }

}
