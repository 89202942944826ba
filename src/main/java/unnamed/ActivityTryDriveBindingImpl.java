/*
 * Binds a form with name, phone, code, car type and address views to a TryDriveViewModel in both
 * directions. Five ObservableField<String> values (userName, carTypeName, bookingLocation,
 * phoneNumber, smsCode) are registered under local slots 0 to 4. A change to one of them only sets
 * its bit in mDirtyFlags through onFieldChange; executeBindings later reads and clears the bits
 * and writes just the matching views. The three EditText inputs also get inverse-binding
 * listeners, built around this binding, which the text adapter calls when their text changes.
 * Replacing the view model sets one bit that makes every field be re-read and re-attaches
 * addressLayout's click command.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvitro.pi.ui.trydrive.TryDriveViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityTryDriveBindingImpl extends ActivityTryDriveBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of views without binding expressions to bindings slots 7 to 15; slots 0
     * to 6 hold the tagged views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297677, 7);
        sViewsWithIds.put(2131296715, 8);
        sViewsWithIds.put(2131297107, 9);
        sViewsWithIds.put(2131297412, 10);
        sViewsWithIds.put(2131298235, 11);
        sViewsWithIds.put(2131297415, 12);
        sViewsWithIds.put(2131297789, 13);
        sViewsWithIds.put(2131298077, 14);
        sViewsWithIds.put(2131298117, 15);
    }

    // views
    private final LinearLayout rootLayout;
    /**
     * These bound views are not exposed by the base class and are taken from slots 1 to 3;
     * rootLayout is slot 0.
     */
    private final TextView carTypeNameText;
    private final RelativeLayout addressLayout;
    private final TextView addressText;
    // Inverse Binding Event Handlers
    private InverseBindingListener codeTextWatcher = new CodeTextWatcher(this);
    /**
     * Each of these three listeners is constructed with this binding and handed to
     * TextViewBindingAdapter.setTextWatcher as its attribute-changed callback, so it runs when the
     * text of its input changes. phoneTextWatcher is an instance of TryDriveTextWatcher.
     */
    private InverseBindingListener phoneTextWatcher = new TryDriveTextWatcher(this);
    private InverseBindingListener nameTextWatcher = new NameTextWatcher(this);
    // dirty flag: bits 0x1-0x10 track the observable fields, 0x20 the view model, 0x40 a full rebind
    private long mDirtyFlags = -1L;

    public ActivityTryDriveBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: tagged views 0 to 6 and id views 7 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityTryDriveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the ids 0 to 4 passed to
        // updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 5
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[4]
                , (com.zalvitro.pi.views.FloatOnKeyboardLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[12]
                , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[7]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.view.View) bindings[11]
        );
        this.codeInput.setTag(null);
        this.phoneInput.setTag(null);
        this.nameInput.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.carTypeNameText = (android.widget.TextView) bindings[1];
        this.carTypeNameText.setTag(null);
        this.addressLayout = (android.widget.RelativeLayout) bindings[2];
        this.addressLayout.setTag(null);
        this.addressText = (android.widget.TextView) bindings[3];
        this.addressText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass also attaches the three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone is enough because every mask in executeBindings includes it. It is also
            // the only bit that attaches the text watchers.
            mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2, the id that setViewModel reports through notifyPropertyChanged, is accepted;
        // other ids return false.
        if (2 == variableId) {
            setViewModel((com.zalvitro.pi.ui.trydrive.TryDriveViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(com.zalvitro.pi.ui.trydrive.TryDriveViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // On the next pass, bit 0x20 re-reads all five fields and the address command. It does
            // not reattach the text watchers, which stay on the inputs from the full rebind.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow executeBindings: 0 userName, 1 carTypeName, 2 bookingLocation, 3
        // phoneNumber, 4 smsCode. Returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeViewModelMCarTypeName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeViewModelMAddress((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3:
                return onChangeViewModelMPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelMCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelMName(ObservableField<String> viewModelMName, int fieldId) {
        // Only field id 0, which ObservableField uses for a new value, marks the field dirty. The
        // handlers below do the same with bits 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMCarTypeName(ObservableField<String> viewModelMCarTypeName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMAddress(ObservableField<String> viewModelMAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMPhone(ObservableField<String> viewModelMPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelMCode(ObservableField<String> viewModelMCode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under the lock, so a change during this pass sets a bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelPhoneGet = null;
        com.zalvitro.pi.ui.trydrive.TryDriveViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelPhone = null;
        BindingCommand viewModelAddressSelector = null;
        java.lang.String viewModelCarTypeNameGet = null;
        java.lang.String viewModelAddressGet = null;
        java.lang.String viewModelCodeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCarTypeName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCode = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAddress = null;

        // 0x7f covers all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x60L) != 0) {
                if (viewModel != null) {
                    viewModelAddressSelector = viewModel.addressSelector;
                }
            }
            // Each block pairs its field bit with 0x60. Example: if only phoneNumber changes,
            // dirtyFlags is 0x8, so only the 0x68 block reads a value and only phoneInput's
            // setText runs.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.userName;
                }
                // Re-registering under slot 0 follows the current view model's field. With no view
                // model, null is passed and the previous listener is dropped.
                updateRegistration(0, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    viewModelCarTypeName = viewModel.carTypeName;
                }
                updateRegistration(1, viewModelCarTypeName);
                if (viewModelCarTypeName != null) {
                    viewModelCarTypeNameGet = viewModelCarTypeName.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    viewModelAddress = viewModel.bookingLocation;
                }
                updateRegistration(2, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelAddressGet = viewModelAddress.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    viewModelPhone = viewModel.phoneNumber;
                }
                updateRegistration(3, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneGet = viewModelPhone.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    viewModelCode = viewModel.smsCode;
                }
                updateRegistration(4, viewModelCode);
                if (viewModelCode != null) {
                    viewModelCodeGet = viewModelCode.get();
                }
            }
        }
        // View writes use the same masks as the reads, so views whose bits are clear keep their
        // text.
        if ((dirtyFlags & 0x70L) != 0) {
            TextViewBindingAdapter.setText(this.codeInput, viewModelCodeGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Watchers are attached only on a full rebind (0x40). The three null arguments leave
            // the before, on and after text callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.codeInput, null, null, null, codeTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneTextWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameTextWatcher);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, viewModelNameGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.carTypeNameText, viewModelCarTypeNameGet);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The address row's click command is a plain field, not an observable, so it is
            // re-attached only when the view model or the whole binding changes.
            ViewAdapter.onClickCommand(this.addressLayout, viewModelAddressSelector, false);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, viewModelAddressGet);
        }
    }
}
