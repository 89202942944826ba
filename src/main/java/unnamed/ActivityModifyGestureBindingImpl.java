/*
 * Binds the gesture screen's layout without updating any view from data. The constructor maps the
 * root and ten views into an 11-slot array, passes slots 1 to 10 to the parent in its parameter
 * order, clears their tags and schedules one pass. That pass only clears the dirty flags, and
 * setViewModel just stores the model without marking anything dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.account.modify.gesture.ModifyGestureViewModel;
import com.zalvitro.pi.views.yudogesture.GestureLockView;

/**
 * Concrete binding of layout/activity_modify_gesture: finds the views by id, tag and include, and
 * hands them to ActivityModifyGestureBinding.
 */
public class ActivityModifyGestureBindingImpl extends ActivityModifyGestureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only three views are looked up by id here; the other slots (1, 3, 4, 6, 7, 8 and 10) are
        // the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gesture_lock_view, 2);
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.action_text, 9);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits set means a pass is pending from construction; invalidateAll in the constructor
     * then replaces this with 0x2.
     */
    private long dirtyFlags = -1L;

    public ActivityModifyGestureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 plus slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityModifyGestureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, which is why onFieldChange
        // can always return false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (GestureLockView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (CommonTitleBar) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.titleText.setTag(null);
        this.hintText.setTag(null);
        this.resultText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The value is replaced rather than ORed, and 0x2 is the only bit this class uses.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable was not taken.
        if (BR.viewModel == variableId) {
            setViewModel((ModifyGestureViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ModifyGestureViewModel viewModel) {
        // No dirty bit is set and no rebind is requested, because executeBindings reads nothing
        // from the model.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, so hasPendingBindings turns false after
            // the pass.
            dirtyFlags = 0;
        }
    }
}
