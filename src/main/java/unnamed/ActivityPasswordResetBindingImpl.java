/*
 * Binds the set-new-password screen: two ClearEditText inputs and a visibility toggle, wired to a
 * PasswordResetViewModel. executeBindings reads viewModel.password, confirmPassword, maxLength and
 * togglePasswordVisibility, registers observers on the three observables and pushes the values
 * into the views. The two inverse listeners carry typed text back. The dirty bits are 0x1
 * confirmPassword, 0x2 maxLength, 0x4 password, 0x8 viewModel and 0x10 full rebind; the setters,
 * the observers and executeBindings share them, always under synchronized(this). Each view update
 * runs only when its mask overlaps the dirty bits, and every mask includes 0x10, so a full
 * invalidation refreshes all of them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityPasswordResetBindingImpl extends ActivitySetNewPasswordBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Id-only views take slots 4 to 15; slots 0 to 3 are the root and three tagged views, 16
        // in total.
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar, 4);
        VIEW_IDS.put(R.id.content, 5);
        VIEW_IDS.put(R.id.tvMiddleNumTitle, 6);
        VIEW_IDS.put(R.id.tvMobile, 7);
        VIEW_IDS.put(R.id.viewTopLine, 8);
        VIEW_IDS.put(R.id.viewLeftLine, 9);
        VIEW_IDS.put(R.id.viewRightLine, 10);
        VIEW_IDS.put(R.id.icRequirement, 11);
        VIEW_IDS.put(R.id.requirement, 12);
        VIEW_IDS.put(R.id.tvRequirementErrorTip, 13);
        VIEW_IDS.put(R.id.progressBar, 14);
        VIEW_IDS.put(R.id.tv_commit, 15);
    }

    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordWatcher =
            new PasswordResetTextListener(this);
    /**
     * Each listener is handed this binding. Both are attached by setTextWatcher only when bit 0x10
     * is set, so they are installed once per full invalidation rather than on every value change.
     */
    private androidx.databinding.InverseBindingListener confirmWatcher =
            new PasswordResetChangeListener(this);
    /**
     * -1 keeps the binding dirty until the first pass; invalidateAll in the constructor narrows it
     * to 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityPasswordResetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, VIEW_IDS));
    }

    private ActivityPasswordResetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields, matching localFieldIds 0 to 2. Slots 1 to 3 are the tagged password,
        // confirm and toggle views, and the rest come from the id map; the casts follow the base
        // constructor's parameter order.
        super(bindingComponent, root, 3, (com.zalvitro.pi.views.tv.ClearEditText) bindings[1]
                , (com.zalvitro.pi.views.tv.ClearEditText) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[8]
                , (android.view.View) bindings[9]
                , (android.view.View) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ProgressBar) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[15]);

        // The three tagged views and the root have their layout tags cleared once they have been
        // found.
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.togglePasswordButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so the next pass rereads all four
            // view-model members and reinstalls the text watchers.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.zalvitro.pi.ui.account.resetpwd.PasswordResetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zalvitro.pi.ui.account.resetpwd.PasswordResetViewModel ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x8 is in every value mask but not in the watcher mask. A new view model therefore
        // rereads all members and moves the observer registrations without reattaching the
        // watchers.
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers of this binding's own viewModel property are notified before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 2 are the registration slots that executeBindings uses for confirmPassword,
        // maxLength and password; other ids return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPwdConfirm((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelPwdMaxLength((androidx.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPwdConfirm(androidx.databinding.ObservableField<java.lang.String> ViewModelPwdConfirmField, int fieldId) {
        // Only a whole-value change raises 0x1, which matches just the confirm-text mask 0x19 on
        // the next pass.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPwdMaxLength(androidx.databinding.ObservableInt ViewModelPwdMaxLengthField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * For example, password.set("abc") arrives here as BR._all and raises 0x4. executeBindings
     * then sees 0x4, the 0x1c block rereads the field and setText puts "abc" into passwordInput,
     * while the other blocks are skipped.
     */
    private boolean onChangeViewModelPassword(androidx.databinding.ObservableField<java.lang.String> ViewModelPasswordField, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.zalvitro.pi.ui.account.resetpwd.PasswordResetViewModel viewModel = this.viewModel;

        // These defaults stay in place when viewModel or a field is null: null text, max length 0
        // and no click command are passed to the views as they are.
        java.lang.String viewModelPwdConfirmGet = null;
        int viewModelPwdMaxLengthGet = 0;
        androidx.databinding.ObservableInt viewModelPwdMaxLength = null;
        java.lang.String viewModelPasswordGet = null;
        BindingCommand viewModelTogglePasswordCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPasswordGetter = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPwdConfirmGetter = null;

        // 0x1f is the union of all five bits, so no member is read when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                // read viewModel.confirmPassword
                viewModelPwdConfirmGetter = viewModel != null ? viewModel.confirmPassword : null;

                // Registration replaces whatever sat in slot 0 with the current field, or drops it
                // when the field is null. Later set() calls on the new field then reach
                // onFieldChange as id 0.
                updateRegistration(0, viewModelPwdConfirmGetter);


                if (viewModelPwdConfirmGetter != null) {
                    // read viewModel.confirmPassword.get()
                    viewModelPwdConfirmGet = viewModelPwdConfirmGetter.get();
                }
            }
            // The command is not observable, so it is reread only when the view model changes or
            // on a full rebind.
            if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.togglePasswordVisibility
                    viewModelTogglePasswordCommand = viewModel.togglePasswordVisibility;
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.maxLength
                    viewModelPwdMaxLength = viewModel.maxLength;
                }
                // This runs even when viewModel is null, so an old field's observer is removed
                // rather than left attached.
                updateRegistration(1, viewModelPwdMaxLength);


                if (viewModelPwdMaxLength != null) {
                    // read viewModel.maxLength.get()
                    viewModelPwdMaxLengthGet = viewModelPwdMaxLength.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPasswordGetter = viewModel.password;
                }
                updateRegistration(2, viewModelPasswordGetter);


                if (viewModelPasswordGetter != null) {
                    // read viewModel.password.get()
                    viewModelPasswordGet = viewModelPasswordGetter.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // One limit is applied to both inputs, so the password and its confirmation share the
            // same maximum length.
            TextViewBindingAdapter.setMaxLength(this.passwordInput, viewModelPwdMaxLengthGet);
            TextViewBindingAdapter.setMaxLength(this.confirmInput, viewModelPwdMaxLengthGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The before, on and after callbacks are null; only the inverse listener is hooked,
            // and it carries edits back into the view model.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, confirmWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.confirmInput, viewModelPwdConfirmGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The click command uses the same 0x18 mask as its read, so the toggle is rewired
            // whenever the view model changes.
            ViewAdapter.onClickCommand(this.togglePasswordButton, viewModelTogglePasswordCommand, false);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.confirmPassword
        flag 1 (0x2L): viewModel.maxLength
        flag 2 (0x4L): viewModel.password
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
