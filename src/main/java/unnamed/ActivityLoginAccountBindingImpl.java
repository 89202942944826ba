/*
 * Keeps the login form's account and password inputs, their length limits and two click commands
 * in step with a LoginAccountViewModel by means of a bit mask of dirty flags. onFieldChange,
 * setViewModel and invalidateAll set bits under the object lock and request a rebind.
 * executeBindings later takes the whole mask at once and reapplies only the views whose bits are
 * set. Bits 0x1, 0x2, 0x4 and 0x8 stand for the phone text, phone limit, password limit and
 * password text. Bit 0x10 stands for a new view model, and 0x20 for a full refresh that every mask
 * also tests.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.login.LoginAccountViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityLoginAccountBindingImpl extends ActivityLoginAccountBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view resource ids to slots 5 to 16 of the bindings array. Slot 0 is cast to the root
     * layout, and slots 1 to 4 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297677, 5);
        sViewsWithIds.put(2131297927, 6);
        sViewsWithIds.put(2131296955, 7);
        sViewsWithIds.put(2131296956, 8);
        sViewsWithIds.put(2131296957, 9);
        sViewsWithIds.put(2131296952, 10);
        sViewsWithIds.put(2131296953, 11);
        sViewsWithIds.put(2131297375, 12);
        sViewsWithIds.put(2131297929, 13);
        sViewsWithIds.put(2131297006, 14);
        sViewsWithIds.put(2131298071, 15);
        sViewsWithIds.put(2131297186, 16);
    }

    private final ConstraintLayout rootLayout3;
    // inverse binding
    private InverseBindingListener mobileWatcher = new LoginAccountChangeListener(this);
    // inverse binding
    private InverseBindingListener passwordWatcher = new LoginAccountTextListener(this);
    /**
     * Starts with every bit set. The constructor's invalidateAll then narrows it to 0x20, which
     * every mask in executeBindings includes, so the first pass binds everything.
     */
    private long dirtyFlags = -1L;

    public ActivityLoginAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 17 views under root, placing those found by id according to the
        // table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityLoginAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 passed here is the number of observable slots, matching registration ids 0 to 3
        // used in executeBindings and onFieldChange.
        super(bindingComponent, root, 4, (ClearEditText) bindings[1], (ClearEditText) bindings[2], (ImageView) bindings[3],
                (ImageView) bindings[10], (ImageView) bindings[11], (View) bindings[7], (View) bindings[8],
                (View) bindings[9], (ImageView) bindings[14], (ProgressBar) bindings[16], (RelativeLayout) bindings[12],
                (CommonTitleBar) bindings[5], (TextView) bindings[6], (TextView) bindings[13], (TextView) bindings[4],
                (TextView) bindings[15]);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.togglePasswordButton.setTag(null);
        this.rootLayout3 = (ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.forgotPasswordText.setTag(null);
        setRootTag(root);
        // Called after all view fields are assigned, so the scheduled first pass finds them in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Replaces the mask rather than ORing into it. 0x20 alone is enough because
                    // each branch mask in executeBindings contains it.
                    dirtyFlags = 32L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes the mask and clears it in one locked step. A change that lands while views are
            // being updated then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginAccountViewModel viewModel = this.viewModel;
        String viewModelPhone = null;
        BindingCommand viewModelForgotPasswordCommand = null;
        int viewModelPhoneMaxLength = 0;
        BindingCommand viewModelTogglePasswordCommand = null;
        int viewModelPasswordMaxLength = 0;
        String viewModelPassword = null;

        // With a mask of 0 nothing is read, so every value below keeps its null or 0 default and
        // no setter runs.
        if ((dirtyFlags & 0x3fL) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                    ObservableField<String> viewModelPhoneField = null;
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhoneField = viewModel.phone;
                    }
                    // Registering under id 0 makes later changes to this observable come back as
                    // onFieldChange(0, ...). Passing null when there is no view model drops the
                    // previous registration.
                    updateRegistration(0, viewModelPhoneField);
                    if (viewModelPhoneField != null) {
                        // With no view model or no field, the text stays null and the limits below
                        // stay 0.
                        viewModelPhone = viewModelPhoneField.get();
                    }
                }
                if ((dirtyFlags & 0x30L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.togglePasswordCommand
                        viewModelTogglePasswordCommand = viewModel.togglePasswordCommand;
                        // read viewModel.forgotPasswordCommand
                        viewModelForgotPasswordCommand = viewModel.forgotPasswordCommand;
                    }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    ObservableInt viewModelPhoneMaxLengthField = null;
                    if (viewModel != null) {
                        // read viewModel.phoneMaxLength
                        viewModelPhoneMaxLengthField = viewModel.phoneMaxLength;
                    }
                    updateRegistration(1, viewModelPhoneMaxLengthField);
                    if (viewModelPhoneMaxLengthField != null) {
                        viewModelPhoneMaxLength = viewModelPhoneMaxLengthField.get();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    ObservableInt viewModelPasswordMaxLengthField = null;
                    if (viewModel != null) {
                        // read viewModel.passwordMaxLength
                        viewModelPasswordMaxLengthField = viewModel.passwordMaxLength;
                    }
                    updateRegistration(2, viewModelPasswordMaxLengthField);
                    if (viewModelPasswordMaxLengthField != null) {
                        viewModelPasswordMaxLength = viewModelPasswordMaxLengthField.get();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    ObservableField<String> viewModelPasswordField = null;
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPasswordField = viewModel.password;
                    }
                    updateRegistration(3, viewModelPasswordField);
                    if (viewModelPasswordField != null) {
                        viewModelPassword = viewModelPasswordField.get();
                    }
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setMaxLength(this.accountInput, viewModelPhoneMaxLength);
        }
        // Example: after only the phone changes, the mask is 0x1. Since 0x1 & 0x31 is nonzero the
        // text is set, while 0x1 & 0x32 is 0 so the length limit is left alone.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.accountInput, viewModelPhone);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Watchers are attached only on a full refresh (0x20), not when a new view model
            // arrives; the listener fields are not reassigned in this class.
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null
                    , null
                    , null
                    , mobileWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null
                    , null
                    , null
                    , passwordWatcher);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setMaxLength(this.passwordInput, viewModelPasswordMaxLength);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelPassword);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both commands share mask 0x30, so they are rebound together whenever the view model
            // is replaced or everything is refreshed.
            ViewAdapter.onClickCommand(this.togglePasswordButton, viewModelTogglePasswordCommand, false);
            ViewAdapter.onClickCommand(this.forgotPasswordText, viewModelForgotPasswordCommand, false);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration; unknown ids report no
        // change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelMobile((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeViewModelPhoneLength((ObservableInt) object, fieldId);
        case 2 :
            return onChangeViewModelPwdMaxLength((ObservableInt) object, fieldId);
        case 3 :
            return onChangeViewModelPassword((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMobile(ObservableField<String> ViewModelMobile, int fieldId) {
        // Only fieldId 0 marks the phone text dirty. Any other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneLength(ObservableInt ViewModelPhoneLength, int fieldId) {
        // Same rule as above, for the phone limit bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPwdMaxLength(ObservableInt ViewModelPwdMaxLength, int fieldId) {
        // Same rule, for the password limit bit 0x4.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPassword(ObservableField<String> ViewModelPassword, int fieldId) {
        // Same rule, for the password text bit 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false, so the caller knows it was
        // not applied.
        if (2 == variableId) {
            setViewModel((LoginAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LoginAccountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
                    // 0x10 is part of every mask that reads the model, so the next pass rereads
                    // all four observables and both commands but skips the watchers.
                    dirtyFlags |= 0x10L;
        }
        // Notifies listeners of variable 2 before the rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
}
