/*
 * Binds a search screen whose list area is an included layout with its own binding, listLayout.
 * The constructor maps the tree into seven slots, putting that included binding in slot 2 and the
 * remaining views in slots found by id. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also act on listLayout, so the child refreshes together with this binding.
 * This class itself binds no expressions.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ActivityPoiSearchBindingImpl extends ActivityPoiSearchBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots; setIncludes records that the root (slot 0) contains one included layout whose
    // binding goes into slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0
        , new String[] {"layout_base_refresh_layout"}
        , new int[] {2}
        , new int[] {2131493190});
    // Ids fill slots 1 and 3 to 6; slot 2 is taken by the include.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296630, 1);
    sViewsWithIds.put(2131297677, 3);
    sViewsWithIds.put(2131297762, 4);
    sViewsWithIds.put(2131296653, 5);
    sViewsWithIds.put(2131297890, 6);
  }

  // views
  private final android.widget.LinearLayout mboundView0;

  public ActivityPoiSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityPoiSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1: slot 0 belongs to the included binding, as onFieldChange shows.
    super(bindingComponent, root, 1
        , (LayoutBaseRefreshLayoutBinding) bindings[2]
        , (android.view.View) bindings[1]
        , (android.widget.EditText) bindings[5]
        , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the catch-all bit; the child is invalidated too, so both bind on the next pass.
        mDirtyFlags = 0x4L;
    }
    this.listLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here.
    if (listLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
        setViewModel((com.zalvitro.pi.ui.location.POIViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(com.zalvitro.pi.ui.location.POIViewModel ViewModel) {
    // Stored without a dirty bit or rebind request.
    this.viewModel = ViewModel;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding uses the same lifecycle owner.
    listLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeBaseRefresh((LayoutBaseRefreshLayoutBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBaseRefresh(LayoutBaseRefreshLayoutBinding BaseRefresh, int fieldId) {
    // A whole-object change of the included binding sets bit 0x1.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs the included binding's pending work as part of this pass.
    executeBindingsOn(listLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): BaseRefresh
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
