/*
 * Concrete maintenance-list binding built from a three-slot mapBindings array. Slots 1 and 2 are
 * found by resource id and passed to the superclass as the SmartRefreshLayout and the
 * YuDoRecyclerView. Slot 0 becomes the LinearLayout root. It binds no expressions, so each pass
 * only zeroes mDirtyFlags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvitro.pi.ui.maintenance.MaintenanceViewModel;
import com.zalvitro.pi.views.recyclerviewbox.baserv.YuDoRecyclerView;

public class FragmentFinishedMaintenanceBindingImpl extends FragmentFinishedMaintenanceBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297372, 1);
    sViewsWithIds.put(2131297367, 2);
  }


  private long mDirtyFlags = -1L;

  public FragmentFinishedMaintenanceBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentFinishedMaintenanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the root first and the list before the refresh layout, which is the
    // reverse of their slot numbers 2 and 1.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (YuDoRecyclerView) bindings[2]
        , (SmartRefreshLayout) bindings[1]
        );
    // rootLayout is the superclass field filled from slot 0 by the call above.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // The variable id is the literal 2 rather than a BR constant, and any other id returns false.
    if (2 == variableId) {
      setViewModel((MaintenanceViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(MaintenanceViewModel ViewModel) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
