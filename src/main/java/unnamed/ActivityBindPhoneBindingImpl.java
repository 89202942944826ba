/*
 * Binds the bind-phone screen to a BindPhoneViewModel. The constructor gets twenty-two slots from
 * mapBindings, with slot 15 the title bar found by id and the rest found by tag, and reserves
 * three observable slots. Setting the model, or a change in an observed ObservableField, sets a
 * bit in dirtyFlags and requests a rebind. executeBindings then takes and clears the flags under
 * the lock and refreshes only the views whose bits are set. Text typed into the three edits flows
 * back through the inverse listeners attached on a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zalvitro.pi.ui.account.bindphone.BindPhoneViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Concrete binding of layout/activity_bind_phone: finds the views by id, tag and include, and
 * hands them to ActivityBindPhoneBinding. The phone, password (passwordEdit) and confirmation (confirmEdit)
 * inputs follow the view model both ways; the eye image (eyeButton) toggles the password's
 * visibility. dirtyFlags bits: 0x1 password, 0x2 confirmation, 0x4 phone, 0x8 view model replaced,
 * 0x10 full invalidation.
 */
public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 15);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Inverse listener for the password edit; it is attached only when executeBindings runs with
     * the full-invalidation bit 0x10 set.
     */
    private InverseBindingListener passwordEditTextWatcher = new BindPhoneInputListener(this);
    private InverseBindingListener confirmEditTextWatcher = new BindPhoneTextObserver(this);
    /**
     * Copies the phone edit's current text into viewModel.phone; with no model or no phone field,
     * the text is dropped.
     */
    private InverseBindingListener phoneEditTextWatcher = () -> {
        if (viewModel != null && viewModel.phone != null) {
            viewModel.phone.set(TextViewBindingAdapter.getTextString(phoneEdit));
        }
    };

    /**
     * -1 sets every bit, so the binding is pending from construction; the constructor's
     * invalidateAll then sets it to 0x10.
     */
    private long dirtyFlags = -1L;

    public ActivityBindPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots: 0 for the password, 1 for the confirmation and 2
        // for the phone, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 3
            , (ClearEditText) bindings[1]
            , (ClearEditText) bindings[2]
            , (ClearEditText) bindings[3]
            , (ImageView) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ProgressBar) bindings[12]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[14]
            , (CommonTitleBar) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the binding tags that mapBindings matched on; the title bar, found by id, is not
        // in this list.
        this.phoneEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.confirmEdit.setTag(null);
        this.eyeButton.setTag(null);
        this.topDivider.setTag(null);
        this.passwordDivider.setTag(null);
        this.phoneDivider.setTag(null);
        this.confirmDivider.setTag(null);
        this.clearPhoneButton.setTag(null);
        this.clearCodeButton.setTag(null);
        this.togglePasswordButton.setTag(null);
        this.loadingBar.setTag(null);
        this.phoneLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.getCodeButton.setTag(null);
        this.tipText.setTag(null);
        this.commitButton.setTag(null);
        this.titleText.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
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
            setViewModel((BindPhoneViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BindPhoneViewModel viewModel) {
        // The model is stored before the flag is set, so a rebind that reads this.viewModel sees
        // the new one.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed text field of the view model owns one dirty bit, in registration order.
        if (localFieldId >= 0 && localFieldId < 3 && fieldId == BR._all) {
            // Example: a change to the phone field arrives with localFieldId 2 and sets bit 1<<2 =
            // 0x4, so the next executeBindings rewrites only phoneEdit. Any other slot id, or a
            // notification for a single property instead of BR._all, is ignored.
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
            // Reading and clearing under the lock means a change that arrives during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindPhoneViewModel viewModel = this.viewModel;
        // 0x19 combines the password bit (0x1), model replaced (0x8) and full invalidation (0x10),
        // so a new model rebinds all three text fields.
        if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<String> password = viewModel != null ? viewModel.password : null;
            // Points slot 0 at the model's current password field and drops the old registration;
            // with a null model the slot is cleared.
            updateRegistration(0, password);
            // TextViewBindingAdapter.setText leaves the edit alone when the text already matches,
            // so the write-back from the inverse listener does not loop.
            TextViewBindingAdapter.setText(this.passwordEdit, password != null ? password.get() : null);
        }
        // 0x1a = 0x2 | 0x8 | 0x10, the mask for the confirmation field.
        if ((dirtyFlags & 0x1aL) != 0) {
            ObservableField<String> confirmPassword = viewModel != null ? viewModel.confirmPassword : null;
            updateRegistration(1, confirmPassword);
            TextViewBindingAdapter.setText(this.confirmEdit, confirmPassword != null ? confirmPassword.get() : null);
        }
        // 0x1c = 0x4 | 0x8 | 0x10, the mask for the phone field.
        if ((dirtyFlags & 0x1cL) != 0) {
            ObservableField<String> phone = viewModel != null ? viewModel.phone : null;
            updateRegistration(2, phone);
            TextViewBindingAdapter.setText(this.phoneEdit, phone != null ? phone.get() : null);
        }
        // The eye button's click command depends only on the model, so it is rebound on 0x8 or
        // 0x10 and never for a text change.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewAdapter.onClickCommand(this.eyeButton, viewModel != null ? viewModel.togglePasswordCommand : null, false);
        }
        // The watchers do not depend on the model, so they are attached only on a full
        // invalidation; the phone listener reads this.viewModel each time it fires.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordEditTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmEdit, null, null, null, confirmEditTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneEditTextWatcher);
        }
    }
}
