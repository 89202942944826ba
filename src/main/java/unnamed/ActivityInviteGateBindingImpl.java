/*
 * Concrete data binding for the invite-gate screen that wires seven included
 * activity_invitation_ext bindings and a clickable title view to an InviteViewModel. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots and clears those bits, re-subscribes to the view model's gateList field, and pushes
 * list items 0 to 6 into round1 to round7 in order. Lifecycle owners, invalidation and
 * pending-binding checks are forwarded to all seven included bindings so they stay in step with
 * this one.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.model.invite.InviteGateResponse;
import com.zalvitro.pi.ui.invite.InviteViewModel;

import java.util.List;

public class ActivityInviteGateBindingImpl extends ActivityInviteGateBinding {
  /**
   * Fourteen binding slots: 0 is the ScrollView root, 1 the ConstraintLayout, 2 the title text
   * view, 3 to 9 the included layouts, and 10 to 13 the id-only views registered below.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);

  private static final SparseIntArray sViewsWithIds;

  static {
    // Declares that the view in slot 1 holds seven includes of activity_invitation_ext, whose
    // bindings fill slots 3 through 9.
    sIncludes.setIncludes(1, 
            new String[] {"activity_invitation_ext", "activity_invitation_ext", "activity_invitation_ext", "activity_invitation_ext", "activity_invitation_ext", "activity_invitation_ext", "activity_invitation_ext"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {com.zalvitro.databinding.R.layout.activity_invitation_ext, 
                com.zalvitro.databinding.R.layout.activity_invitation_ext, 
                com.zalvitro.databinding.R.layout.activity_invitation_ext, 
                com.zalvitro.databinding.R.layout.activity_invitation_ext, 
                com.zalvitro.databinding.R.layout.activity_invitation_ext, 
                com.zalvitro.databinding.R.layout.activity_invitation_ext, 
                com.zalvitro.databinding.R.layout.activity_invitation_ext});
    // These views are reached only by resource id and are mapped to slots 10 to 13, so the
    // constructor can cast them out of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.zalvitro.databinding.R.id.tvRemark, 10);
    sViewsWithIds.put(com.zalvitro.databinding.R.id.titleView, 11);
    sViewsWithIds.put(com.zalvitro.databinding.R.id.prevBtn, 12);
    sViewsWithIds.put(com.zalvitro.databinding.R.id.nextBtn, 13);
  }
  // views
  private final ScrollView rootScroll;
  private final ConstraintLayout rootLayout;
  // variables
  private long mDirtyFlags = -1L;

  public ActivityInviteGateBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated hierarchy once and returns the slot array that the private
    // constructor reads from.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityInviteGateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Eight local observable slots: 0 for the gate list and 1 to 7 for the included bindings,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 8
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (ActivityInvitationExtBinding) bindings[3]
        , (ActivityInvitationExtBinding) bindings[4]
        , (ActivityInvitationExtBinding) bindings[5]
        , (ActivityInvitationExtBinding) bindings[6]
        , (ActivityInvitationExtBinding) bindings[7]
        , (ActivityInvitationExtBinding) bindings[8]
        , (ActivityInvitationExtBinding) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (CommonTitleBar) bindings[11]
        );
    // The layout tags have already served mapBindings, so they are cleared; only the root gets a
    // binding tag back through setRootTag.
    this.titleView.setTag(null);
    this.rootScroll = (ScrollView) bindings[0];
    this.rootScroll.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first full bind once every field has been assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x200 is the invalidate-all bit, and executeBindings treats it as covering both the
            // view-model (0x300) and gate-list (0x301) branches.
            mDirtyFlags = 0x200L;
    }
    round1.invalidateAll();
    round2.invalidateAll();
    round3.invalidateAll();
    round4.invalidateAll();
    round5.invalidateAll();
    round6.invalidateAll();
    round7.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Checks this binding's own bits first, then each included binding, so a pending change in
        // any of the seven rounds makes the whole screen report pending work.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (round1.hasPendingBindings()) {
        return true;
    }
    if (round2.hasPendingBindings()) {
        return true;
    }
    if (round3.hasPendingBindings()) {
        return true;
    }
    if (round4.hasPendingBindings()) {
        return true;
    }
    if (round5.hasPendingBindings()) {
        return true;
    }
    if (round6.hasPendingBindings()) {
        return true;
    }
    if (round7.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // 2 is the variable id for viewModel; any other id is left unset and reported by returning
      // false.
      if (2 == variableId) {
        setViewModel((InviteViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(InviteViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        // Bit 0x100 makes the next executeBindings refresh the click listener, the included view
        // models and the round data.
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included bindings observe with the same lifecycle as this one.
    round1.setLifecycleOwner(lifecycleOwner);
    round2.setLifecycleOwner(lifecycleOwner);
    round3.setLifecycleOwner(lifecycleOwner);
    round4.setLifecycleOwner(lifecycleOwner);
    round5.setLifecycleOwner(lifecycleOwner);
    round6.setLifecycleOwner(lifecycleOwner);
    round7.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true tells the base class that a bit was marked and a rebind is needed; unknown
    // slot ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelGateList((ObservableField<List<InviteGateResponse.GateBean>>) object, fieldId);
      case 1 :
        return onChangeInvRound02((ActivityInvitationExtBinding) object, fieldId);
      case 2 :
        return onChangeInvRound04((ActivityInvitationExtBinding) object, fieldId);
      case 3 :
        return onChangeInvRound06((ActivityInvitationExtBinding) object, fieldId);
      case 4 :
        return onChangeInvRound07((ActivityInvitationExtBinding) object, fieldId);
      case 5 :
        return onChangeInvRound01((ActivityInvitationExtBinding) object, fieldId);
      case 6 :
        return onChangeInvRound03((ActivityInvitationExtBinding) object, fieldId);
      case 7 :
        return onChangeInvRound05((ActivityInvitationExtBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelGateList(ObservableField<List<InviteGateResponse.GateBean>> ViewModelGateList, int fieldId) {
    // Field id 0 is what an ObservableField reports on set(), so replacing the whole list marks
    // bit 0x1; other property ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInvRound02(ActivityInvitationExtBinding InvRound02, int fieldId) {
    // Bits 0x2 to 0x80 for the included bindings are not tested in executeBindings; they keep
    // hasPendingBindings true until the next pass, which re-executes every round anyway.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInvRound04(ActivityInvitationExtBinding InvRound04, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInvRound06(ActivityInvitationExtBinding InvRound06, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInvRound07(ActivityInvitationExtBinding InvRound07, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInvRound01(ActivityInvitationExtBinding InvRound01, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInvRound03(ActivityInvitationExtBinding InvRound03, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInvRound05(ActivityInvitationExtBinding InvRound05, int fieldId) {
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
      // Snapshot and clear under the lock, so a change arriving mid-bind sets fresh bits and
      // schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InviteGateResponse.GateBean viewModelGateListGet0 = null;
    InviteGateResponse.GateBean viewModelGateListGet1 = null;
    InviteGateResponse.GateBean viewModelGateListGet2 = null;
    InviteGateResponse.GateBean viewModelGateListGet3 = null;
    InviteGateResponse.GateBean viewModelGateListGet4 = null;
    InviteGateResponse.GateBean viewModelGateListGet5 = null;
    InviteGateResponse.GateBean viewModelGateListGet6 = null;
    com.blankj.utilcode.util.ClickUtils.OnDebouncingClickListener viewModelNextJavaLangObject = null;
    InviteViewModel viewModel = this.viewModel;
    List<InviteGateResponse.GateBean> viewModelGateList = null;

    // 0x301 covers a gate-list change, a new view model, or invalidate-all.
    if ((dirtyFlags & 0x301L) != 0) {



        if ((dirtyFlags & 0x300L) != 0) {

                if (viewModel != null) {
                    // read viewModel.shareClickListener
                    viewModelNextJavaLangObject = viewModel.shareClickListener;
                }
        }

        ObservableField<List<InviteGateResponse.GateBean>> viewModelGateList1 = null;
                if (viewModel != null) {
                    // read viewModel.gateList
                    viewModelGateList1 = viewModel.gateList;
                }
                // Re-registering slot 0 on every pass moves the observer to the current view
                // model's gateList, or drops it when there is none, so later set() calls reach
                // onChangeViewModelGateList.
                updateRegistration(0, viewModelGateList1);


                if (viewModelGateList1 != null) {
                    // read viewModel.gateList.get()
                    viewModelGateList = viewModelGateList1.get();
                }


                // A null list, or one with fewer than seven entries, leaves the missing items null.
                if (viewModelGateList != null) {
                    // Indices are read out of order but each is stored by index, so round1 still
                    // gets item 0; a five-item list, for example, gives round6 and round7 null
                    // data.
                    viewModelGateListGet3 = getFromList(viewModelGateList, 3);
                    viewModelGateListGet5 = getFromList(viewModelGateList, 5);
                    viewModelGateListGet4 = getFromList(viewModelGateList, 4);
                    viewModelGateListGet0 = getFromList(viewModelGateList, 0);
                    viewModelGateListGet6 = getFromList(viewModelGateList, 6);
                    viewModelGateListGet1 = getFromList(viewModelGateList, 1);
                    viewModelGateListGet2 = getFromList(viewModelGateList, 2);
                }
    }
    if ((dirtyFlags & 0x300L) != 0) {

            // With no view model the listener is null, which removes any earlier click handler
            // from the title view.
            this.titleView.setOnClickListener(viewModelNextJavaLangObject);

        round1.setViewModel(viewModel);
        round2.setViewModel(viewModel);
        round3.setViewModel(viewModel);
        round4.setViewModel(viewModel);
        round5.setViewModel(viewModel);
        round6.setViewModel(viewModel);
        round7.setViewModel(viewModel);
    }
    if ((dirtyFlags & 0x301L) != 0) {

        // Round n receives list item n-1, so list order decides which round shows which gate
        // entry.
        round1.setData(viewModelGateListGet0);
        round2.setData(viewModelGateListGet1);
        round3.setData(viewModelGateListGet2);
        round4.setData(viewModelGateListGet3);
        round5.setData(viewModelGateListGet4);
        round6.setData(viewModelGateListGet5);
        round7.setData(viewModelGateListGet6);
    }
    // Runs each included binding's pending work immediately on every pass, whatever bits were set,
    // so the rounds reflect the data just assigned.
    executeBindingsOn(round1);
    executeBindingsOn(round2);
    executeBindingsOn(round3);
    executeBindingsOn(round4);
    executeBindingsOn(round5);
    executeBindingsOn(round6);
    executeBindingsOn(round7);
  }
}
