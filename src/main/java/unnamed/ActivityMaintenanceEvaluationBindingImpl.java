/*
 * Builds the evaluation screen's binding. mapBindings fills a 23-slot array from the inflated
 * root, and the private constructor casts slots 1 to 22 into the parent's view fields in parameter
 * order, then clears the lookup tags. Only the view-model variable is accepted, and it is stored
 * without being bound to any view. The dirty flags serve only to report one pending pass after
 * construction, which executeBindings clears without touching a view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.databinding.BR;
import com.zalvitro.databinding.R;
import com.zalvitro.pi.ui.maintenance.MaintenanceViewModel;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Concrete binding of layout/activity_maintenance_evaluation: finds the views by id, tag and
 * include, and hands them to ActivityMaintenanceEvaluationBinding.
 */
public class ActivityMaintenanceEvaluationBindingImpl extends ActivityMaintenanceEvaluationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only four views, in slots 1, 2, 4 and 7, are found by id; mapBindings fills the other
        // numbered slots from view tags.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tv_store_name, 2);
        sViewsWithIds.put(R.id.tv_user_name, 4);
        sViewsWithIds.put(R.id.tv_vin, 7);
    }

    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public ActivityMaintenanceEvaluationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root in slot 0 plus the 22 views the parent declares; a smaller count would
        // make the later indexing fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityMaintenanceEvaluationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matches the parent's parameter order one-to-one, so bindings[n] is the nth
        // view argument. Each cast must match the view in that slot, or a ClassCastException is
        // thrown.
        super(bindingComponent, root, 0
            , (CommonTitleBar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (MaterialRatingBar) bindings[10]
            , (TextView) bindings[11]
            , (MaterialRatingBar) bindings[12]
            , (TextView) bindings[13]
            , (MaterialRatingBar) bindings[14]
            , (TextView) bindings[15]
            , (MaterialRatingBar) bindings[16]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[18]
            , (EditText) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // These eighteen views are exactly the ones without an id entry above, that is, the ones
        // matched by tag. The title bar, store name, user name and VIN views are not touched here.
        this.tvBookingTime.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.tvPlateNo.setTag(null);
        this.tvPurchaseTime.setTag(null);
        this.tvMileage.setTag(null);
        this.firstRatingBar.setTag(null);
        this.firstRatingText.setTag(null);
        this.secondRatingBar.setTag(null);
        this.secondRatingText.setTag(null);
        this.thirdRatingBar.setTag(null);
        this.thirdRatingText.setTag(null);
        this.fourthRatingBar.setTag(null);
        this.fourthRatingText.setTag(null);
        this.commentInputLayout.setTag(null);
        this.etComment.setTag(null);
        this.tvEvaluateContent.setTag(null);
        this.btnSubmit.setTag(null);
        this.tvCommentLength.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value counts as pending, so this single bit is enough.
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
        if (BR.viewModel == variableId) {
            // A non-null argument of another type makes this cast throw ClassCastException; null
            // passes through.
            setViewModel((MaintenanceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MaintenanceViewModel viewModel) {
        // Stores the model only; nothing is marked dirty and no rebind is requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
