/*
 * Concrete binding that locates its layout's views, then pushes a SecureSettingViewModel into
 * them: the phone text and five click commands. A long bit set records what is stale.
 * setViewModel, a change from the observed phone field and invalidateAll each set a bit and
 * request a rebind. executeBindings later snapshots and clears the bits and updates only the views
 * those bits cover. Click commands are rebound only when the whole model changes, while the phone
 * text also follows edits to viewModel.phone.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.setting.SecureSettingViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

@SuppressWarnings("unchecked")
public class ActivitySecureSettingBindingImpl extends ActivitySecureSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Maps each view id to its slot in the bindings array that mapBindings fills; slots 7 to
        // 15 are found this way, while slots 0 to 6 come from view tags, which is why the
        // constructor clears those tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131297677, 7);
        viewsWithIds.put(2131296379, 8);
        viewsWithIds.put(2131296380, 9);
        viewsWithIds.put(2131296381, 10);
        viewsWithIds.put(2131296731, 11);
        viewsWithIds.put(2131296382, 12);
        viewsWithIds.put(2131296383, 13);
        viewsWithIds.put(2131297401, 14);
        viewsWithIds.put(2131297734, 15);
    }

    private final ConstraintLayout rootLayout;

    /* flag mapping
        flag 0 (0x1L): viewModel.phone
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    private long dirtyFlags = -1L;

    public ActivitySecureSettingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index 0 to 15 used below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewsWithIds));
    }

    private ActivitySecureSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: viewModel.phone is the single observable, tracked as local
        // field 0.
        super(bindingComponent, root,1
                , (ConstraintLayout) bindings[8]
                , (View) bindings[9]
                , (View) bindings[10]
                , (View) bindings[12]
                , (View) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[5]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[6]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[3]
                , (CommonTitleBar) bindings[7]
                , (TextView) bindings[15]
        );
        this.blackListButton.setTag(null);
        this.logoutButton.setTag(null);
        this.modifyPasswordButton.setTag(null);
        this.phoneText.setTag(null);
        // Slot 0 is the layout root, which is not among the views passed to the superclass, so it
        // is kept here.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sendSmsButton.setTag(null);
        this.statusButton.setTag(null);
        setRootTag(root);
        // The flags start as -1 (all bits set); this replaces them with 0x4, so the first pass
        // fills every view even before a model is set, with null text and null commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x7 and 0x6 masks in executeBindings, so a full
                // invalidation refreshes the text and all five commands.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending until executeBindings
            // clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2, the same id setViewModel announces through notifyPropertyChanged, is handled;
        // any other id returns false.
        if (2 == variableId) {
            setViewModel((SecureSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SecureSettingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 passes both masks, so a new model re-reads all commands and re-registers that
            // model's phone field.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one ever registered (see updateRegistration in
        // executeBindings); any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        // Only fieldId 0 marks the text stale; other ids leave the flags untouched and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 passes the 0x7 mask but not 0x6 (0x1 & 0x6 = 0), so an edit to
                    // viewModel.phone rewrites only phoneText and leaves the click commands alone.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelPhoneGet = null;
        BindingCommand viewModelBlackListCommand = null;
        BindingCommand viewModelLogoutCommand = null;
        BindingCommand viewModelModifyPasswordCommand = null;
        BindingCommand viewModelSendSmsCommand = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        BindingCommand viewModelStatusCommand = null;
        com.zalvitro.pi.ui.account.setting.SecureSettingViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
            // Registration is redone on every text-relevant pass, so after a model swap the
            // binding watches the new model's phone field rather than the old one.
            updateRegistration(0, viewModelPhone);


            // With no model or no phone field, viewModelPhoneGet stays null and phoneText is given
            // null.
            if (viewModelPhone != null) {
                // read viewModel.phone.get()
                viewModelPhoneGet = viewModelPhone.get();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model all five commands stay null and are still applied below.
                if (viewModel != null) {
                    // read viewModel.blackListCommand
                    viewModelBlackListCommand = viewModel.blackListCommand;
                    // read viewModel.logoutCommand
                    viewModelLogoutCommand = viewModel.logoutCommand;
                    // read viewModel.modifyPasswordCommand
                    viewModelModifyPasswordCommand = viewModel.modifyPasswordCommand;
                    // read viewModel.sendSmsCommand
                    viewModelSendSmsCommand = viewModel.sendSmsCommand;
                    // read viewModel.statusCommand
                    viewModelStatusCommand = viewModel.statusCommand;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            ViewAdapter.onClickCommand(this.blackListButton, viewModelBlackListCommand, false);
            ViewAdapter.onClickCommand(this.logoutButton, viewModelLogoutCommand, false);
            ViewAdapter.onClickCommand(this.modifyPasswordButton, viewModelModifyPasswordCommand, false);
            ViewAdapter.onClickCommand(this.sendSmsButton, viewModelSendSmsCommand, false);
            ViewAdapter.onClickCommand(this.statusButton, viewModelStatusCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.phoneText, viewModelPhoneGet);
        }
    }
}
