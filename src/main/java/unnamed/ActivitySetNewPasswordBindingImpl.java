/*
 * Binds the set-new-password screen to a SetNewPasswordViewModel. executeBindings pushes the two
 * password fields into the inputs and wires the eye button's click command. On full invalidation
 * only, it also attaches watchers that copy typed text back into the model. setVariable and
 * onFieldChange record changes as bits in dirtyFlags under the instance lock. executeBindings
 * snapshots and clears those bits, then updates only the views whose mask matches. Observable slot
 * 0 tracks the password field and slot 1 the confirmation field.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.resetpwd.PasswordResetViewModel;
import com.zalvitro.pi.ui.account.setnewpwd.SetNewPasswordViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Concrete binding of layout/activity_set_new_password, the set-new-password screen: the same views as the
 * reset screen's layout, bound to a SetNewPasswordViewModel (the two passwords both ways, the eye toggles
 * their visibility). dirtyFlags bits: 0x1 password, 0x2 confirmation, 0x4 view model replaced, 0x8 full
 * invalidation.
 */
public class ActivitySetNewPasswordBindingImpl extends ActivitySetNewPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 15 are found by id. Slots 1 to 3 come from binding tags, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.tvMiddleNumTitle, 6);
        sViewsWithIds.put(R.id.tvMobile, 7);
        sViewsWithIds.put(R.id.viewTopLine, 8);
        sViewsWithIds.put(R.id.viewLeftLine, 9);
        sViewsWithIds.put(R.id.viewRightLine, 10);
        sViewsWithIds.put(R.id.icRequirement, 11);
        sViewsWithIds.put(R.id.requirement, 12);
        sViewsWithIds.put(R.id.tvRequirementErrorTip, 13);
        sViewsWithIds.put(R.id.progressBar, 14);
        sViewsWithIds.put(R.id.tv_commit, 15);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private SetNewPasswordViewModel setNewPasswordViewModel;

    // inverse bindings: typed text goes back into the view model
    private final InverseBindingListener passwordWatcher = () -> {
        // With no model, the typed text stays only in the view and nothing is thrown.
        if (setNewPasswordViewModel != null) {
            setNewPasswordViewModel.password.set(TextViewBindingAdapter.getTextString(passwordInput));
        }
    };
    private final InverseBindingListener confirmWatcher = () -> {
        if (setNewPasswordViewModel != null) {
            setNewPasswordViewModel.passwordConfirm.set(TextViewBindingAdapter.getTextString(confirmInput));
        }
    };

    /**
     * The constructor's invalidateAll overwrites this all-ones start value with 0x8.
     */
    private long dirtyFlags = -1L;

    public ActivitySetNewPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivitySetNewPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives the two observable slots used by updateRegistration.
        super(bindingComponent, root, 2
            , (ClearEditText) bindings[1]
            , (ClearEditText) bindings[2]
            , (ImageView) bindings[3]
            , (View) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (ProgressBar) bindings[14]
            , (ConstraintLayout) bindings[5]
            , (CommonTitleBar) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            );
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.togglePasswordButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough because every mask in executeBindings includes it, so all four
            // update steps run.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts null or a SetNewPasswordViewModel. Any other type, including a
        // PasswordResetViewModel, returns false without storing anything.
        if (BR.viewModel == variableId && (variable == null || variable instanceof SetNewPasswordViewModel)) {
            setNewPasswordViewModel = (SetNewPasswordViewModel) variable;
            synchronized(this) {
                // Bit 0x4 reruns the text, registration and click steps but not the watcher step.
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(BR.viewModel);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable PasswordResetViewModel viewModel) {
        // Writes only the inherited field that getViewModel returns. It sets no dirty bit, and
        // executeBindings does not read this field.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids map straight to bits. For example, a change in slot 1 gives 1L << 1 = 0x2, so
        // the next pass resets only the confirmation text.
        if (localFieldId >= 0 && localFieldId < 2 && fieldId == BR._all) {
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
            // Reading and clearing under the lock keeps flags raised during the pass for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SetNewPasswordViewModel viewModel = this.setNewPasswordViewModel;
        // 0xd = 0x1 | 0x4 | 0x8: the password text reloads when its field changed, the model was
        // replaced, or everything was invalidated.
        if ((dirtyFlags & 0xdL) != 0) {
            ObservableField<String> password = viewModel != null ? viewModel.password : null;
            // Moves slot 0 to the new field, or unregisters it when null, so changes from a
            // replaced model stop arriving.
            updateRegistration(0, password);
            TextViewBindingAdapter.setText(this.passwordInput, password != null ? password.get() : null);
        }
        // 0xe = 0x2 | 0x4 | 0x8: the same rule applied to the confirmation field.
        if ((dirtyFlags & 0xeL) != 0) {
            ObservableField<String> confirm = viewModel != null ? viewModel.passwordConfirm : null;
            updateRegistration(1, confirm);
            TextViewBindingAdapter.setText(this.confirmInput, confirm != null ? confirm.get() : null);
        }
        // 0xc: the click command depends only on which model is bound, not on the text fields.
        if ((dirtyFlags & 0xcL) != 0) {
            ViewAdapter.onClickCommand(this.togglePasswordButton, viewModel != null ? viewModel.toggleVisibilityCommand : null, false);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Watchers read setNewPasswordViewModel each time they fire, so a model replaced later
            // needs no new watcher.
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmInput, null, null, null, confirmWatcher);
        }
    }
}
