/*
 * Holds six views of one layout for callers to read. A subclass passes them in through the
 * protected constructor, which stores each argument in the field of the same name. There are no
 * variables, only view references.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/layout_order_final_approval_info that the code reads: one final field per view,
 * set once by the concrete subclass LayoutOrderFinalApprovalInfoBindingImpl.
 */
public abstract class LayoutOrderFinalApprovalInfoBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout auditLayout;

    @NonNull
    public final TextView auditLoanNumText;

    @NonNull
    public final TextView auditMonthPaymentText;

    @NonNull
    public final TextView auditPaymentText;

    @NonNull
    public final TextView tvFinalLoanAmount;

    @NonNull
    public final TextView tvFinalLoanMonth;

    /**
     * Five parameters share the TextView type, so a swapped argument still compiles and fills the
     * wrong field. The subclass's cast order is what ties each view to its name.
     */
    protected LayoutOrderFinalApprovalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout auditLayout,
            TextView auditLoanNumText, TextView auditMonthPaymentText, TextView auditPaymentText,
            TextView tvFinalLoanAmount, TextView tvFinalLoanMonth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.auditLayout = auditLayout;
        this.auditLoanNumText = auditLoanNumText;
        this.auditMonthPaymentText = auditMonthPaymentText;
        this.auditPaymentText = auditPaymentText;
        this.tvFinalLoanAmount = tvFinalLoanAmount;
        this.tvFinalLoanMonth = tvFinalLoanMonth;
    }
}
