/*
 * Declares typed, public, final references to the twenty-two views of an evaluation screen, plus a
 * nullable MaintenanceViewModel slot. A concrete subclass resolves the views and passes them by
 * position through the protected constructor, and it also implements setViewModel. getViewModel
 * only returns what that setter stored. No logic runs here beyond field assignment.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.maintenance.MaintenanceViewModel;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Views of layout/activity_maintenance_evaluation that the code reads: one final field per view,
 * set once by the concrete subclass ActivityMaintenanceEvaluationBindingImpl.
 */
public abstract class ActivityMaintenanceEvaluationBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView tvStoreName;

    @NonNull
    public final TextView tvBookingTime;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvPlateNo;

    @NonNull
    public final TextView tvVin;

    @NonNull
    public final TextView tvPurchaseTime;

    @NonNull
    public final TextView tvMileage;

    /**
     * There are four rating bars, each followed by its own TextView field, named first to fourth
     * and passed to the constructor as bar, then text.
     */
    @NonNull
    public final MaterialRatingBar firstRatingBar;

    @NonNull
    public final TextView firstRatingText;

    @NonNull
    public final MaterialRatingBar secondRatingBar;

    @NonNull
    public final TextView secondRatingText;

    @NonNull
    public final MaterialRatingBar thirdRatingBar;

    @NonNull
    public final TextView thirdRatingText;

    @NonNull
    public final MaterialRatingBar fourthRatingBar;

    @NonNull
    public final TextView fourthRatingText;

    @NonNull
    public final LinearLayout commentInputLayout;

    @NonNull
    public final EditText etComment;

    @NonNull
    public final TextView tvEvaluateContent;

    /**
     * Declared as a plain TextView, not a Button.
     */
    @NonNull
    public final TextView btnSubmit;

    @NonNull
    public final TextView tvCommentLength;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected MaintenanceViewModel viewModel;

    /**
     * Parameters after _localFieldCount map one-to-one, by position, onto the fields. Fifteen of
     * them are TextView, so swapping two of those, for example tvPlateNo and tvVin, still compiles
     * but wires the wrong view.
     */
    protected ActivityMaintenanceEvaluationBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonTitleBar titleBar, TextView tvStoreName, TextView tvBookingTime, TextView tvUserName,
            TextView tvPhoneNumber, TextView tvPlateNo, TextView tvVin, TextView tvPurchaseTime, TextView tvMileage,
            MaterialRatingBar firstRatingBar, TextView firstRatingText, MaterialRatingBar secondRatingBar, TextView secondRatingText,
            MaterialRatingBar thirdRatingBar, TextView thirdRatingText, MaterialRatingBar fourthRatingBar, TextView fourthRatingText,
            LinearLayout commentInputLayout, EditText etComment, TextView tvEvaluateContent, TextView btnSubmit,
            TextView tvCommentLength) {
        // The base constructor runs first; the view fields are assigned only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvStoreName = tvStoreName;
        this.tvBookingTime = tvBookingTime;
        this.tvUserName = tvUserName;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvPlateNo = tvPlateNo;
        this.tvVin = tvVin;
        this.tvPurchaseTime = tvPurchaseTime;
        this.tvMileage = tvMileage;
        this.firstRatingBar = firstRatingBar;
        this.firstRatingText = firstRatingText;
        this.secondRatingBar = secondRatingBar;
        this.secondRatingText = secondRatingText;
        this.thirdRatingBar = thirdRatingBar;
        this.thirdRatingText = thirdRatingText;
        this.fourthRatingBar = fourthRatingBar;
        this.fourthRatingText = fourthRatingText;
        this.commentInputLayout = commentInputLayout;
        this.etComment = etComment;
        this.tvEvaluateContent = tvEvaluateContent;
        this.btnSubmit = btnSubmit;
        this.tvCommentLength = tvCommentLength;
    }

    /**
     * Each concrete binding supplies the body, and the argument may be null.
     */
    public abstract void setViewModel(@Nullable MaintenanceViewModel viewModel);

    @Nullable
    public MaintenanceViewModel getViewModel() {
        return viewModel;
    }
}
