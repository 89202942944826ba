package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/activity_finance_order_detail that the code reads: one final field per view, set
 * once by the concrete subclass OrderDetailBinding.
 */
public abstract class FinanceOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextViewsBinding applicantInfo;

    @NonNull
    public final TextBinding paymentInfo;

    @NonNull
    public final CounterBaseBinding orderInfo;

    @NonNull
    public final CarInfoBinding2 vehicleInfo;

    @NonNull
    public final ViewBindingBaseSimple auditInfo;

    @NonNull
    public final TextView rulesButton;

    protected FinanceOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextViewsBinding applicantInfo, TextBinding paymentInfo, CounterBaseBinding orderInfo,
            CarInfoBinding2 vehicleInfo, ViewBindingBaseSimple auditInfo, TextView rulesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applicantInfo = applicantInfo;
        setContainedBinding(this.applicantInfo);
        this.paymentInfo = paymentInfo;
        setContainedBinding(this.paymentInfo);
        this.orderInfo = orderInfo;
        setContainedBinding(this.orderInfo);
        this.vehicleInfo = vehicleInfo;
        setContainedBinding(this.vehicleInfo);
        this.auditInfo = auditInfo;
        setContainedBinding(this.auditInfo);
        this.rulesButton = rulesButton;
    }
}
