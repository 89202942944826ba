/*
 * Binds a layout whose views are found by id and handed to the superclass, with no expressions to
 * evaluate. The constructor maps the inflated tree into a 21-slot array using the static
 * id-to-slot table, stores the root and requests one bind pass. No observable is registered and
 * executeBindings only clears the dirty flags, so a view model set here changes nothing on screen.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityEnclosureNewBindingImpl extends ActivityEnclosureNewBinding {
  /**
   * Null because the layout includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array; slot 0 is the root, so the ids fill slots 1
    // through 20.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297677, 1);
    sViewsWithIds.put(2131297195, 2);
    sViewsWithIds.put(2131296438, 3);
    sViewsWithIds.put(2131296444, 4);
    sViewsWithIds.put(2131296451, 5);
    sViewsWithIds.put(2131296440, 6);
    sViewsWithIds.put(2131296407, 7);
    sViewsWithIds.put(2131297776, 8);
    sViewsWithIds.put(2131296447, 9);
    sViewsWithIds.put(2131297766, 10);
    sViewsWithIds.put(2131296408, 11);
    sViewsWithIds.put(2131297526, 12);
    sViewsWithIds.put(2131297843, 13);
    sViewsWithIds.put(2131296445, 14);
    sViewsWithIds.put(2131297844, 15);
    sViewsWithIds.put(2131296448, 16);
    sViewsWithIds.put(2131296449, 17);
    sViewsWithIds.put(2131297527, 18);
    sViewsWithIds.put(2131296441, 19);
    sViewsWithIds.put(2131296442, 20);
  }

  // views
  private final ConstraintLayout mboundView0;

  public ActivityEnclosureNewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 21 slots is the root plus the 20 mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private ActivityEnclosureNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0: no observable fields are tracked, so onFieldChange has nothing to
    // route.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[5]
        , (com.amap.api.maps.MapView) bindings[2]
        , (com.zalvitro.pi.views.SwitchButton) bindings[12]
        , (androidx.appcompat.widget.AppCompatSeekBar) bindings[18]
        , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags; bit 0x2 is the catch-all bit in the mapping below.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction or invalidateAll until executeBindings resets the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 2 is accepted; any other id returns false so callers know nothing was set.
    if (2 == variableId) {
        setViewModel((com.zalvitro.pi.ui.enclosure.EnclosureViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.zalvitro.pi.ui.enclosure.EnclosureViewModel ViewModel) {
    // Stores the model without setting a dirty bit or requesting a rebind, as no view here depends
    // on it.
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Resetting under the lock makes hasPendingBindings report false once a pass has run.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
