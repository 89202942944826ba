/*
 * Concrete binding for a points screen. It maps the inflated view tree into seventeen slots, hands
 * fifteen of them to the superclass as named views, and keeps the root RelativeLayout and a
 * CoordinatorLayout itself. Its single variable, a MyPointsViewModel, arrives through setVariable
 * or setViewModel. Dirty flags guarded by the instance lock connect invalidateAll,
 * hasPendingBindings and executeBindings, and executeBindings only clears them without writing to
 * any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.account.mypoints.MyPointsViewModel;

public class ActivityMypointsBindingImpl extends ActivityMypointsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  // view ids mapped to their binding slots
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its index in the bindings array, here 2 to 16. Slots 0 and 1 are not
    // listed; the constructor reads them directly.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296631, 2);
    sViewsWithIds.put(2131297372, 3);
    sViewsWithIds.put(2131296369, 4);
    sViewsWithIds.put(2131296519, 5);
    sViewsWithIds.put(2131297432, 6);
    sViewsWithIds.put(2131297461, 7);
    sViewsWithIds.put(2131298010, 8);
    sViewsWithIds.put(2131298009, 9);
    sViewsWithIds.put(2131297683, 10);
    sViewsWithIds.put(2131296866, 11);
    sViewsWithIds.put(2131298008, 12);
    sViewsWithIds.put(2131297367, 13);
    sViewsWithIds.put(2131297678, 14);
    sViewsWithIds.put(2131297677, 15);
    sViewsWithIds.put(2131296867, 16);
  }
  // views
  @NonNull
  private final RelativeLayout mRootLayout;
  @NonNull
  private final CoordinatorLayout mCoordinatorLayout;

  public ActivityMypointsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and fills an array of 17 slots, indexes 0 to 16, matching the highest
    // index 16 in sViewsWithIds. The private constructor then takes that array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ActivityMypointsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 observed local fields and casts each slot to the view type the superclass expects.
    // The argument order must follow the superclass constructor, not the slot numbers; for
    // example, the first view comes from slot 4 and the third from slot 2.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[4]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
        , (android.view.View) bindings[2]
        , (android.widget.ImageButton) bindings[11]
        , (android.widget.ImageButton) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[15]
        , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[14]
        , (androidx.appcompat.widget.Toolbar) bindings[10]
        , (TextView) bindings[12]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        );
    this.mRootLayout = (RelativeLayout) bindings[0];
    // The tags on the two views held here are cleared first. setRootTag then links root to this
    // binding, and invalidateAll marks it dirty so a first binding pass is requested.
    this.mRootLayout.setTag(null);
    this.mCoordinatorLayout = (CoordinatorLayout) bindings[1];
    this.mCoordinatorLayout.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag counts as pending, and executeBindings resets it to 0.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets flag value 2 under the lock. requestRebind then schedules a pass outside the lock.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 2 is the only one accepted. For example, setVariable(2, model) stores the model
    // and returns true, while any other id returns false and changes nothing. A non-null value of
    // another type makes the cast throw ClassCastException.
    if (2 == variableId) {
      setViewModel((MyPointsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable MyPointsViewModel ViewModel) {
    // Only stores the model. No flag is set and no rebind is requested, so views are not refreshed
    // by this call.
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags in one locked step, so an invalidateAll on another thread
      // lands either before the copy or after the reset.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
