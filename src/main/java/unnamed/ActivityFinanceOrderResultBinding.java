package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zalvitro.pi.ui.buycar.order.BuyCarApplicantInfoViewModel;

/**
 * Views of layout/activity_finance_order_result that the code reads: one final field per view, set
 * once by the concrete subclass ActivityFinanceOrderResultBindingImpl.
 */
public abstract class ActivityFinanceOrderResultBinding extends ViewDataBinding {
    @NonNull
    public final CommonTitleBar titleBar;

    @NonNull
    public final TextView tvViewOrder;

    @NonNull
    public final TextView tvCallService;

    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected BuyCarApplicantInfoViewModel viewModel;

    protected ActivityFinanceOrderResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CommonTitleBar titleBar, TextView tvViewOrder, TextView tvCallService) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.tvViewOrder = tvViewOrder;
        this.tvCallService = tvCallService;
    }

    public abstract void setViewModel(@Nullable BuyCarApplicantInfoViewModel viewModel);

    @Nullable
    public BuyCarApplicantInfoViewModel getViewModel() {
        return viewModel;
    }
}
