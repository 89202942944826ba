/*
 * Holds the bindings of five included sections of the finance order detail screen plus the rules
 * button, and registers each included binding as a child of this one.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of layout/activity_finance_order_detail that the code reads: one final field per view, set
 * once by the concrete subclass ActivityFinanceOrderDetailBindingImpl.
 */
public abstract class ActivityFinanceOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final LayoutOrderApplicationFormDetailBinding applicationFormDetail;

    @NonNull
    public final LayoutOrderBuyCarWayBinding buyCarWay;

    @NonNull
    public final LayoutOrderBuyerInfoBinding buyerInfo;

    @NonNull
    public final LayoutFinanceOrderCarInfoBinding car;

    @NonNull
    public final LayoutOrderFinalApprovalInfoBinding finalApprovalInfo;

    @NonNull
    public final TextView rulesButton;

    /**
     * The five child bindings all have different types, so passing them in the wrong order fails
     * at compile time rather than wiring the wrong section.
     */
    protected ActivityFinanceOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutOrderApplicationFormDetailBinding applicationFormDetail, LayoutOrderBuyCarWayBinding buyCarWay, LayoutOrderBuyerInfoBinding buyerInfo,
            LayoutFinanceOrderCarInfoBinding car, LayoutOrderFinalApprovalInfoBinding finalApprovalInfo, TextView rulesButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.applicationFormDetail = applicationFormDetail;
        // setContainedBinding makes this binding the parent of the included one, so the child's
        // rebind requests are routed through this binding.
        setContainedBinding(this.applicationFormDetail);
        this.buyCarWay = buyCarWay;
        setContainedBinding(this.buyCarWay);
        this.buyerInfo = buyerInfo;
        setContainedBinding(this.buyerInfo);
        this.car = car;
        setContainedBinding(this.car);
        this.finalApprovalInfo = finalApprovalInfo;
        setContainedBinding(this.finalApprovalInfo);
        this.rulesButton = rulesButton;
    }
}
