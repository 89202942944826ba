/*
 * Binds the phone modification screen to a PhoneModifyViewModel in both directions. The
 * constructor casts eight mapped slots into the base class fields, clears their tags and creates a
 * watcher that copies typed text into the model's phoneNumber. setViewModel and changes to the
 * observed phoneNumber set dirty bits and request a rebind. executeBindings then re-registers
 * phoneNumber, copies its value into the input and, only on a full invalidation, attaches the
 * watcher.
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
import com.zalvitro.pi.ui.account.modify.phone.PhoneModifyViewModel;
import com.zalvitro.pi.views.tv.ClearEditText;

/**
 * Concrete binding of layout/activity_phone_modify: finds the views by id, tag and include, and
 * hands them to ActivityPhoneModifyBinding.
 */
public class ActivityPhoneModifyBindingImpl extends ActivityPhoneModifyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title bar is found by id, in slot 5. Slots 0 to 4, 6 and 7 are found by tag.
        sViewsWithIds.put(R.id.title_bar, 5);
    }

    // inverse binding: the typed number goes back into viewModel.phoneNumber
    @NonNull
    private final InverseBindingListener phoneWatcher;

    // 0x1 phoneNumber, 0x2 view model replaced, 0x4 full invalidation
    private long dirtyFlags = -1L;

    public ActivityPhoneModifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPhoneModifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: observed field 0 is viewModel.phoneNumber, registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ClearEditText) bindings[1]
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (ProgressBar) bindings[4]
            , (CommonTitleBar) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.divider.setTag(null);
        this.clearIcon.setTag(null);
        this.progressBar.setTag(null);
        this.hintText.setTag(null);
        this.submitText.setTag(null);
        // mViewModel is read each time the text changes, so a model set later still receives
        // input. With no model or no phoneNumber field, the text is dropped.
        this.phoneWatcher = () -> {
            PhoneModifyViewModel viewModel = mViewModel;
            if (viewModel != null && viewModel.phoneNumber != null) {
                viewModel.phoneNumber.set(TextViewBindingAdapter.getTextString(phoneInput));
            }
        };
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
            setViewModel((PhoneModifyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PhoneModifyViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Flag 0x2 alone enters the 0x7 branch, so a new model's phoneNumber is registered and
            // shown on the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set reports BR._all, so a new phone number sets 0x1. Other ids are
        // ignored.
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Example: typing 138 runs phoneWatcher, which sets phoneNumber to 138. The field change
        // sets 0x1, and this branch writes 138 back. TextViewBindingAdapter.setText leaves the
        // view alone when the text already matches, so the round trip ends there.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableField<String> phoneNumber = mViewModel != null ? mViewModel.phoneNumber : null;
            // Registering null stops observing the previous field, and the input then gets null
            // text.
            updateRegistration(0, phoneNumber);
            TextViewBindingAdapter.setText(this.phoneInput, phoneNumber != null ? phoneNumber.get() : null);
        }
        // Attached only on a full invalidation; setViewModel and field changes never reattach it.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneWatcher);
        }
    }
}
