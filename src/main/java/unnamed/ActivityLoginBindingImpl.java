/*
 * Binds the login screen: a binding pass copies the view model's phone into the phone input and
 * wires three text links to view-model commands, while phoneWatcher carries typed text back into
 * that phone field. A phone-field change report, setViewModel and invalidateAll each set a bit in
 * dirtyFlags and request a rebind. executeBindings then takes and clears the bits under the lock
 * and runs only the blocks whose masks they hit.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.login.LoginViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Concrete binding of layout/activity_login: finds the views by id and tag, hands them to
 * ActivityLoginBinding, keeps the phone input and the view model's phone in step, and binds the
 * register, forgot-password and skip links to the view model's commands.
 * dirtyFlags bits: 0x1 phone, 0x2 view model replaced, 0x4 full invalidation.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The title bar is the only view mapped by id; slots 2 to 11 have no entry here.
        sViewsWithIds.put(R.id.title_bar, 1);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final EditText phoneInput;
    @NonNull
    private final TextView registerText;
    @NonNull
    private final TextView forgotPasswordText;
    @NonNull
    private final TextView skipText;

    // inverse binding: typed text goes back into viewModel.phone
    @NonNull
    private final InverseBindingListener phoneWatcher;

    /**
     * Every bit is set at first; the constructor's invalidateAll overwrites this with 0x4.
     */
    private long dirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: 0 is the root, 1 the title bar, 2 to 7 the base class's views, 8 the phone
        // input, and 9 to 11 the register, forgot-password and skip links.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: viewModel.phone, registered under local id 0 in executeBindings and
        // matched in onFieldChange.
        super(bindingComponent, root, 1
            , (CommonTitleBar) bindings[1]
            , (View) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneInput = (EditText) bindings[8];
        this.phoneInput.setTag(null);
        // Runs after the input's text changes once executeBindings has attached it; it reads
        // this.viewModel at call time, so it follows later setViewModel calls, and does nothing
        // while the model or its phone field is null.
        this.phoneWatcher = () -> {
            LoginViewModel viewModel = this.viewModel;
            if (viewModel != null && viewModel.phone != null) {
                viewModel.phone.set(TextViewBindingAdapter.getTextString(phoneInput));
            }
        };
        this.registerText = (TextView) bindings[9];
        this.registerText.setTag(null);
        this.forgotPasswordText = (TextView) bindings[10];
        this.forgotPasswordText.setTag(null);
        this.skipText = (TextView) bindings[11];
        this.skipText.setTag(null);
        this.environmentTrigger.setTag(null);
        this.btnGetCode.setTag(null);
        this.ivAgreement.setTag(null);
        this.tvAgreement.setTag(null);
        this.btnAccountLogin.setTag(null);
        this.btnWechatLogin.setTag(null);
        setRootTag(root);
        // The 0x4 bit makes the first pass bind the text, the watcher and the click commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: earlier bits are dropped, which loses nothing because 0x4
            // matches all three masks in executeBindings.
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
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers of this binding hear of the change before the pass is scheduled; the 0x2 bit
        // makes that pass reread the phone and the commands.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a whole-value change of the field under local id 0 counts; anything else returns
        // false, so no rebind is requested.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the bits together means a change during this pass sets new bits
            // and leads to another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        String phone = null;
        BindingCommand registerCommand = null;
        BindingCommand forgotCommand = null;
        BindingCommand skipCommand = null;
        // Any bit runs this block. Example: a phone change alone gives 0x1, so the phone is
        // reread, re-registered and reset, while 0x1 & 0x4 and 0x1 & 0x6 are 0, so the watcher and
        // clicks stay as they were even though the commands were read.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> phoneField = viewModel != null ? viewModel.phone : null;
            // Registering again on each pass follows the current model's field; with null, no
            // field stays observed under id 0.
            updateRegistration(0, phoneField);
            if (phoneField != null) {
                phone = phoneField.get();
            }
            if (viewModel != null) {
                registerCommand = viewModel.toRegisterCommand;
                // The forgot-password link is bound to sendCodeCommand.
                forgotCommand = viewModel.sendCodeCommand;
                skipCommand = viewModel.goHomeCommand;
            }
            // phone stays null when the model or its field is null, and is passed on as is.
            TextViewBindingAdapter.setText(phoneInput, phone);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only full invalidation attaches the watcher; it does not depend on the model, so a
            // new model keeps the existing one.
            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, phoneWatcher);
        }
        // Matches 0x2 or 0x4: a new model rebinds all three links, and a null model passes three
        // null commands.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapter.onClickCommand(registerText, registerCommand, false);
            ViewAdapter.onClickCommand(forgotPasswordText, forgotCommand, false);
            ViewAdapter.onClickCommand(skipText, skipCommand, false);
        }
    }
}
