/*
 * Binds the password screen: it pushes the view model's maxLength and oldPsw into the password
 * input, and wires the visibility icon and hint view to its toggleVisibility and forgotPsw
 * commands. The two observables report through onFieldChange, which sets dirty bits.
 * executeBindings reads and clears those bits under the lock, then updates only the views they
 * cover. pwdWatcher is attached to the input only on a full pass, so it is wired once and not on
 * every change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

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

public class ActivityModifyPswBindingImpl extends ActivityModifyPswBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created in the constructor before invalidateAll, so the first pass already has a listener to
     * attach.
     */
    private InverseBindingListener pwdWatcher;
    // Dirty bits: 1 = maxLength, 2 = oldPsw, 4 = view model, 8 = initial binding
    private long dirtyFlags;
    private final LinearLayout rootLayout2;

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        // Local id 0 is the maxLength registration and 1 is oldPsw, matching the
        // updateRegistration slots in executeBindings; any other id is ignored.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            return onChangeViewModelPwdOld((ObservableField) obj, i2);
        }
        return onChangeViewModelPwdMaxLength((ObservableInt) obj, i2);
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These ids fill slots 4 to 9; slots 1 to 3 are the bound views, whose tags the
        // constructor clears.
        sparseIntArray.put(2131297677, 4);
        sViewsWithIds.put(2131296506, 5);
        sViewsWithIds.put(2131298059, 6);
        sViewsWithIds.put(2131297008, 7);
        sViewsWithIds.put(2131297809, 8);
        sViewsWithIds.put(2131297186, 9);
    }

    public ActivityModifyPswBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 10 slots: the root in 0 plus the nine views the parent stores.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private ActivityModifyPswBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The slots are not in parameter order: objArr[5] becomes clSave and objArr[2] becomes
        // passwordInput. The 2 is the number of observed fields.
        super(bindingComponent, view, 2, (LinearLayout) objArr[5], (ClearEditText) objArr[2], (ImageView) objArr[1], (ImageView) objArr[7], (ProgressBar) objArr[9], (CommonTitleBar) objArr[4], (TextView) objArr[8], (TextView) objArr[3], (TextView) objArr[6]);
        this.pwdWatcher = new ModifyPswTextListener(this);
        // All bits set until invalidateAll below replaces them with 8.
        this.dirtyFlags = -1;
        this.passwordInput.setTag(null);
        this.visibilityIcon.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout2 = linearLayout;
        linearLayout.setTag(null);
        this.hintView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask in executeBindings (13, 14, 12 and 8) includes 8, so this one bit makes
            // every section run.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    private boolean onChangeViewModelPwdMaxLength(ObservableInt observableInt, int i) {
        // Only fieldId 0, a change of the whole observable, marks maxLength dirty; other ids
        // return false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelPwdOld(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // 2 is the viewModel id, the same one passed to notifyPropertyChanged in setViewModel.
        if (2 != i) {
            return false;
        }
        setViewModel((ModifyPswViewModel) obj);
        return true;
    }

    @Override
    public void setViewModel(ModifyPswViewModel modifyPswViewModel) {
        this.mViewModel = modifyPswViewModel;
        synchronized (this) {
            // Bit 4 makes the next pass re-read both observables and both commands from the new
            // model.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        BindingCommand bindingCommand;
        String str;
        BindingCommand bindingCommand2;
        int i;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ModifyPswViewModel modifyPswViewModel = this.mViewModel;
        // 15 is the union of all four bits; with none set every value keeps its default and no
        // view is touched.
        long j2 = j & 15;
        if (j2 != 0) {
            // 12 is 4 or 8, so the commands are re-read only on a model swap or a full pass.
            if ((j & 12) != 0 && modifyPswViewModel != null) {
                bindingCommand2 = modifyPswViewModel.toggleVisibility;
                bindingCommand = modifyPswViewModel.forgotPsw;
            } else {
                bindingCommand2 = null;
                bindingCommand = null;
            }
            // 13 is maxLength 1, model 4 and full pass 8.
            if ((j & 13) != 0) {
                ObservableInt observableInt = modifyPswViewModel != null ? modifyPswViewModel.maxLength : null;
                // Registration runs even with null, which drops the listener on the previous
                // model's field.
                updateRegistration(0, observableInt);
                if (observableInt != null) {
                    i = observableInt.get();
                } else {
                    // With no model or field the limit passed to the input is 0.
                    i = 0;
                }
            } else {
                i = 0;
            }
            // 14 is oldPsw 2, model 4 and full pass 8.
            if ((j & 14) != 0) {
                ObservableField<String> observableField = modifyPswViewModel != null ? modifyPswViewModel.oldPsw : null;
                updateRegistration(1, observableField);
                if (observableField != null) {
                    str = observableField.get();
                } else {
                    str = null;
                }
            } else {
                str = null;
            }
        } else {
            str = null;
            bindingCommand2 = null;
            bindingCommand = null;
            i = 0;
        }
        if ((j & 13) != 0) {
            TextViewBindingAdapter.setMaxLength(this.passwordInput, i);
        }
        if ((j & 14) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, str);
        }
        // Only the full-pass bit attaches the watcher; a model swap alone does not re-attach it.
        if ((j & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.pwdWatcher);
        }
        // Both handlers are set together; with a null model both receive null commands.
        if ((j & 12) != 0) {
            ViewAdapter.onClickCommand(this.visibilityIcon, bindingCommand2, false);
            ViewAdapter.onClickCommand(this.hintView, bindingCommand, false);
        }
    }
}
