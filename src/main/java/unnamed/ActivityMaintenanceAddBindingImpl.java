/*
 * Binds a maintenance form to eight ObservableField<String> values of a view model: user name and
 * phone number go into two EditTexts, and the other six into TextViews. Each field owns one bit in
 * mDirtyFlags (0x1 to 0x80), the view model owns 0x100 and a full invalidation owns 0x200.
 * setViewModel, field change callbacks and invalidateAll set bits and request a rebind.
 * executeBindings then snapshots and clears the bits, re-reads and re-registers only the fields
 * whose bit is set, and pushes their values to the views. Text watchers on the two edits are
 * attached only on a full invalidation.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityMaintenanceAddBindingImpl extends ActivityMaintenanceAddBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Null: no included layouts.
    sIncludes = null;
    // Ids fill slots 9 to 17; slots 0 to 8 hold the root and the expression-bound views, which
    // mapBindings locates by tag rather than by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297677, 9);
    sViewsWithIds.put(2131297408, 10);
    sViewsWithIds.put(2131296922, 11);
    sViewsWithIds.put(2131297484, 12);
    sViewsWithIds.put(2131297725, 13);
    sViewsWithIds.put(2131296923, 14);
    sViewsWithIds.put(2131297487, 15);
    sViewsWithIds.put(2131296924, 16);
    sViewsWithIds.put(2131298117, 17);
  }

  // views
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Holds bindings[3] despite its name and shows plateNo; each mboundView field is tied to its
   * slot only by the constructor.
   */
  private final android.widget.TextView mboundView1;
  /**
   * Holds bindings[4]; shows vin.
   */
  private final android.widget.TextView mboundView3;
  /**
   * Holds bindings[5]; shows purchaseTime.
   */
  private final android.widget.TextView mboundView5;
  /**
   * Holds bindings[6]; shows mileage.
   */
  private final android.widget.TextView mboundView7;
  /**
   * Holds bindings[7]; shows storeName.
   */
  private final android.widget.TextView mboundView8;
  /**
   * Holds bindings[8]; shows bookingDate.
   */
  private final android.widget.TextView mboundView4;
  // listeners
  private InverseBindingListener nameWatcher = new NameTextListener(this);
  /**
   * Installed on phoneEdit in the same pass as nameWatcher.
   */
  private InverseBindingListener phoneWatcher = new MaintenanceTextListener(this);

  public ActivityMaintenanceAddBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 18 slots: the root and eight bound views in 0 to 8, and nine id-mapped views in 9 to 17.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  /**
   * Sets bit 0x100, which every field mask 0x3xx in executeBindings includes, so the next pass
   * re-reads all eight fields from the new model.
   */
  @Override
  public void setViewModel(com.zalvitro.pi.ui.maintenance.addorlook.AddOrLookMaintenanceViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    // Tells observers of this binding that property 2 changed before the rebind is scheduled.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  private ActivityMaintenanceAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Eight local field slots, one for each ObservableField registered in executeBindings (slots 0
    // to 7).
    super(bindingComponent, root, 8
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.RelativeLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.RelativeLayout) bindings[15]
        , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[9]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[17]
        );
    // The bound views' tags are cleared once they have been located.
    this.nameEdit.setTag(null);
    this.phoneEdit.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[3];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[4];
    this.mboundView3.setTag(null);
    this.mboundView5 = (android.widget.TextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[6];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.TextView) bindings[7];
    this.mboundView8.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[8];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Sets 0x200, so the first pass attaches the watchers and reads every field.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits; 0x200 is part of every field mask and alone gates the
        // watcher install.
        mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True whenever any field, the model or a full invalidation is still waiting to be bound.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 2 is routed to setViewModel; passing any other object type there throws
    // ClassCastException.
    if (2 == variableId) {
        setViewModel((com.zalvitro.pi.ui.maintenance.addorlook.AddOrLookMaintenanceViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration, and each slot maps to one dirty bit,
    // e.g. slot 3 (userName) to 0x8. Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangePhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangePlateNo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeStoreName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeUserName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 4 :
        return onChangePurchaseTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeBookingDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeMileage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeVin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangePhoneNumber(androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber, int fieldId) {
    // Field id 0 is the whole-object notification an ObservableField sends when set; other ids are
    // ignored. Returning true makes the base class request a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePlateNo(androidx.databinding.ObservableField<java.lang.String> viewModelPlateNo, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStoreName(androidx.databinding.ObservableField<java.lang.String> viewModelStoreName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeUserName(androidx.databinding.ObservableField<java.lang.String> viewModelUserName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePurchaseTime(androidx.databinding.ObservableField<java.lang.String> viewModelPurchaseTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBookingDate(androidx.databinding.ObservableField<java.lang.String> viewModelBookingDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMileage(androidx.databinding.ObservableField<java.lang.String> viewModelMileage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVin(androidx.databinding.ObservableField<java.lang.String> viewModelVin, int fieldId) {
    // Same pattern as the other handlers; vin uses the highest field bit, 0x80.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and reset under the lock, so changes arriving during this pass set fresh bits
        // and get their own pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // These locals stay null when the model or a field is absent, and null is then what the views
    // receive.
    java.lang.String viewModelPhoneNumberGet = null;
    com.zalvitro.pi.ui.maintenance.addorlook.AddOrLookMaintenanceViewModel viewModel = this.viewModel;
    java.lang.String viewModelPlateNoGet = null;
    java.lang.String viewModelUserNameGet = null;
    java.lang.String viewModelPurchaseTimeGet = null;
    java.lang.String viewModelMileageGet = null;
    java.lang.String viewModelBookingDateGet = null;
    java.lang.String viewModelStoreNameGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelMileage = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelStoreName = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPurchaseTime = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPhoneNumber = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelUserName = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelBookingDate = null;
    java.lang.String viewModelVinGet = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelPlateNo = null;
    androidx.databinding.ObservableField<java.lang.String> viewModelVin = null;

    // 0x3ff covers bits 0 to 9, so any set bit lets the field-reading blocks be checked.
    if ((dirtyFlags & 0x3ffL) != 0) {

        // 0x301 is the phoneNumber bit plus the model and full-invalidation bits. After a
        // phoneNumber set the flags are 0x1, so only this block and the phoneEdit update run.
        // After setViewModel the flags are 0x100, which matches all eight masks.
        if ((dirtyFlags & 0x301L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber = viewModel.phoneNumber;
                }
                // Moves observation in slot 0 to the current field object; with a null model this
                // passes null and drops the previous registration.
                updateRegistration(0, viewModelPhoneNumber);


                if (viewModelPhoneNumber != null) {
                    // read viewModel.phoneNumber.get()
                    viewModelPhoneNumberGet = viewModelPhoneNumber.get();
                }
        }
        // Each following block repeats the pattern with its own bit: 0x2 plateNo, 0x4 storeName,
        // 0x8 userName, 0x10 purchaseTime, 0x20 bookingDate, 0x40 mileage, 0x80 vin.
        if ((dirtyFlags & 0x302L) != 0) {

                if (viewModel != null) {
                    // read viewModel.plateNo
                    viewModelPlateNo = viewModel.plateNo;
                }
                updateRegistration(1, viewModelPlateNo);


                if (viewModelPlateNo != null) {
                    // read viewModel.plateNo.get()
                    viewModelPlateNoGet = viewModelPlateNo.get();
                }
        }
        if ((dirtyFlags & 0x304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.storeName
                    viewModelStoreName = viewModel.storeName;
                }
                updateRegistration(2, viewModelStoreName);


                if (viewModelStoreName != null) {
                    // read viewModel.storeName.get()
                    viewModelStoreNameGet = viewModelStoreName.get();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.userName;
                }
                updateRegistration(3, viewModelUserName);


                if (viewModelUserName != null) {
                    // read viewModel.userName.get()
                    viewModelUserNameGet = viewModelUserName.get();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {

                if (viewModel != null) {
                    // read viewModel.purchaseTime
                    viewModelPurchaseTime = viewModel.purchaseTime;
                }
                updateRegistration(4, viewModelPurchaseTime);


                if (viewModelPurchaseTime != null) {
                    // read viewModel.purchaseTime.get()
                    viewModelPurchaseTimeGet = viewModelPurchaseTime.get();
                }
        }
        if ((dirtyFlags & 0x320L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bookingDate
                    viewModelBookingDate = viewModel.bookingDate;
                }
                updateRegistration(5, viewModelBookingDate);


                if (viewModelBookingDate != null) {
                    // read viewModel.bookingDate.get()
                    viewModelBookingDateGet = viewModelBookingDate.get();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mileage
                    viewModelMileage = viewModel.mileage;
                }
                updateRegistration(6, viewModelMileage);


                if (viewModelMileage != null) {
                    // read viewModel.mileage.get()
                    viewModelMileageGet = viewModelMileage.get();
                }
        }
        if ((dirtyFlags & 0x380L) != 0) {

                if (viewModel != null) {
                    // read viewModel.vin
                    viewModelVin = viewModel.vin;
                }
                updateRegistration(7, viewModelVin);


                if (viewModelVin != null) {
                    // read viewModel.vin.get()
                    viewModelVinGet = viewModelVin.get();
                }
        }
    }
    // nameEdit shows userName, so it uses the userName mask 0x308.
    if ((dirtyFlags & 0x308L) != 0) {

        TextViewBindingAdapter.setText(this.nameEdit, viewModelUserNameGet);
    }
    // Only a full invalidation installs the watchers, so setViewModel and field changes do not
    // re-add them.
    if ((dirtyFlags & 0x200L) != 0) {

        // With null before, on and after callbacks, a text change only calls the inverse binding
        // listener.
        TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameWatcher);
        TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneWatcher);
    }
    if ((dirtyFlags & 0x301L) != 0) {

        // phoneEdit shows phoneNumber under mask 0x301.
        TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneNumberGet);
    }
    if ((dirtyFlags & 0x302L) != 0) {

        // mboundView1 (slot 3) shows plateNo.
        TextViewBindingAdapter.setText(this.mboundView1, viewModelPlateNoGet);
    }
    // Views are updated in a different order from the field reads. Each update uses the same mask
    // as the block that read its value, so no value is pushed without being read in this pass.
    if ((dirtyFlags & 0x380L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView3, viewModelVinGet);
    }
    if ((dirtyFlags & 0x310L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView5, viewModelPurchaseTimeGet);
    }
    if ((dirtyFlags & 0x340L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView7, viewModelMileageGet);
    }
    if ((dirtyFlags & 0x304L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView8, viewModelStoreNameGet);
    }
    if ((dirtyFlags & 0x320L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView4, viewModelBookingDateGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.phoneNumber
      flag 1 (0x2L): viewModel.plateNo
      flag 2 (0x4L): viewModel.storeName
      flag 3 (0x8L): viewModel.userName
      flag 4 (0x10L): viewModel.purchaseTime
      flag 5 (0x20L): viewModel.bookingDate
      flag 6 (0x40L): viewModel.mileage
      flag 7 (0x80L): viewModel.vin
      flag 8 (0x100L): viewModel
    flag mapping end*/
}
