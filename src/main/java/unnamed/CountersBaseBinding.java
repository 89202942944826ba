package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/layout_order_final_approval_info that the code reads: one final field per view,
 * set once by the concrete subclass CountersBinding.
 */
public abstract class CountersBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvBuyerNameTitle;

    @NonNull
    public final TextView tvBuyerType;

    @NonNull
    public final TextView tvFinalInstalmentPayment;

    @NonNull
    public final TextView tvFinalLoanAmount;

    @NonNull
    public final TextView tvFinalLoanMonth;

    protected CountersBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
            TextView tvBuyerNameTitle, TextView tvBuyerType, TextView tvFinalInstalmentPayment,
            TextView tvFinalLoanAmount, TextView tvFinalLoanMonth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvBuyerNameTitle = tvBuyerNameTitle;
        this.tvBuyerType = tvBuyerType;
        this.tvFinalInstalmentPayment = tvFinalInstalmentPayment;
        this.tvFinalLoanAmount = tvFinalLoanAmount;
        this.tvFinalLoanMonth = tvFinalLoanMonth;
    }
}
