/*
 * Concrete binding for a user guide screen. It maps the view tree into eleven slots, passes slots
 * 1 to 10 to the superclass as named views, and keeps slot 0 as the root RelativeLayout. Its only
 * variable is a UserGuideViewModel. Dirty flags under the instance lock tie invalidateAll,
 * hasPendingBindings and executeBindings together, and executeBindings only reads and clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvitro.pi.ui.my.UserGuideViewModel;

public class ActivityUserGuideBindingImpl extends ActivityUserGuideBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  // view ids mapped to their binding slots
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids map to slots 1 to 10. Slot 0 is the root, which the constructor reads directly.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297677, 1);
    sViewsWithIds.put(2131297012, 2);
    sViewsWithIds.put(2131297051, 3);
    sViewsWithIds.put(2131297052, 4);
    sViewsWithIds.put(2131296960, 5);
    sViewsWithIds.put(2131296961, 6);
    sViewsWithIds.put(2131297735, 7);
    sViewsWithIds.put(2131297712, 8);
    sViewsWithIds.put(2131298117, 9);
    sViewsWithIds.put(2131297186, 10);
  }
  // views
  @NonNull
  private final RelativeLayout mRootLayout;

  public ActivityUserGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots cover index 0 plus the ten listed ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ActivityUserGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the superclass constructor, not the slot numbers. The first two views
    // come from slots 5 and 6, and the title bar comes from slot 1.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ProgressBar) bindings[10]
        , (com.wuhenzhizao.titlebar.widget.CommonTitleBar) bindings[1]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        );
    this.mRootLayout = (RelativeLayout) bindings[0];
    this.mRootLayout.setTag(null);
    // After the root's tag is cleared, setRootTag attaches this binding to root and invalidateAll
    // requests the first pass.
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Value 2 is nonzero, so hasPendingBindings stays true until executeBindings runs.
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
    // Only id 2 is recognised. Other ids return false, so the caller can tell the variable was not
    // taken.
    if (2 == variableId) {
      setViewModel((UserGuideViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable UserGuideViewModel ViewModel) {
    // Stores the model only. No flag is set and no rebind is requested, so views are not refreshed
    // by this call.
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and zeroes the flags under one lock, so hasPendingBindings turns false afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = -1L;
}
