/*
 * Binds the applicant-info layout to a BuyCarApplicantInfoViewModel. The constructor maps eighteen
 * slots, passes seventeen views to the base, clears binding tags and calls invalidateAll. Five
 * observable string fields of the view model are tracked as local fields 0 to 4, and a change to
 * one of them sets a single dirty bit from 0x1 to 0x10. setViewModel adds 0x20 and invalidateAll
 * sets 0x40. executeBindings takes and clears the mask, then re-reads and re-registers only the
 * fields whose own bit, 0x20 or 0x40 is set, and writes their text, the click commands and the
 * text watchers to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.buycar.order.BuyCarApplicantInfoViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

public class ActivityImproveApplicantInfoBindingImpl extends ActivityImproveApplicantInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slots 7 to 17 are found by id. Slots 0 to 6 have no entry, so mapBindings takes them from
    // binding tags, and the constructor clears those tags afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297677, 7);
    sViewsWithIds.put(2131297287, 8);
    sViewsWithIds.put(2131297415, 9);
    sViewsWithIds.put(2131297789, 10);
    sViewsWithIds.put(2131296644, 11);
    sViewsWithIds.put(2131298077, 12);
    sViewsWithIds.put(2131297727, 13);
    sViewsWithIds.put(2131297484, 14);
    sViewsWithIds.put(2131297849, 15);
    sViewsWithIds.put(2131297421, 16);
    sViewsWithIds.put(2131298117, 17);
  }

  private final LinearLayout rootLayout;

  /**
   * Given to phoneEdit as its text-change listener in executeBindings whenever bit 0x40 is set.
   * nameWatcher below goes to nameEdit the same way.
   */
  private InverseBindingListener phoneWatcher = new BuyCarApplicantPhoneWatcher(ActivityImproveApplicantInfoBindingImpl.this);

  private InverseBindingListener nameWatcher = new BuyCarApplicantTextWatcher(ActivityImproveApplicantInfoBindingImpl.this);

  /**
   * All bits are set at start, so the first executeBindings takes every branch. That includes the
   * watcher attachment, which later runs only after invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ActivityImproveApplicantInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivityImproveApplicantInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 5 is the local field count and must cover ids 0 to 4 used by updateRegistration and
    // onFieldChange.
    super(bindingComponent, root, 5
        , (EditText) bindings[11]
        , (EditText) bindings[2]
        , (EditText) bindings[1]
        , (ScrollView) bindings[8]
        , (RelativeLayout) bindings[3]
        , (RelativeLayout) bindings[9]
        , (RelativeLayout) bindings[16]
        , (RelativeLayout) bindings[14]
        , (CommonTitleBar) bindings[7]
        , (TextView) bindings[13]
        , (TextView) bindings[4]
        , (TextView) bindings[10]
        , (TextView) bindings[6]
        , (TextView) bindings[15]
        , (TextView) bindings[12]
        , (TextView) bindings[5]
        , (TextView) bindings[17]
        );
    // These are the tagged views that executeBindings writes to. Their binding tags are cleared
    // once mapping has used them.
    this.phoneEdit.setTag(null);
    this.nameEdit.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.section1.setTag(null);
    this.label2.setTag(null);
    this.label4.setTag(null);
    this.label7.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x40, which executeBindings treats as a full refresh, because every mask it
        // tests includes 0x40.
        mDirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // The literal 2 is the view-model variable id. setViewModel notifies with the same 2, so both
    // must stay in step.
    if (2 == variableId) {
      setViewModel((BuyCarApplicantInfoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BuyCarApplicantInfoViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // 0x20 makes the next pass re-read every view-model field and re-register its observer,
        // because every field mask includes it.
        mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow the updateRegistration calls in executeBindings: 0 phone, 1 city, 2
    // deliveryStore, 3 deliverDate, 4 ownerName. Unknown ids request no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMPhoneNum((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeViewModelMCity((ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelMStore((ObservableField<String>) object, fieldId);
      case 3 :
        return onChangeViewModelMDeliverDate((ObservableField<String>) object, fieldId);
      case 4 :
        return onChangeViewModelMName((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelMPhoneNum(ObservableField<String> P_TYPE, int fieldId) {
    switch (fieldId) {
      // Field id 0 is the whole-value change an ObservableField reports on set. Any other id
      // returns false and requests no rebind. The four handlers below follow the same pattern,
      // each with its own bit.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelMCity(ObservableField<String> P_TYPE, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelMStore(ObservableField<String> P_TYPE, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelMDeliverDate(ObservableField<String> P_TYPE, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelMName(ObservableField<String> P_TYPE, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the mask under the lock means a change that lands mid-pass sets a fresh
    // bit and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableField<String> viewModelDeliverDate = null;
    ObservableField<String> viewModelCity = null;
    ObservableField<String> viewModelOwnerName = null;
    BindingCommand viewModelDeliverDateCommand = null;
    String viewModelOwnerNameGet = null;
    String viewModelPhoneGet = null;
    ObservableField<String> viewModelDeliveryStore = null;
    ObservableField<String> viewModelPhone = null;
    // Read once, so the whole pass works from one view model even if setViewModel runs meanwhile.
    BuyCarApplicantInfoViewModel viewModel = this.viewModel;
    BindingCommand viewModelAddressSelectorCommand = null;
    String viewModelCityGet = null;
    String viewModelDeliveryStoreGet = null;
    String viewModelDeliverDateGet = null;

    if ((dirtyFlags & 0x7fL) != 0) {


        // Example: a phone change alone gives mask 0x1. Here 0x1 & 0x61 is nonzero, so phone is
        // re-read, while the tests against 0x62, 0x64, 0x68, 0x70 and 0x40 give zero, so city,
        // store, date, name and watchers are skipped.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.phone;
                }
                // With a null view model this registers null, which drops the observer on the old
                // phone field, and the text becomes null.
                updateRegistration(0, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneGet = viewModelPhone.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.city
                    viewModelCity = viewModel.city;
                }
                updateRegistration(1, viewModelCity);


                if (viewModelCity != null) {
                    // read viewModel.city.get()
                    viewModelCityGet = viewModelCity.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deliveryStore
                    viewModelDeliveryStore = viewModel.deliveryStore;
                }
                updateRegistration(2, viewModelDeliveryStore);


                if (viewModelDeliveryStore != null) {
                    // read viewModel.deliveryStore.get()
                    viewModelDeliveryStoreGet = viewModelDeliveryStore.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deliverDate
                    viewModelDeliverDate = viewModel.deliverDate;
                }
                updateRegistration(3, viewModelDeliverDate);


                if (viewModelDeliverDate != null) {
                    // read viewModel.deliverDate.get()
                    viewModelDeliverDateGet = viewModelDeliverDate.get();
                }
        }
        // The commands are plain fields with no observer, so they are re-read only when the view
        // model is replaced or everything is invalidated.
        if ((dirtyFlags & 0x60L) != 0) {


            if (viewModel != null) {
                // read viewModel.addressSelectorCommand
                viewModelAddressSelectorCommand = viewModel.addressSelectorCommand;
                // read viewModel.deliverDateCommand
                viewModelDeliverDateCommand = viewModel.deliverDateCommand;
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.ownerName
                    viewModelOwnerName = viewModel.ownerName;
                }
                updateRegistration(4, viewModelOwnerName);


                if (viewModelOwnerName != null) {
                    // read viewModel.ownerName.get()
                    viewModelOwnerNameGet = viewModelOwnerName.get();
                }
        }
    }
    if ((dirtyFlags & 0x61L) != 0) {

        // TextViewBindingAdapter.setText leaves the view alone when its content already matches,
        // so text the watcher just pushed back is not rewritten.
        TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhoneGet);
    }
    if ((dirtyFlags & 0x40L) != 0) {

        // The fifth argument is the attribute-changed listener, so edits to phoneEdit reach
        // phoneWatcher. The before, on and after callbacks are left null.
        TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneWatcher);
        TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, nameWatcher);
    }
    if ((dirtyFlags & 0x70L) != 0) {

        TextViewBindingAdapter.setText(this.nameEdit, viewModelOwnerNameGet);
    }
    if ((dirtyFlags & 0x60L) != 0) {

        ViewAdapter.onClickCommand(this.section1, viewModelAddressSelectorCommand, false);
        // label4 receives both the deliverDate click command here and the deliverDate text below,
        // under different masks.
        ViewAdapter.onClickCommand(this.label4, viewModelDeliverDateCommand, false);
    }
    if ((dirtyFlags & 0x62L) != 0) {

        TextViewBindingAdapter.setText(this.label2, viewModelCityGet);
    }
    if ((dirtyFlags & 0x68L) != 0) {

        TextViewBindingAdapter.setText(this.label4, viewModelDeliverDateGet);
    }
    if ((dirtyFlags & 0x64L) != 0) {

        TextViewBindingAdapter.setText(this.label7, viewModelDeliveryStoreGet);
    }
  }
}
