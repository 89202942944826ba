/*
 * Keeps the new-password screen's two ClearEditText fields and its visibility toggle in step with
 * a ModifyPswViewModel through Android data binding. The view model's newPsw, confirmPsw and
 * maxLength observables are registered in slots 0 to 2. A change in one of them sets its own bit
 * in mDirtyFlags, and the next executeBindings pass then updates only the views whose masks
 * include that bit. setViewModel sets bit 0x8 and invalidateAll sets bit 0x10, and either bit
 * reaches every view. Only the 0x10 pass, which the constructor triggers, attaches the two
 * inverse-binding listeners to the text fields.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.account.modify.password.ModifyPswViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityModifySetNewPswBindingImpl extends ActivityModifySetNewPswBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ID of each view that has no binding tag to its slot in the bindings array.
     * Slots 1 to 3 are filled from tagged views, and slot 0 holds the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Both listeners are built around this binding rather than a view model. They are attached in
     * executeBindings only when bit 0x10 is set.
     */
    private InverseBindingListener pwdConfirmWatcher = new ModifyPswTextWatcher(this);
    private InverseBindingListener pwdNewWatcher = new NewPswWatcher(this);

    // 0x1 pwdNew, 0x2 pwdConfirm, 0x4 pwdMaxLength, 0x8 viewModel, 0x10 all bindings
    private long mDirtyFlags = -1L;

    /**
     * Slot 0 of the bindings array. It is kept here so the constructor can clear its tag.
     */
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zalvitro.pi.consumercar.R.id.title_bar_modify_psw, 4);
        sViewsWithIds.put(com.zalvitro.pi.consumercar.R.id.layout_psw_new, 5);
        sViewsWithIds.put(com.zalvitro.pi.consumercar.R.id.tv_modify_hint, 6);
        sViewsWithIds.put(com.zalvitro.pi.consumercar.R.id.iv_psw_new_clear, 7);
        sViewsWithIds.put(com.zalvitro.pi.consumercar.R.id.iv_psw_confirm_clear, 8);
        sViewsWithIds.put(com.zalvitro.pi.consumercar.R.id.view_line, 9);
        sViewsWithIds.put(com.zalvitro.pi.consumercar.R.id.pb_psw, 10);
    }

    public ActivityModifySetNewPswBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 11 slots: the root at 0, the tagged views at 1 to 3, and the seven ID-mapped
        // views at 4 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Reached through onFieldChange for slot 1. A fieldId of 0 is the whole-value notice that
     * ObservableField.set sends. Only that notice marks bit 0x2 and returns true so that a rebind
     * follows; any other id is ignored.
     */
    private boolean onChangeViewModelPwdConfirm(ObservableField<String> ViewModelPwdConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 2. Bit 0x4 makes the next pass apply the max length to both password fields
     * again.
     */
    private boolean onChangeViewModelPwdMaxLength(ObservableInt ViewModelPwdMaxLength, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Handles slot 0. Bit 0x1 matches only mask 0x19, so the next pass rewrites only etPwdNew's
     * text.
     */
    private boolean onChangeViewModelPwdNew(ObservableField<String> ViewModelPwdNew, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers must match the ids given to updateRegistration in executeBindings: 0
        // is newPsw, 1 is confirmPsw, 2 is maxLength. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPwdNew((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelPwdConfirm((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelPwdMaxLength((ObservableInt) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. A change that arrives while the views
        // are being set marks a new bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPwdNewGet = null;
        BindingCommand viewModelToggleVisibility = null;
        java.lang.String viewModelPwdConfirmGet = null;
        int viewModelPwdMaxLengthGet = 0;
        ObservableField<String> viewModelPwdNew = null;
        ObservableField<String> viewModelPwdConfirm = null;
        ObservableInt viewModelPwdMaxLength = null;

        // With a null view model every value keeps its default (null text, max length 0), and null
        // is registered in each slot.
        ModifyPswViewModel viewModel = this.viewModel;

        // 0x1f covers every bit. Each inner mask is one field bit plus 0x8 (view model replaced)
        // and 0x10 (full refresh). For example, after invalidateAll dirtyFlags is 0x10, so every
        // inner block runs.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.pwdNew
                        viewModelPwdNew = viewModel.newPsw;
                    }
                    // Registering the current field, or null, replaces whatever slot 0 watched
                    // before. A field of a replaced view model therefore no longer marks this
                    // binding dirty.
                    updateRegistration(0, viewModelPwdNew);

                    if (viewModelPwdNew != null) {
                        viewModelPwdNewGet = viewModelPwdNew.get();
                    }
            }
            // The toggle command is a plain field with no observable bit. It is read again only
            // when the view model is replaced or on a full refresh.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.toggleVisibility
                        viewModelToggleVisibility = viewModel.toggleVisibility;
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.pwdConfirm
                        viewModelPwdConfirm = viewModel.confirmPsw;
                    }
                    updateRegistration(1, viewModelPwdConfirm);

                    if (viewModelPwdConfirm != null) {
                        viewModelPwdConfirmGet = viewModelPwdConfirm.get();
                    }
            }
            // Example: maxLength changes to 16, so dirtyFlags is 0x4. Only the 0x1c masks match
            // it, and both password fields receive 16.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.pwdMaxLength
                        viewModelPwdMaxLength = viewModel.maxLength;
                    }
                    updateRegistration(2, viewModelPwdMaxLength);

                    if (viewModelPwdMaxLength != null) {
                        viewModelPwdMaxLengthGet = viewModelPwdMaxLength.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // One shared length limits both password inputs.
            TextViewBindingAdapter.setMaxLength(this.etPwdConfirm, viewModelPwdMaxLengthGet);
            TextViewBindingAdapter.setMaxLength(this.etPwdNew, viewModelPwdMaxLengthGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.etPwdConfirm, viewModelPwdConfirmGet);
        }
        // Runs only on a full refresh. The listeners hold this binding, so replacing the view
        // model does not require attaching them again.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etPwdConfirm, null, null, null, pwdConfirmWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPwdNew, null, null, null, pwdNewWatcher);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // A null command is passed when there is no view model.
            ViewAdapter.onClickCommand(this.ivToggleVisibility, viewModelToggleVisibility, false);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.etPwdNew, viewModelPwdNewGet);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit set by a field change, setViewModel or invalidateAll has not
        // yet been consumed by executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because every mask in executeBindings contains 0x10.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((ModifyPswViewModel) variable);
        }
        else {
            // Any id other than 2 is reported as not belonging to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ModifyPswViewModel ViewModel) {
        // The view model is stored before bit 0x8 is set, so the pass scheduled by requestRebind
        // reads the new one.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    private ActivityModifySetNewPswBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots (0 to 2) that onFieldChange handles. Each view is
        // cast from the slot that mapBindings assigned to it.
        super(bindingComponent, root, 3
            , (ClearEditText) bindings[3]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ProgressBar) bindings[10]
            , (ClearEditText) bindings[1]
            , (CommonTitleBar) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            );
        // Removes the binding tags from the tagged views now that mapBindings has found them.
        this.etPwdConfirm.setTag(null);
        this.ivToggleVisibility.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.etPwdNew.setTag(null);
        setRootTag(root);
            // Sets the full-refresh bit so the first pass binds every value and attaches the
            // listeners.
            invalidateAll();
    }

}
